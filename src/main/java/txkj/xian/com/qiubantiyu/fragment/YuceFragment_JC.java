/*
 * Shows today's AI forecast list for one lottery category and keeps it current. loadData fetches
 * the day's forecasts and keeps rows that have a description. It builds league group keys and
 * counts, applies any live scores and statuses stored in LitePal, and orders the rows by match
 * status into sortedForecasts. displayForecasts is the subset the adapter shows. EventBus handlers
 * reload the list, sync collect flags, filter by league and re-apply pushed scores, always going
 * through sortedForecasts and then rebuilding displayForecasts. Taps open the detail screen with a
 * market type and the current collect state, or toggle collecting through the server.
 */
package txkj.xian.com.qiubantiyu.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ganxin.library.LoadDataLayout;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.orhanobut.logger.Logger;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.umeng.analytics.MobclickAgent;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.litepal.LitePal;

import txkj.xian.com.qiubantiyu.R;
import txkj.xian.com.qiubantiyu.activity.Forecast02Activity;
import txkj.xian.com.qiubantiyu.activity.LoginByPassActivity;
import txkj.xian.com.qiubantiyu.activity.MainActivity;
import txkj.xian.com.qiubantiyu.adapter.HomeTodayForecastAdapter4;
import txkj.xian.com.qiubantiyu.base.BaseFragment;
import txkj.xian.com.qiubantiyu.bean.ResponseResult;
import txkj.xian.com.qiubantiyu.bean.TodayForecast;
import txkj.xian.com.qiubantiyu.bean.WebSocketBean;
import txkj.xian.com.qiubantiyu.callback.JsonCallback;
import txkj.xian.com.qiubantiyu.common.CommonDataManage;
import txkj.xian.com.qiubantiyu.common.ErrorInfo;
import txkj.xian.com.qiubantiyu.common.LinearItemDecoration;
import txkj.xian.com.qiubantiyu.dialog.LoadingDialog;
import txkj.xian.com.qiubantiyu.event.AlreadyBuy;
import txkj.xian.com.qiubantiyu.event.CollectionOrNot;
import txkj.xian.com.qiubantiyu.event.LoginOrOut;
import txkj.xian.com.qiubantiyu.event.MatchFilterEventAiJC;
import txkj.xian.com.qiubantiyu.event.UpdateCollectionStateById;
import txkj.xian.com.qiubantiyu.event.WebsocketHavePush;
import txkj.xian.com.qiubantiyu.utils.DateUtils;
import txkj.xian.com.qiubantiyu.utils.SpUtils;
import txkj.xian.com.qiubantiyu.utils.ToastUtil;

/**
 * 竞彩AI预测列表
 */

public class YuceFragment_JC extends BaseFragment {
    @BindView(R.id.rvShow)
    RecyclerView rvShow;
    private LinearLayoutManager layoutManager;
    @BindView(R.id.loadDataLayout)
    LoadDataLayout loadDataLayout;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    /**
     * Replaced by a new instance on each successful load. Event handlers check it for null because
     * events can arrive before the first load finishes.
     */
    private HomeTodayForecastAdapter4 adapter;
    /**
     * Shared by the collect and uncollect requests. loadData's onFinish also dismisses it if it is
     * still showing.
     */
    private LoadingDialog loadingDialog;

    /**
     * Returns the live list itself, not a copy. It is cleared and refilled on each successful load
     * with data, so callers see it change.
     */
    public List<Integer> getGroupCounts() {
        return groupCounts;
    }
    /**
     * Returns the live key list. Each key is lsname + level + "|" + color, in order of first
     * appearance among the loaded rows.
     */
    public List<String> getGroupKeys() {
        return groupKeys;
    }

    /**
     * Rows from the last successful response whose desc is non-empty, in server order. This is the
     * input to grouping, to the stored live-data pass and to sortByStatus.
     */
    private List<TodayForecast.BasicBean> forecasts = new ArrayList<>();

