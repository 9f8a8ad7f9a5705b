/*
 * Shows the day's match forecasts in a pull-to-refresh list and keeps that list in step with live
 * score pushes, collection changes and league filters. loadForecasts fetches the matches with the
 * user's token and builds per-league group keys and counts. It then overlays status and goals from
 * websocket rows stored in LitePal and orders the matches with sortByStatus into sortedForecasts,
 * which is copied into shownForecasts, the list the adapter draws. EventBus handlers later edit
 * both lists in place: filters narrow shownForecasts, pushes patch and may re-sort
 * sortedForecasts, and collection events flip each bean's colle flag. Row taps open
 * Forecast02Activity with a chosen forecast type, and the collection icon toggles through
 * addcollect requests.
 */
package txkj.xian.com.qiubantiyu.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ganxin.library.LoadDataLayout;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PostRequest;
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
import txkj.xian.com.qiubantiyu.adapter.HomeTodayForecastAdapter3;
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
import txkj.xian.com.qiubantiyu.event.MatchFilterEventAiAll;
import txkj.xian.com.qiubantiyu.event.UpdateCollectionStateById;
import txkj.xian.com.qiubantiyu.event.WebsocketHavePush;
import txkj.xian.com.qiubantiyu.utils.DateUtils;
import txkj.xian.com.qiubantiyu.utils.SpUtils;
import txkj.xian.com.qiubantiyu.utils.ToastUtil;

/**
 * Needs a MainActivity host and a MainYuceFragment2 parent, because both are cast without a check
 * wherever network type or the filter label is read.
 */
public class YuceFragment_All extends BaseFragment {
    @BindView(R.id.rvShow)
    RecyclerView rvShow;
    @BindView(R.id.loadDataLayout)
    LoadDataLayout loadDataLayout;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    private HomeTodayForecastAdapter3 adapter;
    private LoadingDialog loadingDialog;
    private LinearLayoutManager layoutManager;
    /**
     * Backing list of the adapter. It holds references to the same bean objects as
     * sortedForecasts, possibly narrowed by a filter, so a flag changed on a bean in one list also
     * shows through the other.
     */
    private ArrayList<TodayForecast.BasicBean> shownForecasts = new ArrayList<>();
    /**
     * Full status-ordered list. It stays null until the first non-empty load or push calls
     * sortByStatus, which is why the collection and push handlers test it before use.
     */
    private ArrayList<TodayForecast.BasicBean> sortedForecasts;
    /**
     * Distinct strings of league name, level, '|' and color, in first-seen order. groupCounts is
     * parallel to it: the count at index i belongs to the key at index i.
     */
    private List<String> groupKeys = new ArrayList<>();
    private List<Integer> groupCounts = new ArrayList<>();

    /**
     * Returns the live list rather than a copy, so a caller sees it cleared and refilled by each
     * successful load.
     */
    public List<Integer> getGroupCounts() {
        return groupCounts;
    }

    public List<String> getGroupKeys() {
        return groupKeys;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_main_yuce;
    }

