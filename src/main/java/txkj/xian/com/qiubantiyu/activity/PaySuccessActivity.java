/*
 * Shows a payment receipt built from intent extras and lets the user either close it or jump to
 * the order list. initViews copies the duizhen, type, tuijian and price extras into the views of
 * the same names and posts ListStateChange on EventBus. All three buttons share one onClick.
 */
package txkj.xian.com.qiubantiyu.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.flyco.roundview.RoundTextView;

import org.greenrobot.eventbus.EventBus;

import txkj.xian.com.qiubantiyu.R;
import txkj.xian.com.qiubantiyu.base.BaseActivity;
import txkj.xian.com.qiubantiyu.event.ListStateChange;

/**
 * 支付成功
 */
public class PaySuccessActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.duizhen)
    TextView duizhen;
    @BindView(R.id.type)
    TextView type;
    @BindView(R.id.tuijian)
    TextView tuijian;
    @BindView(R.id.price)
    TextView price;
    @BindView(R.id.tvComplete)
    RoundTextView tvComplete;
    @BindView(R.id.tvList)
    RoundTextView tvList;

    @Override
    public int getLayoutId() {
        return R.layout.activity_pay_success;
    }

    @Override
    public void initViews() {
        tvTitle.setText("支付成功");
        Intent intent = getIntent();
        duizhen.setText(intent.getStringExtra("duizhen"));
        type.setText(intent.getStringExtra("type"));
        tuijian.setText(intent.getStringExtra("tuijian"));
        // The price extra gets the 红豆 suffix, so an extra of "30" is shown as "30红豆".
        price.setText(intent.getStringExtra("price") + "红豆");
        // 从订单列表进入时不再显示"查看订单"
        if (intent.getBooleanExtra("mylist", false)) {
            tvList.setVisibility(View.GONE);
        }
        // 通知订单列表刷新
        EventBus.getDefault().post(new ListStateChange());
    }

    @Override
    protected void onPostInit() {
        ivBack.setOnClickListener(this);
        tvComplete.setOnClickListener(this);
        tvList.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tvList) {
            startActivity(new Intent(this, MyListActivity.class));
        }
        // Every click ends here. Back and tvComplete just close the screen, while tvList first
        // opens MyListActivity and then closes this one, so the receipt does not stay behind it.
        finish();
    }
}
