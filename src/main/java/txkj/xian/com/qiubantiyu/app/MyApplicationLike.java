/*
 * Does the app-wide startup work for the Application that Tinker's loader creates.
 * onBaseContextAttached runs first and installs MultiDex, then Tinker through Bugly's Beta, then
 * DefenseCrash with this object as its exception handler. onCreate stores the Application for
 * getInstance, then returns unless the current process is the main one, so other processes get
 * none of the SDK setup. In the main process it initializes LitePal, WeChat, Umeng, OkGo, the
 * EventBus index, Bugly, Logger and the loading layout defaults, and then starts a SocketPush
 * thread.
 */
package txkj.xian.com.qiubantiyu.app;

import android.annotation.TargetApi;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Environment;
import android.support.multidex.MultiDex;

import com.android.tony.defenselib.DefenseCrash;
import com.android.tony.defenselib.handler.IExceptionHandler;
import com.ganxin.library.LoadDataLayout;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.cookie.CookieJarImpl;
import com.lzy.okgo.cookie.store.SPCookieStore;
import com.lzy.okgo.model.HttpHeaders;
import com.lzy.okgo.model.HttpParams;
import com.meituan.android.walle.WalleChannelReader;
import com.orhanobut.logger.AndroidLogAdapter;
import com.orhanobut.logger.Logger;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.DefaultRefreshHeaderCreator;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.squareup.leakcanary.LeakCanary;
import com.tencent.bugly.Bugly;
import com.tencent.bugly.beta.Beta;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.tinker.entry.DefaultApplicationLike;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.message.IUmengRegisterCallback;
import com.umeng.message.PushAgent;
import com.umeng.socialize.PlatformConfig;

import okhttp3.OkHttpClient;

import org.greenrobot.eventbus.EventBus;
import org.litepal.LitePal;

import txkj.xian.com.qiubantiyu.MyEventBusIndex;
import txkj.xian.com.qiubantiyu.R;
import txkj.xian.com.qiubantiyu.common.CommonDataManage;
import txkj.xian.com.qiubantiyu.costant.AppContant;
import txkj.xian.com.qiubantiyu.service.SocketPush;
import txkj.xian.com.qiubantiyu.utils.AppUtils;

public class MyApplicationLike extends DefaultApplicationLike implements IExceptionHandler {

    public static final String TAG = "Tinker.MyApplicationLike";
    /**
     * Shared WeChat API handle, set by registerToWX in the main process only; it stays null in
     * other processes and before onCreate.
     */
    public static IWXAPI mWxApi;
    /**
     * Set at the top of onCreate, before the process check, so getInstance returns the Application
     * in every process once onCreate has begun, and null before that.
     */
    private static Application instance;

    static {
        // Runs once when this class is loaded and sets the header factory for SmartRefreshLayout:
        // a ClassicsHeader whose primary colors are gray_bg and black_6.
        SmartRefreshLayout.setDefaultRefreshHeaderCreator(new DefaultRefreshHeaderCreator() {
            @Override
            public RefreshHeader createRefreshHeader(Context context, RefreshLayout layout) {
                layout.setPrimaryColorsId(R.color.gray_bg, R.color.black_6);//全局设置主题颜色
                return new ClassicsHeader(context);//指定为经典Header
            }
        });
    }



    public MyApplicationLike(Application application, int tinkerFlags, boolean tinkerLoadVerifyFlag, long applicationStartElapsedTime, long applicationStartMillisTime, Intent tinkerResultIntent) {
        super(application, tinkerFlags, tinkerLoadVerifyFlag, applicationStartElapsedTime, applicationStartMillisTime, tinkerResultIntent);
    }

