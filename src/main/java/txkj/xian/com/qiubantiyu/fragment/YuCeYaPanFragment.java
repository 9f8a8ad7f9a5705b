/*
 * Loads a list of companies for one id from a web endpoint and shows it in a RecyclerView with
 * three filter tabs: all companies (capped at 30), the first 10, or the user's own selection of
 * companies. allCompanies keeps the full response, and displayList is the adapter's backing list;
 * each filter clears it, refills it and then notifies the adapter. The user's selection is read
 * from shared preferences as JSON and replaced by sticky Dingzhi events. initViews must read the
 * id before it starts loading, and tab clicks do nothing until a non-empty result has created the
 * adapter.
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
import txkj.xian.com.qiubantiyu.activity.DingzhiActivity;
import txkj.xian.com.qiubantiyu.activity.YaPanChangeActivity;
import txkj.xian.com.qiubantiyu.adapter.YaPanAdapter;
import txkj.xian.com.qiubantiyu.base.BaseFragment;
import txkj.xian.com.qiubantiyu.bean.DingZhiBean;
import txkj.xian.com.qiubantiyu.bean.Forecast_YaPan;
import txkj.xian.com.qiubantiyu.bean.ObjEventYP;
import txkj.xian.com.qiubantiyu.bean.ResponseResult;
import txkj.xian.com.qiubantiyu.callback.JsonCallback;
import txkj.xian.com.qiubantiyu.common.LinearItemDecoration;
import txkj.xian.com.qiubantiyu.event.Dingzhi;
import txkj.xian.com.qiubantiyu.event.ObjEventDingzhi;
import txkj.xian.com.qiubantiyu.utils.SpUtils;
import txkj.xian.com.qiubantiyu.utils.ToastUtil;

public class YuCeYaPanFragment extends BaseFragment {
    @BindView(R.id.rvShow)
    RecyclerView rvShow;
    @BindView(R.id.loading)
    LinearLayout loading;
    @BindView(R.id.dingzhi)
    RelativeLayout dingzhi;
    @BindView(R.id.tabAll)
    RoundTextView tabAll;
    @BindView(R.id.tabZL)
    RoundTextView tabZL;
    @BindView(R.id.tabMy)
    RoundTextView tabMy;
    @BindView(R.id.loadDataLayout)
    LoadDataLayout loadDataLayout;
    @BindView(R.id.t02)
    TextView t02;
    @BindView(R.id.tableTitle)
    LinearLayout tableTitle;
    @BindView(R.id.iconDZ)
    ImageView iconDZ;

    /**
     * Created only after a non-empty successful load, so a non-null adapter also means
     * allCompanies holds at least one company; the tab listeners depend on this.
     */
    private YaPanAdapter adapter;
    private String yaPanId;
    // 0: all companies, 1: top 10 mainstream companies, 2: user's custom selection
    private int currentTab = 0;
    private List<Forecast_YaPan.CmyBean> allCompanies;
    /**
     * Given to the adapter as its list, so filters clear and refill it in place; assigning a new
     * list would leave the adapter showing the old one.
     */
    List<Forecast_YaPan.CmyBean> displayList = new ArrayList<>();

    /**
     * Name and bid of each loaded company, offered as choices on the selection screen; stays null
     * until a non-empty load.
     */
    private ArrayList<DingZhiBean> dingzhiItems;
    /**
     * Matched to companies by comparing each DingZhiBean id with a CmyBean bid.
     */
    private List<DingZhiBean> dingzhiSelection = new ArrayList<>();


    public void onLazyLoad() {

    }

    /**
     * Stores the id under the "id" argument key that initViews reads back; unlike constructor
     * arguments, fragment arguments survive recreation.
     */
    public static YuCeYaPanFragment newInstance(String id) {
        YuCeYaPanFragment fragment = new YuCeYaPanFragment();
        Bundle arguments = new Bundle();
        arguments.putString("id", id);
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_yuce_yapan;
    }


    @Override
    public void initViews() {
        loadDataLayout.setStatus(10);
        Drawable drawable = getResources().getDrawable(R.drawable.dz);
        // setCompoundDrawables draws the drawable at its current bounds, so without these 45 by 45
        // pixel bounds the icon would have zero size.
        drawable.setBounds(0, 0, 45, 45);
        t02.setCompoundDrawables(null, null, drawable, null);

        yaPanId = getArguments().getString("id");
        initRecyclerView();

        // Restores a selection stored as a JSON array of DingZhiBean; an empty value leaves the
        // selection empty, so tab 2 first shows the placeholder.
        String savedSelection = (String) SpUtils.getInstance().get("dingzhi", "");
        if (!TextUtils.isEmpty(savedSelection))
            dingzhiSelection.addAll(new Gson().fromJson(savedSelection, new TypeToken<List<DingZhiBean>>() {
            }.getType()));

        tabAll.setOnClickListener(v -> {
            // Ignores a tap on the tab already shown, and any tap before data has loaded.
            if (currentTab != 0 && adapter != null) {
                ToastUtil.show(hostActivity, "已为您显示全部公司");
                // Receives the old tab number so that tab's look is reset first; currentTab
                // changes only at the end of the listener.
                selectTab(currentTab);
                tabAll.setTextColor(getResources().getColor(R.color.white));
                tabAll.getDelegate().setBackgroundColor(getResources().getColor(R.color.title));

                // Shows at most 30 companies: 45 companies show the first 30, and 12 show all 12.
                // The first load shows every company without this cap.
                if (allCompanies.size() > 30) {
                    // subList is a view over allCompanies; addAll copies its elements, so
                    // displayList does not share storage with allCompanies.
                    List<Forecast_YaPan.CmyBean> cmyBeans = allCompanies.subList(0, 30);
                    displayList.clear();
                    displayList.addAll(cmyBeans);
                } else {
                    displayList.clear();
                    displayList.addAll(allCompanies);
                }
                adapter.notifyDataSetChanged();
                tableTitle.setVisibility(View.VISIBLE);
                iconDZ.setVisibility(View.GONE);
                rvShow.setVisibility(View.VISIBLE);
                dingzhi.setVisibility(View.GONE);
                currentTab = 0;
            }
        });

        tabZL.setOnClickListener(v -> {
            if (currentTab != 1 && adapter != null) {
                ToastUtil.show(hostActivity, "已为您筛选出前10家主流公司");
                selectTab(currentTab);
                tabZL.setTextColor(getResources().getColor(R.color.white));
                tabZL.getDelegate().setBackgroundColor(getResources().getColor(R.color.title));

                displayList.clear();
                // Keeps the first 10 in response order: 25 companies give entries 0 to 9, and 8
                // companies give all 8.
                if (allCompanies.size() <= 10) {
                    displayList.addAll(allCompanies);
                } else {
                    List<Forecast_YaPan.CmyBean> cmyBeans = allCompanies.subList(0, 10);
                    displayList.addAll(cmyBeans);
                }
                adapter.notifyDataSetChanged();
                tableTitle.setVisibility(View.VISIBLE);
                iconDZ.setVisibility(View.GONE);
                rvShow.setVisibility(View.VISIBLE);
                dingzhi.setVisibility(View.GONE);
                currentTab = 1;
            }

        });

        tabMy.setOnClickListener(v -> {
            if (currentTab != 2 && adapter != null) {
                selectTab(currentTab);
                tabMy.setTextColor(getResources().getColor(R.color.white));
                tabMy.getDelegate().setBackgroundColor(getResources().getColor(R.color.title));

                // When nothing is selected, the table and list are replaced by the dingzhi
                // placeholder, and tapping it opens the selection screen.
                if (dingzhiSelection == null || dingzhiSelection.size() <= 0) {
                    tableTitle.setVisibility(View.GONE);
                    rvShow.setVisibility(View.GONE);
                    dingzhi.setVisibility(View.VISIBLE);
                } else {
                    displayList.clear();
                    // The outer loop keeps response order, not selection order: bids 3, 7, 9 with
                    // selected ids 9 and 3 give 3 then 9. The break adds each company once, even
                    // if an id is selected twice.
                    for (Forecast_YaPan.CmyBean cmyBean : allCompanies) {
                        for (DingZhiBean dingZhiBean : dingzhiSelection) {
                            if (dingZhiBean.getId() == cmyBean.getBid()) {
                                displayList.add(cmyBean);
                                break;
                            }
                        }
                    }
                    adapter.notifyDataSetChanged();
                    tableTitle.setVisibility(View.VISIBLE);
                    iconDZ.setVisibility(View.VISIBLE);
                    rvShow.setVisibility(View.VISIBLE);
                    dingzhi.setVisibility(View.GONE);
                }
                // Set in both branches, so the empty placeholder also counts as tab 2 being shown.
                currentTab = 2;
            }
        });

        dingzhi.setOnClickListener(v -> {
            // A sticky post stays stored after it is posted, so a subscriber that registers later,
            // such as in the activity started next, can still receive the choices and the current
            // selection.
            EventBus.getDefault().postSticky(new ObjEventDingzhi(dingzhiItems, dingzhiSelection));
            startActivity(new Intent(hostActivity, DingzhiActivity.class));
        });

        iconDZ.setOnClickListener(v -> {
            EventBus.getDefault().postSticky(new ObjEventDingzhi(dingzhiItems, dingzhiSelection));
            startActivity(new Intent(hostActivity, DingzhiActivity.class));
        });
        loadYaPanData();
    }

    // Restores the previously selected tab to its unselected look
    private void selectTab(int index) {
        switch (index) {
            case 0: {
                tabAll.getDelegate().setStrokeColor(getResources().getColor(R.color.title));
                tabAll.getDelegate().setBackgroundColor(getResources().getColor(R.color.white));
                tabAll.setTextColor(getResources().getColor(R.color.title));
                break;
            }
            case 1: {
                tabZL.getDelegate().setStrokeColor(getResources().getColor(R.color.title));
                tabZL.getDelegate().setBackgroundColor(getResources().getColor(R.color.white));
                tabZL.setTextColor(getResources().getColor(R.color.title));
                break;
            }
            case 2: {
                tabMy.getDelegate().setStrokeColor(getResources().getColor(R.color.title));
                tabMy.getDelegate().setBackgroundColor(getResources().getColor(R.color.white));
                tabMy.setTextColor(getResources().getColor(R.color.title));
                break;
            }
        }
    }

    private void initRecyclerView() {
        LinearLayoutManager lm = new LinearLayoutManager(hostActivity, LinearLayoutManager.VERTICAL, false);
        // Draws a divider after every row, the last one included; the adapter is attached only
        // after data arrives.
        LinearItemDecoration itemDecoration = new LinearItemDecoration.Builder(hostActivity)
                .setSizeRes(R.dimen.list_line_height)
                .setColorRes(R.color.list_line)
                .setIncludeLastDivider(true)
                .build();
        rvShow.addItemDecoration(itemDecoration);
        rvShow.setLayoutManager(lm);
    }

    private void loadYaPanData() {
        loading.setVisibility(View.VISIBLE);
        // The request path ends with the id and a fixed "0" segment; the tag lets onDestroy cancel
        // the request.
        OkGo.<ResponseResult<Forecast_YaPan>>get("http://api.example:5000/getse/web/yazhi/" + yaPanId + File.separator + "0")
                .tag("getZS02")
                .execute(new JsonCallback<ResponseResult<Forecast_YaPan>>() {
                    @Override
                    public void onSuccess(Response<ResponseResult<Forecast_YaPan>> response) {
                        ResponseResult<Forecast_YaPan> result = response.body();
                        int code = result.getCode();
                        // Only code 200 fills the list; 401 is shown like an empty result, and any
                        // other code shows the server's message.
                        if (code == 200) {
                            Forecast_YaPan yaPan = result.getData();
                            allCompanies = yaPan.getCmy();

                            if (allCompanies == null || allCompanies.size() == 0) {
                                loadDataLayout.setReloadBtnVisible(false).setEmptyText("暂无亚盘指数数据").setOnReloadListener((LoadDataLayout.OnReloadListener) null).setStatus(12);
                            } else {
                                loadDataLayout.setStatus(11);
                                // The list starts with every company, without a cap, while
                                // currentTab is 0.
                                displayList.addAll(allCompanies);
                                // Built from the same response, so the selection choices match the
                                // companies listed.
                                dingzhiItems = new ArrayList<>();
                                for (Forecast_YaPan.CmyBean cmyBean : allCompanies) {
                                    dingzhiItems.add(new DingZhiBean(cmyBean.getName(), cmyBean.getBid()));
                                }
                                adapter = new YaPanAdapter(R.layout.yuce_yapan_item, displayList);
                                rvShow.setAdapter(adapter);
                                loading.setVisibility(View.GONE);
                                adapter.setOnItemClickListener((adapter1, view, position) -> {
                                    // position indexes displayList, so the event carries the
                                    // filtered list, not allCompanies, and the index stays valid.
                                    EventBus.getDefault().postSticky(new ObjEventYP(displayList, position, yaPanId));
                                    startActivity(new Intent(hostActivity, YaPanChangeActivity.class));
                                });
                            }
                        } else if (code == 401) {
                            loadDataLayout.setReloadBtnVisible(false).setEmptyText("暂无亚盘指数数据").setOnReloadListener((LoadDataLayout.OnReloadListener) null).setStatus(12);
                        } else {
                            loadDataLayout.setStatus(13);
                            ToastUtil.show(hostActivity, result.getMsg());
                        }
                    }
                });
    }

    @Override
    public void onDestroy() {
        // Cancels the tagged request so its callback does not reach views after the fragment is
        // destroyed.
        OkGo.getInstance().cancelTag("getZS02");
        super.onDestroy();
    }

    /**
     * Because the subscription is sticky, it also receives a Dingzhi event posted before this
     * fragment registered; POSTING runs the handler on the thread that posted the event.
     */
    @Subscribe(threadMode = ThreadMode.POSTING, sticky = true)
    public void onDataEvent(Dingzhi agent) {
        // Replaces the selection with the event's list, but leaves the tab styling and currentTab
        // unchanged.
        dingzhiSelection = agent.getList();
        if (dingzhiSelection.size() == 0) {
            tableTitle.setVisibility(View.GONE);
            rvShow.setVisibility(View.GONE);
            dingzhi.setVisibility(View.VISIBLE);
        } else {
            displayList.clear();
            tableTitle.setVisibility(View.VISIBLE);
            iconDZ.setVisibility(View.VISIBLE);
            rvShow.setVisibility(View.VISIBLE);
            dingzhi.setVisibility(View.GONE);

            // Uses the same filter as the tab 2 click: companies whose bid matches a selected id,
            // in response order.
            for (Forecast_YaPan.CmyBean cmyBean : allCompanies) {
                for (DingZhiBean dingZhiBean : dingzhiSelection) {
                    if (dingZhiBean.getId() == cmyBean.getBid()) {
                        displayList.add(cmyBean);
                        break;
                    }
                }
            }
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (hidden)
            MobclickAgent.onPageEnd("预测详情页-亚盘");
        else
            MobclickAgent.onPageStart("预测详情页-亚盘");
    }
}
