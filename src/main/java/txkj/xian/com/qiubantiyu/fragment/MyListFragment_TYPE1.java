/*
 * Shows the user's pending-payment orders (requested with tp=1) as a paged, pull-to-refresh list
 * and lets the user pay for one with hongdou. lazyLoad, pull-to-refresh, the reload button and a
 * ListStateChange event all lead to loadOrders. loadOrders resets to page 1, builds a new adapter
 * and attaches the item-click, pay-button and load-more listeners. Load-more then fetches later
 * pages through loadMoreOrders; the two methods share pageIndex, totalCount and adapter. Paying
 * runs showPayConfirm and then payOrder, which saves the new balance, posts UpdateMyHongdou and
 * opens the success screen.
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
import txkj.xian.com.qiubantiyu.common.LinearItemDecoration;
import txkj.xian.com.qiubantiyu.dialog.LoadingDialog;
import txkj.xian.com.qiubantiyu.event.ListStateChange;
import txkj.xian.com.qiubantiyu.event.UpdateMyHongdou;
import txkj.xian.com.qiubantiyu.utils.ToastUtil;

/**
 * 订单列表type=1
 */
public class MyListFragment_TYPE1 extends BaseLazyLoadFragment{

    /**
     * These three views are assigned by MyListFragment_TYPE1_ViewBinding and set back to null by
     * its unbind. That is why the first-page callbacks check refreshLayout for null before they
     * touch any view.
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
     * Holds the rows of the current first-page load and is replaced on every successful first-page
     * response. The click listeners read it by adapter position.
     */
    private List<MyList.OrderBean> orders;
    /**
     * Count returned with the first page; load-more stops once pageIndex goes past it. For
     * example, with totalCount 3, the load-more after page 3 raises pageIndex to 4 and calls
     * loadMoreEnd instead of sending a request.
     */
    private int totalCount;
    /**
     * A new dialog is created for each confirmed payment, and payOrder's onFinish dismisses it.
     */
    private LoadingDialog payLoadingDialog;
    private NormalDialog payDialog;
    /**
     * Only updateState creates this dialog. loadOrders' onFinish dismisses it only when it exists
     * and is showing, so ordinary loads leave it alone.
     */
    private LoadingDialog refreshLoadingDialog;

    /**
     * 1-based page sent as the page parameter. loadOrders resets it, each load-more increments it
     * before asking, and a failed load-more decrements it again so the same page is retried.
     */
    private int pageIndex = 1;

