/*
 * Change-password screen. The activity watches all three password fields itself and enables the
 * confirm button only while each trimmed entry is at least six characters. A click then checks the
 * network, the new password's format and that both new entries match, before posting the old and
 * new passwords with the stored phone number. On a 200 reply it signs the analytics profile off,
 * clears the saved login, posts LoginOrOut(false) and opens LoginByPassActivity; the server
 * message is toasted either way.
 */
package txkj.xian.com.qiubantiyu.activity;

import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.flyco.roundview.RoundTextView;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.umeng.analytics.MobclickAgent;
import com.xw.repo.XEditText;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.greenrobot.eventbus.EventBus;

import txkj.xian.com.qiubantiyu.R;
import txkj.xian.com.qiubantiyu.base.BaseActivity;
import txkj.xian.com.qiubantiyu.bean.ResponseResult;
import txkj.xian.com.qiubantiyu.callback.JsonCallback;
import txkj.xian.com.qiubantiyu.common.CommonDataManage;
import txkj.xian.com.qiubantiyu.dialog.LoadingDialog;
import txkj.xian.com.qiubantiyu.event.LoginOrOut;
import txkj.xian.com.qiubantiyu.utils.ToastUtil;

public class UpdatePass01Activity extends BaseActivity implements TextWatcher {
    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.forgetPass)
    TextView forgetPass;
    @BindView(R.id.oldPass)
    XEditText oldPass;
    @BindView(R.id.newPass01)
    XEditText newPass01;
    @BindView(R.id.newPass02)
    XEditText newPass02;
    @BindView(R.id.tvOk2)
    RoundTextView tvOk;
    /**
     * Created fresh for each request and dismissed in the callback's onFinish.
     */
    private LoadingDialog loadingDialog;

    @Override
    public int getLayoutId() {
        return R.layout.activity_update_pass01;
    }

    @Override
    public void initViews() {
        // Starts disabled; afterTextChanged is what turns it on.
        tvOk.setEnabled(false);
        tvTitle.setText("修改密码");
        oldPass.addTextChangedListener(this);
        newPass01.addTextChangedListener(this);
        newPass02.addTextChangedListener(this);
    }

    @Override
    protected void onPostInit() {
        tvOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A negative network type is read as no connection.
                if (getNetworkType() < 0) {
                    ToastUtil.show(UpdatePass01Activity.this, "请检查网络连接后重试");
                } else if (!isPasswordValid(newPass01.getText().toString().trim())) {
                    ToastUtil.show(UpdatePass01Activity.this, "新密码格式错误，不能为纯数字或者字母！");
                } else {
                    if (newPass02.getText().toString().trim().equals(newPass01.getText().toString().trim())) {
                        changePassword();
                    } else {
                        ToastUtil.show(UpdatePass01Activity.this, "两次新密码输入不一致");
                    }
                }
            }
        });
        forgetPass.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(UpdatePass01Activity.this, ResetPassActivity.class));
            }
        });
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
    private boolean isPasswordValid(String password) {
        // Six to sixteen ASCII letters or digits, not all digits and not all letters. "abc123"
        // passes, "123456" and "abcdef" fail the lookaheads, "ab12" is too short and "abc_12" has
        // a disallowed character.
        Pattern pattern = Pattern.compile("^(?![0-9]+$)(?![a-zA-Z]+$)[0-9A-Za-z]{6,16}$");
        Matcher matcher = pattern.matcher(password);
        return matcher.matches();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        // Every edit first greys the button out. afterTextChanged turns it back on only if all
        // three lengths still qualify, so deleting one character from a six-character field leaves
        // it disabled.
        tvOk.setEnabled(false);
        tvOk.getDelegate().setBackgroundColor(getResources().getColor(R.color.color_e8));
        tvOk.setTextColor(getResources().getColor(R.color.black_9));
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        String old = oldPass.getText().toString().trim();
        String newPass1 = newPass01.getText().toString().trim();
        String newPass2 = newPass02.getText().toString().trim();

        // Checks lengths only; the upper limit of 16 and the format rule are enforced on click.
        if (old.length() >= 6 && newPass1.length() >= 6 && newPass2.length() >= 6) {
            tvOk.setEnabled(true);
            tvOk.getDelegate().setBackgroundColor(getResources().getColor(R.color.title));
            tvOk.setTextColor(getResources().getColor(R.color.white));
        }
    }

    public void changePassword() {
        loadingDialog = new LoadingDialog(this, "正在修改...");
        // Not cancelable by back or outside touch, so the user waits for the request to end.
        loadingDialog.setCancelable(false);
        loadingDialog.setCanceledOnTouchOutside(false);
        loadingDialog.show();

        String oldPwd = oldPass.getText().toString().trim();
        String newPwd = newPass01.getText().toString().trim();
        // Sent as multipart form fields; username comes from the stored phone number, not from
        // this screen.
        OkGo.<ResponseResult>post("https://api.sports-app.example/user/chanpwd")
                .isMultipart(true)
                .params("username", CommonDataManage.getPhone())
                .params("oldpwd", oldPwd)
                .params("newpwd", newPwd)
                .execute(new JsonCallback<ResponseResult>() {
                    @Override
                    public void onSuccess(Response<ResponseResult> response) {
                        ResponseResult body = response.body();
                        if (body.getCode() == 200) {
                            ToastUtil.show(UpdatePass01Activity.this, "修改成功，请重新登录！");
                            MobclickAgent.onProfileSignOff();
                            CommonDataManage.clearLoginInfo();
                            EventBus.getDefault().post(new LoginOrOut(false));
                            startActivity(new Intent(UpdatePass01Activity.this, LoginByPassActivity.class));
                            finish();
                        }
                        // Runs whenever onSuccess does, including after a 200, so the server's
                        // message is shown for every reply that reaches here.
                        ToastUtil.show(UpdatePass01Activity.this, body.getMsg());
                    }
                    @Override
                    public void onFinish() {
                        // OkGo calls onFinish after the request ends, so the dialog closes whether
                        // or not onSuccess ran.
                        loadingDialog.dismiss();
                    }
                });
    }
}
