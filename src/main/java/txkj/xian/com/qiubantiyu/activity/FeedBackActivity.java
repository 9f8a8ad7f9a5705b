/*
 * Sends a feedback text and an optional contact to the server. The submit button checks that the
 * trimmed content is not empty and that there is a network before it calls submit. submit posts
 * both values as multipart form fields with the login token. The button stays disabled while the
 * request runs and is enabled again in onFinish.
 */
package txkj.xian.com.qiubantiyu.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.flyco.roundview.RoundTextView;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import txkj.xian.com.qiubantiyu.R;
import txkj.xian.com.qiubantiyu.base.BaseActivity;
import txkj.xian.com.qiubantiyu.bean.ResponseResult;
import txkj.xian.com.qiubantiyu.callback.JsonCallback;
import txkj.xian.com.qiubantiyu.common.CommonDataManage;
import txkj.xian.com.qiubantiyu.common.ErrorInfo;
import txkj.xian.com.qiubantiyu.utils.ToastUtil;

/**
 * 反馈与帮助
 */
public class FeedBackActivity extends BaseActivity {
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.etContent)
    EditText etContent;
    @BindView(R.id.etContact)
    EditText etContact;
    @BindView(R.id.tvSubmit)
    RoundTextView tvSubmit;

    @Override
    public int getLayoutId() {
        return R.layout.activity_feed_back;
    }

    @Override
    public void initViews() {
        tvTitle.setText("反馈与帮助");
    }

    @Override
    protected void onPostInit() {
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tvSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Trimming first means input of only spaces counts as empty.
                String content = etContent.getText().toString().trim();
                if (TextUtils.isEmpty(content)) {
                    ToastUtil.show(FeedBackActivity.this, "请输入反馈内容");
                } else if (getNetworkType() < 0) {
                    ToastUtil.show(FeedBackActivity.this, "请检查网络连接后重试");
                } else {
                    // An empty contact is still sent, as an empty string.
                    submit(content, etContact.getText().toString().trim());
                }
            }
        });
    }

    private void submit(String content, String contact) {
        // Disabling first blocks a second submit from repeated taps while the request is in
        // flight.
        tvSubmit.setEnabled(false);
        OkGo.<ResponseResult>post("http://api.sportsapp.example/Feedback/addFeedback")
                .headers("Authorization", CommonDataManage.getToken())
                .isMultipart(true)
                .params("content", content)
                .params("contact", contact)
                .execute(new JsonCallback<ResponseResult>() {
                    @Override
                    public void onSuccess(Response<ResponseResult> response) {
                        // Only code 200 closes the screen; any other code shows the server's
                        // message and keeps the typed text.
                        if (response.body().getCode() == 200) {
                            ToastUtil.show(FeedBackActivity.this, "提交成功，感谢您的反馈！");
                            finish();
                        } else {
                            ToastUtil.show(FeedBackActivity.this, response.body().getMsg());
                        }
                    }

                    @Override
                    public void onError(Response<ResponseResult> response) {
                        ErrorInfo.handleError(response);
                    }

                    @Override
                    public void onFinish() {
                        // onFinish follows both success and error, so the button never stays
                        // disabled.
                        tvSubmit.setEnabled(true);
                    }
                });
    }
}
