/*
 * Lets a user register with a phone number, an SMS verification code and a password, then signs
 * them in. Each edit to the three fields, and each checkbox change, runs updateRegisterButton,
 * which enables the register button only when the fields pass their format checks and the box is
 * ticked. The code button validates the number and calls sendVerifyCode; on success a countdown of
 * about 60 seconds keeps that button disabled. The register button opens a loading dialog and
 * calls register, whose success saves the returned login data, posts two EventBus events and
 * closes the screen. onDestroy cancels the timer and both tagged requests.
 */
package txkj.xian.com.qiubantiyu.activity;

import android.content.Intent;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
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
import txkj.xian.com.qiubantiyu.bean.LoginBean;
import txkj.xian.com.qiubantiyu.bean.ResponseResult;
import txkj.xian.com.qiubantiyu.callback.JsonCallback;
import txkj.xian.com.qiubantiyu.common.CommonDataManage;
import txkj.xian.com.qiubantiyu.common.ErrorInfo;
import txkj.xian.com.qiubantiyu.dialog.LoadingDialog;
import txkj.xian.com.qiubantiyu.event.AlreadyRegister;
import txkj.xian.com.qiubantiyu.event.LoginOrOut;
import txkj.xian.com.qiubantiyu.utils.AppUtils;
import txkj.xian.com.qiubantiyu.utils.MD5Utils;
import txkj.xian.com.qiubantiyu.utils.ToastUtil;

/**
 * The activity is the TextWatcher of all three input fields, so one set of callbacks serves the
 * phone, code and password fields alike.
 */
public class RegisterActivity extends BaseActivity implements TextWatcher{

    @BindView(R.id.userName) XEditText userName;
    @BindView(R.id.code) XEditText code;
    @BindView(R.id.password1) XEditText password1;
    @BindView(R.id.checkbox) CheckBox checkbox;
    @BindView(R.id.haveUsername) TextView haveUsername;
    @BindView(R.id.tvRegister) RoundTextView tvRegister;
    @BindView(R.id.getCode) TextView getCode;
    @BindView(R.id.ivBack) ImageView iVBack;
    @BindView(R.id.tvTitle) TextView tvTitle;
    @BindView(R.id.xieyi) TextView xieyi;

    /**
     * Created anew on each register tap and closed in the request's onFinish, whether the request
     * succeeded or failed.
     */
    private LoadingDialog loadingDialog;

    /**
     * Built on the first successful code request and reused after that; onDestroy cancels it and
     * sets it back to null.
     */
    private CountDownTimer countDownTimer;

    /**
     * Holds the space-free number captured when a code is requested; register reads the phone
     * field again rather than this value.
     */
    private String phoneNumber;


    @Override
    public int getLayoutId() {
        return R.layout.activity_register;
    }

