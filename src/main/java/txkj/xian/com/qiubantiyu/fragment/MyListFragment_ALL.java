/*
 * Shows the user's orders in a pull-to-refresh, paged list and lets them open an order or pay for
 * it. refreshOrders fetches page 1 from the order endpoint, replaces the orders field, builds a
 * new MyListAdapter and wires item clicks, pay-button clicks and load-more; loadMoreOrders then
 * appends later pages using the shared pageIndex. Paying goes through showPayConfirm, which must
 * create payingDialog before payOrder runs, because payOrder's finish callback dismisses it. A
 * ListStateChange event forces a refresh behind a modal dialog, and lazyLoad starts the first
 * fetch only when the host MyListActivity reports a non-negative network type.
 */
package txkj.xian.com.qiubantiyu.fragment;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.flyco.dialog.listener.OnBtnClickL;
import com.flyco.dialog.widget.NormalDialog;
import com.ganxin.library.LoadDataLayout;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.orhanobut.logger.Logger;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import txkj.xian.com.qiubantiyu.R;
import txkj.xian.com.qiubantiyu.activity.Forecast02Activity;
import txkj.xian.com.qiubantiyu.activity.LoginByPassActivity;
import txkj.xian.com.qiubantiyu.activity.MyListActivity;
import txkj.xian.com.qiubantiyu.activity.PaySuccessActivity;
import txkj.xian.com.qiubantiyu.adapter.MyListAdapter;
import txkj.xian.com.qiubantiyu.base.BaseLazyLoadFragment;
import txkj.xian.com.qiubantiyu.bean.MyList;
import txkj.xian.com.qiubantiyu.bean.PaySuccess;
import txkj.xian.com.qiubantiyu.bean.ResponseResult;
import txkj.xian.com.qiubantiyu.callback.JsonCallback;
import txkj.xian.com.qiubantiyu.common.CommonDataManage;
import txkj.xian.com.qiubantiyu.common.CustomLoadMoreView;
import txkj.xian.com.qiubantiyu.common.ErrorInfo;
import txkj.xian.com.qiubantiyu.common.LinearItemDecoration;
import txkj.xian.com.qiubantiyu.dialog.LoadingDialog;
import txkj.xian.com.qiubantiyu.event.ListStateChange;
import txkj.xian.com.qiubantiyu.event.UpdateMyHongdou;
import txkj.xian.com.qiubantiyu.utils.ToastUtil;

public class MyListFragment_ALL extends BaseLazyLoadFragment {

    @BindView(R.id.rvShow)
    RecyclerView rvShow;
    @BindView(R.id.loadDataLayout)
    LoadDataLayout loadDataLayout;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    /**
     * Page last requested from the server: reset to 1 by refreshOrders, incremented before each
     * load-more, and decremented again when that load fails so the same page is asked for on
     * retry.
     */
    private int pageIndex = 1;
    /**
     * Taken from the count in the first-page response and compared against pageIndex to decide
     * when load-more ends.
     */
    private int totalCount; // 总数
    /**
     * Replaced wholesale by each successful refresh; the item and child click handlers index into
     * it by adapter position.
     */
    private List<MyList.OrderBean> orders; // 订单集合
    private LinearLayoutManager layoutManager;
    private MyListAdapter adapter;
    private NormalDialog payDialog; // 支付确认
    private LoadingDialog payingDialog; // 支付中...
    /**
     * Only created by updateState and only dismissed in refreshOrders' finish callback, which
     * skips it when it is null or not showing.
     */
    private LoadingDialog refreshingDialog;

