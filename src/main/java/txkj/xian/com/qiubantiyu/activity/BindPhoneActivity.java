/*
 * Collects a phone number, an SMS verification code and a password, and binds that phone to the
 * account whose token is stored. Each edit to any of the three fields greys out the submit button
 * in beforeTextChanged. afterTextChanged then enables it again only when all three pass their
 * length and pattern checks. The code button validates the number and requests a code; on success
 * a single reused 60-second countdown keeps that button disabled. Submitting shows a blocking
 * loading dialog and posts the form. On success it records the sign-in, stores the phone, posts a
 * LoginOrOut event and closes both this screen and InfoSetActivity.
 */
package txkj.xian.com.qiubantiyu.activity;

import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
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

import java.io.File;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.greenrobot.eventbus.EventBus;

import txkj.xian.com.qiubantiyu.R;
import txkj.xian.com.qiubantiyu.base.BaseActivity;
import txkj.xian.com.qiubantiyu.bean.BindPhoneSuccess;
import txkj.xian.com.qiubantiyu.bean.ResponseResult;
import txkj.xian.com.qiubantiyu.callback.JsonCallback;
import txkj.xian.com.qiubantiyu.common.CommonDataManage;
import txkj.xian.com.qiubantiyu.common.ErrorInfo;
import txkj.xian.com.qiubantiyu.dialog.LoadingDialog;
import txkj.xian.com.qiubantiyu.event.LoginOrOut;
import txkj.xian.com.qiubantiyu.utils.MD5Utils;
import txkj.xian.com.qiubantiyu.utils.ToastUtil;

/**
 * Registers itself as the TextWatcher of all three input fields, so one set of callbacks decides
 * the submit button's state whichever field changes.
 */
public class BindPhoneActivity extends BaseActivity implements TextWatcher {

    @BindView(R.id.userName)
    XEditText userName;
    @BindView(R.id.code)
    XEditText code;
    @BindView(R.id.password1)
    XEditText password1;
    @BindView(R.id.tvRegister)
    RoundTextView tvRegister;
    @BindView(R.id.getCode)
    TextView getCode;
    @BindView(R.id.ivBack)
    ImageView iVBack;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    /**
     * Created lazily on the first successful code request and reused after that; onDestroy cancels
     * it and sets it back to null.
     */
    private CountDownTimer countDownTimer;
    /**
     * Set on every code request; bindPhone reads the field text again instead of using this value.
     */
    private String phone;
    /**
     * A new dialog is built on each submit, and only the bind request's onFinish dismisses it.
     */
    private LoadingDialog loadingDialog;

    @Override
    public int getLayoutId() {
        return R.layout.activity_bind_phone;
    }