    public static Application getInstance() {
        return MyApplicationLike.instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = getApplication();
        // A null name means the process name could not be resolved, and that case is handled like
        // a secondary process, with no initialization at all.
        String processName = AppUtils.getProcessName(instance, android.os.Process.myPid());
        //只在主进程中初始化
        if (processName == null) {
            return;
        }
        // The main process is named exactly after the package; a process declared with a suffix,
        // such as a package name followed by a colon and a name, does not match and returns here.
        boolean defaultProcess = processName.equalsIgnoreCase(instance.getPackageName());
        if (!defaultProcess)
            return;
        //初始化LitePal
        LitePal.initialize(instance);
        registerToWX();
        initUM();
        // Activities only start after Application.onCreate returns, so OkGo is ready before any
        // screen can send requests.
        initOkGo();
        // Installs the default bus with the generated subscriber index; this has to happen before
        // the first EventBus.getDefault(), which the base activities and fragments use to
        // register, or a default instance already exists and installing throws.
        EventBus.builder()
                .addIndex(new MyEventBusIndex())
                .installDefaultEventBus();
        //tinker集成
        configTinker();
        //日志打印
        initLogger();
        //加载界面
        initLoad();
        //启动推送线程
        new Thread(new SocketPush()).start();
    }


    /**
     * Creates the WeChat API object for the app id and registers that id with WeChat; the false
     * argument turns off the SDK's signature check.
     */
    private void registerToWX() {
        //初始化
        mWxApi = WXAPIFactory.createWXAPI(instance, AppContant.wxAppId, false);
        mWxApi.registerApp(AppContant.wxAppId);
    }

    /**
     * Reads the distribution channel from the installed APK with Walle and passes it to Umeng, so
     * statistics are grouped per channel. It then registers for push and sets the share platform
     * keys.
     */
    private void initUM() {
        String channel = WalleChannelReader.getChannel(instance);
        UMConfigure.init(instance, "YOUR_UMENG_APPKEY", channel, UMConfigure.DEVICE_TYPE_PHONE, "YOUR_UMENG_MESSAGE_SECRET");
        PushAgent mPushAgent = PushAgent.getInstance(instance);
        // Registration finishes asynchronously; on success the device token only goes to Logger,
        // and failures are ignored.
        mPushAgent.register(new IUmengRegisterCallback() {
            @Override
            public void onSuccess(String deviceToken) {
                Logger.i("注册成功：deviceToken：-------->  " + deviceToken);
            }

            @Override
            public void onFailure(String s, String s1) {
            }
        });
        // Both debug switches are off, so the Umeng SDKs print no debug log.
        UMConfigure.setLogEnabled(false);
        MobclickAgent.setDebugMode(false);
        PlatformConfig.setWeixin(AppContant.wxAppId, AppContant.weiboAppSecret);
        PlatformConfig.setSinaWeibo(AppContant.weiboAppKey, "xxxxx", AppContant.weiboRedirectUrl);
        PlatformConfig.setQQZone(AppContant.qqAppId, AppContant.qqAppKey);
    }

    /**
     * 配置Bugly升级与热更新
     */
    private void configTinker() {
        // Bugly.init at the end of this method reads every Beta field, so any new setting has to
        // be placed before that call. With autoCheckUpgrade off, no upgrade check starts by itself
        // at launch; upgradeCheckPeriod is 60 * 1000 = 60 000 ms, one minute, and initDelay is 1
        // 000 ms.
        Beta.autoInit = true;//自动初始化开关
        Beta.autoCheckUpgrade = false;//自动检查更新开关
        //更新周期，单位：ms
        Beta.upgradeCheckPeriod = 60 * 1000;
        //启动延时，单位：ms
        Beta.initDelay = 1000;
        Beta.largeIconId = R.drawable.logo;//设置更新弹窗默认图片 前景图和背景图
        Beta.smallIconId = R.drawable.logo;//设置更新弹框小icon 前景图和背景图
        Beta.defaultBannerId = R.drawable.logo;//更新弹出banner 默认图片
        //设置SD卡的Download为更新资源保存目录
        Beta.storageDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
        Beta.showInterruptedStrategy = true;//设置是否显示打断策略弹窗
        Beta.enableHotfix = true;//设置是否开启热更新能力
        Beta.upgradeDialogLayoutId = R.layout.upgrade_dialog;//设置自定义更新弹窗
        //Bugly反馈

        String channel = WalleChannelReader.getChannel(instance);
        // The channel has to be set before Bugly.init for Bugly to use it.
        Bugly.setAppChannel(instance, channel);
        //第一个参数是应用对象.第二个参数是应用APPID
        Bugly.init(instance, "YOUR_BUGLY_APPID", false);
    }

