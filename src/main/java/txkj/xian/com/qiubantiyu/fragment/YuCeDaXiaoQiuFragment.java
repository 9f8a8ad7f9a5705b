/*
 * Shows the over/under index forecast of each company for one match, with three filter tabs (all,
 * top ten, the user's own picks) over one list. initViews reads the match id, restores saved picks
 * from preferences, wires the tab and customize clicks, then calls loadForecast. A successful load
 * fills companies, builds the adapter over displayList and builds dingzhiList of choices. Tabs and
 * onDataEvent refill displayList in place from companies and notify the adapter. Item and
 * customize clicks post a sticky event before starting the next activity.
 */
package txkj.xian.com.qiubantiyu.fragment;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.flyco.roundview.RoundTextView;
import com.ganxin.library.LoadDataLayout;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.umeng.analytics.MobclickAgent;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import txkj.xian.com.qiubantiyu.R;
import txkj.xian.com.qiubantiyu.activity.DaXiaoQiuChangeActivity;
import txkj.xian.com.qiubantiyu.activity.DingzhiActivity;
import txkj.xian.com.qiubantiyu.adapter.DaXiaoQiuAdapter;
import txkj.xian.com.qiubantiyu.base.BaseFragment;
import txkj.xian.com.qiubantiyu.bean.DingZhiBean;
import txkj.xian.com.qiubantiyu.bean.Forecast_DaXiaoQiu;
import txkj.xian.com.qiubantiyu.bean.ObjEventDXQ;
import txkj.xian.com.qiubantiyu.bean.ResponseResult;
import txkj.xian.com.qiubantiyu.callback.JsonCallback;
import txkj.xian.com.qiubantiyu.common.LinearItemDecoration;
import txkj.xian.com.qiubantiyu.event.Dingzhi;
import txkj.xian.com.qiubantiyu.event.ObjEventDingzhi;
import txkj.xian.com.qiubantiyu.utils.SpUtils;
import txkj.xian.com.qiubantiyu.utils.ToastUtil;

/**
 * <p>Description:大小球预测fragment <p>
 */
public class YuCeDaXiaoQiuFragment extends BaseFragment {


