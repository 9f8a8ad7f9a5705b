/*
 * Confirms and pays for one bet recommendation out of the user's bean balance. initViews fills in
 * the match and bet details from the Intent, hides the content behind a loading view and fetches
 * the balance; the result sets payMode, which decides whether the confirm button sends the user to
 * RechargeActivity or opens a second confirmation dialog. Confirming in that dialog creates an
 * order and then pays it by its order number. A successful payment updates the cached balance,
 * posts events and opens PaySuccessActivity. A PaySuccessUpdateYue event switches the screen to
 * balance payment.
 */
package txkj.xian.com.qiubantiyu.activity;

import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.flyco.dialog.listener.OnBtnClickL;
import com.flyco.dialog.widget.NormalDialog;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.umeng.analytics.MobclickAgent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import txkj.xian.com.qiubantiyu.R;
import txkj.xian.com.qiubantiyu.base.BaseActivity;
import txkj.xian.com.qiubantiyu.bean.AddOrder;
import txkj.xian.com.qiubantiyu.bean.MyHongDou;
import txkj.xian.com.qiubantiyu.bean.PaySuccess;
import txkj.xian.com.qiubantiyu.bean.ResponseResult;
import txkj.xian.com.qiubantiyu.callback.JsonCallback;
import txkj.xian.com.qiubantiyu.common.CommonDataManage;
import txkj.xian.com.qiubantiyu.dialog.LoadingDialog;
import txkj.xian.com.qiubantiyu.event.AlreadyBuy;
import txkj.xian.com.qiubantiyu.event.PaySuccessUpdateYue;
import txkj.xian.com.qiubantiyu.event.UpdateMyHongdou;
import txkj.xian.com.qiubantiyu.utils.SpUtils;
import txkj.xian.com.qiubantiyu.utils.ToastUtil;