    @Override
    public void initViews() {
        tvTitle.setText("绑定手机号");
        userName.addTextChangedListener(this);
        code.addTextChangedListener(this);
        password1.addTextChangedListener(this);
        // Starts in the same greyed, disabled look that beforeTextChanged applies, so nothing can
        // be submitted until afterTextChanged finds valid input.
        tvRegister.setEnabled(false);
        tvRegister.getDelegate().setBackgroundColor(getResources().getColor(R.color.color_e8));
        tvRegister.setTextColor(getResources().getColor(R.color.black_9));
        iVBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tvRegister.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The analytics event is counted on every tap, even when the network check below
                // fails and nothing is sent.
                MobclickAgent.onEvent(BindPhoneActivity.this, "register-lj");
                int netState = getNetworkType();
                // A negative network type is treated as offline, so neither the dialog nor the
                // request is started.
                if (netState < 0) {
                    ToastUtil.show(BindPhoneActivity.this, "请检查网络连接后重试");
                } else {
                    loadingDialog = new LoadingDialog(BindPhoneActivity.this, "正在绑定...");
                    // The dialog can't be closed by back or by an outside touch, so it stays up
                    // until the bind request finishes.
                    loadingDialog.setCancelable(false);
                    loadingDialog.setCanceledOnTouchOutside(false);
                    loadingDialog.show();
                    // Every space is removed from the phone number, while the password and code
                    // are only trimmed; the order must match bindPhone's parameters (username,
                    // password, verifyCode).
                    bindPhone(userName.getText().toString().replace(" ", ""), password1.getText().toString().trim(), code.getText().toString().trim());
                }
            }
        });
        //设置获取验证码按鈕点击事件
        getCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int netState = getNetworkType();
                if (netState < 0) {
                    ToastUtil.show(BindPhoneActivity.this, "请检查网络连接后重试");
                } else {
                    // Removing spaces turns field text such as "138 0000 0000" into the 11 digits
                    // the checks below expect.
                    phone = userName.getText().toString().trim().replaceAll(" ", "");
                    if (TextUtils.isEmpty(phone)) {
                        ToastUtil.show(BindPhoneActivity.this, "请先输入手机号");
                    } else {
                        boolean isPhone = isValidPhone(phone);
                        // Needs exactly 11 characters and a match of the prefix pattern, so
                        // "13800000000" is sent, while "14600000000" is rejected because 14 only
                        // allows 5, 7 or 9 as the third digit.
                        if (phone.length() != 11 || !isPhone) {
                            ToastUtil.show(BindPhoneActivity.this, "手机号输入有误！");
                        } else {
                            requestVerifyCode(phone);
                        }
                    }
                }
            }
        });
    }

    private boolean isValidPhone(String phone) {
        // Matches 11 digits: a three-digit prefix from the listed ranges followed by any 8 digits.
        // The anchors make the whole string match, not just part of it.
        String check = "^(13[0-9]|14[579]|15[0-3,5-9]|16[6]|17[0135678]|18[0-9]|19[89])\\d{8}$";
        Pattern regex = Pattern.compile(check);
        Matcher matcher = regex.matcher(phone);
        return matcher.matches();
    }

    private boolean isValidPassword(String password) {
        // The two lookaheads reject strings that are all digits or all letters, so "abc123" passes
        // while "123456" and "abcdef" fail; the length must be 6 to 16 letters or digits.
        String check = "^(?![0-9]+$)(?![a-zA-Z]+$)[0-9A-Za-z]{6,16}$";
        Pattern regex = Pattern.compile(check);
        Matcher matcher = regex.matcher(password);
        return matcher.matches();
    }

    private void requestVerifyCode(String phone) {
        // The button is disabled at once to stop repeat requests. The failure paths enable it
        // again; on success the countdown's onFinish does.
        getCode.setText("发送中...");
        getCode.setEnabled(false);
        // The path segments are joined with File.separator, which is "/" on Android.
        String verifyCode = "http://api.service.example/code/get_code" + File.separator + phone + File.separator + "0" + File.separator + "3";
        OkGo.<ResponseResult>get(verifyCode)
                .tag("doGetCode")
                .execute(new JsonCallback<ResponseResult>() {
                    @Override
                    public void onSuccess(Response<ResponseResult> response) {

                        ResponseResult result = response.body();
                        // Only code 200 starts the countdown and leaves the button disabled; any
                        // other code enables it again. The server's message is shown in both
                        // cases.
                        if (result.getCode() == 200) {
                            startCodeCountDown();
                            ToastUtil.show(BindPhoneActivity.this, result.getMsg());
                        } else {
                            getCode.setText("获取验证码");
                            getCode.setEnabled(true);
                            ToastUtil.show(BindPhoneActivity.this, result.getMsg());
                        }
                    }

                    @Override
                    public void onError(Response<ResponseResult> response) {
                        getCode.setEnabled(true);
                        getCode.setText("获取验证码");
                        ToastUtil.show(BindPhoneActivity.this, "验证码发送失败，请稍后再试！");
                    }
                });

    }

    private void startCodeCountDown() {
        // The timer is built only once; start() on an existing CountDownTimer restarts it from the
        // full duration.
        if (countDownTimer == null) {
            // 开始短信验证等待
            countDownTimer = new CountDownTimer(60600, 1000) {

                @Override
                public void onTick(long millisUntilFinished) {
                    // No text updates are made once the activity is finishing.
                    if (!isFinishing()) {
                        getCode.setText(millisUntilFinished / 1000 + "S");
                    }
                }

                @Override
                public void onFinish() {
                    getCode.setEnabled(true);
                    getCode.setText("重新获取");
                }

            };
        }
        countDownTimer.start();
    }

    private void bindPhone(final String username, final String password, String verifyCode) {
        // The stored token is sent unchanged as the Authorization header.
        String token = CommonDataManage.getToken();
        String url = "http://api.service.example/Bdmobile/Bdphone";
        OkGo.<ResponseResult<BindPhoneSuccess>>post(url)
                .tag("doBindPhone")
                .headers("Authorization", token)
                .isMultipart(true)
                .params("username", username)
                .params("password", password)
                .params("verifycode", verifyCode)
                .execute(new JsonCallback<ResponseResult<BindPhoneSuccess>>() {
                    @Override
                    public void onSuccess(Response<ResponseResult<BindPhoneSuccess>> response) {
                        ResponseResult<BindPhoneSuccess> result = response.body();
                        if (result.getCode() == 200) {
                            // The analytics profile is signed in with the MD5 hash of the number,
                            // not the number itself.
                            MobclickAgent.onProfileSignIn(MD5Utils.md5(username));
                            // The phone that is kept comes from the server's response data, not
                            // from the input field.
                            CommonDataManage.setPhone(result.getData().getUser_name());
                            // 关闭相关界面
                            EventBus.getDefault().post(new LoginOrOut(true));
                            // Closes the InfoSetActivity instance returned by getInstance as well
                            // as this screen, after the event has been posted.
                            InfoSetActivity.getInstance().finish();
                            finish();
                        } else {
                            ToastUtil.show(BindPhoneActivity.this, result.getMsg());
                        }
                    }

                    @Override
                    public void onError(Response<ResponseResult<BindPhoneSuccess>> response) {
                        // ErrorInfo handles the failed response first, then a generic failure
                        // toast is shown.
                        ErrorInfo.handleError(response);
                        ToastUtil.show(BindPhoneActivity.this, "注册失败，请稍后再试！");
                    }

                    @Override
                    public void onFinish() {
                        if (loadingDialog != null) {
                            loadingDialog.dismiss();
                        }
                    }
                });
    }

    @Override
    protected void onDestroy() {
        // Cancelling the timer stops later onTick and onFinish calls from touching this activity's
        // views after it is destroyed.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        // Only requests tagged "doBindPhone" are cancelled here.
        OkGo.getInstance().cancelTag("doBindPhone");
        super.onDestroy();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        // The button is reset on every edit because afterTextChanged can only enable it. An edit
        // that makes the input invalid therefore leaves it disabled.
        tvRegister.setEnabled(false);
        tvRegister.getDelegate().setBackgroundColor(getResources().getColor(R.color.color_e8));
        tvRegister.setTextColor(getResources().getColor(R.color.black_9));
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {

        // The phone text keeps its spaces here, so the check below expects 13 characters, for
        // example "138 0000 0000" (11 digits and two spaces).
        String phoneNumber = userName.getText().toString().trim();
        // The local named password holds the verification code field, which must be exactly 6
        // characters. The local named code holds password1, which goes through isValidPassword.
        String password = this.code.getText().toString().trim();
        String code = password1.getText().toString().trim();
        boolean isPassword = isValidPassword(code);
        // For example, "138 0000 0000" with code "123456" and password "abc123" enables the
        // button; changing the password to "123456" fails isValidPassword.
        if (phoneNumber.length() == 13 && password.length() == 6 && code.length() >= 6 && isPassword) {
            tvRegister.setEnabled(true);
            tvRegister.getDelegate().setBackgroundColor(getResources().getColor(R.color.title));
            tvRegister.setTextColor(getResources().getColor(R.color.white));
        }

    }

}
