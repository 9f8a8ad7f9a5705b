/*
 * Shows a titled page whose heading depends on the flag extra, with a back icon that closes it.
 */
package txkj.xian.com.qiubantiyu.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import txkj.xian.com.qiubantiyu.R;
import txkj.xian.com.qiubantiyu.base.BaseActivity;

/**
 * flag 1：用户协议，flag 2：常见问题
 */
public class XieYiActivity extends BaseActivity {
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.ivBack)
    ImageView ivBack;

    @Override
    public int getLayoutId() {
        return R.layout.activity_xie_yi;
    }

    @Override
    public void initViews() {
        // Only flag 2 gives 常见问题. A flag of 1, a missing extra (default 1) or any other value
        // gives 用户协议.
        tvTitle.setText(getIntent().getIntExtra("flag", 1) == 2 ? "常见问题" : "用户协议");
    }

    @Override
    protected void onPostInit() {
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
