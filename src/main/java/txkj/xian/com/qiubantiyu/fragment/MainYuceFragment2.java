/*
 * Hosts a two-tab forecast screen that switches between an all-matches child fragment and a
 * jingcai child fragment inside R.id.flContent, adding each lazily and then toggling visibility.
 * Tab selection drives which child is shown and which filter button is visible, and the filter
 * buttons read the grouped keys and counts from the visible child to open a filter activity. A
 * small dot view reflects a network check that runs only for logged-in users, and it is rechecked
 * when login or collection events arrive on the main thread. View fields are filled by the
 * generated binding before initViews runs.
 */
package txkj.xian.com.qiubantiyu.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.flyco.tablayout.SegmentTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.orhanobut.logger.Logger;

import java.io.File;
import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import txkj.xian.com.qiubantiyu.R;
import txkj.xian.com.qiubantiyu.activity.AIShaiXuanActivity;
import txkj.xian.com.qiubantiyu.activity.AIShaiXuanJCActivity;
import txkj.xian.com.qiubantiyu.activity.MyCollectionActivity;
import txkj.xian.com.qiubantiyu.base.BaseFragment;
import txkj.xian.com.qiubantiyu.bean.ResponseResult;
import txkj.xian.com.qiubantiyu.bean.TodayForecast;
import txkj.xian.com.qiubantiyu.callback.JsonCallback;
import txkj.xian.com.qiubantiyu.common.CommonDataManage;
import txkj.xian.com.qiubantiyu.event.CollectionOrNot;
import txkj.xian.com.qiubantiyu.event.LoginOrOut;
import txkj.xian.com.qiubantiyu.utils.DateUtils;
import txkj.xian.com.qiubantiyu.utils.StatusBarUtil;
import txkj.xian.com.qiubantiyu.utils.ToastUtil;

public class MainYuceFragment2 extends BaseFragment implements View.OnClickListener {
    /**
     * Order matters: index 0 and 1 here are the positions handled in onTabSelect.
     */
    private String[] tabTitles = {"全部", "竞彩"};
    @BindView(R.id.shaiXuan_all)
    TextView shaiXuan_all;
    @BindView(R.id.shaiXuan_jc)
    TextView shaiXuan_jc;
    @BindView(R.id.tab)
    SegmentTabLayout tab;
    @BindView(R.id.team_title)
    LinearLayout team_title;
    @BindView(R.id.collection)
    TextView collection;
    @BindView(R.id.circle)
    View circle;

    public TextView getShaiXuanAll() {
        return shaiXuan_all;
    }

    public void setShaiXuanAll(TextView shaiXuan_all) {
        this.shaiXuan_all = shaiXuan_all;
    }

    public TextView getShaiXuanJc() {
        return shaiXuan_jc;
    }

    public void setShaiXuanJc(TextView shaiXuan_jc) {
        this.shaiXuan_jc = shaiXuan_jc;
    }

    public View getCircle() {
        return circle;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_main_yuce2;
    }

