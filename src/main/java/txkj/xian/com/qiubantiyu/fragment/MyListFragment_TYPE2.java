/*
 * Shows a paged list of the user's orders, requested with tp=2 from the getMyorder endpoint, with
 * pull-to-refresh, a reload button, load-more paging and an item tap that opens
 * Forecast02Activity. initViews sets up the list and its listeners. lazyLoad, a pull, a reload tap
 * and a ListStateChange event all end in requestOrders, which restarts at page 1, builds a new
 * adapter and attaches the click and load-more listeners to it. requestMoreOrders then appends
 * later pages to that adapter, and both methods share the page and totalCount fields. The host
 * must be a MyListActivity, because every network check casts to it.
 */
package txkj.xian.com.qiubantiyu.fragment;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ganxin.library.LoadDataLayout;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import txkj.xian.com.qiubantiyu.R;
import txkj.xian.com.qiubantiyu.activity.Forecast02Activity;
import txkj.xian.com.qiubantiyu.activity.LoginByPassActivity;
import txkj.xian.com.qiubantiyu.activity.MyListActivity;
import txkj.xian.com.qiubantiyu.adapter.MyListAdapter;
import txkj.xian.com.qiubantiyu.base.BaseLazyLoadFragment;
import txkj.xian.com.qiubantiyu.bean.MyList;
import txkj.xian.com.qiubantiyu.bean.ResponseResult;
import txkj.xian.com.qiubantiyu.callback.JsonCallback;
import txkj.xian.com.qiubantiyu.common.CommonDataManage;
import txkj.xian.com.qiubantiyu.common.CustomLoadMoreView;
import txkj.xian.com.qiubantiyu.common.LinearItemDecoration;
import txkj.xian.com.qiubantiyu.dialog.LoadingDialog;
import txkj.xian.com.qiubantiyu.event.ListStateChange;
import txkj.xian.com.qiubantiyu.utils.ToastUtil;

/**
 * 我的订单-已完成订单
 */
public class MyListFragment_TYPE2 extends BaseLazyLoadFragment {
    /**
     * Filled by MyListFragment_TYPE2_ViewBinding and set back to null on unbind; the first-page
     * response callbacks test refreshLayout for that null.
     */
    @BindView(R.id.rvShow)
    RecyclerView rvShow;
    @BindView(R.id.loadDataLayout)
    LoadDataLayout loadDataLayout;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    private LinearLayoutManager layoutManager;
    private MyListAdapter adapter;
    /**
     * Last page requested. requestOrders resets it to 1, load-more raises it before asking, and a
     * failed load-more lowers it again.
     */
    private int page = 1;
    /**
     * Count from the first-page response, used as the upper bound for page when deciding whether
     * load-more should end.
     */
    private int totalCount;
    /**
     * Only updateState creates this dialog, and requestOrders' onFinish dismisses it, so it stays
     * up until that refresh ends in either success or error.
     */
    private LoadingDialog loadingDialog;
    /**
     * List from the latest first-page response; it is handed to the adapter and read by position
     * in the item click listener. It is null until the first successful load.
     */
    private List<MyList.OrderBean> orders;