    /**
     * 加载界面
     */
    private void initLoad() {
        // Sets global defaults on LoadDataLayout's shared builder: a custom loading view, an image
        // on every state, texts for the empty, error and no-network states, and a visible reload
        // button.
        LoadDataLayout.getBuilder()
                .setLoadingViewLayoutId(R.layout.custom_loading_view)//设置loading 加载视图
                .setEmptyImageVisible(true)
                .setErrorImageVisible(true)
                .setNoNetWorkImageVisible(true)
                .setEmptyText("暂无数据")//设置空状态文本
                .setErrorText("请求错误")//设置错误状态文本
                .setNoNetWorkText("没有网络")//设置网络错误文本
                .setReloadBtnText("点击页面重新加载")//设置重新加载提示文本
                .setReloadBtnVisible(true)
                .setReloadClickArea(20);
    }


    /**
     * The Authorization value is read from CommonDataManage once, here, and stored in the common
     * headers; this call does not refresh it later. NO_CACHE means responses are not cached, so
     * the -1 cache time has no effect, and failed requests are retried up to 3 times.
     */
    private void initOkGo() {
        HttpHeaders headers = new HttpHeaders();
        headers.put("Authorization", CommonDataManage.getToken());
        HttpParams params = new HttpParams();
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        // Every request sent through this OkGo client passes through SocketPush.ServerInterceptor.
        builder.addInterceptor(new SocketPush.ServerInterceptor());
        //Cookie 持久化到SP
        builder.cookieJar(new CookieJarImpl(new SPCookieStore(instance)));
        OkGo.getInstance()
                .init(instance)//注册
                .setOkHttpClient(builder.build())
                .setCacheMode(CacheMode.NO_CACHE)
                .setCacheTime(-1L)
                .setRetryCount(3)
                .addCommonHeaders(headers)
                .addCommonParams(params);
    }

    private void initLeakCanary() {
        if (LeakCanary.isInAnalyzerProcess(instance)) {
            return;
        }
        LeakCanary.install(instance);
    }

    //打印Logger
    private void initLogger() {
        // isLoggable returns false for every priority and tag, so this adapter prints nothing,
        // including the device token line from initUM.
        Logger.addLogAdapter(new AndroidLogAdapter() {
            @Override
            public boolean isLoggable(int priority, String tag) {
                return false;
            }
        });
    }


    /**
     * Runs before onCreate. MultiDex is installed first so that classes in secondary dex files can
     * load, and Tinker is installed next so patches apply early. DefenseCrash.install(this) makes
     * onCaughtException below the receiver of the exceptions it intercepts.
     */
    @Override
    @TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
    public void onBaseContextAttached(Context base) {
        super.onBaseContextAttached(base);
        //the method must be called at begin
        MultiDex.install(base);
        // you must install multiDex whatever tinker is installed!
        Beta.installTinker(this);//安装tinker
        //崩溃防护
        DefenseCrash.initialize();
        DefenseCrash.install(this);
    }

    /**
     * This class is not an Application, so registration is forwarded to the wrapped one from
     * getApplication().
     */
    @TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
    public void registerActivityLifecycleCallback(Application.ActivityLifecycleCallbacks callbacks) {
        getApplication().registerActivityLifecycleCallbacks(callbacks);
    }

    /**
     * Android calls onTerminate only in emulated processes and never on production devices, so
     * Beta.unInit here rarely runs.
     */
    @Override
    public void onTerminate() {
        super.onTerminate();
        Beta.unInit();
    }

    @Override
    public void onEnterSafeMode() {
        //进入安全模式，请尽量避免再使用存在风险的代码

    }

    @Override
    public void onMayBeBlackScreen(Throwable e) {
    }

    /**
     * Exceptions that DefenseCrash intercepts are only printed to standard error, and the boolean
     * argument is ignored.
     */
    @Override
    public void onCaughtException(Thread thread, Throwable throwable, boolean b) {
    throwable.printStackTrace();
    }
}
