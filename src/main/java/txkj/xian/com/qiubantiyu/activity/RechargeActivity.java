/*
 * Lets a user pick a recharge amount and pay for it. Options are fetched from the server into a
 * two-column grid where one item is checked and its price is mirrored in the price view; the buy
 * button opens PayDialog with that price. Choosing WeChat stores where the page was opened from
 * and posts an order for the checked option. When the server returns status 1, the prepay fields
 * go to the WeChat SDK. A separate Alipay routine signs an order locally, pays on a worker thread
 * and reports through payHandler. The last tapped index survives recreation.
 */
package txkj.xian.com.qiubantiyu.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.alipay.sdk.app.PayTask;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ganxin.library.LoadDataLayout;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.orhanobut.logger.Logger;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import txkj.xian.com.qiubantiyu.R;
import txkj.xian.com.qiubantiyu.adapter.RechargeAdapter;
import txkj.xian.com.qiubantiyu.base.BaseActivity;
import txkj.xian.com.qiubantiyu.bean.PayResult;
import txkj.xian.com.qiubantiyu.bean.Recharge;
import txkj.xian.com.qiubantiyu.bean.ResponseResultArray;
import txkj.xian.com.qiubantiyu.bean.WeiXinPay;
import txkj.xian.com.qiubantiyu.callback.JsonCallback;
import txkj.xian.com.qiubantiyu.common.CommonDataManage;
import txkj.xian.com.qiubantiyu.common.GridItemDecoration;
import txkj.xian.com.qiubantiyu.dialog.LoadingDialog;
import txkj.xian.com.qiubantiyu.dialog.PayDialog;
import txkj.xian.com.qiubantiyu.utils.OrderInfoUtil2_0;
import txkj.xian.com.qiubantiyu.utils.SpUtils;
import txkj.xian.com.qiubantiyu.utils.ToastUtil;

/**
 * 账户充值
 */