public class ConfirmListActivity extends BaseActivity {

    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvConfirm)
    TextView tvConfirm;
    @BindView(R.id.team01)
    TextView team01;
    @BindView(R.id.team02)
    TextView team02;
    @BindView(R.id.type)
    TextView type;
    @BindView(R.id.price)
    TextView price;
    @BindView(R.id.price02)
    TextView price02;
    @BindView(R.id.yue)
    TextView yue;
    @BindView(R.id.info)
    TextView info;
    @BindView(R.id.loading)
    LinearLayout loading;
    @BindView(R.id.content)
    LinearLayout content;
    @BindView(R.id.noConfirm)
    CheckBox noConfirm;
    private String matchId;
    private String team1Name;
    private String team2Name;
    private String betType;
    private int betPrice;
    /**
     * Stays 0 until the balance request succeeds, so until then the confirm button leads to
     * recharge; updateYE also sets it to 1.
     */
    private int payMode; // 1是余额支付，0是余额不足需充值
    private NormalDialog confirmDialog;
    private LoadingDialog loadingDialog;
    /**
     * Created in showConfirmDialog just before createOrder and dismissed by whichever request
     * callback ends the payment flow.
     */
    private LoadingDialog payLoadingDialog;

    @Override
    public int getLayoutId() {
        return R.layout.activity_confirm_list;
    }

    @Override
    public void initViews() {
        content.setVisibility(View.GONE);
        loading.setVisibility(View.VISIBLE);
        tvTitle.setText("");
        Intent intent = getIntent();
        if (intent != null) {
            matchId = intent.getStringExtra("id");
            team1Name = intent.getStringExtra("team01");
            team2Name = intent.getStringExtra("team02");
            // A missing price becomes -1, which any balance of 0 or more covers in
            // loadBeanBalance.
            betPrice = intent.getIntExtra("price", -1);
            betType = intent.getStringExtra("type");
            team01.setText(team1Name);
            team02.setText(team2Name);
            price.setText(betPrice + "");
            // Only the three bet codes spf, yp and dxq set the type label; any other string leaves
            // it unchanged.
            switch (betType) {
                case "spf":
                    type.setText("");
                    break;
                case "yp":
                    type.setText("");
                    break;
                case "dxq":
                    type.setText("");
                    break;
            }
        }
        // The content stays hidden behind the loading view until this request returns code 200.
        loadBeanBalance();
    }

    /**
     * Fetches the user's bean balance with the stored token, caches it in CommonDataManage and
     * posts UpdateMyHongdou before choosing the payment mode from it.
     */
    private void loadBeanBalance() {
        OkGo.<ResponseResult<MyHongDou>>get("https://api.sports-app.example/GetBean/getMybean")
                .headers("Authorization", CommonDataManage.getToken())
                .execute(new JsonCallback<ResponseResult<MyHongDou>>() {

                    @Override
                    public void onSuccess(Response<ResponseResult<MyHongDou>> response) {
                        ResponseResult<MyHongDou> dou = response.body();
                        if (dou.getCode() == 200) {
                            int hongdou = dou.getData().getBean();
                            CommonDataManage.setHongdou(hongdou);
                            EventBus.getDefault().post(new UpdateMyHongdou());
                            yue.setText(hongdou + "");
                            // An equal balance is enough. With a price of 30, a balance of 30
                            // gives direct payment, while a balance of 29 gives recharge mode.
                            if (hongdou >= betPrice) {
                                payMode = 1;
                                info.setVisibility(View.VISIBLE);
                                price02.setVisibility(View.VISIBLE);
                                info.setText("");
                                price02.setText(betPrice + "");
                                tvConfirm.setText("");
                            } else {
                                payMode = 0;
                                info.setText("");
                                info.setTextColor(getResources().getColor(R.color.red_app));
                                price02.setVisibility(View.GONE);
                                tvConfirm.setText("");
                            }
                            content.setVisibility(View.VISIBLE);
                            loading.setVisibility(View.GONE);
                        } else if (dou.getCode() == 4001) {
                            ToastUtil.show(ConfirmListActivity.this, dou.getMsg());
                            startActivity(new Intent(ConfirmListActivity.this, LoginByPassActivity.class));
                            finish();
                        }else {
                            ToastUtil.show(ConfirmListActivity.this,dou.getMsg());
                        }
                    }
                });
    }

    @Override
    protected void onPostInit() {
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Stores the choice under "noConfirm" in SpUtils on every toggle, and shows a toast only
        // when it is turned on.
        noConfirm.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    SpUtils.getInstance().put("noConfirm", true);
                    ToastUtil.show(ConfirmListActivity.this, "已开启，可在设置中再次修改");
                } else {
                    SpUtils.getInstance().put("noConfirm", false);
                }
            }
        });
        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dispatches on the mode chosen from the balance in loadBeanBalance or set by
                // updateYE.
                switch (payMode) {
                    case 0: // 余额不足，跳转充值
                        Intent intent = new Intent(ConfirmListActivity.this, RechargeActivity.class);
                        intent.putExtra("fromWhere", 1);
                        // Packs the bet as matchId|team1|team2|price|type, for example
                        // "88|A|B|30|spf", for the recharge screen; fromWhere 1 marks that the
                        // request came from this screen.
                        intent.putExtra("pageInfo", matchId + "|" + team1Name + "|" + team2Name + "|" + betPrice + "|" + betType);
                        startActivity(intent);
                        // This screen closes here, so the bet details travel on only through the
                        // pageInfo extra.
                        finish();
                        break;
                    case 1: // 1是余额支付
                        // The bet type selects which analytics event is logged before the dialog
                        // opens.
                        switch (betType) {
                            case "spf":
                                MobclickAgent.onEvent(ConfirmListActivity.this, "");
                                break;
                            case "yp":
                                MobclickAgent.onEvent(ConfirmListActivity.this, "");
                                break;
                            case "dxq":
                                MobclickAgent.onEvent(ConfirmListActivity.this, "");
                                break;
                        }
                        showConfirmDialog();
                        break;
                }
            }
        });

    }

    /**
     * 弹出二次确认窗
     */
    private void showConfirmDialog() {
        // Builds a fresh dialog on each tap, showing the price in its text, and shows it at three
        // quarters of the screen width.
        confirmDialog = new NormalDialog(ConfirmListActivity.this);
        confirmDialog.content("确认支付" + betPrice + "红豆?").style(1)
                .contentTextColor(getResources().getColor(R.color.black_6)).contentTextSize(16.0F)
                .title("").titleTextSize(18.0F)
                .titleTextColor(getResources().getColor(R.color.black_2))
                .btnText(new String[]{"取消", "确认"})
                .btnTextColor(new int[]{getResources().getColor(R.color.black_6), getResources().getColor(R.color.title_light)})
                .btnTextSize(new float[]{16, 16})
                .widthScale(0.75F).show();
        // Back presses and outside taps cannot close the dialog, so only its two buttons can.
        confirmDialog.setCancelable(false);
        confirmDialog.setCanceledOnTouchOutside(false);
        // The first listener belongs to the cancel button and only closes the dialog; the second
        // closes it, shows the payment progress dialog and starts createOrder.
        confirmDialog.setOnBtnClickL(new OnBtnClickL() {
            @Override
            public void onBtnClick() {
                confirmDialog.dismiss();
            }
        }, new OnBtnClickL() {
            @Override
            public void onBtnClick() {
                confirmDialog.dismiss();
                // The progress dialog exists before the request starts, so the callbacks of
                // createOrder and payOrder can dismiss it.
                payLoadingDialog = new LoadingDialog(ConfirmListActivity.this, "支付中...");
                payLoadingDialog.show();
                createOrder();
            }
        });
    }

    /**
     * 创建订单接口
     */
    private void createOrder() {
        // Sends the match id as "rid" and the bet code as "rule" as multipart form fields, with
        // the auth token in the header.
        OkGo.<ResponseResult<AddOrder>>post("https://api.sports-app.example/Order/addOrder")
                .isMultipart(true).headers("Authorization", CommonDataManage.getToken())
                .params("rid", matchId)
                .params("rule", betType)
                .execute(new JsonCallback<ResponseResult<AddOrder>>() {
                    @Override
                    public void onSuccess(Response<ResponseResult<AddOrder>> response) {
                        ResponseResult<AddOrder> order = response.body();

                        int code = order.getCode();
                        // Codes 200 and 401 both go on to payment with the returned order number.
                        // The progress dialog stays open here because payOrder's onFinish closes
                        // it.
                        if (code == 200 || code == 401) {
                            String order_no = order.getData().getOrder_no();
                            payOrder(order_no);
                        } else {
                            // Any other code ends the flow at this point, so the dialog is
                            // dismissed before the message is shown.
                            payLoadingDialog.dismiss();
                            ToastUtil.show(ConfirmListActivity.this, order.getMsg());
                        }
                    }

                    @Override
                    public void onError(Response<ResponseResult<AddOrder>> response) {
                        // A failed request also closes the dialog, since payOrder is never reached
                        // on this path.
                        payLoadingDialog.dismiss();
                    }
                });
    }

    /**
     * 订单支付接口
     */
    private void payOrder(String orderNo) {
        // Pays the order created by createOrder, identified by its order number.
        OkGo.<ResponseResult<PaySuccess>>post("https://api.sports-app.example/Orderpay/payment")
                .isMultipart(true).headers("Authorization", CommonDataManage.getToken())
                .params("order_no", orderNo)
                .execute(new JsonCallback<ResponseResult<PaySuccess>>() {

                    @Override
                    public void onSuccess(Response<ResponseResult<PaySuccess>> response) {
                        ResponseResult<PaySuccess> paySuccess = response.body();
                        if (paySuccess.getCode() == 200) {
                            PaySuccess data = paySuccess.getData();
                            int price = data.getPrice();
                            String res = data.getRes();
                            int bean = data.getBean();
                            // The balance returned by the payment replaces the cached one before
                            // UpdateMyHongdou is posted, so the event follows the update.
                            CommonDataManage.setHongdou(bean);
                            EventBus.getDefault().post(new UpdateMyHongdou());
                            // AlreadyBuy carries the code of the bet type just paid for.
                            EventBus.getDefault().post(new AlreadyBuy(betType));
                            Intent intent = new Intent(ConfirmListActivity.this, PaySuccessActivity.class);
                            // Both team names are joined into a single "duizhen" extra for the
                            // success screen.
                            intent.putExtra("duizhen", team1Name + "" + team2Name);
                            switch (betType) {
                                case "spf":
                                    intent.putExtra("type", "");
                                    break;
                                case "yp":
                                    intent.putExtra("type", "");
                                    break;
                                case "dxq":
                                    intent.putExtra("type", "");
                                    break;
                            }
                            intent.putExtra("tuijian", res);
                            // The price goes out as a String, so the success screen has to read it
                            // with getStringExtra rather than getIntExtra.
                            intent.putExtra("price", "" + price);
                            startActivity(intent);
                            finish();
                        } else {
                            ToastUtil.show(ConfirmListActivity.this, paySuccess.getMsg());
                        }
                    }

                    @Override
                    public void onFinish() {
                        // onFinish runs after the request ends either way, so the progress dialog
                        // closes on success, on a code other than 200 and on a network failure.
                        payLoadingDialog.dismiss();
                    }
                });
    }

    /**
     * Runs on the main thread because it changes views. It reads the balance already cached in
     * CommonDataManage instead of fetching it again, and switches to balance payment without
     * comparing that balance with betPrice.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateYE(PaySuccessUpdateYue updateYue) {
        if (yue != null) {
            int balance = CommonDataManage.getHongdou();
            yue.setText(balance + "");
        }
        payMode = 1;
        info.setVisibility(View.VISIBLE);
        price02.setVisibility(View.VISIBLE);
        info.setText("");
        price02.setText(betPrice + "");
        tvConfirm.setText("");
    }

}
