/*
 * Fetches a list of companies for one id and shows it in a RecyclerView with three filter tabs.
 * initViews sets up the list, restores saved custom selections from SpUtils, wires the tabs and
 * buttons, and then calls refresh, which loads the data over HTTP. The full response stays in
 * companies, while displayedCompanies is the one list shared with the adapter. Every tab and the
 * Dingzhi event handler rewrite that list in place and then call notifyDataSetChanged. Row clicks
 * and the custom-selection buttons post a sticky EventBus event before starting the next activity,
 * so that activity can still pick up the data once it subscribes.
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
import com.orhanobut.logger.Logger;
import com.umeng.analytics.MobclickAgent;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import txkj.xian.com.qiubantiyu.R;
import txkj.xian.com.qiubantiyu.activity.DingzhiActivity;
import txkj.xian.com.qiubantiyu.activity.PeiLvChangeActivity;
import txkj.xian.com.qiubantiyu.adapter.OuPeiAdapter;
import txkj.xian.com.qiubantiyu.base.BaseFragment;
import txkj.xian.com.qiubantiyu.bean.DingZhiBean;
import txkj.xian.com.qiubantiyu.bean.Forecast_OuPei;
import txkj.xian.com.qiubantiyu.bean.ObjEvent;
import txkj.xian.com.qiubantiyu.bean.ResponseResult;
import txkj.xian.com.qiubantiyu.callback.JsonCallback;
import txkj.xian.com.qiubantiyu.common.LinearItemDecoration;
import txkj.xian.com.qiubantiyu.event.Dingzhi;
import txkj.xian.com.qiubantiyu.event.ObjEventDingzhi;
import txkj.xian.com.qiubantiyu.utils.SpUtils;
import txkj.xian.com.qiubantiyu.utils.ToastUtil;

/**
 * @des 预测-欧赔
 */
public class YuCeOuPeiFragment extends BaseFragment {
    /**
     * Status values passed to this view are 10 at start, 11 after a non-empty load, 12 with an
     * empty-text message and no reload button, and 13 after a failure or a code other than 200 or
     * 401.
     */
    @BindView(R.id.loadDataLayout)
    LoadDataLayout loadDataLayout;
    @BindView(R.id.rvShow)
    RecyclerView rvShow;
    @BindView(R.id.loading)
    LinearLayout loading;
    @BindView(R.id.t02)
    TextView t02;
    /**
     * Read from the "id" argument; it forms part of the request URL and travels with row-click
     * events.
     */
    private String ouzhiId;
    /**
     * Full company list from the last successful response, and null until then. Tabs filter from
     * it but never modify it.
     */
    private List<Forecast_OuPei.CmyBean> companies;
    /**
     * This is the very list instance handed to the adapter. It must be cleared and refilled rather
     * than replaced, or the adapter would keep showing the old list.
     */
    List<Forecast_OuPei.CmyBean> displayedCompanies = new ArrayList<>();
    private OuPeiAdapter adapter;
    @BindView(R.id.iconDZ)
    ImageView iconDZ;
    @BindView(R.id.dingzhi)
    RelativeLayout dingzhi;
    @BindView(R.id.tabAll)
    RoundTextView tabAll;
    @BindView(R.id.tabZL)
    RoundTextView tabZL;
    @BindView(R.id.tabMy)
    RoundTextView tabMy;
    @BindView(R.id.tableTitle)
    LinearLayout tableTitle;
    /**
     * Also passed to updateTabStyle so the old tab is reset before this value is overwritten.
     */
    private int currentTab = 0; // 0: 全部, 1: 主流, 2: 我的定制
    /**
     * Loaded from the "dingzhi" preference as JSON and replaced wholesale by each Dingzhi event.
     * Entries are matched to companies by comparing their id with a company's bid.
     */
    private List<DingZhiBean> customSelections = new ArrayList<>();
    /**
     * Name and bid pairs rebuilt from companies on each successful load. It is null before the
     * first load and is sent to DingzhiActivity as the available choices.
     */
    private ArrayList<DingZhiBean> dingzhiItems;