    /**
     * Unique group keys. The entry at index i pairs with groupCounts at the same index.
     */
    private List<String> groupKeys = new ArrayList<>();
    /**
     * Row count per key in groupKeys, index-aligned with it.
     */
    private List<Integer> groupCounts = new ArrayList<>();


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_main_yuce3;
    }

    /**
     * Attaches an empty Bundle so getArguments() on the new fragment is never null.
     */
    public static YuceFragment_JC newInstance() {
        YuceFragment_JC yuceFragment = new YuceFragment_JC();
        yuceFragment.setArguments(new Bundle());
        return yuceFragment;
    }

    /**
     * Shows the loading status (10), sets up a vertical list with a 2-unit divider after every
     * row, including the last, and fetches only if MainActivity reports a network type other than
     * -1. Otherwise it shows the no-network status (14). The cast needs the host to be
     * MainActivity.
     */
    @Override
    protected void initViews() {
        // 加载中
        loadDataLayout.setStatus(10);

        layoutManager = new LinearLayoutManager(hostActivity, LinearLayoutManager.VERTICAL, false);

        //分割线设置
        LinearItemDecoration linearItemDecoration = new LinearItemDecoration.Builder(hostActivity)
                .setSize(2.0F)
                .setColorRes(R.color.list_line)
                .setIncludeLastDivider(true)
                .build();
        rvShow.addItemDecoration(linearItemDecoration);
        rvShow.setLayoutManager(layoutManager);

        // 有网络连接才获取数据
        if ((((MainActivity) getActivity()).getNetworkType() == -1)) {
            // 无网络
            loadDataLayout.setStatus(14);
        } else {
            loadData();
        }

        // Listeners are attached after the first request is started, so the first fetch does not
        // depend on them.
        initListeners2();
    }

    /**
     * Wires pull-to-refresh and the reload button to the same network check and loadData. Only the
     * reload path switches the layout back to the loading status first.
     */
    private void initListeners2() {
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                if ((((MainActivity) getActivity()).getNetworkType() == -1)) {
                    loadDataLayout.setStatus(14);
                } else {
                    loadData();
                }
            }
        });


        //点击重新加载
        loadDataLayout.setOnReloadListener(new LoadDataLayout.OnReloadListener() {

            @Override
            public void onReload(View view, int status) {
                if ((((MainActivity) getActivity()).getNetworkType() == -1)) {
                    loadDataLayout.setStatus(14);
                } else {
                    loadDataLayout.setStatus(10);
                    loadData();
                }
            }

        });

    }

    private void loadData() {
        // The date path segment comes from DateUtils.getCurrentDate(), so the list is always for
        // today. The num and collect segments are fixed at 0. File.separator joins the segments,
        // which is "/" on Android.
        String url = "https://api.forecast.example/immag/get_inform/date/" + DateUtils.getCurrentDate() + File.separator + "num" + File.separator + "0" + File.separator + "collect" + File.separator + "0";
        // The current token goes in the Authorization header, so after login or logout a reload
        // returns per-user data such as the collect flags.
        OkGo.<ResponseResult<TodayForecast>>get(url)
                .headers("Authorization", CommonDataManage.getToken())

                .execute(new JsonCallback<ResponseResult<TodayForecast>>() {
                    @Override
                    public void onSuccess(Response<ResponseResult<TodayForecast>> response) {
                        ResponseResult<TodayForecast> result = response.body();
                        // Only code 200 counts as success. Any other code finishes the refresh as
                        // failed, shows the error status (13) and toasts the server message.
                        if (result.getCode() == 200) {
                            if (refreshLayout != null) {
                                refreshLayout.finishRefresh(true);
                            }
                            // Each successful load resets the saved value under "matchSelectJC" to
                            // an empty string.
                            SpUtils.getInstance().put("matchSelectJC", "");
                            TodayForecast todayForecast = result.getData();
                            List<TodayForecast.BasicBean> basic = todayForecast.getBasic();
                            // Cleared before refilling. A response with a null or empty basic list
                            // leaves no rows.
                            forecasts.clear();
                            if (basic != null && basic.size() > 0) {
                                for (TodayForecast.BasicBean basicBean : basic) {
                                    if (!TextUtils.isEmpty(basicBean.getDesc())) {
                                        forecasts.add(basicBean);
                                    }
                                }
                            }
                            // With no described rows, the else branch hides the reload button,
                            // removes the reload listener and shows the empty status (12). After
                            // that, only pull-to-refresh can load again.
                            if (forecasts.size() > 0) {
                                groupKeys.clear();
                                List<String> lsnames = new ArrayList<>();
                                for (TodayForecast.BasicBean basicBean : forecasts) {
                                    lsnames.add(basicBean.getLsname());
                                    String lsname = basicBean.getLsname();
                                    // Deduplicates keys by exact string. For example, two rows
                                    // with lsname "A", level "1" and color "c" produce the single
                                    // key "A1|c".
                                    if (!groupKeys.contains(lsname + basicBean.getLevel() + "|" + basicBean.getColor()) ) {
                                        groupKeys.add(lsname + basicBean.getLevel() + "|" + basicBean.getColor());
                                    }
                                }
                                // Each count is how many loaded rows share the key's lsname, not
                                // how many share the whole key. Two keys with the same lsname get
                                // the same count.
                                groupCounts.clear();
                                int size = groupKeys.size();
                                for (int i = 0; i < size; i++) {
                                    String[] split = groupKeys.get(i).split("\\|");
                                    // split[0] is lsname + level, and dropping its last character
                                    // recovers lsname when level is one character. For "A1|c",
                                    // split[0] is "A1", the count is of "A", and three rows named
                                    // "A" give 3.
                                    int counts = Collections.frequency(lsnames, split[0].substring(0, split[0].length() - 1));
                                    groupCounts.add(counts);

                                }
                                // Stored socket pushes are applied before sorting, so matches
                                // already live or finished are placed correctly on first display.
                                List<WebSocketBean> all = LitePal.findAll(WebSocketBean.class);
                                if (null != all && all.size() > 0) {
                                    for (WebSocketBean webSocketBean : all) {
                                        int matchId = webSocketBean.getMid();
                                        //更新bean的status
                                        for (TodayForecast.BasicBean basicBeanForUpdate : forecasts) {
                                            if (basicBeanForUpdate.getId() == matchId) {
                                                basicBeanForUpdate.setStatus(webSocketBean.getStatus());
                                                // jq and sq are the integer before the first comma
                                                // of minfo and dinfo. A value like "2,1" gives 2,
                                                // and a non-numeric first field throws
                                                // NumberFormatException. The inner break stops at
                                                // the first row with that id.
                                                basicBeanForUpdate.setJq(Integer.parseInt(webSocketBean.getMinfo().split(",")[0]));
                                                basicBeanForUpdate.setSq(Integer.parseInt(webSocketBean.getDinfo().split(",")[0]));
                                                break;
                                            }
                                        }
                                    }
                                }

                                // Fills sortedForecasts. The display list is then copied from it,
                                // so a fresh load shows every sorted row with no filter applied.
                                sortByStatus(forecasts);

                                displayForecasts.clear();
                                displayForecasts.addAll(sortedForecasts);
                                // The adapter gets the displayForecasts instance, which is why
                                // later handlers change that list in place with clear and addAll
                                // and then notify.
                                adapter = new HomeTodayForecastAdapter4(R.layout.todayforecast_rv_item5, displayForecasts);
                                rvShow.setAdapter(adapter);
                                // 加载成功
                                loadDataLayout.setStatus(11);

                                // The market type is chosen from the first non-null odds, checked
                                // in the order owin, ohome, obig, which gives spf, yp or dxq. If
                                // all three are null it falls back to spf. A hidden collectNo icon
                                // means the row is collected, so the flag is passed as true.
                                adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                                    @Override
                                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                                        String type = "spf";
                                        TodayForecast.BasicBean basicBean = displayForecasts.get(position);
                                        if ((Double) basicBean.getOwin() != null) {
                                            //胜平负
                                            type = "spf";

                                        } else if ((Double) basicBean.getOhome() != null) {
                                            //让球
                                            type = "yp";
                                        } else if ((Double) basicBean.getObig() != null) {
                                            //大小球
                                            type = "dxq";
                                        } else {
                                            type = "spf";
                                        }
                                        ImageView collectImageView = view.findViewById(R.id.collectNo);
                                        if (collectImageView.getVisibility() == View.GONE) {
                                            openForecastActivity(displayForecasts.get(position), type, true);
                                        } else {
                                            openForecastActivity(displayForecasts.get(position), type, false);
                                        }

                                    }
                                });
                                // Each forecast cell logs an analytics event and opens the detail
                                // screen with its fixed market type. The collect state is read
                                // from the row's collectNo view through getViewByPosition.
                                adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                                    @Override
                                    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                                        switch (view.getId()) {
                                            case R.id.forecast01:
                                                //胜平负
                                                MobclickAgent.onEvent(hostActivity, "yuce_spf");
                                                ImageView collectImageView = (ImageView) adapter.getViewByPosition(rvShow, position, R.id.collectNo);
                                                boolean flag;
                                                if (collectImageView.getVisibility() == View.GONE) {
                                                    flag = true;
                                                } else {
                                                    flag = false;
                                                }
                                                openForecastActivity(displayForecasts.get(position), "spf", flag);
                                                break;
                                            case R.id.forecast02:
                                                MobclickAgent.onEvent(hostActivity, "yuce_yp");
                                                //让球
                                                ImageView collectImageView02 = (ImageView) adapter.getViewByPosition(rvShow, position, R.id.collectNo);
                                                boolean flag02;
                                                if (collectImageView02.getVisibility() == View.GONE) {
                                                    flag02 = true;
                                                } else {
                                                    flag02 = false;
                                                }
                                                openForecastActivity(displayForecasts.get(position), "yp", flag02);
                                                break;
                                            case R.id.forecast03:
                                                MobclickAgent.onEvent(hostActivity, "yuce_dxq");
                                                //大小球
                                                ImageView collectImageView03 = (ImageView) adapter.getViewByPosition(rvShow, position, R.id.collectNo);
                                                boolean flag03;
                                                if (collectImageView03.getVisibility() == View.GONE) {
                                                    flag03 = true;
                                                } else {
                                                    flag03 = false;
                                                }
                                                openForecastActivity(displayForecasts.get(position), "dxq", flag03);

                                                break;
                                            case R.id.collection:
                                                MobclickAgent.onEvent(hostActivity, "collection");

                                                // Collecting needs a login, which otherwise sends
                                                // the user to the login screen, and a non-negative
                                                // network type, which otherwise shows a toast and
                                                // does nothing.
                                                if (CommonDataManage.isLogin()) {
                                                    if ((((MainActivity) getActivity()).getNetworkType() < 0)) {
                                                        ToastUtil.show(hostActivity, "当前无网络连接！");
                                                        return;
                                                    }
                                                    // The two icons are looked up inside the clicked
                                                    // collection view. A visible collectNo means the row
                                                    // is not yet collected, so the tap collects it.
                                                    // Otherwise the tap uncollects it.
                                                    ImageView collectNo1 = (ImageView) view.findViewById(R.id.collectNo);
                                                    ImageView collectOk1 = (ImageView) view.findViewById(R.id.collectOk);
                                                    if (collectNo1.getVisibility() == View.VISIBLE) {
                                                        addCollect(displayForecasts.get(position), collectNo1, collectOk1);
                                                    } else {
                                                        cancelCollect(displayForecasts.get(position), collectNo1, collectOk1);
                                                    }
                                                } else {
                                                    ToastUtil.show(hostActivity, "请您先登录！");
                                                    startActivity(new Intent(hostActivity, LoginByPassActivity.class));
                                                }


                                                break;
                                        }

                                    }
                                });
                            } else {
                                // 无数据
                                loadDataLayout.setReloadBtnVisible(false).setEmptyText("暂无竞彩数据").setOnReloadListener((LoadDataLayout.OnReloadListener) null).setStatus(12);
                            }
                        } else {
                            // Unlike the success and error callbacks, this branch calls
                            // refreshLayout without a null check.
                            refreshLayout.finishRefresh(false);
                            // 加载出错
                            loadDataLayout.setStatus(13);
                            ToastUtil.show(hostActivity, result.getMsg());
                        }
                    }

                    @Override
                    public void onError(Response<ResponseResult<TodayForecast>> response) {
                        // Network or parse failures are logged, handed to ErrorInfo, and end both
                        // the refresh and the layout in the error state. The layout is
                        // null-checked.
                        Logger.d(response.getException().getMessage());
                        ErrorInfo.handleError(response);
                        if (refreshLayout != null) {
                            refreshLayout.finishRefresh(false);
                        }
                        if (loadDataLayout != null) {
                            // 加载出错
                            loadDataLayout.setStatus(13);
                        }
                    }

                    @Override
                    public void onFinish() {
                        // Runs after both success and error, so the dialog left by a collect
                        // request never stays open after a load.
                        if (loadingDialog != null && loadingDialog.isShowing()) {
                            loadingDialog.dismiss();
                        }
                    }
                });
    }

    /**
     * Created on the first sort and then cleared and refilled in place. null means no successful
     * load with data yet, and the handlers return early in that case.
     */
    private ArrayList<TodayForecast.BasicBean> sortedForecasts;

    /**
     * Groups rows into buckets and concatenates them as ongoing (1, 2, 3), then not started (0),
     * then finished (4), then other (5, 6, 7, 9), keeping input order inside each bucket. Any
     * other status value, for example 8, matches no case and is left out of the result.
     */
    private void sortByStatus(List<TodayForecast.BasicBean> forecasts) {
        List<TodayForecast.BasicBean> notStartedMatches = new ArrayList<>(); // 存放未开始（0）
        List<TodayForecast.BasicBean> ongoingMatches = new ArrayList<>(); // 存放进行中（1、2、3）
        List<TodayForecast.BasicBean> finishedMatches = new ArrayList<>(); // 存放完成（4）
        List<TodayForecast.BasicBean> otherMatches = new ArrayList<>(); // 存放其他状态

        for (TodayForecast.BasicBean match : forecasts) {
            switch (match.getStatus()) {
                case 0:
                    notStartedMatches.add(match);
                    break;
                case 1:
                case 2:
                case 3:
                    ongoingMatches.add(match);
                    break;
                case 4:
                    finishedMatches.add(match);
                    break;
                case 5:
                case 6:
                case 7:
                case 9:
                    otherMatches.add(match);
                    break;
            }
        }
        // All buckets are filled before this clear. That is what lets applyWebSocketUpdates pass
        // sortedForecasts itself as the input without losing its rows.
        if (sortedForecasts == null) {
            sortedForecasts = new ArrayList<>();
        } else {
            sortedForecasts.clear();
        }
        sortedForecasts.addAll(ongoingMatches);
        sortedForecasts.addAll(notStartedMatches);
        sortedForecasts.addAll(finishedMatches);
        sortedForecasts.addAll(otherMatches);
    }

    /**
     * The rows the adapter shows, either all of sortedForecasts or a league-filtered subset. It
     * holds the same bean objects as sortedForecasts, so a flag change on one is visible in the
     * other.
     */
    private ArrayList<TodayForecast.BasicBean> displayForecasts = new ArrayList<>(); // 显示数据源

    //取消收藏
    private void cancelCollect(TodayForecast.BasicBean basicBean, ImageView collectNo1, ImageView collectOk1) {
        // The dialog cannot be dismissed by the user and stays up until the request ends.
        loadingDialog = new LoadingDialog(hostActivity, "取消收藏..");
        loadingDialog.setCancelable(false);
        loadingDialog.setCanceledOnTouchOutside(false);
        loadingDialog.show();
        // The same endpoint handles both directions. type 0 removes the collect for rid, and
        // addCollect sends type 1.
        OkGo.<ResponseResult>post("https://api.forecast.example/Immag/addcollect")
                .headers("Authorization", CommonDataManage.getToken())
                .params("rid", basicBean.getId())
                .params("type", 0)
                .execute(new JsonCallback<ResponseResult>() {
                    @Override
                    public void onSuccess(Response<ResponseResult> response) {
                        ResponseResult result = response.body();
                        int code = result.getCode();
                        // On 200 the icons are swapped and the bean's colle is set to 0. Posting
                        // CollectionOrNot also reaches this fragment's own updateCollection2,
                        // which sets colle again and refreshes the list.
                        if (code == 200) {//取消成功
                            loadingDialog.dismiss();
                            collectOk1.setVisibility(View.GONE);
                            collectNo1.setVisibility(View.VISIBLE);
                            ToastUtil.show(hostActivity, "已取消收藏");

                            basicBean.setColle(0);
                            //发送取消收藏事件，同步收藏按钮显示
                            EventBus.getDefault().post(new CollectionOrNot(basicBean, false));

                        } else if (code == 4001) {
                            // Code 4001 is handled as an expired login and opens the password
                            // login screen. The icons are left unchanged.
                            ToastUtil.show(hostActivity, "登录已过期，请重新登录！");
                            startActivity(new Intent(hostActivity, LoginByPassActivity.class));
                        } else {
                            ToastUtil.show(hostActivity, result.getMsg());
                        }

                    }

                    @Override
                    public void onFinish() {
                        if (loadingDialog != null && loadingDialog.isShowing()) {
                            loadingDialog.dismiss();
                        }
                    }
                });
    }

    //添加收藏
    private void addCollect(TodayForecast.BasicBean basicBean, ImageView collectNo1, ImageView collectOk1) {
        // Mirrors cancelCollect with type 1. On success it shows collectOk, hides collectNo and
        // sets colle to 1.
        loadingDialog = new LoadingDialog(hostActivity, "收藏ing..");
        loadingDialog.setCancelable(false);
        loadingDialog.setCanceledOnTouchOutside(false);
        loadingDialog.show();
        // Same endpoint and parameters as cancelCollect except type, which is 1 here.
        OkGo.<ResponseResult>post("https://api.forecast.example/Immag/addcollect")
                .headers("Authorization", CommonDataManage.getToken())
                .params("rid", basicBean.getId())
                .params("type", 1)
                .execute(new JsonCallback<ResponseResult>() {
                    @Override
                    public void onSuccess(Response<ResponseResult> response) {
                        ResponseResult result = response.body();
                        int code = result.getCode();
                        // The icons change only on 200. Any failure code leaves the row showing
                        // its previous state.
                        if (code == 200) {//收藏成功
                            loadingDialog.dismiss();
                            collectOk1.setVisibility(View.VISIBLE);
                            collectNo1.setVisibility(View.GONE);
                            ToastUtil.show(hostActivity, "已收藏");
                            basicBean.setColle(1);
                            //发送收藏事件，同步收藏按钮显示
                            EventBus.getDefault().post(new CollectionOrNot(basicBean, true));
                        } else if (code == 4001) {
                            ToastUtil.show(hostActivity, "登录已过期，请重新登录！");
                            startActivity(new Intent(hostActivity, LoginByPassActivity.class));
                        } else {
                            ToastUtil.show(hostActivity, result.getMsg());
                        }
                    }

                    @Override
                    public void onFinish() {
                        if (loadingDialog != null && loadingDialog.isShowing()) {
                            loadingDialog.dismiss();
                        }
                    }
                });
    }

    // 跳转到预测详情页
    private void openForecastActivity(TodayForecast.BasicBean basicBean, String type, boolean collectFlag) {

        // Numeric fields are turned into strings by appending "". The receiver reads id, lsid,
        // status, jq and sq as String extras, while flag is passed as a boolean.
        Intent toForecaseDetail = new Intent(hostActivity, Forecast02Activity.class);
        toForecaseDetail.putExtra("flag", collectFlag);
        toForecaseDetail.putExtra("id", basicBean.getId() + "");

        toForecaseDetail.putExtra("lsid", basicBean.getLsid() + "");
        toForecaseDetail.putExtra("date", basicBean.getMdate());
        toForecaseDetail.putExtra("status", basicBean.getStatus() + "");


        toForecaseDetail.putExtra("mname", basicBean.getMname());
        toForecaseDetail.putExtra("dname", basicBean.getDname());
        toForecaseDetail.putExtra("mlog", basicBean.getMlog());
        toForecaseDetail.putExtra("dlog", basicBean.getDlog());

        toForecaseDetail.putExtra("rounds", basicBean.getRounds());
        toForecaseDetail.putExtra("lsname", basicBean.getLsname());
        toForecaseDetail.putExtra("jq", basicBean.getJq() + "");
        toForecaseDetail.putExtra("sq", basicBean.getSq() + "");
        toForecaseDetail.putExtra("type", type);
        startActivity(toForecaseDetail);

    }

    //事件处理-刷新页面
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateBtnText(AlreadyBuy alreadyBuy) {
        // Any AlreadyBuy event triggers a full reload, which rebuilds the adapter and clears any
        // league filter.
        loadData();

    }

    //登录或者退出登录的时候刷新页面
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateLayout(LoginOrOut loginOrOut) {

        // Both login and logout only log a message and then reload, since the token sent by
        // loadData has changed.
        if (loginOrOut.isLogin()) {
            Logger.i("登录触发AI预测页面数据刷新");
        } else {
            Logger.i("注销触发AI预测页面数据刷新");
        }
        loadData();

    }

    // 直接在预测公共列表上更新点击收藏之后的状态
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateCollection2(CollectionOrNot event) {
        // Reads the id before the null check, so a null basic in the event would fail here.
        int mid = event.getBasic().getId();
        if (sortedForecasts == null) {
            return;
        }

        // Updates only the first row with the event's id. Because displayForecasts shares the bean
        // objects, notifying the adapter shows the new flag even under a filter.
        for (int i = 0; i < sortedForecasts.size(); i++) {
            TodayForecast.BasicBean item = sortedForecasts.get(i);
            if (item.getId() != mid) {
                continue;
            }

            if (event.isCollect()) {
                item.setColle(1);
            } else {
                item.setColle(0);
            }

            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }

            break;
        }

    }

    //根据id更新列表中的收藏状态
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateCollectionbyid(UpdateCollectionStateById event) {
        // Same update as updateCollection2, keyed by a bare id. Unlike it, this loop has no null
        // check on sortedForecasts before use.
        int mid = event.getId();

        for (int i = 0; i < sortedForecasts.size(); i++) {
            TodayForecast.BasicBean item = sortedForecasts.get(i);
            if (item.getId() != mid) {
                continue;
            }

            if (event.isCollection()) {
                item.setColle(1);
            } else {
                item.setColle(0);
            }

            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }

            break;
        }

    }

    //收到过滤事件
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateShaixuan(MatchFilterEventAiJC mEvent) {
        // The filter string is a "|"-separated list with one trailing character. For "AX|BY|", the
        // trailing character is dropped to give ["AX", "BY"]. Each entry then loses its last
        // character, so rows whose lsname is "A" or "B" are kept, in sorted order.
        String s = mEvent.getStr();
        s = s.substring(0, s.length() - 1);
        String[] split = s.split("\\|");
        List<TodayForecast.BasicBean> selectedItems = new ArrayList<>();
        for (TodayForecast.BasicBean item : sortedForecasts) {
            String lsname = item.getLsname();
            for (int i = 0; i < split.length; i++) {
                // A row is added once for each entry whose trimmed name equals its lsname.
                String matchName = split[i].substring(0, split[i].length() - 1);
                if (lsname.equals(matchName)) {
                    selectedItems.add(item);

                }
            }
        }
        // Only the display list changes. sortedForecasts keeps every row, so a later filter can
        // widen the selection again.
        displayForecasts.clear();
        displayForecasts.addAll(selectedItems);
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    // 获取到websocket的数据
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getSocket(WebsocketHavePush event) {
        // Reads every stored push from LitePal rather than the event's payload. The event only
        // signals that new data exists.
        List<WebSocketBean> all = LitePal.findAll(WebSocketBean.class);
        if (null != all && all.size() > 0) {
            applyWebSocketUpdates(all);
        }
    }

    private void applyWebSocketUpdates(List<WebSocketBean> socketBeans) {
        // Pushes that arrive before any successful load are ignored. They still reach the list
        // later, because loadData applies the stored rows.
        if (sortedForecasts == null) {
            return;
        }
        // Checked before the fields are overwritten, because hasStatusChange compares each row's
        // old status with the pushed one. After the update loop the two would be equal.
        boolean statusChanged = hasStatusChange(socketBeans, sortedForecasts);
        for (WebSocketBean socketBean : socketBeans) {
            int matchId = socketBean.getMid();
            for (TodayForecast.BasicBean item : sortedForecasts) {
                if (item.getId() == matchId) {
                    item.setStatus(socketBean.getStatus());
                    item.setJq(Integer.parseInt(socketBean.getMinfo().split(",")[0]));
                    item.setSq(Integer.parseInt(socketBean.getDinfo().split(",")[0]));
                    break;
                }
            }
        }
        if (statusChanged) {
            // Re-sorts only when a row may change buckets, so ordinary score updates keep the
            // current order.
            sortByStatus(sortedForecasts);
        }
        // Keeps the new order of sortedForecasts but only the rows currently displayed, so an
        // active league filter survives a re-sort. retainAll matches rows with the bean's equals
        // method.
        ArrayList<TodayForecast.BasicBean> kept = new ArrayList<>(sortedForecasts);
        kept.retainAll(displayForecasts);
        displayForecasts.clear();
        displayForecasts.addAll(kept);
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Returns true as soon as any push has status 4 or higher, even for a match not in the list.
     * It also returns true when a listed match moves from 0 to 1. For example, 1 to 2 stays inside
     * the ongoing bucket and returns false, while 0 to 1 moves a row from not started to ongoing.
     */
    private boolean hasStatusChange(List<WebSocketBean> socketBeans, List<TodayForecast.BasicBean> forecasts) {
        for (WebSocketBean socketBean : socketBeans) {
            int matchId = socketBean.getMid();
            int newStatus = socketBean.getStatus();

            int finishedStatus = 4;
            if (newStatus >= finishedStatus) {
                return true;
            }

            int size = forecasts.size();
            for (int i = 0; i < size; i++) {
                TodayForecast.BasicBean basicBean = forecasts.get(i);
                if (basicBean.getId() == matchId) {
                    int notStartedStatus = 0;
                    int ongoingStatus = 1;
                    if (basicBean.getStatus() == notStartedStatus && newStatus == ongoingStatus) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * Only calls the superclass. Unregistering or request cancellation is not done here.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
