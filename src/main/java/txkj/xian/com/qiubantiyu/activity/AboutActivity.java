/*
 * Static about screen: it sets the title, shows the app version name with a leading V, and closes
 * on the back arrow.
 */
package txkj.xian.com.qiubantiyu.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import txkj.xian.com.qiubantiyu.R;
import txkj.xian.com.qiubantiyu.base.BaseActivity;
import txkj.xian.com.qiubantiyu.utils.AppUtils;

/**
 * 关于我们
 */
public class AboutActivity extends BaseActivity {
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.version)
    TextView version;

    @Override
    public int getLayoutId() {
        return R.layout.activity_about;
    }

    @Override
    public void initViews() {
        tvTitle.setText("关于我们");
        // AppUtils supplies the version name, so a name such as 1.2 is shown as V1.2.
        version.setText("V" + AppUtils.getVersionName(this));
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