    @Override
    public void lazyLoad() {
        // The cast requires the host to be a MyListActivity. A network type of -1 shows the
        // no-network state (14) and sends no request.
        if (((MyListActivity)getActivity()).getNetworkType() == -1) {
            //无网络
            loadDataLayout.setStatus(14);
        } else {
            loadOrders();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_mylist;
    }


    private void setListeners() {
        // Pull-to-refresh repeats the lazyLoad network check before reloading page 1.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                if (((MyListActivity)getActivity()).getNetworkType() == -1) {
                    loadDataLayout.setStatus(14);
                } else {
                    loadOrders();
                }
            }
        });

        loadDataLayout.setOnReloadListener(new LoadDataLayout.OnReloadListener() {
            @Override
            public void onReload(View v, int status) {
                // The reload button does the same check, but it first sets the loading status (10)
                // because the status layout is replacing the list at that point.
                if (((MyListActivity)getActivity()).getNetworkType() == -1) {
                    loadDataLayout.setStatus(14);
                } else {
                    //加载中
                    loadDataLayout.setStatus(10);
                    loadOrders();
                }
            }
        });
    }

    @Override
    public void initViews(){
        // The layout starts in the loading state. The adapter is attached later, and only when the
        // first page comes back non-empty.
        loadDataLayout.setStatus(10);
        layoutManager = new LinearLayoutManager(hostActivity, LinearLayoutManager.VERTICAL, false);
        // Draws 20-size gray dividers between rows but none after the last row.
        RecyclerView.ItemDecoration decoration= new LinearItemDecoration.Builder(hostActivity)
                .setSize(20.0F)
                .setColorRes(R.color.gray)
                .setIncludeLastDivider(false)
                .build();

        rvShow.addItemDecoration(decoration);
        rvShow.setLayoutManager(layoutManager);
        // setListeners is only called here, so refresh and reload do nothing until initViews has
        // run.
        setListeners();
    }

    /**
     * 加载订单列表
     */
    private void loadOrders() {
        // The page resets to 1 and the old rows are cleared so that a reload does not leave stale
        // orders on screen. orders can only be non-empty after an adapter was built from it, so
        // calling notifyDataSetChanged here never hits a null adapter.
        pageIndex = 1;
        if (orders != null && orders.size() > 0) {
            orders.clear();
            adapter.notifyDataSetChanged();
        }

        OkGo.<ResponseResult<MyList>>post("http://api.app.example/api/Order/getMyorder")
                .headers("Authorization", CommonDataManage.getToken())
                .isMultipart(true)
                .params("tp", 1)
                .params("page", pageIndex)
                .execute(new JsonCallback<ResponseResult<MyList>>() {
                    @Override
                    public void onSuccess(com.lzy.okgo.model.Response<ResponseResult<MyList>> response) {
                        // The views may already be unbound when the response arrives, so the
                        // callback returns without touching them.
                        if (refreshLayout == null) return;
                        ResponseResult<MyList> result = response.body();
                        int code = result.getCode();
                        if (code == 200) {
                            refreshLayout.finishRefresh(true);
                            //加载成功
                            loadDataLayout.setStatus(11);
                            MyList data = result.getData();
                            orders = data.getOrder();
                            totalCount = data.getCount();
                            // An empty first page shows the empty text and hides the reload
                            // button. It also removes the reload listener that setListeners
                            // attached, and nothing in this class sets it again, so from then on
                            // only pull-to-refresh starts a load.
                            if (orders == null || orders.size() == 0) {
                                //空数据
                                loadDataLayout.setReloadBtnVisible(false)
                                        .setEmptyText("暂无待支付订单")
                                        .setOnReloadListener(null)
                                        .setStatus(12);
                            } else {
                                // A fresh adapter is built for every non-empty first page, so the
                                // three listeners below are attached again each time.
                                adapter = new MyListAdapter(R.layout.fragment_mylist_item, orders);
                                rvShow.setAdapter(adapter);
                                adapter.setLoadMoreView(new CustomLoadMoreView());

                                adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                                    @Override
                                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                                        // A closed order (已关闭) only shows a toast. Any other order
                                        // opens Forecast02Activity, with the order's fields passed
                                        // as extras and numeric ones turned into strings by
                                        // concatenation.
                                        if ("已关闭".equals(orders.get(position).getOrderstatus())) {
                                            ToastUtil.show(hostActivity, "订单已关闭，无法跳转");
                                        } else {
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
                                            // Maps the Chinese order style to a short type code.
                                            // Any other style leaves the type extra unset.
                                            switch (bean.getOrder_style()) {
                                                case "胜平负":
                                                    intent.putExtra("type", "spf");
                                                    break;
                                                case "大小球":
                                                    intent.putExtra("type", "dxq");
                                                    break;
                                                case "亚盘":
                                                    intent.putExtra("type", "yp");
                                                    break;
                                            }
                                            startActivity(intent);
                                        }
                                    }
                                });

                                adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                                    @Override
                                    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                                        // Only the state view inside a row starts a payment. Taps
                                        // on other child views are ignored.
                                        switch (view.getId()) {
                                            case R.id.state:
                                                showPayConfirm(orders.get(position));
                                                break;
                                        }
                                    }
                                });

                                adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
                                    @Override
                                    public void onLoadMoreRequested() {
                                        // The page is advanced before it is compared with
                                        // totalCount. loadMoreOrders therefore requests the new
                                        // page, and its failure paths step pageIndex back.
                                        pageIndex++;
                                        if (pageIndex > totalCount) {
                                            adapter.loadMoreEnd();
                                        } else {
                                            loadMoreOrders();
                                        }
                                    }
                                }, rvShow);
                            }
                        } else {
                            // Codes 4001 and 4003 show the server message, open the password login
                            // screen and finish the host activity. Every other non-200 code ends
                            // the refresh as failed and shows the error state (13).
                            if (code == 4001 || code == 4003) {
                                ToastUtil.show(hostActivity, result.getMsg());
                                startActivity(new Intent(hostActivity, LoginByPassActivity.class));
                                hostActivity.finish();
                            } else {
                                refreshLayout.finishRefresh(false);
                                loadDataLayout.setStatus(13);
                                ToastUtil.show(hostActivity, result.getMsg());
                            }
                        }
                    }

                    @Override
                    public void onError(com.lzy.okgo.model.Response<ResponseResult<MyList>> response) {
                        // The error path also ends the refresh as failed, which the refresh header
                        // needs in order to stop spinning. Like the success path, it first checks
                        // for unbound views.
                        if (refreshLayout == null) return;
                        refreshLayout.finishRefresh(false);
                        //加载失败
                        loadDataLayout.setStatus(13);
                    }

                    @Override
                    public void onFinish() {
                        // onFinish runs after both success and error, so a dialog opened by
                        // updateState always closes.
                        if (refreshLoadingDialog != null && refreshLoadingDialog.isShowing()) {
                            refreshLoadingDialog.dismiss();
                        }
                    }
                });
    }

    /**
     * 加载更多
     */
    private void loadMoreOrders() {
        // Sends the same request as loadOrders but for the current pageIndex, and appends the
        // result instead of replacing it. Only the load-more listener calls this method, so
        // adapter has always been built by then.
        OkGo.<ResponseResult<MyList>>post("http://api.app.example/api/Order/getMyorder")
                .headers("Authorization", CommonDataManage.getToken())
                .isMultipart(true)
                .params("tp", 1)
                .params("page", pageIndex)
                .execute(new JsonCallback<ResponseResult<MyList>>() {
                    @Override
                    public void onSuccess(com.lzy.okgo.model.Response<ResponseResult<MyList>> response) {
                        ResponseResult<MyList> result = response.body();
                        if (result.getCode() == 200) {
                            MyList data = result.getData();
                            // This local list shadows the field. addData appends its rows to the
                            // adapter, and loadMoreComplete lets the next load-more fire.
                            List<MyList.OrderBean> orders = data.getOrder();
                            adapter.addData(orders);
                            adapter.loadMoreComplete();
                        } else {
                            // Undoing the increment lets the next load-more attempt retry the same
                            // page after a server error.
                            pageIndex--;
                            adapter.loadMoreFail();
                            ToastUtil.show(hostActivity, result.getMsg());
                        }
                    }

                    @Override
                    public void onError(com.lzy.okgo.model.Response<ResponseResult<MyList>> response) {
                        // A network failure is undone the same way, and the exception message is
                        // shown as a toast.
                        pageIndex--;
                        adapter.loadMoreFail();
                        ToastUtil.show(hostActivity, response.getException().getMessage());
                    }
                });
    }

    /**
     * 支付确认提示
     */
    private void showPayConfirm(final MyList.OrderBean order) {
        //提示对话框
        payDialog = new NormalDialog(hostActivity);
        // The prompt shows the order's price in hongdou. Back and outside taps are disabled below,
        // so the user has to press one of the two buttons.
        payDialog.content("确认支付" + order.getOrder_payment() + "红豆?")
                .style(1)
                .contentTextColor(getResources().getColor(R.color.black_6))
                .contentTextSize(16.0F)
                .title("确认支付")
                .titleTextSize(18.0F)
                .titleTextColor(getResources().getColor(R.color.black_2))
                .btnText(new String[]{"取消", "确认"})
                .btnTextColor(new int[]{getResources().getColor(R.color.black_6), getResources().getColor(R.color.title_light)})
                .btnTextSize(new float[]{16.0F, 16.0F})
                .widthScale(.75f)
                .show();

        payDialog.setCancelable(false);
        payDialog.setCanceledOnTouchOutside(false);
        // The first listener handles the cancel button and the second the confirm button, matching
        // the order of btnText.
        payDialog.setOnBtnClickL(new OnBtnClickL() {
                        @Override
                        public void onBtnClick() {
                            payDialog.dismiss();
                        }
                    }, new OnBtnClickL() {
                        @Override
                        public void onBtnClick() {
                            payDialog.dismiss();
                            // A non-cancellable loading dialog covers the screen while the payment
                            // request is running.
                            payLoadingDialog = new LoadingDialog(hostActivity, "支付中...");
                            payLoadingDialog.setCancelable(false);
                            payLoadingDialog.setCanceledOnTouchOutside(false);
                            payLoadingDialog.show();
                            //去支付
                            payOrder(order);
                        }
                    });
    }

    /**
     * 去支付
     */
    private void payOrder(final MyList.OrderBean order) {
        // Pays by order number. On code 200 the returned balance is saved, UpdateMyHongdou is
        // posted so other screens can refresh their balance, and PaySuccessActivity opens with the
        // match, style, result and price. Any other code only shows the message.
        OkGo.<ResponseResult<PaySuccess>>post("http://api.app.example/Orderpay/payment")
                .isMultipart(true)
                .headers("Authorization", CommonDataManage.getToken())
                .params("order_no", order.getOrder_no())
                .execute(new JsonCallback<ResponseResult<PaySuccess>>() {
                    @Override
                    public void onSuccess(com.lzy.okgo.model.Response<ResponseResult<PaySuccess>> response) {
                        ResponseResult<PaySuccess> result = response.body();
                        if (result.getCode() == 200) {
                            PaySuccess data = result.getData();
                            //更新共享版红豆
                            CommonDataManage.setHongdou(data.getBean());
                            //本地更新红豆
                            EventBus.getDefault().post(new UpdateMyHongdou());
                            Intent intent = new Intent(hostActivity, PaySuccessActivity.class);
                            intent.putExtra("duizhen", order.getMname() + " vs " + order.getDname());
                            intent.putExtra("type", order.getOrder_style());
                            intent.putExtra("tuijian", data.getRes());
                            intent.putExtra("price", "" + order.getOrder_payment());
                            startActivity(intent);
                            ToastUtil.show(hostActivity, result.getMsg());
                        } else {
                            ToastUtil.show(hostActivity, result.getMsg());
                        }
                    }

                    @Override
                    public void onFinish() {
                        // Runs after success or failure and closes the dialog that showPayConfirm
                        // opened.
                        payLoadingDialog.dismiss();
                    }
                });
    }

    /**
     * 列表数据刷新
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateState(ListStateChange e) {
        // Handles a ListStateChange on the main thread. It shows a blocking dialog and reloads
        // from page 1, and loadOrders' onFinish dismisses that dialog.
        refreshLoadingDialog = new LoadingDialog(hostActivity, "数据刷新中...");
        refreshLoadingDialog.setCancelable(false);
        refreshLoadingDialog.setCanceledOnTouchOutside(false);
        refreshLoadingDialog.show();
        //重新加载列表
        loadOrders();
    }

    @Override
    public void onResume() {
        super.onResume();
        // ①统计分析
        MobclickAgent.onPageStart("我的订单-待支付");
    }
    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("我的订单-待支付");
    }
}