    /**
     * Arguments are an empty Bundle; the fragment reads nothing from them.
     */
    public static YuceFragment_All newInstance() {
        Bundle args = new Bundle();
        YuceFragment_All fragment = new YuceFragment_All();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Sets the loading status and the list layout before any request runs, so a fast response
     * finds the RecyclerView ready for its adapter.
     */
    @Override
    protected void initViews() {
        loadDataLayout.setStatus(10);
        layoutManager = new LinearLayoutManager(hostActivity, RecyclerView.VERTICAL, false);
        LinearItemDecoration decoration = new LinearItemDecoration.Builder(hostActivity).setSize(2f).setColorRes(R.color.list_line).setIncludeLastDivider(true).build();
        rvShow.addItemDecoration(decoration);
        rvShow.setLayoutManager(layoutManager);
        // A network type of -1 skips the request entirely and leaves the layout in the offline
        // status. Pull-to-refresh and reload repeat this same check.
        if (((MainActivity) getActivity()).getNetworkType() == -1) {
            loadDataLayout.setStatus(14);
        } else {
            loadForecasts();
        }
        // Listeners are attached whichever branch ran, so an offline start can still recover
        // through refresh or reload.
        setListeners();
    }

    private void setListeners() {
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                if (((MainActivity) getActivity()).getNetworkType() == -1) {
                    loadDataLayout.setStatus(14);
                } else {
                    loadForecasts();
                }
            }
        });
        loadDataLayout.setOnReloadListener(new LoadDataLayout.OnReloadListener() {
            @Override
            public void onReload(View v, int status) {
                if (((MainActivity) getActivity()).getNetworkType() == -1) {
                    loadDataLayout.setStatus(14);
                } else {
                    // Resets to the same status that initViews starts with before reloading, so
                    // the reload shows the same intermediate state as the first load.
                    loadDataLayout.setStatus(10);
                    loadForecasts();
                }
            }
        });
    }

    /**
     * Each call rebuilds groups, overlays, sorting and the adapter from scratch. Purchase and
     * login events reuse it, so any filter applied to shownForecasts is dropped on reload.
     */
    private void loadForecasts() {
        // File.separator is '/' on Android, so it serves here as the URL path separator. The num
        // and collect path segments are fixed at 0 and the date comes from DateUtils.
        GetRequest<ResponseResult<TodayForecast>> request = OkGo
                .<ResponseResult<TodayForecast>>get("https://api.sportsapp.example/immag/get_inform/date/" + DateUtils.getCurrentDate() + File.separator + "num" + File.separator + "0" + File.separator + "collect" + File.separator + "0")
                .headers("Authorization", CommonDataManage.getToken());
        request.execute(new JsonCallback<ResponseResult<TodayForecast>>() {
            @Override
            public void onSuccess(Response<ResponseResult<TodayForecast>> response) {
                ResponseResult<TodayForecast> rsp = response.body();
                int code = rsp.getCode();
                if (code == 200) {
                    if (refreshLayout != null)
                        refreshLayout.finishRefresh(true);//刷新成功
                    // Resets the stored matchSelect value to empty whenever fresh data arrives,
                    // and shows the parent's filter label again.
                    SpUtils.getInstance().put("matchSelect", "");
                    TextView tv_shaiXuanAll = ((MainYuceFragment2) getParentFragment()).getShaiXuanAll();
                    if (tv_shaiXuanAll != null)
                        tv_shaiXuanAll.setVisibility(View.VISIBLE);
                    List<TodayForecast.BasicBean> list = rsp.getData().getBasic();
                    // A null or empty basic list skips every step below. Groups, sortedForecasts
                    // and the adapter then keep whatever an earlier load left.
                    if (list != null && list.size() > 0) {
                        groupKeys.clear();
                        List<String> lsnames = new ArrayList<>();
                        for (TodayForecast.BasicBean bean : list) {
                            lsnames.add(bean.getLsname());
                            // The key joins league name and level with no separator, then '|' and
                            // color, and a key is added only once however many matches share it.
                            String toCompute = bean.getLsname() + bean.getLevel() + "|" + bean.getColor();
                            if (!groupKeys.contains(toCompute)) {
                                groupKeys.add(bean.getLsname() + bean.getLevel() + "|" + bean.getColor());
                            }
                        }
                        // Counts are rebuilt on each load and always match groupKeys in length,
                        // since exactly one count is added per key.
                        groupCounts.clear();
                        int size = groupKeys.size();
                        for (int i = 0; i < size; i++) {
                            String str = groupKeys.get(i);
                            String[] strs = str.split("\\|");
                            // Drops the last character of the name-plus-level part, which gives
                            // back the league name only when the level is one character. For
                            // example, key "X1|c" gives "X1" and then "X", and the count is how
                            // many entries in lsnames equal "X". Two keys for the same league with
                            // different levels or colors therefore get the same count.
                            String substring = strs[0].substring(0, strs[0].length() - 1);
                            int count = Collections.frequency(lsnames, substring);
                            groupCounts.add(count);
                        }
                        // Every stored push row is applied, and a row whose mid matches no bean is
                        // ignored. The inner break means only the first bean with that id is
                        // updated.
                        List<WebSocketBean> socketBeans = LitePal.findAll(WebSocketBean.class);//查出来
                        if (socketBeans != null && socketBeans.size() > 0) {
                            for (WebSocketBean webSocketBean : socketBeans) {//取到旧数据
                                int midOld = webSocketBean.getMid();
                                for (TodayForecast.BasicBean bean : list) {//循环对比新旧数据
                                    int midNew = bean.getId();
                                    if (midNew == midOld) {//找到当条新数据
                                        bean.setStatus(webSocketBean.getStatus());
                                        // minfo and dinfo are comma-separated. Only their first
                                        // field is used, as jq and sq, and it must parse as an
                                        // integer or parseInt throws.
                                        bean.setJq(Integer.parseInt(webSocketBean.getMinfo().split(",")[0]));
                                        bean.setSq(Integer.parseInt(webSocketBean.getDinfo().split(",")[0]));
                                        break;
                                    }
                                }
                            }
                        }
                        // The overlay runs before sorting, so matches are placed by their pushed
                        // status rather than the status in the server response.
                        sortByStatus(list);//按照状态重新排序
                        shownForecasts.clear();
                        shownForecasts.addAll(sortedForecasts);
                        // A new adapter is created over the same shownForecasts list on every
                        // successful load, so the click listeners below are attached again each
                        // time.
                        adapter = new HomeTodayForecastAdapter3(R.layout.todayforecast_rv_item4, shownForecasts);
                        rvShow.setAdapter(adapter);
                        //展示
                        loadDataLayout.setStatus(11);
                        // The list is read at the clicked position from shownForecasts, which is
                        // also what the adapter displays, so positions line up even while a filter
                        // is active.
                        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                            @Override
                            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                                TodayForecast.BasicBean basicBean = shownForecasts.get(position);
                                // Picks the detail tab from the first odds field that is present:
                                // owin gives spf, otherwise ohome gives yp, otherwise obig gives
                                // dxq. If all three are null it stays spf.
                                Double win = (Double) basicBean.getOwin();
                                String type = "spf";//默认胜平负
                                if (win != null) {//胜平负
                                    type = "spf";
                                } else {
                                    Double home = (Double) basicBean.getOhome();
                                    if (home != null) {//亚盘
                                        type = "yp";
                                    } else {
                                        Double big = (Double) basicBean.getObig();
                                        if (big != null) {//大小球
                                            type = "dxq";
                                        }
                                    }
                                }
                                // Collection state is read from the row view, not the bean. A
                                // hidden collectNo icon means the match is collected, and that is
                                // passed as the detail flag.
                                ImageView collectNo = view.findViewById(R.id.collectNo);
                                if (collectNo.getVisibility() == View.GONE) {
                                    openForecastDetail(shownForecasts.get(position), type, true);//收藏
                                } else {
                                    openForecastDetail(shownForecasts.get(position), type, false);
                                }
                            }
                        });
                        // The three forecast buttons open the detail screen on a fixed tab. The
                        // collection button toggles the match's collected state.
                        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                            @Override
                            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                                boolean isCollect;
                                switch (view.getId()) {
                                    case R.id.forecast01:
                                        //胜平负
                                        MobclickAgent.onEvent(hostActivity, "yuce_spf");
                                        // Looks the icon up in the row at this position, because
                                        // the clicked view here is only the forecast button.
                                        ImageView collectNoSpf = (ImageView) adapter.getViewByPosition(rvShow, position, R.id.collectNo);
                                        isCollect = collectNoSpf.getVisibility() == View.GONE ? true : false;
                                        openForecastDetail(shownForecasts.get(position), "spf", isCollect);
                                        break;
                                    case R.id.forecast02:
                                        MobclickAgent.onEvent(hostActivity, "yuce_yp");
                                        ImageView collectNoYp = (ImageView) adapter.getViewByPosition(rvShow, position, R.id.collectNo);
                                        isCollect = collectNoYp.getVisibility() == View.GONE ? true : false;
                                        openForecastDetail(shownForecasts.get(position), "yp", isCollect);

                                        break;
                                    case R.id.forecast03:
                                        MobclickAgent.onEvent(hostActivity, "yuce_dxq");
                                        ImageView collectNoDxq = (ImageView) adapter.getViewByPosition(rvShow, position, R.id.collectNo);
                                        isCollect = collectNoDxq.getVisibility() == View.GONE ? true : false;
                                        openForecastDetail(shownForecasts.get(position), "dxq", isCollect);
                                        break;
                                    case R.id.collection:
                                        MobclickAgent.onEvent(hostActivity, "collection");
                                        // Logged-out users are sent to password login, and users
                                        // without a network get a toast; neither path sends a
                                        // request.
                                        if (CommonDataManage.isLogin()) {//已经 登录成功
                                            if (((MainActivity) getActivity()).getNetworkType() < 0) {
                                                ToastUtil.show(hostActivity, "当前无网络连接！");
                                            } else {
                                                // view is the clicked collection child, so
                                                // findViewById searches only its subtree. Both icons
                                                // must therefore sit inside that child in the item
                                                // layout.
                                                ImageView collectNoIv = (ImageView) view.findViewById(R.id.collectNo);
                                                ImageView collectOkIv = (ImageView) view.findViewById(R.id.collectOk);
                                                // A visible collectNo icon means the match is not
                                                // yet collected, so the tap collects; otherwise it
                                                // cancels.
                                                if (collectNoIv.getVisibility() == View.VISIBLE) {
                                                    collect(shownForecasts.get(position), collectNoIv, collectOkIv);
                                                } else {
                                                    cancelCollect(shownForecasts.get(position), collectNoIv, collectOkIv);
                                                }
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
                        // With an empty list, the reload button and its listener are removed, so
                        // only pull-to-refresh can fetch again.
                        loadDataLayout.setReloadBtnVisible(false).setEmptyText("暂无数据").setOnReloadListener((LoadDataLayout.OnReloadListener) null).setStatus(12);//没有数据
                    }
                } else {
                    // A non-200 code ends the refresh as failed and shows the server's message as
                    // a toast.
                    if (refreshLayout != null)
                        refreshLayout.finishRefresh(false);//刷新失败
                    loadDataLayout.setStatus(13);
                    ToastUtil.show(hostActivity, rsp.getMsg());
                }
            }

            @Override
            public void onError(Response<ResponseResult<TodayForecast>> response) {
                // Network or parse failures land here instead of in onSuccess. Refresh and layout
                // views are null-checked before use.
                Logger.d((Object) response.getException().getMessage());
                ErrorInfo.handleError(response);
                if (refreshLayout != null)
                    refreshLayout.finishRefresh(false);//刷新失败
                if (loadDataLayout != null)
                    loadDataLayout.setStatus(13);
            }

            @Override
            public void onFinish() {
                // loadingDialog holds whichever dialog was created last, so this dismisses a
                // collect or cancel dialog too if it is still showing.
                if (loadingDialog != null && loadingDialog.isShowing())
                    loadingDialog.dismiss();
            }
        });
    }


    //按照状态重新排序方法
    private void sortByStatus(List<TodayForecast.BasicBean> sourceList) {
        // Buckets keep source order, so the sort is stable within each group. For example,
        // statuses [0, 2, 4, 8, 1] come out as [2, 1, 0, 4].
        List<TodayForecast.BasicBean> staus01 = new ArrayList<>();
        List<TodayForecast.BasicBean> staus0 = new ArrayList<>();
        List<TodayForecast.BasicBean> staus04 = new ArrayList<>();
        List<TodayForecast.BasicBean> reStaus05 = new ArrayList<>();

        // Status 1 to 3 goes first, then 0, then 4, then 5, 6, 7 and 9.
        for (TodayForecast.BasicBean bean : sourceList) {
            int status = bean.getStatus();
            switch (status) {
                case 1:
                case 2:
                case 3:
                    staus01.add(bean);
                    break;
                case 0:
                    staus0.add(bean);
                    break;
                case 4:
                    staus04.add(bean);
                    break;
                case 5:
                case 6:
                case 7:
                case 9:
                    reStaus05.add(bean);
                    break;
                // Status 8, and any value with no case, is put in no bucket, so those matches drop
                // out of sortedForecasts and from then on are never shown.
                case 8:
                    break;
            }
        }
        // The list is created once and reused afterwards. Clearing happens only after the buckets
        // are filled, which is what lets applySocketData pass sortedForecasts itself as
        // sourceList.
        if (sortedForecasts == null) {
            sortedForecasts = new ArrayList<>();
        } else {
            sortedForecasts.clear();
        }
        sortedForecasts.addAll(staus01);
        sortedForecasts.addAll(staus0);
        sortedForecasts.addAll(staus04);
        sortedForecasts.addAll(reStaus05);
    }


    /**
     * Sends addcollect with type 0 for this bean's id. On success it swaps the two icons, sets
     * colle to 0 and posts CollectionOrNot so other lists update the same match.
     */
    private void cancelCollect(final TodayForecast.BasicBean bean, final ImageView collectNoIv, final ImageView collectOkIv) {
        // The dialog cannot be dismissed by the user, so the icons cannot be tapped again until
        // the request finishes.
        loadingDialog = new LoadingDialog(hostActivity, "取消收藏..");
        loadingDialog.setCancelable(false);
        loadingDialog.setCanceledOnTouchOutside(false);
        loadingDialog.show();
        PostRequest<ResponseResult> cancelCollect = OkGo.<ResponseResult>post("https://api.sportsapp.example/Immag/addcollect")
                .headers("Authorization", CommonDataManage.getToken())
                .params("rid", bean.getId())
                .params("type", 0);
        cancelCollect.execute(new JsonCallback<ResponseResult>() {
            @Override
            public void onSuccess(Response<ResponseResult> response) {
                ResponseResult result = response.body();
                int code = result.getCode();
                // Only code 200 changes the icons and the bean. Code 4001 sends the user to login,
                // and any other code shows the server message with the state left unchanged.
                if (code == 200) {
                    loadingDialog.dismiss();
                    collectOkIv.setVisibility(View.GONE);
                    collectNoIv.setVisibility(View.VISIBLE);
                    ToastUtil.show(hostActivity, "已取消收藏");
                    bean.setColle(0);
                    EventBus.getDefault().post(new CollectionOrNot(bean, false));//发射原本球赛对象要进行更新
                } else if (code == 4001) {
                    ToastUtil.show(hostActivity, "登录已过期，请重新登录！");
                    startActivity(new Intent(hostActivity, LoginByPassActivity.class));
                } else {
                    ToastUtil.show(hostActivity, result.getMsg());
                }
            }

            // Runs after success or error, so the dialog is closed even when onSuccess is skipped.
            @Override
            public void onFinish() {
                if (loadingDialog != null && loadingDialog.isShowing()) {
                    loadingDialog.dismiss();
                }
            }
        });
    }

    /**
     * Mirror of cancelCollect: the same endpoint with type 1. On success it shows collectOk, hides
     * collectNo, sets colle to 1 and posts CollectionOrNot with true.
     */
    private void collect(final TodayForecast.BasicBean bean, final ImageView collectNoIv, final ImageView collectOkIv) {
        loadingDialog = new LoadingDialog(hostActivity, "收藏ing..");
        loadingDialog.setCancelable(false);
        loadingDialog.setCanceledOnTouchOutside(false);
        loadingDialog.show();
        PostRequest<ResponseResult> collect = OkGo.<ResponseResult>post("https://api.sportsapp.example/Immag/addcollect")
                .headers("Authorization", CommonDataManage.getToken())
                .params("rid", bean.getId())
                .params("type", 1);
        collect.execute(new JsonCallback<ResponseResult>() {
            @Override
            public void onSuccess(Response<ResponseResult> response) {
                ResponseResult result = response.body();
                int code = result.getCode();
                if (code == 200) {
                    loadingDialog.dismiss();
                    collectOkIv.setVisibility(View.VISIBLE);
                    collectNoIv.setVisibility(View.GONE);
                    ToastUtil.show(hostActivity, "已收藏");
                    bean.setColle(1);
                    // Subscribers such as updateCollection2 below match the posted bean by id and
                    // set their own copy's colle flag.
                    EventBus.getDefault().post(new CollectionOrNot(bean, true));//发射原本球赛对象要进行更新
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

    /**
     * Ids, status, jq and sq are sent as strings built with + "", and only flag is a boolean
     * extra. type chooses which forecast tab opens.
     */
    private void openForecastDetail(TodayForecast.BasicBean basic, String type, boolean isCollected) {
        Intent intent = new Intent(hostActivity, Forecast02Activity.class);
        intent.putExtra("flag", isCollected);
        intent.putExtra("id", basic.getId() + "");
        intent.putExtra("lsid", basic.getLsid() + "");
        intent.putExtra("date", basic.getMdate());
        intent.putExtra("status", basic.getStatus() + "");
        intent.putExtra("mname", basic.getMname());
        intent.putExtra("dname", basic.getDname());
        intent.putExtra("mlog", basic.getMlog());
        intent.putExtra("dlog", basic.getDlog());
        intent.putExtra("rounds", basic.getRounds());
        intent.putExtra("lsname", basic.getLsname());
        intent.putExtra("jq", basic.getJq() + "");//所有的全部传进去
        intent.putExtra("sq", basic.getSq() + "");
        intent.putExtra("type", type);
        startActivity(intent);
    }

    /**
     * A purchase reloads the whole list, since the response may depend on the user's purchases.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateBtnText(AlreadyBuy alreadyBuy) {
        loadForecasts();
    }

    /**
     * The request carries the current token, so logging in or out triggers a full reload.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)//登录和退出
    public void updateLayout(LoginOrOut loginOrOut) {
        loadForecasts();
    }

    /**
     * Updates only the first bean in sortedForecasts with the event's id. Because shownForecasts
     * holds the same objects, one notify redraws it; with no adapter yet, only the flag changes.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateCollection2(CollectionOrNot collectionOrNot) {
        if (sortedForecasts == null)
            return;
        int id = collectionOrNot.getBasic().getId();
        int size = sortedForecasts.size();
        for (int i = 0; i < size; i++) {
            TodayForecast.BasicBean bean = sortedForecasts.get(i);
            int curId = bean.getId();
            if (curId == id) {
                if (collectionOrNot.isCollect())
                    bean.setColle(1);
                else bean.setColle(0);
                if (adapter != null)
                    adapter.notifyDataSetChanged();
                break;
            }
        }
    }

    /**
     * Same lookup as updateCollection2, but the id and state come from the event directly rather
     * than from a bean.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)//告知收藏改变
    public void updateCollectionbyid(UpdateCollectionStateById event) {
        if (sortedForecasts == null)
            return;
        int id = event.getId();
        int size = sortedForecasts.size();
        for (int i = 0; i < size; i++) {
            TodayForecast.BasicBean bean = sortedForecasts.get(i);
            int curId = bean.getId();
            if (curId == id) {
                if (event.isCollection())
                    bean.setColle(1);
                else bean.setColle(0);
                if (adapter != null)
                    adapter.notifyDataSetChanged();
                break;
            }
        }
    }

    /**
     * Narrows shownForecasts to matches whose league name is in the filter string, keeping the
     * order of sortedForecasts.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)//筛选更新数据，AI预测，全部
    public void updateShaixuan(MatchFilterEventAiAll all) {
        String str = all.getStr();
        // Drops the trailing character before splitting. For example, "X1|Y2|" becomes "X1|Y2",
        // which splits into "X1" and "Y2".
        str = str.substring(0, str.length() - 1);
        String[] split = str.split("\\|");
        List<TodayForecast.BasicBean> temp = new ArrayList<>();
        for (TodayForecast.BasicBean todayForecast : sortedForecasts) {
            String lsname = todayForecast.getLsname();
            for (int j = 0; j < split.length; j++) {
                // Each entry loses its last character, so "X1" matches lsname "X". Two entries
                // that reduce to the same name add each matching bean twice.
                String substring = split[j].substring(0, split[j].length() - 1);
                if (lsname.equals(substring)) {
                    temp.add(todayForecast);
                }
            }
        }
        shownForecasts.clear();
        shownForecasts.addAll(temp);
        if (adapter != null)
            adapter.notifyDataSetChanged();
    }

    /**
     * Re-reads every stored push row, not just the latest one, and does nothing until a load has
     * produced sortedForecasts.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getSocket(WebsocketHavePush webSocketMatch) {
        Logger.d("预测页里面接收到了socket推送");
        List<WebSocketBean> socketBeans = LitePal.findAll(WebSocketBean.class);//查出来
        if (sortedForecasts != null && socketBeans != null && socketBeans.size() > 0) {
            applySocketData(socketBeans);
        }
    }

    /**
     * Patches status and goals on the full list, re-sorts if needed, then rebuilds shownForecasts
     * so any active filter survives in the new order.
     */
    private void applySocketData(List<WebSocketBean> socketBeans) {
        // Checked before the beans are patched, because needsResort compares each bean's old
        // status with the pushed one; after patching they would already be equal.
        boolean needReSort = needsResort(socketBeans, sortedForecasts);
        for (WebSocketBean webSocketBean : socketBeans) {//取到旧数据
            int midOld = webSocketBean.getMid();
            for (TodayForecast.BasicBean bean : sortedForecasts) {//循环对比新旧数据
                int midNew = bean.getId();
                if (midNew == midOld) {//找到当条新数据
                    bean.setStatus(webSocketBean.getStatus());
                    bean.setJq(Integer.parseInt(webSocketBean.getMinfo().split(",")[0]));
                    bean.setSq(Integer.parseInt(webSocketBean.getDinfo().split(",")[0]));
                    break;
                }
            }
        }
        if (needReSort) {
            sortByStatus(sortedForecasts);
        }
        // Keeps the beans of sortedForecasts that were already shown, compared with equals, in the
        // new sorted order. Matches that sorting dropped, such as status 8, vanish from the view
        // too.
        List<TodayForecast.BasicBean> kept = new ArrayList<>(sortedForecasts);
        kept.retainAll(shownForecasts);
        shownForecasts.clear();
        shownForecasts.addAll(kept);
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Returns true as soon as any stored row has status 4 or more, whether or not it changed. The
     * only other trigger is a bean going from status 0 to a pushed status of 1.
     */
    private boolean needsResort(List<WebSocketBean> socketBeans, List<TodayForecast.BasicBean> basicBeanList) {
        boolean needReSort = false;
        for (WebSocketBean webSocketBean : socketBeans) {//取到旧数据
            int status = webSocketBean.getStatus();
            int midOld = webSocketBean.getMid();
            if (status >= 4) {
                return true;
            }
            int size = basicBeanList.size();
            for (int i = 0; i < size; i++) {
                TodayForecast.BasicBean basicBean = basicBeanList.get(i);
                int midNew = basicBean.getId();
                // Example: a bean with status 0 and a row for its id with status 1 gives true. The
                // same bean with a pushed status of 2 gives false here.
                if (midNew == midOld && basicBean.getStatus() == 0 && status == 1) {//状态由0变为1需要重新排序
                    return true;
                }
            }
        }
        return needReSort;
    }

    /**
     * Only delegates to the superclass; nothing is released here.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