    /**
     * Public entry point for reloading; initViews calls it only after every listener is set.
     */
    public void refresh() {
        loadForecast();
    }

    //赛事数据
    private void loadForecast() {
        loading.setVisibility(View.VISIBLE);
        // The URL is the base path, then ouzhiId, then File.separator ("/" on Android), then a
        // fixed 0 segment.
        String url = "http://forecast.example:5000/getse/web/ouzhi/" + ouzhiId + File.separator + "0";
        Logger.d((Object) url);
        // The "getZS01" tag lets onDestroy cancel this request.
        OkGo.<ResponseResult<Forecast_OuPei>>get(url).tag("getZS01").execute(new JsonCallback<ResponseResult<Forecast_OuPei>>() {
            @Override
            public void onSuccess(Response<ResponseResult<Forecast_OuPei>> response) {
                ResponseResult<Forecast_OuPei> result = response.body();
                int code = result.getCode();
                // Hidden before the code is checked, so every response ends the spinner, including
                // errors reported in the body.
                loading.setVisibility(View.GONE);

                if (code == 200) {
                    Forecast_OuPei data = result.getData();

                    companies = data.getCmy();
//                    常规显示10家 全部显示全部 等于或者小于30显示全部 大于30显示30
//                    若用户未定制 进入定制页面 否则显示定制结果
                    if (companies == null || companies.size() == 0) {
                        Logger.d((Object) "欧赔信息为空！");
                        // A null list and an empty list both end here. adapter stays unset, so tab
                        // clicks do nothing until a later load finds companies.
                        loadDataLayout.setReloadBtnVisible(false).setEmptyText("暂无欧赔指数数据").setOnReloadListener((LoadDataLayout.OnReloadListener) null).setStatus(12);

                        return;
                    }
                    loadDataLayout.setStatus(11);
                    // Appends the whole list without a cap, so the first view shows every company
                    // even though the All tab shows at most 30.
                    displayedCompanies.addAll(companies);
                    dingzhiItems = new ArrayList<>();
                    for (Forecast_OuPei.CmyBean cmyBean : companies) {
                        DingZhiBean dingZhiBean = new DingZhiBean(cmyBean.getName(), cmyBean.getBid());
                        dingzhiItems.add(dingZhiBean);
                    }
                    // 初始化RecyclerView适配器
                    adapter = new OuPeiAdapter(R.layout.yuce_oupei_item, displayedCompanies);
                    // Tab handlers check adapter for null, so this assignment is what enables
                    // them.
                    rvShow.setAdapter(adapter);
                    adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                            // position indexes displayedCompanies, so the event carries the
                            // currently filtered list rather than companies.
                            ObjEvent objEvent = new ObjEvent(displayedCompanies,position,ouzhiId);
                            // Posted sticky so PeiLvChangeActivity, which starts just after, still
                            // receives it when it registers.
                            EventBus.getDefault().postSticky(objEvent);
                            Intent intent = new Intent(hostActivity, PeiLvChangeActivity.class);
                            startActivity(intent);
                        }
                    });
                    loading.setVisibility(View.GONE);
                } else if (code == 401) {
                    loadDataLayout.setReloadBtnVisible(false).setEmptyText("暂无欧赔指数数据").setOnReloadListener((LoadDataLayout.OnReloadListener) null).setStatus(12);
                } else {
                    // Any other code shows the server's message and the error status.
                    ToastUtil.show(hostActivity, result.getMsg());
                    loadDataLayout.setStatus(13);
                }
            }