public class RechargeActivity extends BaseActivity {
    /**
     * Alipay settings read by payWithAlipay: APP_ID is required, at least one of RSA_PRIVATE or
     * SELLER_ID must be non-empty, and a non-empty RSA_PRIVATE selects RSA2 signing.
     */
    public static final String SELLER_ID = "";
    public static final String RSA_PRIVATE = "";
    public static final String APP_ID = "";
    /**
     * The what value that the Alipay worker thread sets on its result message and that payHandler
     * matches.
     */
    private static final int SDK_PAY_FLAG = 1;
    @BindView(R.id.ivBack)
    ImageView ivBack;//返回
    @BindView(R.id.rvRecharge)
    RecyclerView rvRecharge;
    @BindView(R.id.price)
    TextView price;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvRecord)
    TextView tvRecord;
    @BindView(R.id.tvBuy)
    TextView tvBuy;
    @BindView(R.id.loadDataLayout)
    LoadDataLayout loadDataLayout;

    /**
     * Last tapped option index, saved across recreation and used as the initial check when the
     * options arrive; it starts at 0, the first option.
     */
    private int position = 0;
    /**
     * Index of the currently checked option, read by the buy button; set equal to position after
     * loading and after each change of selection.
     */
    private int selectedIndex;
    private IWXAPI wxApi;

    private String pageInfo;
    /**
     * Value of the fromWhere intent extra, 0 when absent, stored as from_where before a WeChat
     * order.
     */
    private int fromWhere = 0;

    /**
     * 账户充值的金额选项List
     */
    private List<Recharge> rechargeList;

    private LoadingDialog loadingDialog;

    /**
     * Set in initViews and never cleared in this class, so getInstance returns the latest instance
     * that ran initViews, or null before any did.
     */
    private static RechargeActivity instance;

    public static RechargeActivity getInstance() {
        return instance;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_recharge;
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        /**
         * 保存当前选中的位置
         */
        outState.putInt("posi", position);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        if (savedInstanceState != null) {   //不为空时保持 当前位置
            position = savedInstanceState.getInt("posi");
        }
    }

    @Override
    public void initViews() {
        instance = this;
        Intent intent = getIntent();
        if (intent != null) {
            fromWhere = intent.getIntExtra("fromWhere", 0);//获取是从哪个页面跳转的
            pageInfo = intent.getStringExtra("pageInfo");
        }
        // Status 10 is set before the option request starts; the request's success callback
        // switches it to 11.
        loadDataLayout.setStatus(10);
        tvTitle.setText("充值");
        loadRechargeOptions();
        // Creates the WeChat API with signature checking on and registers the app id before any
        // payment is sent.
        wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", true);//微信api
        wxApi.registerApp("YOUR_WECHAT_APP_ID");//注册
        tvRecord.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MobclickAgent.onEvent(RechargeActivity.this, "recharge_record");//记录次数
                startActivity(new Intent(RechargeActivity.this, CZRecordActivity.class));
            }
        });
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        //充值按钮
        tvBuy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MobclickAgent.onEvent(RechargeActivity.this, "buy");
                // The checked option's price arrives as a string and is parsed to a double for the
                // dialog; rechargeList is assigned only in the load callback, so the options must
                // have loaded first.
                String amount = rechargeList.get(selectedIndex).getProd_price();
                //开弹窗
                new PayDialog(RechargeActivity.this).setAmount(Double.parseDouble(amount), 0.0)
                        .setOnPayClickListener(new PayDialog.OnPayClickListener() {
                            @Override
                            public void onPayClick(int type) {
                                switch (type) {
                                    case 0://微信
                                        MobclickAgent.onEvent(RechargeActivity.this, "buy_ok_wx");
                                        // A negative network type ends the WeChat path before
                                        // anything is stored or requested.
                                        if (getNetworkType() < 0) {
                                            ToastUtil.show(RechargeActivity.this, "当前网络已断开,请检查网络连接后重试");
                                            return;
                                        }
                                        Map<String, Object> map = new HashMap<>();
                                        map.put("from_where", fromWhere);//从哪个页面充值的
                                        if (!TextUtils.isEmpty(pageInfo)) {
                                            map.put("pageInfo", pageInfo);
                                        }
                                        // from_where and pageInfo, the latter only when non-empty,
                                        // are written to SpUtils before the order request, so they
                                        // are stored whatever the order's outcome.
                                        SpUtils.getInstance().putAll(map);
                                        createOrder(rechargeList.get(selectedIndex).getId());
                                        break;
                                    case 1://支付宝
                                        MobclickAgent.onEvent(RechargeActivity.this, "buy_ok_zfb");
                                        Toast.makeText(RechargeActivity.this,"支付宝",Toast.LENGTH_LONG).show();
                                        break;
                                }

                            }
                        }).show();
            }
        });
    }

    //充值时网络请求
    private void createOrder(int id) {
        // A dialog that cannot be cancelled covers the screen while the order is created;
        // onSuccess dismisses it before checking the status.
        loadingDialog = new LoadingDialog(this, "正在生成订单");
        loadingDialog.setCancelable(false);
        loadingDialog.setCanceledOnTouchOutside(false);
        loadingDialog.show();//正在生成订单
        // Multipart POST carrying the user token in Authorization, the option id and pay_type wx.
        // A body status of 1 starts payment with the returned prepay data; any other status shows
        // a failure toast.
        OkGo.<WeiXinPay>post("http://api.service.example/AppPay/payorder")
                .headers("Authorization", CommonDataManage.getToken())
                .isMultipart(true)
                .params("id", id)
                .params("pay_type", "wx")
                .execute(new JsonCallback<WeiXinPay>() {
                    @Override
                    public void onSuccess(Response<WeiXinPay> response) {
                        loadingDialog.dismiss();
                        WeiXinPay body = response.body();
                        if (body.getStatus() == 1) {
                            startWxPay(body);
                        } else {
                            ToastUtil.show(RechargeActivity.this, "获取订单信息失败！");
                        }
                    }
                });
    }

    //获取到订单信息后唤起微信支付
    public void startWxPay(WeiXinPay body) {
        // Stores the order number under rechargeOrderNo before the payment request is handed to
        // WeChat.
        SpUtils.getInstance().put("rechargeOrderNo", body.getOrder_no());
        PayReq req = new PayReq();
        req.appId = "YOUR_WECHAT_APP_ID";
        req.nonceStr = body.getPrepay_order().getNoncestr();
        req.packageValue = body.getPrepay_order().getPackageX();
        req.sign = body.getPrepay_order().getSign();
        req.partnerId = body.getPrepay_order().getPartnerid();
        req.prepayId = body.getPrepay_order().getPrepayid();
        // PayReq fields are strings, so the numeric timestamp is converted by concatenation, e.g.
        // 42 becomes "42".
        req.timeStamp = "" + body.getPrepay_order().getTimestamp();
        wxApi.registerApp("YOUR_WECHAT_APP_ID");
        wxApi.sendReq(req);
    }

    @SuppressLint("HandlerLeak")
    private Handler payHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    String resultInfo = payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        ToastUtil.show(RechargeActivity.this, "支付成功:" + payResult);
                    } else {
                        ToastUtil.show(RechargeActivity.this, "支付失败:" + payResult);
                    }
                    break;
                }
                default:
                    break;
            }
        }
    };

    //发起支付宝支付
    private void payWithAlipay() {
        if (!TextUtils.isEmpty(APP_ID) && (!TextUtils.isEmpty(RSA_PRIVATE) || !TextUtils.isEmpty(SELLER_ID))) {
            // The same rsa2 flag goes to both parameter building and signing, so the two agree on
            // the algorithm.
            boolean rsa2 = (RSA_PRIVATE.length() > 0);
            Map<String, String> params = OrderInfoUtil2_0.buildOrderParamMap(APP_ID, rsa2);
            String orderParam = OrderInfoUtil2_0.buildOrderParam(params);
            String sign = OrderInfoUtil2_0.getSign(params, RSA_PRIVATE, rsa2);
            // The signature string is appended after the encoded parameters with an & separator.
            final String orderInfo = orderParam + "&" + sign;

            Runnable payRunnable = new Runnable() {
                @Override
                public void run() {
                    // 构造PayTask 对象
                    PayTask alipay = new PayTask(RechargeActivity.this);
                    // 调用支付接口，获取支付结果
                    Map<String, String> result = alipay.payV2(orderInfo, true);
                    Logger.d(result.toString());

                    Message msg = new Message();
                    msg.what = SDK_PAY_FLAG;
                    msg.obj = result;
                    payHandler.sendMessage(msg);
                }
            };
            // payV2 blocks until Alipay returns, so the task runs on a new thread rather than the
            // UI thread.
            Thread payThread = new Thread(payRunnable);
            payThread.start();
        } else {
            ToastUtil.show(this, "错误: 需要配置 APPID 和 RSA_PRIVATE");
        }
    }


    private void loadRechargeOptions() {
        // Two-column vertical grid with transparent spacing between items only, not along the
        // outer edges.
        final GridLayoutManager layoutManager = new GridLayoutManager(this, 2, GridLayoutManager.VERTICAL, false);
        final GridItemDecoration built = new GridItemDecoration.Builder(this)
                .setHorizontalSpacingRes(R.dimen.common_vew_column_padding)  //水平间距
                .setVerticalSpacingRes(R.dimen.common_vew_raw_padding)        //垂直间距
                .setColorRes(R.color.transparent)                             //分割线颜色
                .setIncludeEdge(false)                                       //是否包含边缘
                .build();
        rvRecharge.addItemDecoration(built);
        rvRecharge.setLayoutManager(layoutManager);
        OkGo.<ResponseResultArray<Recharge>>get("http://api.service.example/Recharge/getData")
                .execute(new JsonCallback<ResponseResultArray<Recharge>>() {
                    @Override
                    public void onSuccess(Response<ResponseResultArray<Recharge>> response) {
                        // Status 11 replaces the loading status set in initViews once the options
                        // arrive.
                        loadDataLayout.setStatus(11);
                        ResponseResultArray<Recharge> body = response.body();
                        rechargeList = body.getData();
                        // The restored or default position becomes the checked option and the
                        // initial price; e.g. after rotating with position 2, the third option is
                        // checked and its price is shown.
                        price.setText("" + rechargeList.get(position).getProd_price());
                        rechargeList.get(position).setChecked(true);
                        selectedIndex = position;
                        final RechargeAdapter adapter = new RechargeAdapter(R.layout.give, rechargeList);
                        rvRecharge.setAdapter(adapter);
                        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                            @Override
                            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                                RechargeActivity.this.position = position;
                                // Tapping the already checked item only records position. Tapping
                                // another item unchecks the old index, checks the new one and
                                // refreshes the price and the grid, so one option stays checked.
                                // E.g. with 0 checked, tapping 3 unchecks 0, checks 3 and sets
                                // selectedIndex to 3.
                                if (!rechargeList.get(position).isChecked()) {
                                    rechargeList.get(selectedIndex).setChecked(false);
                                    rechargeList.get(position).setChecked(true);
                                    selectedIndex = position;
                                    price.setText("" + rechargeList.get(selectedIndex).getProd_price());
                                    adapter.notifyDataSetChanged();
                                }
                            }
                        });
                    }
                });
    }

}
