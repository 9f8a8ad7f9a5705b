/*
 * Links a third-party account to a phone number using an SMS code. It reads the account id,
 * avatar, nickname and login type from the launching intent. The submit button stays disabled
 * until the phone field holds 13 characters and the code field six. The code button requests a
 * code and then runs a countdown. Submitting posts a registration with the phone, code and account
 * data; on success it saves the login info, records the login type, broadcasts login events and
 * closes both this screen and the password login screen.
 */
package txkj.xian.com.qiubantiyu.activity;

import android.content.Intent;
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
import com.orhanobut.logger.Logger;
import com.umeng.analytics.MobclickAgent;
import com.xw.repo.XEditText;

import java.io.File;
import java.util.regex.Pattern;

import org.greenrobot.eventbus.EventBus;

import txkj.xian.com.qiubantiyu.R;
import txkj.xian.com.qiubantiyu.base.BaseActivity;
import txkj.xian.com.qiubantiyu.bean.LoginBean;
import txkj.xian.com.qiubantiyu.bean.ResponseResult;
import txkj.xian.com.qiubantiyu.callback.JsonCallback;
import txkj.xian.com.qiubantiyu.common.CommonDataManage;
import txkj.xian.com.qiubantiyu.common.ErrorInfo;
import txkj.xian.com.qiubantiyu.dialog.LoadingDialog;
import txkj.xian.com.qiubantiyu.event.AlreadyLogin;
import txkj.xian.com.qiubantiyu.event.LoginOrOut;
import txkj.xian.com.qiubantiyu.utils.AppUtils;
import txkj.xian.com.qiubantiyu.utils.SpUtils;
import txkj.xian.com.qiubantiyu.utils.ToastUtil;

/**
 * 描述    手机验证码绑定
 */