    /**
     * Each view field is set by the matching binding class and set back to null by its unbind.
     */
    @BindView(R.id.rvShow)
    RecyclerView rvShow;
    @BindView(R.id.loading)
    LinearLayout loading;
    @BindView(R.id.tabZL)
    RoundTextView tabZL;
    @BindView(R.id.tabAll)
    RoundTextView tabAll;
    @BindView(R.id.tabMy)
    RoundTextView tabMy;
    @BindView(R.id.loadDataLayout)
    LoadDataLayout loadDataLayout;
    @BindView(R.id.dingzhi)
    RelativeLayout dingzhi;
    @BindView(R.id.t02)
    TextView t02;
    @BindView(R.id.tableTitle)
    LinearLayout tableTitle;
    @BindView(R.id.iconDZ)
    ImageView iconDZ;
    /**
     * Read from the "id" argument in initViews; used in the request path and sent with item-click
     * events.
     */
    private String matchId;
    /**
     * Full server list that every filter derives from; stays null until a code-200 response
     * carries data.
     */
    private List<Forecast_DaXiaoQiu.CmyBean> companies;
    private DaXiaoQiuAdapter adapter;
    /**
     * This one instance is handed to the adapter, so filters clear and refill it and call
     * notifyDataSetChanged instead of building a new adapter.
     */
    List<Forecast_DaXiaoQiu.CmyBean> displayList = new ArrayList<>();
    /**
     * 0 = all, 1 = top ten, 2 = custom; guards re-clicks and tells updateTabStyle which tab to
     * reset.
     */
    private int currentTab=0;
    /**
     * Every loaded company as a name/bid choice, built once per load and passed to the customize
     * screen.
     */
    private ArrayList<DingZhiBean> dingzhiList;
    public void emptyHook() {

    }
    /**
     * Shows the spinner and issues a GET tagged "getZS03" so onDestroy can cancel it; the callback
     * branches on the code inside the response body.
     */
    private void loadForecast() {
        loading.setVisibility(View.VISIBLE);
        OkGo.<ResponseResult<Forecast_DaXiaoQiu>>get("http://api.sports.example:5000/getse/web/daxiao/"+ matchId+ File.separator+"0")
                .tag("getZS03")
                .execute(new JsonCallback<ResponseResult<Forecast_DaXiaoQiu>>() {


                    @Override
                    public void onSuccess(Response<ResponseResult<Forecast_DaXiaoQiu>> response) {

                        ResponseResult<Forecast_DaXiaoQiu> body = response.body();
                        switch (body.getCode()) {
                            case 200: {

                                Forecast_DaXiaoQiu forecast = body.getData();
                                companies = forecast.getCmy();
                                // Null or empty list shows the empty message with no reload button
                                // and returns before an adapter exists, so every tab click stays a
                                // no-op.
                                if (companies==null||companies.size()==0){
                                    loadDataLayout.setReloadBtnVisible(false)
                                            .setEmptyText("暂无大小球指数数据")
                                            .setOnReloadListener((LoadDataLayout.OnReloadListener) null).setStatus(12);
                                    return;
                                }
                                loadDataLayout.setStatus(11);
                                // The first display holds every company, while the all tab later
                                // caps the list at 30.
                                displayList.addAll(companies);
                                dingzhiList = new ArrayList<>();
                                for (Forecast_DaXiaoQiu.CmyBean bean:companies){
                                    // The bid becomes the choice's id; custom filtering later
                                    // matches getId against getBid.
                                    dingzhiList.add(new DingZhiBean(bean.getName(),bean.getBid()));
                                }
                                // The adapter is created only here, so a non-null adapter means
                                // data has loaded.
                                adapter = new DaXiaoQiuAdapter(R.layout.yuce_daxiaoqiu_item, displayList);
                                rvShow.setAdapter(adapter);

                                loading.setVisibility(View.GONE);
                                adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                                    @Override
                                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                                        // Sticky so the activity started next still receives it;
                                        // position indexes the current filtered displayList, not
                                        // companies.
                                        EventBus.getDefault().postSticky(new ObjEventDXQ(displayList, position,matchId));
                                        startActivity(new Intent(hostActivity, DaXiaoQiuChangeActivity.class));
                                    }
                                });
                                break;
                            }
                            // Code 401 is shown the same way as an empty list.
                            case 401:{
                                loadDataLayout.setReloadBtnVisible(false)
                                        .setEmptyText("暂无大小球指数数据")
                                        .setOnReloadListener((LoadDataLayout.OnReloadListener) null).setStatus(12);
                                break;
                            }
                            // Any other code only toasts the server message; the layout status is
                            // left as it was.
                            default:{
                                ToastUtil.show(hostActivity,body.getMsg());
                                break;
                            }

                        }

                    }
                });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_yuce_daxiaoqiu;
    }

    @Override
    public void initViews() {
        loadDataLayout.setStatus(10);
        Drawable drawable= getResources().getDrawable(R.drawable.dz);
        /// 这一步必须要做,否则不会显示.
        drawable.setBounds(0, 0, 45, 45);
        t02.setCompoundDrawables(null,null,drawable,null);
        // Arguments exist only when the fragment was built by newInstance.
        matchId = getArguments().getString("id");
        setupRecyclerView();
        // Saved picks are a JSON list under "dingzhi"; the empty default skips parsing and leaves
        // customBeans empty.
        String dingzhiJson = (String) SpUtils.getInstance().get("dingzhi", "");
        if (!TextUtils.isEmpty(dingzhiJson)) {
            customBeans.addAll((List<DingZhiBean>) new Gson().fromJson(dingzhiJson, new TypeToken<List<DingZhiBean>>() {
            }.getType()));
        }
        tabAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Ignores clicks on the active tab and any click before data has loaded.
                if (currentTab != 0 && adapter != null) {
                    ToastUtil.show(hostActivity, "已为您显示全部公司");
                    // Resets the previously active tab before highlighting this one.
                    updateTabStyle(currentTab);
                    tabAll.setTextColor(getResources().getColor(R.color.white));
                    tabAll.getDelegate().setBackgroundColor(getResources().getColor(R.color.title));
                    // With 45 companies the first 30 are shown; with 20, all 20.
                    if (companies.size()>30){
                        List<Forecast_DaXiaoQiu.CmyBean> newlist = companies.subList(0, 30);
                        displayList.clear();
                        displayList.addAll(newlist);
                    }else{
                        displayList.clear();
                        displayList.addAll(companies);
                    }
                    adapter.notifyDataSetChanged();
                    tableTitle.setVisibility(View.VISIBLE);
                    iconDZ.setVisibility(View.GONE);
                    rvShow.setVisibility(View.VISIBLE);
                    dingzhi.setVisibility(View.GONE);
                    currentTab = 0;
                }
            }
        });
        tabZL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (currentTab != 1 && adapter != null) {
                    ToastUtil.show(hostActivity, "已为您筛选出前10家主流公司");
                    updateTabStyle(currentTab);
                    tabZL.setTextColor(getResources().getColor(R.color.white));
                    tabZL.getDelegate().setBackgroundColor(getResources().getColor(R.color.title));
                    displayList.clear();
                    // With 12 companies the first 10 in server order are shown; with 8, all 8.
                    if (companies.size() <= 10) {
                        displayList.addAll(companies);
                    } else {
                        List<Forecast_DaXiaoQiu.CmyBean> newlist = companies.subList(0, 10);
                        displayList.addAll(newlist);
                    }
                    adapter.notifyDataSetChanged();
                    tableTitle.setVisibility(View.VISIBLE);
                    iconDZ.setVisibility(View.GONE);
                    rvShow.setVisibility(View.VISIBLE);
                    dingzhi.setVisibility(View.GONE);
                    currentTab = 1;
                }
            }
        });
        tabMy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (currentTab != 2 && adapter != null) {
                    updateTabStyle(currentTab);
                    tabMy.setTextColor(getResources().getColor(R.color.white));
                    tabMy.getDelegate().setBackgroundColor(getResources().getColor(R.color.title));
                    // Keeps server order; the break adds each company at most once even if a pick
                    // repeats.
                    if (customBeans != null && customBeans.size() > 0) {
                        displayList.clear();
                        for (Forecast_DaXiaoQiu.CmyBean company : companies){
                            for (DingZhiBean dingZhiBean:customBeans){
                                if (dingZhiBean.getId()==company.getBid()){
                                    displayList.add(company);
                                    break;
                                }
                            }
                        }
                        adapter.notifyDataSetChanged();
                        tableTitle.setVisibility(View.VISIBLE);
                        // The edit icon shows only on the custom tab.
                        iconDZ.setVisibility(View.VISIBLE);
                        rvShow.setVisibility(View.VISIBLE);
                        dingzhi.setVisibility(View.GONE);
                    } else {
                        tableTitle.setVisibility(View.GONE);
                        rvShow.setVisibility(View.GONE);
                        dingzhi.setVisibility(View.VISIBLE);
                    }
                    currentTab = 2;
                }
            }
        });
        dingzhi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The prompt and the edit icon both send all choices plus the current picks before
                // opening the customize screen.
                EventBus.getDefault().postSticky(new ObjEventDingzhi(dingzhiList,customBeans));
                startActivity(new Intent(hostActivity, DingzhiActivity.class));
            }
        });
        iconDZ.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                EventBus.getDefault().postSticky(new ObjEventDingzhi(dingzhiList,customBeans));
                startActivity(new Intent(hostActivity, DingzhiActivity.class));
            }
        });
        loadForecast();
    }
    /**
     * Stores the match id under "id", which initViews reads back.
     */
    public static YuCeDaXiaoQiuFragment newInstance(String id) {
        YuCeDaXiaoQiuFragment pds = new YuCeDaXiaoQiuFragment();
        Bundle bundle = new Bundle();
        bundle.putString("id", id);
        pds.setArguments(bundle);
        return pds;
    }
    /**
     * Gives the given tab the unselected look (white fill, title-colored stroke and text); other
     * values do nothing.
     */
    private void updateTabStyle(int tab) {
        switch (tab) {
            case 0:
                tabAll.getDelegate().setStrokeColor(getResources().getColor(R.color.title));
                tabAll.getDelegate().setBackgroundColor(getResources().getColor(R.color.white));
                tabAll.setTextColor(getResources().getColor(R.color.title));
                break;
            case 1:
                tabZL.getDelegate().setStrokeColor(getResources().getColor(R.color.title));
                tabZL.getDelegate().setBackgroundColor(getResources().getColor(R.color.white));
                tabZL.setTextColor(getResources().getColor(R.color.title));
                break;
            case 2:
                tabMy.getDelegate().setStrokeColor(getResources().getColor(R.color.title));
                tabMy.getDelegate().setBackgroundColor(getResources().getColor(R.color.white));
                tabMy.setTextColor(getResources().getColor(R.color.title));

                break;
            default:
                break;
        }
    }
    /**
     * Vertical list with a divider after every item, the last included.
     */
    private void setupRecyclerView() {
        LinearLayoutManager lmg2 = new LinearLayoutManager(hostActivity,
                LinearLayoutManager.VERTICAL, false);
        LinearItemDecoration itemDecoration = new LinearItemDecoration.Builder(hostActivity)
                .setSizeRes(R.dimen.list_line_height)
                .setColorRes(R.color.list_line)
                .setIncludeLastDivider(true)
                .build();
        rvShow.addItemDecoration(itemDecoration);
        rvShow.setLayoutManager(lmg2);
    }
    @Override
    public void onDestroy() {
        // Cancels any request still running under the tag from loadForecast before teardown.
        OkGo.getInstance().cancelTag("getZS03");
        super.onDestroy();
    }
    /**
     * The user's picks: empty at first, filled from preferences, then replaced whole by
     * onDataEvent.
     */
    private List<DingZhiBean> customBeans = new ArrayList<>();
    /**
     * Takes updated picks delivered as a sticky event on the posting thread and refilters as the
     * custom tab does, but leaves currentTab and the tab styles unchanged.
     */
    @Subscribe(threadMode = ThreadMode.POSTING, sticky = true)
    public void onDataEvent(Dingzhi msg) {
        customBeans = msg.getList();
        if (customBeans.size() == 0) {
            tableTitle.setVisibility(View.GONE);
            rvShow.setVisibility(View.GONE);
            dingzhi.setVisibility(View.VISIBLE);
        } else {
            displayList.clear();
            tableTitle.setVisibility(View.VISIBLE);
            iconDZ.setVisibility(View.VISIBLE);
            rvShow.setVisibility(View.VISIBLE);
            dingzhi.setVisibility(View.GONE);
            for (Forecast_DaXiaoQiu.CmyBean company : companies){
                for (DingZhiBean dingZhiBean:customBeans){
                    if (dingZhiBean.getId()==company.getBid()){
                        displayList.add(company);
                        break;
                    }
                }
            }
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Starts or ends the analytics page timer as the fragment is shown or hidden.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (hidden){
            MobclickAgent.onPageEnd("预测详情页-大小球");
        }else{
            MobclickAgent.onPageStart("预测详情页-大小球");
        }
    }
}