            @Override
            public void onError(Response<ResponseResult<Forecast_OuPei>> response) {
                // Transport or parse failures leave companies, displayedCompanies and adapter
                // unchanged.
                loading.setVisibility(View.GONE);
                loadDataLayout.setStatus(13);
            }
        });
    }

    /**
     * Stores the id under "id", which initViews reads back. If the fragment is created any other
     * way, getArguments returns null there.
     */
    public static YuCeOuPeiFragment newInstance(String mParam02) {
        YuCeOuPeiFragment fragment = new YuCeOuPeiFragment();
        Bundle args = new Bundle();
        args.putString("id", mParam02);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_yuce_oupei;
    }

    //初始化UI
    @Override
    public void initViews() {
        loadDataLayout.setStatus(10);
        Drawable s = getResources().getDrawable(R.drawable.dz);
        s.setBounds(0, 0, 45, 45);//第一0是距左边距离，第二0是距上边距离，45分别是长宽
        t02.setCompoundDrawables(null, null, s, null);//只放右边
        ouzhiId = getArguments().getString("id");
        setupRecyclerView();
        // An empty stored string leaves customSelections empty, so the My tab shows the prompt
        // instead of a table.
        String json = (String) SpUtils.getInstance().get("dingzhi", "");
        if (!TextUtils.isEmpty(json)) {
            customSelections.addAll(new Gson().fromJson(json, new TypeToken<List<DingZhiBean>>() {
            }.getType()));
        }



        tabAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Ignores clicks on the tab that is already selected, and any click before the
                // first successful load.
                if (currentTab != 0 && adapter != null) {
                    ToastUtil.show(hostActivity, "已为您显示全部公司");
                    // Gives the previously selected tab its unselected look before this tab is
                    // highlighted. currentTab changes only at the end, so this order matters.
                    updateTabStyle(currentTab);
                    tabAll.setTextColor(getResources().getColor(R.color.white));
                    tabAll.getDelegate().setBackgroundColor(getResources().getColor(R.color.title));
                    List<Forecast_OuPei.CmyBean> toShow;
                    // Caps the list at 30: 45 companies show the first 30, while 20 companies show
                    // all 20. subList is a view of companies, so its items are copied into
                    // displayedCompanies.
                    if (companies.size() > 30) {
                        toShow = companies.subList(0, 30);
                        displayedCompanies.clear();
                        displayedCompanies.addAll(toShow);
                    } else {
                        displayedCompanies.clear();
                        displayedCompanies.addAll(companies);
                    }
                    adapter.notifyDataSetChanged();  // 更新适配器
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
            public void onClick(View v) {
                if (currentTab != 1 && adapter != null) {
                    ToastUtil.show(hostActivity, "已为您筛选出前10家主流公司");
                    updateTabStyle(currentTab);
                    tabZL.setTextColor(getResources().getColor(R.color.white));
                    tabZL.getDelegate().setBackgroundColor(getResources().getColor(R.color.title));
                    displayedCompanies.clear();
                    // Caps the list at 10: 25 companies show the first 10, while 8 show all 8.
                    if (companies.size() <= 10) {
                        displayedCompanies.addAll(companies);
                    } else {
                        List<Forecast_OuPei.CmyBean> toShow = companies.subList(0, 10);
                        displayedCompanies.addAll(toShow);
                    }
                    adapter.notifyDataSetChanged();  // 更新适配器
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
            public void onClick(View v) {
                if (currentTab != 2 && adapter != null) {
                    updateTabStyle(currentTab);
                    tabMy.setTextColor(getResources().getColor(R.color.white));
                    tabMy.getDelegate().setBackgroundColor(getResources().getColor(R.color.title));
                    // Keeps each company whose bid equals a selected id, in the order of
                    // companies, and break stops a company being added twice. For example, bids 3,
                    // 7 and 9 with selections 9 and 3 show 3 and then 9.
                    if (customSelections != null && customSelections.size() > 0) {
                        displayedCompanies.clear();
                        for (Forecast_OuPei.CmyBean cmyBean : companies) {
                            for (DingZhiBean dingZhiBean : customSelections) {
                                if (dingZhiBean.getId() == cmyBean.getBid()) {
                                    displayedCompanies.add(cmyBean);
                                    break;
                                }
                            }
                        }
                        adapter.notifyDataSetChanged();  // 更新适配器
                        tableTitle.setVisibility(View.VISIBLE);
                        // The edit icon is visible only on this tab; the other two tabs hide it.
                        iconDZ.setVisibility(View.VISIBLE);
                        rvShow.setVisibility(View.VISIBLE);
                        dingzhi.setVisibility(View.GONE);
                    } else {
                        // With no selections the table is hidden and the dingzhi prompt is shown,
                        // but currentTab still becomes 2.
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
            public void onClick(View v) {
                // Sends the available choices and the current selections as a sticky event so
                // DingzhiActivity can read them after it starts. dingzhiItems is still null if no
                // load has succeeded.
                ObjEventDingzhi objEventDingzhi = new ObjEventDingzhi(dingzhiItems, customSelections);
                EventBus.getDefault().postSticky(objEventDingzhi);
                Intent intent = new Intent(hostActivity, DingzhiActivity.class);
                startActivity(intent);
            }
        });

        iconDZ.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ObjEventDingzhi objEventDingzhi = new ObjEventDingzhi(dingzhiItems, customSelections);
                EventBus.getDefault().postSticky(objEventDingzhi);
                Intent intent = new Intent(hostActivity, DingzhiActivity.class);
                startActivity(intent);
            }
        });
        refresh();
    }

    /**
     * Gives the tab at the given index its unselected look: title-coloured stroke and text on a
     * white background. Indexes other than 0, 1 and 2 change nothing.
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
        }
    }

    private void setupRecyclerView() {
        //初始化,参数(上下文对象,帧布局的方向,是否反转布局)
        LinearLayoutManager layoutManger = new LinearLayoutManager(hostActivity,LinearLayoutManager.VERTICAL,false);
        //初始化 RecyclerView 的间隔线
        LinearItemDecoration itemDecoration = new LinearItemDecoration.Builder(hostActivity)
                .setSizeRes(R.dimen.list_line_height).setColorRes(R.color.list_line)
                .setIncludeLastDivider(true).build();
        rvShow.addItemDecoration(itemDecoration);
        rvShow.setLayoutManager(layoutManger);
    }

    @Override
    public void onDestroy() {
        OkGo.getInstance().cancelTag("getZS01");//界面销毁取消加载
        super.onDestroy();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (hidden) {
            // Fragment 完全不可见时调用
            MobclickAgent.onPageEnd("预测详情页-欧赔");
        } else {
            // Fragment 完全可见时调用
            MobclickAgent.onPageStart("预测详情页-欧赔");
        }
    }

    /**
     * Sticky with POSTING mode, so it runs on the poster's thread and also receives a Dingzhi
     * event posted before registration. It replaces customSelections and refilters the list the
     * same way the My tab does, but leaves currentTab and the tab styles unchanged.
     */
    @Subscribe(threadMode = ThreadMode.POSTING, sticky = true)
    public void onDataEvent(Dingzhi event) {
        customSelections = event.getList();
        if (customSelections.size() == 0) {
            tableTitle.setVisibility(View.GONE);
            rvShow.setVisibility(View.GONE);
            dingzhi.setVisibility(View.VISIBLE);
        } else {
            displayedCompanies.clear();
            tableTitle.setVisibility(View.VISIBLE);
            iconDZ.setVisibility(View.VISIBLE);
            rvShow.setVisibility(View.VISIBLE);
            dingzhi.setVisibility(View.GONE);
            // Uses companies and adapter directly, so it expects a successful load to have
            // happened before the event arrives.
            for (Forecast_OuPei.CmyBean cmyBean : companies) {
                for (DingZhiBean dingZhiBean : customSelections) {
                    if (dingZhiBean.getId() == cmyBean.getBid()) {
                        displayedCompanies.add(cmyBean);
                        break;
                    }
                }
            }
            adapter.notifyDataSetChanged();  // 更新适配器
        }
    }
}