public class LoginByCodeBindActivity extends BaseActivity implements TextWatcher {
    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.phone)
    XEditText phone;
    @BindView(R.id.code)
    XEditText code;
    @BindView(R.id.getCode)
    TextView getCode;
    @BindView(R.id.tvLogin)
    RoundTextView tvLogin;
    @BindView(R.id.login2)
    TextView login2;

    /**
     * Copied from the launching intent in initViews and later sent with the bind request; each is
     * null if the intent lacked that extra.
     */
    private String unicId;
    private String iconUrl;
    private String nickname;
    private String loginType;

    /**
     * Created anew by each valid submit click and dismissed in the bind request's onFinish.
     */
    private LoadingDialog loadingDialog;
    /**
     * Created on the first successful code request, reused on later ones and cleared in onDestroy.
     */
    private CountDownTimer countDownTimer;

    @Override
    public int getLayoutId() {
        return R.layout.activity_login_by_code_bind;
    }

    @Override
    public void initViews() {
        Intent intent = getIntent();
        if (intent != null) {
            unicId = intent.getStringExtra("unicid");
            iconUrl = intent.getStringExtra("iconurl");
            nickname = intent.getStringExtra("nickname");
            loginType = intent.getStringExtra("logintype");
        }

        tvTitle.setText("短信验证码绑定");
        phone.addTextChangedListener(this);
        code.addTextChangedListener(this);
        // The button starts disabled and greyed; afterTextChanged is the only place that enables
        // it.
        tvLogin.setEnabled(false);
        tvLogin.getDelegate().setBackgroundColor(getResources().getColor(R.color.color_e8));
        tvLogin.setTextColor(getResources().getColor(R.color.black_9));
    }

    @Override
    protected void onPostInit() {
        login2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MobclickAgent.onEvent(LoginByCodeBindActivity.this, "login_match_mm");
                // Forwards all extras of this intent so the password-based bind screen receives
                // the same account data, then closes this screen.
                startActivity(new Intent(LoginByCodeBindActivity.this, LoginByPassBindActivity.class).putExtras(getIntent()));
                finish();
            }
        });

        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        tvLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MobclickAgent.onEvent(LoginByCodeBindActivity.this, "login-an");
                // A negative network type is treated as no connection, and the request is not
                // attempted.
                if (getNetworkType() < 0) {
                    ToastUtil.show(LoginByCodeBindActivity.this, "请检查网络连接后重试");
                    return;
                }
                // Spaces are stripped because the phone field shows its digits in groups. The
                // regex then needs exactly 11 digits: a three-digit prefix from the listed ranges
                // plus 8 more digits, so 13800138000 matches and 12800138000 does not.
                String num = phone.getText().toString().replace(" ", "");
                String code1 = code.getText().toString().trim();
                if (TextUtils.isEmpty(num) || TextUtils.isEmpty(code1)) {
                    ToastUtil.show(LoginByCodeBindActivity.this, "手机号或验证码不能为空");
                } else if (Pattern.compile("^(13[0-9]|14[579]|15[0-3,5-9]|16[6]|17[0135678]|18[0-9]|19[89])\\d{8}$").matcher(num).matches()) {
                    // The dialog must exist before bindPhone runs, because that request's onFinish
                    // dismisses this field.
                    loadingDialog = new LoadingDialog(LoginByCodeBindActivity.this, "正在绑定...");
                    loadingDialog.setCancelable(false);
                    loadingDialog.setCanceledOnTouchOutside(false);
                    loadingDialog.show();

                    bindPhone(num, code1);
                } else {
                    ToastUtil.show(LoginByCodeBindActivity.this, "手机号格式错误！");
                }
            }
        });

        getCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getNetworkType() < 0) {
                    ToastUtil.show(LoginByCodeBindActivity.this, "请检查网络连接后重试");
                    return;
                }
                // Emptiness is checked before spaces are stripped, so a field holding only spaces
                // passes this check and is then rejected by the regex.
                String num = phone.getText().toString();
                if (TextUtils.isEmpty(num)) {
                    ToastUtil.show(LoginByCodeBindActivity.this, "请先输入手机号");
                    return;
                }
                num = num.replace(" ", "");
                boolean isMobileNO = Pattern.compile("^(13[0-9]|14[579]|15[0-3,5-9]|16[6]|17[0135678]|18[0-9]|19[89])\\d{8}$").matcher(num).matches();
                if (isMobileNO) {
                    requestVerifyCode(num);
                } else {
                    ToastUtil.show(LoginByCodeBindActivity.this, "该手机号不可用！");
                }
            }
        });
    }

    /**
     * 获取验证码
     */
    private void requestVerifyCode(String number) {
        // The button stays disabled while the request runs. A non-200 result or an error
        // re-enables it; on success the countdown keeps it disabled until the countdown ends.
        getCode.setEnabled(false);
        getCode.setText("发送中...");
        // The number and two fixed "1" values are appended as path segments, joined by the
        // platform file separator.
        OkGo.<ResponseResult>get("https://api.sportsclub.example/code/get_code"
                + File.separator + number + File.separator + "1"
                + File.separator + "1")
                .tag("doGetCode")
                .execute(new JsonCallback<ResponseResult>() {
                    @Override
                    public void onSuccess(Response<ResponseResult> response) {
                        ResponseResult result = response.body();
                        // Only code 200 counts as sent; any other code shows the server message
                        // and restores the button.
                        if (result.getCode() == 200) {
                            startCountDown();
                            ToastUtil.show(LoginByCodeBindActivity.this, result.getMsg());
                        } else {
                            getCode.setEnabled(true);
                            getCode.setText("获取验证码");
                            ToastUtil.show(LoginByCodeBindActivity.this, result.getMsg());
                        }
                    }

                    @Override
                    public void onError(Response<ResponseResult> response) {
                        getCode.setEnabled(true);
                        getCode.setText("获取验证码");
                    }

                });
    }

    private void bindPhone(String num, String code) {
        // Sends the unicid account id, the phone as username, the code, the channel name, the
        // avatar URL and the login type as multipart parameters, with type vc and device 1 fixed.
        OkGo.<ResponseResult<LoginBean>>post("https://api.sportsclub.example/user/glregist")
                .tag("loginByPassBind")
                .isMultipart(true)
                .params("unicid", unicId)
                .params("username", num)
                .params("password", "abc123")
                .params("verifycode", code)
                .params("channel", AppUtils.getChannelName(this))
                .params("device", "1")
                .params("type", "vc")
                .params("image", iconUrl)
                .params("logintype", loginType)
                .execute(new JsonCallback<ResponseResult<LoginBean>>() {
                    @Override
                    public void onSuccess(Response<ResponseResult<LoginBean>> response) {
                        ResponseResult<LoginBean> bean = response.body();

                        if (bean.getCode() == 200) {
                            // Stores the login type as an int under login_rk: "0", "1" and "2" map
                            // to 0, 1 and 2, and any other value maps to -1.
                            switch (loginType) {
                                case "0":
                                    SpUtils.getInstance().put("login_rk", 0);
                                    break;
                                case "1":
                                    SpUtils.getInstance().put("login_rk", 1);
                                    break;
                                case "2":
                                    SpUtils.getInstance().put("login_rk", 2);
                                    break;
                                default:
                                    SpUtils.getInstance().put("login_rk", -1);
                                    break;
                            }

                            // Saves the token, image, nickname, user name and total_num from the
                            // response data before the login events are posted.
                            LoginBean data = bean.getData();
                            CommonDataManage.saveLoginInfo(data.getToken(), data.getImage(),
                                    data.getUser_nickname(), data.getUser_name(), data.getTotal_num());

                            // Posts both login events, then finishes the password login screen
                            // returned by its getInstance and finally this screen.
                            EventBus.getDefault().post(new LoginOrOut(true));
                            EventBus.getDefault().post(new AlreadyLogin());
                            LoginByPassActivity.getInstance().finish();
                            finish();
                        } else {
                            // On a non-200 result the server message is shown and the user stays
                            // here to retry; the dialog still closes in onFinish.
                            ToastUtil.show(LoginByCodeBindActivity.this, bean.getMsg());
                        }
                    }

                    @Override
                    public void onError(Response<ResponseResult<LoginBean>> response) {
                        // String.valueOf turns a null exception message into the text null before
                        // it is logged.
                        Logger.d((Object) String.valueOf(response.getException().getMessage()));
                        ErrorInfo.handleError(response);
                    }

                    @Override
                    public void onFinish() {
                        // Called after either outcome, closing the dialog that the submit click
                        // opened.
                        loadingDialog.dismiss();
                    }
                });
    }

    /**
     * 开启倒计时
     */
    private void startCountDown() {
        // The timer is built once; later successful requests restart the same instance through
        // start.
        if (countDownTimer == null) {
            // With 60600 ms and 1000 ms ticks, the first tick reports about 60600 ms left, which
            // integer division shows as 60S, then 59S and so on.
            countDownTimer = new CountDownTimer(60600L, 1000L) {
                @Override
                public void onTick(long millisUntilFinished) {
                    // Skips the label update while the activity is finishing.
                    if (!isFinishing()) {
                        getCode.setText(millisUntilFinished / 1000 + "S");
                    }
                }

                @Override
                public void onFinish() {
                    // Re-enables the code button and shows the retry text.
                    getCode.setEnabled(true);
                    getCode.setText("重新获取");
                }
            };
        }
        countDownTimer.start();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancelling stops further ticks and onFinish from updating the views of a destroyed
        // screen.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        OkGo.getInstance().cancelTag("loginByCode");
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        // Every edit to either field first disables and greys the button. afterTextChanged turns
        // it back on only when both lengths are right, so an edit that breaks either field leaves
        // it off.
        tvLogin.setEnabled(false);
        tvLogin.getDelegate().setBackgroundColor(getResources().getColor(R.color.color_e8));
        tvLogin.setTextColor(getResources().getColor(R.color.black_9));
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Both fields are read whichever one changed, because this one watcher is shared by both.
        String num = phone.getText().toString().trim();
        String codeStr = code.getText().toString().trim();
        //用13是因为中间有空格
        if (num.length() == 13 && codeStr.length() == 6) {
            tvLogin.setEnabled(true);
            tvLogin.getDelegate().setBackgroundColor(getResources().getColor(R.color.title));
            tvLogin.setTextColor(getResources().getColor(R.color.white));
        }
    }

}
