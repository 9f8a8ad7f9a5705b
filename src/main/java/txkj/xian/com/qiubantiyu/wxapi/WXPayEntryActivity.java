/*
 * Shows the outcome of a WeChat payment and, once it is confirmed, lets the user continue to the
 * right screen. The SDK delivers the pay response to onResp, which on success reads the order
 * number saved under rechargeOrderNo and asks the server for that order's status in
 * queryPayResult. A paid order fills the count, price and time views, stores the new balance,
 * posts UpdateMyHongdou and arms the completion button; a pending one only shows a toast. On
 * click, the from_where preference chooses where to go, and RechargeActivity is closed through its
 * singleton. onNewIntent repeats the SDK handling, so a reused instance also receives results.
 */
package txkj.xian.com.qiubantiyu.wxapi;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.flyco.roundview.RoundTextView;
import com.ganxin.library.LoadDataLayout;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.umeng.analytics.MobclickAgent;

import org.greenrobot.eventbus.EventBus;

import txkj.xian.com.qiubantiyu.R;
import txkj.xian.com.qiubantiyu.activity.ConfirmListActivity;
import txkj.xian.com.qiubantiyu.activity.RechargeActivity;
import txkj.xian.com.qiubantiyu.base.BaseActivity;
import txkj.xian.com.qiubantiyu.bean.PayResultServer;
import txkj.xian.com.qiubantiyu.bean.ResponseResult;
import txkj.xian.com.qiubantiyu.callback.JsonCallback;
import txkj.xian.com.qiubantiyu.common.CommonDataManage;
import txkj.xian.com.qiubantiyu.event.PaySuccessUpdateYue;
import txkj.xian.com.qiubantiyu.event.UpdateMyHongdou;
import txkj.xian.com.qiubantiyu.utils.SpUtils;
import txkj.xian.com.qiubantiyu.utils.ToastUtil;

public class WXPayEntryActivity extends BaseActivity implements IWXAPIEventHandler{
	
	@BindView(R.id.ivBack)
	ImageView ivBack;
	@BindView(R.id.tvTitle)
	TextView tvTitle;
	@BindView(R.id.loadDataLayout)
	LoadDataLayout loadDataLayout;
	@BindView(R.id.num)
	TextView num;
	@BindView(R.id.price)
	TextView price;
	@BindView(R.id.time)
	TextView time;
	@BindView(R.id.tvComplete)
	RoundTextView tvOk;

    /**
     * Created in initViews and used again by onNewIntent.
     */
    private IWXAPI wxApi;
    
    @Override
    public int getLayoutId() {
        return R.layout.activity_pay_money_success;
    }
    
    @Override
    public void initViews() {
        // The back arrow is hidden; on success the completion button is the screen's own way out.
        ivBack.setVisibility(View.GONE);
        tvTitle.setText("支付结果");
        // The layout starts in status 10 and moves to 11 once the server reports a paid or pending
        // order.
        loadDataLayout.setStatus(10);

    	// 接收支付结果和状态
        wxApi = WXAPIFactory.createWXAPI(this, "WECHAT_APP_ID_PLACEHOLDER");
        // Runs after the views are set up, so the result handling can update them.
        wxApi.handleIntent(getIntent(), this);
    }