    @Override
    public void lazyLoad() {
        // Casts the host to MyListActivity, so this fragment must only be attached to that
        // activity; a negative network type sets status 14 instead of fetching.
        if (((MyListActivity) getActivity()).getNetworkType() < 0) {
            loadDataLayout.setStatus(14);
        } else {
            refreshOrders();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_mylist;
    }

    /**
     * Both the pull gesture and the reload button of loadDataLayout lead to refreshOrders; the
     * reload path checks the network first and sets status 10 before fetching.
     */
    private void initListeners() {
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                refreshOrders();
            }
        });
        loadDataLayout.setOnReloadListener(new LoadDataLayout.OnReloadListener() {
            @Override
            public void onReload(View v, int status) {
                // Only an exact -1 blocks the reload here, whereas lazyLoad blocks any negative
                // value.
                if (((MyListActivity) getActivity()).getNetworkType() == -1) {
                    loadDataLayout.setStatus(14);
                } else {
                    loadDataLayout.setStatus(10);
                    refreshOrders();
                }
            }
        });
    }

    @Override
    public void initViews() {
        // Sets status 10 before any request; the adapter is not attached here but only after the
        // first response that contains orders.
        loadDataLayout.setStatus(10);
        layoutManager = new LinearLayoutManager(hostActivity, LinearLayoutManager.VERTICAL, false);
        // Adds 20-unit gray dividers between items but none after the last one.
        LinearItemDecoration decoration = new LinearItemDecoration.Builder(hostActivity).setSize(20f).setColorRes(R.color.gray).setIncludeLastDivider(false).build();
        rvShow.addItemDecoration(decoration);
        rvShow.setLayoutManager(layoutManager);

        initListeners();
    }

    /**
     * Fetches the page already stored in pageIndex by onLoadMoreRequested and appends it to the
     * existing adapter, so it relies on refreshOrders having created adapter. On a non-200 code or
     * a network error it rolls pageIndex back and marks load-more as failed, so a retry requests
     * the same page again.
     */
    private void loadMoreOrders() {
        OkGo.<ResponseResult<MyList>>post("https://api.app.example/api/Order/getMyorder")
                .headers("Authorization", CommonDataManage.getToken())
                .isMultipart(true)
                .params("tp", 0)
                .params("page", pageIndex)
                .execute(new JsonCallback<ResponseResult<MyList>>() {
                    @Override
                    public void onSuccess(Response<ResponseResult<MyList>> response) {
                        ResponseResult<MyList> result = response.body();
                        if (result.getCode() == 200) {
                            List<MyList.OrderBean> order = result.getData().getOrder();
                            adapter.addData(order);
                            adapter.loadMoreComplete();
                        } else {
                            pageIndex--;
                            adapter.loadMoreFail();
                            ToastUtil.show(hostActivity, result.getMsg());
                        }
                    }

                    @Override
                    public void onError(Response<ResponseResult<MyList>> response) {
                        pageIndex--;
                        adapter.loadMoreFail();
                        ToastUtil.show(hostActivity, response.getException().getMessage());
                    }
                });
    }

    /**
     * Restarts paging at page 1 and empties the previously loaded orders before the request is
     * sent.
     */
    private void refreshOrders() {
        pageIndex = 1;
        // orders is null before the first successful load, and adapter is only created in the same
        // branch that finds orders non-empty, so this check also guarantees adapter exists before
        // notifyDataSetChanged.
        if (orders != null && orders.size() > 0) {
            orders.clear();
            adapter.notifyDataSetChanged();
        }
        OkGo.<ResponseResult<MyList>>post("https://api.app.example/api/Order/getMyorder")
                .headers("Authorization", CommonDataManage.getToken())
                .isMultipart(true)
                .params("tp", 0)
                .params("page", pageIndex)
                .execute(new JsonCallback<ResponseResult<MyList>>() {
                    @Override
                    public void onSuccess(Response<ResponseResult<MyList>> response) {
                        // Returns early once unbind has cleared the bound views, since every
                        // branch below uses them.
                        if (refreshLayout == null) return;
                        ResponseResult<MyList> result = response.body();
                        int code = result.getCode();
                        if (code == 200) {
                            // The binding's unbind sets this field to null, so a response arriving
                            // after unbind must not touch it.
                            if (refreshLayout != null) {
                                refreshLayout.finishRefresh(true);
                            }
                            loadDataLayout.setStatus(11);
                            MyList data = result.getData();
                            orders = data.getOrder();
                            totalCount = data.getCount();
                            // A missing or empty order list sets status 12 with the text '暂无订单',
                            // hides the reload button and removes the reload listener, leaving
                            // pull-to-refresh as the only way to fetch again.
                            if (orders == null || orders.size() == 0) {
                                loadDataLayout.setReloadBtnVisible(false)
                                        .setEmptyText("暂无订单").setOnReloadListener(null).setStatus(12);
                            } else {
                                // A fresh adapter is built on every successful non-empty refresh,
                                // so any load-more state from the previous adapter is dropped with
                                // it.
                                adapter = new MyListAdapter(R.layout.fragment_mylist_item, orders);
                                adapter.setLoadMoreView(new CustomLoadMoreView());
                                rvShow.setAdapter(adapter);
                                adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                                    @Override
                                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                                        // Orders whose status equals '已关闭' do nothing on tap; any
                                        // other order launches Forecast02Activity with its fields
                                        // passed as extras, numeric ones converted to strings.
                                        if (!"已关闭".equals(orders.get(position).getOrderstatus())) {
                                            //点击跳转发单详情
                                            MyList.OrderBean bean = orders.get(position);
                                            Intent intent = new Intent(hostActivity, Forecast02Activity.class);
                                            intent.putExtra("id", "" + bean.getRid());
                                            intent.putExtra("lsid", "" + bean.getLsid());
                                            intent.putExtra("date", bean.getMdate());
                                            intent.putExtra("status", "" + bean.getStatus());
                                            intent.putExtra("mname", bean.getMname());
                                            intent.putExtra("dname", bean.getDname());
                                            intent.putExtra("mlog", bean.getMlog());
                                            intent.putExtra("dlog", bean.getDlog());
                                            intent.putExtra("rounds", bean.getRounds());
                                            intent.putExtra("lsname", bean.getLsname());
                                            intent.putExtra("jq", "" + bean.getJq());
                                            intent.putExtra("sq", "" + bean.getSq());
                                            // Maps the order style to a short type code; any other
                                            // style adds no type extra, and a null style would
                                            // throw NullPointerException because Java switches on
                                            // a String by calling its hashCode.
                                            switch (bean.getOrder_style()) {
                                                case "亚盘":
                                                    intent.putExtra("type", "yp"); //亚盘
                                                    break;
                                                case "胜平负":
                                                    intent.putExtra("type", "spf"); //胜平负
                                                    break;
                                                case "大小球":
                                                    intent.putExtra("type", "dxq"); //大小球
                                                    break;
                                            }
                                            startActivity(intent);
                                        }
                                    }
                                });
                                adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                                    @Override
                                    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                                        // Only the child view with id state reacts, opening the
                                        // payment confirmation for the tapped order.
                                        switch (view.getId()) {
                                            case R.id.state:
                                                // 弹出支付确认，开始支付
                                                showPayConfirm(orders.get(position));
                                                break;
                                        }
                                    }
                                });
                                adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
                                    @Override
                                    public void onLoadMoreRequested() {
                                        // Example: after a refresh pageIndex is 1; the first
                                        // load-more raises it to 2, which ends loading when
                                        // totalCount is below 2 and otherwise requests page 2.
                                        pageIndex++;
                                        if (pageIndex > totalCount) {
                                            adapter.loadMoreEnd();
                                        } else {
                                            loadMoreOrders();
                                        }
                                    }
                                }, rvShow);
                            }
                        } else if (code == 4001 || code == 4003) {
                            ToastUtil.show(hostActivity, result.getMsg());
                            startActivity(new Intent(hostActivity, LoginByPassActivity.class));
                            hostActivity.finish();
                        } else {
                            // Any other code ends the refresh as failed and sets status 13
                            // alongside the server message.
                            refreshLayout.finishRefresh(false);
                            loadDataLayout.setStatus(13);
                            ToastUtil.show(hostActivity, result.getMsg());
                        }
                    }

                    @Override
                    public void onError(Response<ResponseResult<MyList>> response) {
                        // Same guard as in onSuccess: after unbind the bound views are null and
                        // nothing below may run.
                        if (refreshLayout == null) return;
                        refreshLayout.finishRefresh(false);
                        loadDataLayout.setStatus(13);
                        ToastUtil.show(hostActivity, response.getException().getMessage());
                        Logger.d(response.getException().getMessage());
                        // After the local refresh and status updates, the response is also handed
                        // to ErrorInfo for its shared error handling.
                        ErrorInfo.handleError(response);
                    }

                    @Override
                    public void onFinish() {
                        if (refreshingDialog != null && refreshingDialog.isShowing()) {
                            refreshingDialog.dismiss();
                        }
                    }
                });
    }

    /**
     * 显示支付确认
     *
     * @param orderBean
     */
    private void showPayConfirm(MyList.OrderBean orderBean) {
        // A new NormalDialog is built on each tap and stored in payDialog, which both button
        // listeners dismiss; back presses and outside touches are disabled, so the user must pick
        // one of the two buttons.
        payDialog = new NormalDialog(hostActivity);
        payDialog.content("确认支付" + orderBean.getOrder_payment() + "红豆?")
                .style(1)
                .contentTextColor(getResources().getColor(R.color.black_6))
                .contentTextSize(16)
                .title("确认支付")
                .titleTextSize(18)
                .titleTextColor(getResources().getColor(R.color.black_2))
                .btnText(new String[]{"取消", "确认"})
                .btnTextColor(new int[]{getResources().getColor(R.color.black_6), getResources().getColor(R.color.title_light)})
                .btnTextSize(new float[]{16, 16})
                .widthScale(0.75f)
                .show();
        payDialog.setCancelable(false);
        payDialog.setCanceledOnTouchOutside(false);
        payDialog.setOnBtnClickL(new OnBtnClickL() {
                          @Override
                          public void onBtnClick() {
                              payDialog.dismiss();
                          }
                      }, new OnBtnClickL() {
                          @Override
                          public void onBtnClick() {
                              payDialog.dismiss();
                              //开始支付
                              payingDialog = new LoadingDialog(hostActivity, "支付中...");
                              payingDialog.setCancelable(false);
                              payingDialog.setCanceledOnTouchOutside(false);
                              payingDialog.show();
                              payOrder(orderBean);
                          }
                      }
        );
    }

    /**
     * 支付
     *
     * @param orderBean
     */
    private void payOrder(final MyList.OrderBean orderBean) {
        // Posts the order number for payment. On code 200 it stores the returned bean value
        // through CommonDataManage.setHongdou, posts UpdateMyHongdou on the default EventBus and
        // opens PaySuccessActivity with the match title built from getMname() and getDname()
        // joined by ' vs '; any other code only shows the server message.
        OkGo.<ResponseResult<PaySuccess>>post("https://api.app.example/Orderpay/payment")
                .isMultipart(true)
                .headers("Authorization", CommonDataManage.getToken())
                .params("order_no", orderBean.getOrder_no())
                .execute(new JsonCallback<ResponseResult<PaySuccess>>() {
                    @Override
                    public void onSuccess(Response<ResponseResult<PaySuccess>> response) {
                        ResponseResult<PaySuccess> result = response.body();
                        if (result.getCode() == 200) {
                            PaySuccess data = result.getData();
                            CommonDataManage.setHongdou(data.getBean());
                            EventBus.getDefault().post(new UpdateMyHongdou());
                            Intent intent = new Intent(hostActivity, PaySuccessActivity.class);
                            intent.putExtra("mylist", true);
                            intent.putExtra("duizhen", orderBean.getMname() + " vs " + orderBean.getDname());
                            intent.putExtra("type", orderBean.getOrder_style());
                            intent.putExtra("tuijian", data.getRes());
                            intent.putExtra("price", "" + orderBean.getOrder_payment());
                            startActivity(intent);
                        } else {
                            ToastUtil.show(hostActivity, result.getMsg());
                        }
                    }

                    @Override
                    public void onFinish() {
                        // Runs after success or failure, closing the dialog that showPayConfirm
                        // opened just before calling this method.
                        payingDialog.dismiss();
                    }
                });
    }


    /************************************************************
     * EventBus
     ********************************/
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateState(ListStateChange change) {
        refreshingDialog = new LoadingDialog(hostActivity, "数据刷新中...");
        refreshingDialog.setCancelable(false);
        refreshingDialog.setCanceledOnTouchOutside(false);
        refreshingDialog.show();
        refreshOrders();
    }


    /**
     * 数据分析
     */
    @Override
    public void onResume() {
        // The page name passed to onPageStart here must match the one given to onPageEnd in
        // onPause so the analytics calls pair up.
        super.onResume();
        MobclickAgent.onPageStart("我的订单-全部");
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("我的订单-全部");
    }

}