    @Override
    public void initViews() {
        tvTitle.setText("用户注册");

        //监听输入变化
        userName.addTextChangedListener(this);
        code.addTextChangedListener(this);
        password1.addTextChangedListener(this);

        // The button starts disabled and grey; only updateRegisterButton enables it again.
        tvRegister.setEnabled(false);
        tvRegister.getDelegate().setBackgroundColor(getResources().getColor(R.color.color_e8));
        tvRegister.setTextColor(getResources().getColor(R.color.black_9));

        //返回
        iVBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        tvRegister.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //友盟统计注册
                MobclickAgent.onEvent(RegisterActivity.this,"register-lj");
                // A negative getNetworkType result is taken as no connection, so only a toast is
                // shown and nothing is sent.
                if(getNetworkType() < 0){
                    ToastUtil.show(RegisterActivity.this,"请检查网络连接后重试");
                }else{
                    loadingDialog = new LoadingDialog(RegisterActivity.this, "注册中...");
                    // The user cannot dismiss the dialog, so it stays up until the request's
                    // onFinish closes it.
                    loadingDialog.setCancelable(false);
                    loadingDialog.setCanceledOnTouchOutside(false);
                    loadingDialog.show();

                    // All spaces are removed from the phone text, so "138 0013 8000" is sent as
                    // "13800138000"; the password and the code are only trimmed at the ends.
                    register(userName.getText().toString().replace(" ",""), password1.getText().toString().trim(), code.getText().toString().trim());
                }


            }
        });

        getCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(getNetworkType() < 0){
                    ToastUtil.show(RegisterActivity.this,"请检查网络连接后重试");
                }else{
                    phoneNumber = userName.getText().toString().trim().replaceAll(" ", "");

                    if (TextUtils.isEmpty(phoneNumber)) {
                        ToastUtil.show(RegisterActivity.this,"请先输入手机号");
                        return;
                    }

                    boolean isPhone = isPhoneValid(phoneNumber);
                    // Both the 11-character length and the prefix pattern must hold before any
                    // request goes out.
                    if (phoneNumber.length() != 11 || !isPhone) {
                        ToastUtil.show(RegisterActivity.this,"手机号输入有误！");
                        return;
                    }

                    sendVerifyCode(phoneNumber);
                }
            }
        });

        haveUsername.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens password login and finishes this screen, so Back does not return to
                // registration.
                startActivity(new Intent(RegisterActivity.this, LoginByPassActivity.class));
                finish();
            }
        });

        xieyi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(RegisterActivity.this, XieYiActivity.class);
                i.putExtra("flag",1);
                startActivity(i);
            }
        });

        // Ticking or unticking the box runs the same check as a text edit, because the box is one
        // of its conditions.
        checkbox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                updateRegisterButton();
            }
        });
    }

    /**
     * Matches exactly 11 digits whose leading digits fit one of the listed prefixes: "13800138000"
     * passes through 13[0-9] followed by eight digits, while "12012345678" fails because no prefix
     * begins with 12.
     */
    private boolean isPhoneValid(String phoneNumber) {
        String regex = "^(13[0-9]|14[579]|15[0-3,5-9]|16[6]|17[0135678]|18[0-9]|19[89])\\d{8}$";
        Pattern pattern = Pattern.compile(regex);
        Matcher matcher = pattern.matcher(phoneNumber);
        return matcher.matches();
    }

    /**
     * Accepts 6 to 16 ASCII letters and digits that are neither all digits nor all letters:
     * "abc123" passes, "123456" and "abcdef" fail on the lookaheads, and "abc_12" fails on the
     * underscore.
     */
    private boolean isPasswordValid(String pwd) {
        String regex = "^(?![0-9]+$)(?![a-zA-Z]+$)[0-9A-Za-z]{6,16}$";
        Pattern pattern = Pattern.compile(regex);
        Matcher matcher = pattern.matcher(pwd);
        return matcher.matches();
    }

    private void sendVerifyCode(final String phoneNumber) {

        // The button is disabled at once, so further taps produce no more requests while this one
        // is pending.
        getCode.setText("发送中...");
        getCode.setEnabled(false);

        // The path is the number followed by two fixed "0" segments, joined with File.separator,
        // which is "/" on Android.
        String url = "http://api.ballapp.example/code/get_code" + File.separator + phoneNumber + File.separator + "0" + File.separator + "0";

        OkGo.<ResponseResult>get(url).tag("doGetCode").execute(new JsonCallback<ResponseResult>() {

            @Override
            public void onSuccess(Response<ResponseResult> response) {
                ResponseResult result = response.body();
                // On code 200 the button stays disabled and the countdown takes over; any other
                // code restores the button and shows the server's message.
                if(result.getCode() == 200){
                    startCountDown();
                    ToastUtil.show(RegisterActivity.this,result.getMsg());
                }else{
                    getCode.setText("获取验证码");
                    getCode.setEnabled(true);
                    ToastUtil.show(RegisterActivity.this,result.getMsg());
                }
            }

            @Override
            public void onError(Response<ResponseResult> response) {
                // A failed request restores the button so the user can ask again.
                getCode.setEnabled(true);
                getCode.setText("获取验证码");
                ToastUtil.show(RegisterActivity.this,"验证码发送失败，请稍后再试！");
            }
        });

    }


    /**
     * Ticks once a second over 60.6 s; the first tick comes with about 60600 ms left and shows
     * "60S", then "59S" and so on, and onFinish enables the button again with retry text.
     */
    private void startCountDown() {
        if (countDownTimer == null) {
            countDownTimer = new CountDownTimer(60600, 1000) {

                @Override
                public void onTick(long millisUntilFinished) {
                    // Text updates are skipped once the activity is finishing.
                    if (!isFinishing()) {
                        getCode.setText(millisUntilFinished/1000 + "S");
                    }
                }

                @Override
                public void onFinish() {
                    getCode.setEnabled(true);
                    getCode.setText("重新获取");
                }
            };
        }
        // Each call restarts the reused timer from the full 60.6 s.
        countDownTimer.start();
    }

    /**
     * Posts the form as multipart, with device fixed to "1" and the channel and device id taken
     * from AppUtils; the dialog opened by the click handler is closed in onFinish.
     */
    private void register(final String username, String password, String verifyCode) {
        OkGo.<ResponseResult<LoginBean>>post("https://api.ballapp.example/user/registerforapp")
                .tag("doRegister")
                .isMultipart(true)
                .params("username",username)
                .params("password",password)
                .params("verifycode",verifyCode)
                .params("device","1")
                .params("channel",AppUtils.getChannelName(this))
                .params("machcode",AppUtils.getDeviceId(this))
                .execute(new JsonCallback<ResponseResult<LoginBean>>() {
            @Override
            public void onSuccess(Response<ResponseResult<LoginBean>> response) {
                ResponseResult<LoginBean> result = response.body();
                if(result.getCode() == 200){
                    //友盟账号统计
                    MobclickAgent.onProfileSignIn(MD5Utils.md5(username));

                    LoginBean bean = result.getData();

                    //保存用户信息
                    CommonDataManage.saveLoginInfo(bean.getToken(),bean.getImage(),bean.getUser_nickname(),bean.getUser_name(),bean.getTotal_num());

                    // LoginOrOut(true) reports the new signed-in state and AlreadyRegister reports
                    // the completed registration; both go to the default EventBus.
                    EventBus.getDefault().post(new LoginOrOut(true));

                    EventBus.getDefault().post(new AlreadyRegister());//注册成功

                    finish();
                }else if(result.getCode() == 400){
                    ToastUtil.show(RegisterActivity.this,"验证码错误，请重新输入！");
                    code.setText("");
                }else{
                    ToastUtil.show(RegisterActivity.this,result.getMsg());
                }
            }

            @Override
            public void onError(Response<ResponseResult<LoginBean>> response) {
                // ErrorInfo.handleError receives the failed response before the generic failure
                // toast is shown.
                ErrorInfo.handleError(response);
                ToastUtil.show(RegisterActivity.this,"注册失败，请稍后再试！");
            }

            @Override
            public void onFinish() {
                if(loadingDialog != null){
                    loadingDialog.dismiss();
                }
            }
        });
    }


    @Override
    protected void onDestroy() {
        // Stops the countdown so its callbacks no longer touch views after destruction, then
        // cancels both in-flight requests by their tags.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        OkGo.getInstance().cancelTag("doGetCode");
        OkGo.getInstance().cancelTag("doRegister");
        super.onDestroy();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        // Disables the button before every edit; afterTextChanged then decides whether to enable
        // it again.
        tvRegister.setEnabled(false);
        tvRegister.getDelegate().setBackgroundColor(getResources().getColor(R.color.color_e8));
        tvRegister.setTextColor(getResources().getColor(R.color.black_9));
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        updateRegisterButton();

    }

    /**
     * The phone text is measured with its spaces and must be exactly 13 characters, such as "138
     * 0013 8000". The code must be 6 characters and the password must pass isPasswordValid. The
     * phone number itself is not checked against isPhoneValid here.
     */
    private void updateRegisterButton() {
        String name = userName.getText().toString().trim();
        String verifyCode = code.getText().toString().trim();
        String password = password1.getText().toString().trim();
        boolean flag = checkbox.isChecked();
        if (name.length() == 13 && verifyCode.length() == 6 && password.length() >= 6 && isPasswordValid(password) && flag) {
            tvRegister.setEnabled(true);
            tvRegister.getDelegate().setBackgroundColor(getResources().getColor(R.color.title));
            tvRegister.setTextColor(getResources().getColor(R.color.white));

        } else {
            tvRegister.setEnabled(false);
            tvRegister.getDelegate().setBackgroundColor(getResources().getColor(R.color.color_e8));
            tvRegister.setTextColor(getResources().getColor(R.color.black_9));
        }
    }

}