    public static MainYuceFragment2 newInstance() {
        MainYuceFragment2 fragment = new MainYuceFragment2();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initViews() {
        // Both filter buttons start hidden, so neither appears until the user selects a tab, even
        // though the all-matches child is shown right away.
        tab.setTabData(tabTitles);
        checkCircleVisibility();
        shaiXuan_all.setVisibility(View.GONE);
        shaiXuan_jc.setVisibility(View.GONE);
        shaiXuan_all.setOnClickListener(this);
        shaiXuan_jc.setOnClickListener(this);
        collection.setOnClickListener(this);

        // The title bar is grown by the status bar height and padded by the same amount, so its
        // contents sit below the status bar: with title_size at 144px and a 72px status bar, the
        // height becomes 216px and the top padding 72px.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) team_title.getLayoutParams();
        int statusBarHeight = StatusBarUtil.getStatusBarHeight(hostActivity);
        layoutParams.height = (int) getResources().getDimension(R.dimen.title_size) + statusBarHeight;
        team_title.setLayoutParams(layoutParams);
        team_title.setPadding(0, statusBarHeight, 0, 0);
        showAllFragment();
    }

    @Override
    protected void initListeners() {
        // Only positions 0 and 1 exist; any other position does nothing. Reselecting the current
        // tab is ignored.
        tab.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                switch (position) {
                    case 0:
                        shaiXuan_all.setVisibility(View.VISIBLE);
                        shaiXuan_jc.setVisibility(View.GONE);
                        showAllFragment();
                        break;
                    case 1:
                        shaiXuan_all.setVisibility(View.GONE);
                        shaiXuan_jc.setVisibility(View.VISIBLE);
                        showJcFragment();
                        break;
                }
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
    }

    // The dot is only checked for logged-in users
    private void checkCircleVisibility(){
        if(!CommonDataManage.isLogin()){
            circle.setVisibility(View.GONE);
        }else{
            fetchCircleStatus();
        }
    }
    /**
     * Each child is created once and kept, so switching tabs only hides and shows it and keeps its
     * loaded data.
     */
    private BaseFragment allFragment;
    private BaseFragment jcFragment;

    /**
     * The new child is added before the hide runs, and hideFragments commits its own transaction
     * before this one commits the show, so the target ends up visible.
     */
    private void showAllFragment(){
        FragmentTransaction transaction=getChildFragmentManager().beginTransaction();
        if(allFragment==null){
            allFragment= YuceFragment_All.newInstance();
            transaction.add(R.id.flContent,allFragment);
        }
        hideFragments();
        transaction.show(allFragment);
        transaction.commit();
    }

    /**
     * Mirrors showAllFragment for the jingcai child; it is first added here, so it becomes the
     * second entry in the child fragment list.
     */
    public void showJcFragment() {
        FragmentTransaction transaction=getChildFragmentManager().beginTransaction();
        if(jcFragment==null){
            jcFragment= YuceFragment_JC.newInstance();
            transaction.add(R.id.flContent,jcFragment);
        }
        hideFragments();
        transaction.show(jcFragment);
        transaction.commit();
    }
    
    /**
     * Hides whichever children exist; null ones have not been created yet and are skipped.
     */
    public void hideFragments(){
        FragmentTransaction transaction=getChildFragmentManager().beginTransaction();
        if(allFragment!=null){
            transaction.hide(allFragment);
        }
        if(jcFragment!=null){
            transaction.hide(jcFragment);
        }
        transaction.commit();
    }

    private void fetchCircleStatus(){
        // The path segments are joined with File.separator, followed by today's date from
        // DateUtils.
        String url = "https://api.forecast.example/immag/get_inform/date/" + DateUtils.getCurrentDate() + File.separator + "num"
                + File.separator + "2" + File.separator + "collect" + File.separator + "1";
        // The request carries the stored token as the Authorization header.
        OkGo.<ResponseResult<TodayForecast>>get(url).headers("Authorization",CommonDataManage.getToken()).execute(new JsonCallback<ResponseResult<TodayForecast>>() {
            @Override
            public void onSuccess(Response<ResponseResult<TodayForecast>> response) {
                ResponseResult<TodayForecast> result = response.body();
                int code = result.getCode();
                // Code 200 with at least one basic entry shows the dot; 405 hides it. Any other
                // code, or 200 with an empty list, leaves the dot as it was.
                if(code==200){
                    if(result.getData().getBasic().size()>0){
                        circle.setVisibility(View.VISIBLE);
                    }
                }else if(code==405){
                    circle.setVisibility(View.GONE);
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.collection:
                Intent intent=new Intent(hostActivity, MyCollectionActivity.class);
                startActivity(intent);
                break;
            case R.id.shaiXuan_all:
                // Index 0 is the all-matches child because initViews adds it first. The filter
                // opens only when that child has group keys, passing the keys as "list" and their
                // counts as "nums".
                YuceFragment_All fragment_all= (YuceFragment_All) getChildFragmentManager().getFragments().get(0);
                Intent intent2=new Intent(hostActivity, AIShaiXuanActivity.class);
                if(fragment_all.getGroupKeys().size()>0){
                    ArrayList<String> keys= (ArrayList<String>) fragment_all.getGroupKeys();
                    Logger.d(fragment_all.getGroupCounts());
                    intent2.putStringArrayListExtra("list",(ArrayList<String>)fragment_all.getGroupKeys());
                    intent2.putIntegerArrayListExtra("nums",(ArrayList<Integer>)fragment_all.getGroupCounts());
                    startActivity(intent2);
                }else{
                    ToastUtil.show(hostActivity,"数据源未加载");
                }
                break;
            case R.id.shaiXuan_jc:
                // Index 1 is the jingcai child. This button is visible only after tab 1 has been
                // selected, and selecting that tab adds the child.
                YuceFragment_JC fragment_jc= (YuceFragment_JC) getChildFragmentManager().getFragments().get(1);
                Intent intent3=new Intent(hostActivity, AIShaiXuanJCActivity.class);
                if(fragment_jc.getGroupKeys().size()>0){
                    intent3.putStringArrayListExtra("list",(ArrayList<String>)fragment_jc.getGroupKeys());
                    intent3.putIntegerArrayListExtra("nums",(ArrayList<Integer>)fragment_jc.getGroupCounts());
                    startActivity(intent3);
                }else{
                    ToastUtil.show(hostActivity,"数据源未加载");
                }
                break;
        }
    }

    /**
     * Runs on the main thread so the dot view can be changed directly after a login or logout.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateLayout(LoginOrOut message){
        checkCircleVisibility();
    }

    /**
     * A collection change may alter the server's reply, so the dot is fetched again.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateCollection(CollectionOrNot event){
        checkCircleVisibility();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
