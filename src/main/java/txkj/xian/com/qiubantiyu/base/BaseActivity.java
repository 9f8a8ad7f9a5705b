/*
 * Base for every screen. onCreate runs a fixed sequence: it starts Umeng push, calls the
 * onPreCreate hook, applies full screen if asked, sets and binds the layout, registers with
 * EventBus, locks portrait, adds the activity to ActivityManager, colors the status bar and starts
 * watching the network. It then calls the initViews, initData, loadData and onPostInit hooks in
 * that order. networkType is read on create and resume and updated through the static
 * currentNetEventListener. onResume and onPause report pages and session time to Umeng, and
 * getResources is overridden so text ignores the system font scale.
 */
package txkj.xian.com.qiubantiyu.base;

import android.app.Activity;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.Window;
import android.view.WindowManager;

import butterknife.ButterKnife;

import com.umeng.analytics.MobclickAgent;
import com.umeng.message.PushAgent;

import java.lang.ref.WeakReference;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import txkj.xian.com.qiubantiyu.R;
import txkj.xian.com.qiubantiyu.app.MyApplicationLike;
import txkj.xian.com.qiubantiyu.common.INetEvent;
import txkj.xian.com.qiubantiyu.receiver.NetStateReceiver;
import txkj.xian.com.qiubantiyu.utils.ActivityManager;
import txkj.xian.com.qiubantiyu.utils.ActivityUtil;
import txkj.xian.com.qiubantiyu.utils.FixMemLeakUtils;
import txkj.xian.com.qiubantiyu.utils.NetWorkUtils;
import txkj.xian.com.qiubantiyu.utils.StatusBarUtil;

public abstract class BaseActivity extends AppCompatActivity implements INetEvent {


    /**
     * Weak reference to this activity, created once in onCreate and handed to ActivityManager on
     * add and on remove.
     */
    private WeakReference<Activity> activityRef = null;
    /**
     * Read only in onCreate, so setFullScreen has to be called from onPreCreate or earlier to take
     * effect.
     */
    private boolean fullScreen = false;
    protected int networkType;
    private NetStateReceiver netStateReceiver;
    /**
     * Points at the activity most recently created or resumed. onDestroy clears it only when it
     * still points at the activity being destroyed, so the listener set by a newer screen
     * survives.
     */
    public static INetEvent currentNetEventListener;

    public int getNetworkType() {
        return networkType;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        PushAgent.getInstance(this).onAppStart();
        //初始化传参
        onPreCreate();
        //全屏
        if (fullScreen) {
            // applyFullScreen calls requestWindowFeature, which Android rejects once content has
            // been set, so it must run before setContentView.
            applyFullScreen();
        }
        //设置布局
        setContentView(getLayoutId());
        //黄油刀注入
        ButterKnife.bind(this);
        //订阅
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        //竖屏显示
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        //activityRef
        if (activityRef == null) {
            activityRef = new WeakReference<Activity>(this);
        }
        // get() cannot be null here, because the referent is this running activity.
        ActivityManager.getInstance().addActivity(activityRef.get());
        StatusBarUtil.setStatusBarColor(BaseActivity.this, getResources().getColor(R.color.title));
        // Sets networkType and registers a receiver owned by this activity; onDestroy unregisters
        // it.
        registerNetReceiver();
        // The subclass hooks run in this fixed order, after the layout is bound.
        initViews();
        initData(savedInstanceState);
        loadData();
        onPostInit();
    }

    /**
     * loadData之后调用
     */
    protected void onPostInit() {

    }

    /**
     * 初始化传参等操作
     */
    public void onPreCreate() {

    }


    /**
     * 初始化页面控件等操作
     */
    public void initViews() {

    }

    /**
     * 初始化和设置一些需要处理的数据和资源
     */
    protected void initData(Bundle savedInstanceState) {
    }

    /**
     * 加载数据及其他操作
     */
    public void loadData() {

    }


    /**
     * 获取布局id
     */
    public abstract int getLayoutId();

    /**
     * 设置全屏,需要在setContentView调用之前调用.
     *
     * @param fullScreen 是否全屏
     */
    public void setFullScreen(boolean fullScreen) {
        this.fullScreen = fullScreen;
    }

    private void applyFullScreen() {
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    protected void attachPresenter() {

    }


    private void registerNetReceiver() {
        // The field is static, so only the screen created or resumed last receives onNetEvent.
        currentNetEventListener = this;
        // networkType is read before the receiver starts, so getNetworkType is valid even before
        // the first broadcast arrives.
        updateNetworkType();
        netStateReceiver = new NetStateReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        registerReceiver(netStateReceiver, filter);
    }

    private void updateNetworkType() {
        networkType = NetWorkUtils.getNetworkType(this);
    }

    /**
     * 监听当前网络状态
     */
    public void onNetworkStateUpdated(int networkType) {

    }

    @Override
    public void onNetEvent(int netState) {
        // The new state is stored first, so getNetworkType called inside the hook already returns
        // it.
        networkType = netState;
        onNetworkStateUpdated(networkType);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // Pairs with the registration in onCreate; without it Android reports a leaked receiver
        // when the activity is destroyed.
        unregisterReceiver(netStateReceiver);
        if (currentNetEventListener == this) {
            currentNetEventListener = null;
        }
        ActivityManager.getInstance().removeActivity(activityRef.get());
        FixMemLeakUtils.fixInputMethodLeak(MyApplicationLike.getInstance());
    }


    @Subscribe
    public void onEvent(BaseActivity event) {
    }

    /**
     * 解决字体显示问题
     */
    @Override
    public Resources getResources() {//禁止app字体大小跟随系统字体大小调节
        // Runs on every call. After setToDefaults the new Configuration has fontScale 1.0, and
        // that is applied to the shared Resources: with the system font scale at 1.3, sp text is
        // still sized at 1.0.
        Resources resources = super.getResources();
        Configuration configuration = new Configuration();
        configuration.setToDefaults();
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
        return resources;
    }

    @Override
    public void onResume() {
        super.onResume();
        currentNetEventListener = this;
        updateNetworkType();
        // Page statistics skip two pages, MainActivity and Forecast02Activity; onPause uses the
        // same test, so each onPageStart has a matching onPageEnd.
        if (!"MainActivity".equals(ActivityUtil.getPageName()) && !"Forecast02Activity".equals(ActivityUtil.getPageName())) {
            MobclickAgent.onPageStart(ActivityUtil.getPageName()); //统计页面
        }
        // Session time is tracked for every activity, including the two pages skipped above.
        MobclickAgent.onResume(this);          //统计时长
    }

    @Override
    public void onPause() {
        super.onPause();
        if (!"MainActivity".equals(ActivityUtil.getPageName()) && !"Forecast02Activity".equals(ActivityUtil.getPageName())) {
            MobclickAgent.onPageEnd(ActivityUtil.getPageName()); // 保证 onPageEnd 在onPause 之前调用
        }
        MobclickAgent.onPause(this);
    }

}
