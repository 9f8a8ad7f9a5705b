/*
 * Shows an order confirmation screen with a title, a back button that closes it, a radio group of
 * two payment options and a confirm button, all bound by id from the activity_buy layout.
 */
package txkj.xian.com.qiubantiyu.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.flyco.roundview.RoundTextView;

import txkj.xian.com.qiubantiyu.R;
import txkj.xian.com.qiubantiyu.base.BaseActivity;

public class BuyActivity extends BaseActivity {
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.wx)
    RadioButton wx;
    @BindView(R.id.zfb)
    RadioButton zfb;
    @BindView(R.id.radioGroup)
    RadioGroup radioGroup;
    @BindView(R.id.okBuy)
    RoundTextView okBuy;

    @Override
    public int getLayoutId() {
        return R.layout.activity_buy;
    }

    @Override
    public void initViews() {
        tvTitle.setText("确认订单");
        // Back only finishes the activity; no result is set for the caller.
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        okBuy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
    }
}