    private void queryPayResult(String orderNo) {
    	OkGo.<ResponseResult<PayResultServer>>post("https://api.sports-app.example/AppWxPayNotify/returnurl")
    	.isMultipart(true)
    	.params("tradeno", orderNo)
    	.execute(new JsonCallback<ResponseResult<PayResultServer>>() {
    		@Override
    		public void onSuccess(Response<ResponseResult<PayResultServer>> response) {
    			ResponseResult<PayResultServer> responseBean = response.body();
    			int code = responseBean.getCode();
    			
    			// Codes other than 200, and pay statuses other than 1 or 0, leave the screen
    			// unchanged with no message.
    			if (code == 200) {
    				PayResultServer data = responseBean.getData();
    				int pay_status = data.getPay_status();
                    if (pay_status == 1) {
                    	loadDataLayout.setStatus(11);
                        // Concatenating with "" turns the values into text, so setText gets a
                        // CharSequence rather than a number.
                        num.setText(data.getProd_num()+"");
                        price.setText(data.getPayprice()+"");

                        time.setText(data.getPay_time());
                        //保存余额
                        CommonDataManage.setHongdou(data.getBean());
                        //通知我的界面更新数据
                        EventBus.getDefault().post(new UpdateMyHongdou());
                        // The listener is attached only after payment is confirmed; until then
                        // this code gives the button no action.
                        tvOk.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                                // 充值成功
                                MobclickAgent.onEvent(WXPayEntryActivity.this, "recharge_success");

                                // from_where is 0 when unset; values other than 0, 1 and 2 make
                                // the click do nothing.
                                int from_where = (int)SpUtils.getInstance().get("from_where", 0);
                                switch (from_where) {
                                    // Closes both the recharge screen and this result screen.
                                    case 0: // 关闭充值界面
                                        RechargeActivity.getInstance().finish();
                                        WXPayEntryActivity.this.finish();
                                        break;
                                    case 1:
                                        EventBus.getDefault().post(new PaySuccessUpdateYue());
                                        // pageInfo holds five pipe-separated fields: id, team01,
                                        // team02, an integer price and a type, so "7|A|B|30|x"
                                        // gives price 30. The pipe is escaped because split takes
                                        // a regular expression. An empty value posts the balance
                                        // update but leaves both screens open.
                                        String pageInfo = (String) SpUtils.getInstance().get("pageInfo", "");
                                        if (!TextUtils.isEmpty(pageInfo)) {
                                            String[] splits = pageInfo.split("\\|");
                                            Intent i = new Intent(WXPayEntryActivity.this, ConfirmListActivity.class);
                                            i.putExtra("id", splits[0]); // id
                                            i.putExtra("team01", splits[1]); // team01
                                            i.putExtra("team02", splits[2]); // team02
                                            i.putExtra("price", Integer.parseInt(splits[3])); // 价格
                                            i.putExtra("type", splits[4]); // 类型
                                            startActivity(i);
                                            RechargeActivity.getInstance().finish();
                                            WXPayEntryActivity.this.finish();
                                        }
                                        break;
                                    case 2:
                                        // Posts the balance update, then closes both screens
                                        // without opening another page.
                                        EventBus.getDefault().post(new PaySuccessUpdateYue());
                                        RechargeActivity.getInstance().finish();
                                        WXPayEntryActivity.this.finish();
                                        break;
                                }
                            }
                        });
                    } else if (pay_status == 0) {
                    	loadDataLayout.setStatus(11);
                    	ToastUtil.show(WXPayEntryActivity.this,"订单处理中...");
                    }
    			}
    		}
    	});
    }

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// setIntent keeps getIntent in step with the latest launch before the SDK reads it.
		this.setIntent(intent);
        wxApi.handleIntent(intent, this);
	}

	@Override
	public void onReq(BaseReq req) {
		
	}

	@Override
	public void onResp(BaseResp resp) {
		// Only pay responses are handled; errCode 0 is success and -2 is a cancel.
		if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
			if (resp.errCode == 0) {
				String rechargeOrderNo = (String) SpUtils.getInstance().get("rechargeOrderNo", "");
				// A missing order number shows a toast and leaves the screen open with no query.
				if (TextUtils.isEmpty(rechargeOrderNo)) {
					ToastUtil.show(WXPayEntryActivity.this, "订单号获取失败");
				} else {
					queryPayResult(rechargeOrderNo);
				}
				
			} else if (resp.errCode == -2) {
				ToastUtil.show(WXPayEntryActivity.this, "支付取消");
                // Cancel and failure both close the screen right after the toast.
                finish();
			} else {
				ToastUtil.show(WXPayEntryActivity.this, "支付失败");
                finish();
			}
		}
	}
}