    @Override
    public void lazyLoad() {
        // When the host activity reports network type -1, shows status 14 instead of requesting;
        // pull-to-refresh and reload use the same check.
        if (((MyListActivity) getActivity()).getNetworkType() == -1) {
            loadDataLayout.setStatus(14);
        } else {
            requestOrders();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_mylist;
    }

    private void setListeners() {
        // Pull-to-refresh always goes through requestOrders, so pages already loaded are dropped
        // and paging restarts at 1.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                if (((MyListActivity) getActivity()).getNetworkType() == -1) {
                    loadDataLayout.setStatus(14);
                } else {
                    requestOrders();
                }
            }
        });
        loadDataLayout.setOnReloadListener(new LoadDataLayout.OnReloadListener() {
            @Override
            public void onReload(View view, int purpose) {
                if (((MyListActivity) getActivity()).getNetworkType() == -1) {
                    loadDataLayout.setStatus(14);
                } else {
                    // Puts the layout back to status 10, the state initViews starts from, before
                    // the retry.
                    loadDataLayout.setStatus(10);
                    requestOrders();
                }
            }
        });
    }

    @Override
    public void initViews() {
        loadDataLayout.setStatus(10);
        layoutManager = new LinearLayoutManager(hostActivity, LinearLayoutManager.VERTICAL, false);
        // Gray divider of size 20 between rows, with none after the last row.
        LinearItemDecoration decoration = new LinearItemDecoration.Builder(hostActivity)
                .setSize(20.0F)
                .setColorRes(R.color.gray)
                .setIncludeLastDivider(false)
                .build();
        rvShow.addItemDecoration(decoration);
        rvShow.setLayoutManager(layoutManager);
        setListeners();
    }

    /**
     * 获取订单
     */
    private void requestOrders() {
        // A full reload always starts at page 1. The old list is emptied and the adapter notified
        // first, so stale rows vanish while the request runs. orders only holds items after an
        // adapter was built for them, so adapter is non-null inside this branch.
        page = 1;
        if (orders != null && orders.size() > 0) {
            orders.clear();
            adapter.notifyDataSetChanged();
        }
        // tp selects the order list (2 here, 3 in the closed-orders fragment), and page is always
        // 1 at this point. The token from CommonDataManage goes in the Authorization header.
        OkGo.<ResponseResult<MyList>>post("http://api.sports-app.example/api/Order/getMyorder")
                .headers("Authorization", CommonDataManage.getToken())
                .isMultipart(true)
                .params("tp", 2)
                .params("page", page)
                .execute(new JsonCallback<ResponseResult<MyList>>() {
                    @Override
                    public void onSuccess(Response<ResponseResult<MyList>> response) {
                        // unbind nulls the bound views, so a response that arrives after the view
                        // is gone returns here without touching anything.
                        if (refreshLayout == null) return;
                        ResponseResult<MyList> result = response.body();
                        int code = result.getCode();
                        if (code == 200) {
                            refreshLayout.finishRefresh(true);
                            loadDataLayout.setStatus(11);
                            MyList data = result.getData();
                            // Replaces orders with the new list rather than filling the old one,
                            // so every full load starts with fresh data.
                            orders = data.getOrder();
                            totalCount = data.getCount();
                            if (orders == null || orders.size() == 0) {
                                // When the list is empty or missing, shows status 12 with an empty
                                // message. It also hides the reload button and removes its
                                // listener, so nothing can be reloaded from that state.
                                loadDataLayout.setReloadBtnVisible(false).setEmptyText("暂无已完成订单")
                                        .setOnReloadListener((LoadDataLayout.OnReloadListener) null)
                                        .setStatus(12);
                            } else {
                                // A new adapter is built on every successful full load, and the
                                // click and load-more listeners below are attached to it again
                                // each time.
                                adapter = new MyListAdapter(R.layout.fragment_mylist_item, orders);
                                rvShow.setAdapter(adapter);
                                adapter.setLoadMoreView(new CustomLoadMoreView());
                                adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                                    @Override
                                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                                        // An order whose status text is "已关闭" only shows a toast;
                                        // any other order opens Forecast02Activity with its
                                        // details as extras.
                                        if ("已关闭".equals(orders.get(position).getOrderstatus())) {
                                            ToastUtil.show(hostActivity, "订单已关闭，无法跳转");
                                        } else {
                                            MyList.OrderBean orderBean = orders.get(position);
                                            Intent intent = new Intent(hostActivity, Forecast02Activity.class);
                                            // Numeric fields are turned into strings before being
                                            // put as extras.
                                            intent.putExtra("id", orderBean.getRid() + "");
                                            intent.putExtra("lsid", orderBean.getLsid() + "");
                                            intent.putExtra("date", orderBean.getMdate());
                                            intent.putExtra("status", orderBean.getStatus() + "");
                                            intent.putExtra("mname", orderBean.getMname());
                                            intent.putExtra("dname", orderBean.getDname());
                                            intent.putExtra("mlog", orderBean.getMlog());
                                            intent.putExtra("dlog", orderBean.getDlog());
                                            intent.putExtra("rounds", orderBean.getRounds());
                                            intent.putExtra("lsname", orderBean.getLsname());
                                            intent.putExtra("jq", orderBean.getJq() + "");
                                            intent.putExtra("sq", orderBean.getSq() + "");
                                            // Maps each of the three order_style labels to a short
                                            // type code (yp, spf or dxq); any other label adds no
                                            // type extra.
                                            switch (orderBean.getOrder_style()) {
                                                case "亚盘":
                                                    intent.putExtra("type", "yp");
                                                    break;
                                                case "胜平负":
                                                    intent.putExtra("type", "spf");
                                                    break;
                                                case "大小球":
                                                    intent.putExtra("type", "dxq");
                                                    break;
                                            }
                                            startActivity(intent);
                                        }
                                    }
                                });
                                adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
                                    @Override
                                    public void onLoadMoreRequested() {
                                        // page rises before the check. With totalCount 3 and page
                                        // 3 loaded, page becomes 4 and load-more ends. With page 1
                                        // loaded, it becomes 2 and page 2 is requested.
                                        page++;
                                        if (page > totalCount) {
                                            adapter.loadMoreEnd();
                                        } else {
                                            requestMoreOrders();
                                        }
                                    }
                                }, rvShow);
                            }
                        } else if (code == 4001 || code == 4003) {
                            // Codes 4001 and 4003 show the server message, open
                            // LoginByPassActivity and finish the host activity instead of showing
                            // the list.
                            ToastUtil.show(hostActivity, result.getMsg());
                            startActivity(new Intent(hostActivity, LoginByPassActivity.class));
                            hostActivity.finish();
                        } else {
                            // Any other code ends the refresh as failed and shows status 13 along
                            // with the server message.
                            refreshLayout.finishRefresh(false);
                            loadDataLayout.setStatus(13);
                            ToastUtil.show(hostActivity, result.getMsg());
                        }
                    }

                    @Override
                    public void onError(Response<ResponseResult<MyList>> response) {
                        if (refreshLayout == null) return;
                        // Network or parse failures get the same failed refresh and status 13, but
                        // no toast.
                        refreshLayout.finishRefresh(false);
                        loadDataLayout.setStatus(13);
                    }

                    @Override
                    public void onFinish() {
                        // onFinish runs after both success and error, so the dialog opened by
                        // updateState is always closed. For other callers the dialog is null or
                        // already hidden.
                        if (loadingDialog != null && loadingDialog.isShowing()) {
                            loadingDialog.dismiss();
                        }
                    }
                });
    }

    /**
     * Fetches the page the load-more listener has just set and appends it to the current adapter.
     * The listener only exists on an adapter that requestOrders built, so adapter is set whenever
     * this runs.
     */
    private void requestMoreOrders() {
        OkGo.<ResponseResult<MyList>>post("http://api.sports-app.example/api/Order/getMyorder")
                .headers("Authorization", CommonDataManage.getToken())
                .isMultipart(true)
                .params("tp", 2)
                .params("page", page)
                .execute(new JsonCallback<ResponseResult<MyList>>() {
                    @Override
                    public void onSuccess(Response<ResponseResult<MyList>> response) {
                        ResponseResult<MyList> result = response.body();
                        if (result.getCode() == 200) {
                            List<MyList.OrderBean> more = result.getData().getOrder();
                            adapter.addData(more);
                            adapter.loadMoreComplete();
                        } else {
                            // A failed page steps page back, so the next load-more asks for the
                            // same page: if page 2 fails, page returns to 1 and the retry requests
                            // 2 again.
                            page--;
                            adapter.loadMoreFail();
                            ToastUtil.show(hostActivity, result.getMsg());
                        }
                    }

                    @Override
                    public void onError(Response<ResponseResult<MyList>> response) {
                        // Errors roll page back the same way and toast the exception message.
                        page--;
                        adapter.loadMoreFail();
                        ToastUtil.show(hostActivity, response.getException().getMessage());
                    }
                });
    }

    /**
     * Runs on the main thread for each ListStateChange event. It shows a dialog the user cannot
     * cancel and reloads from page 1; requestOrders' onFinish closes the dialog.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateState(ListStateChange listState) {
        loadingDialog = new LoadingDialog(hostActivity, "数据刷新中...");
        loadingDialog.setCancelable(false);
        loadingDialog.setCanceledOnTouchOutside(false);
        loadingDialog.show();
        requestOrders();
    }

    @Override
    public void onResume() {
        super.onResume();
        // This page start and the page end in onPause, under the same name, bracket the visible
        // time for Umeng analytics.
        MobclickAgent.onPageStart("我的订单-已完成");
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("我的订单-已完成");
    }
}
