/*
 * Shows a static screen with a fixed title, where the back icon closes the activity.
 */
package txkj.xian.com.qiubantiyu.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import txkj.xian.com.qiubantiyu.R;
import txkj.xian.com.qiubantiyu.base.BaseActivity;

public class ManyQuestionActivity extends BaseActivity {

    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.tvTitle)
    TextView tvTitle;

    @Override
    public int getLayoutId() {
        return R.layout.activity_many_question;
    }

    @Override
    public void initViews() {
        tvTitle.setText("常见问题");

    }

    @Override
    protected void onPostInit() {
        // Finishing returns to whatever screen launched this one. No result is set.
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }
}
