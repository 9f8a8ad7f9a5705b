/*
 * First-launch guide screen: tapping start records that the guide has been shown and moves on to
 * MainActivity.
 */
package txkj.xian.com.qiubantiyu.activity;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import txkj.xian.com.qiubantiyu.R;
import txkj.xian.com.qiubantiyu.base.BaseActivity;
import txkj.xian.com.qiubantiyu.utils.SpUtils;

/**
 * 引导页，只在首次启动时显示
 */
public class GuideActivity extends BaseActivity {
    @BindView(R.id.tvStart)
    TextView tvStart;

    @Override
    public int getLayoutId() {
        return R.layout.activity_guide;
    }

    @Override
    protected void onPostInit() {
        tvStart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Writes the already_show flag to SpUtils; this button is the only way the screen
                // moves on.
                SpUtils.getInstance().put("already_show", true);
                startActivity(new Intent(GuideActivity.this, MainActivity.class));
                // finish removes the guide from the back stack, so back from MainActivity does not
                // return here.
                finish();
            }
        });
    }
}
