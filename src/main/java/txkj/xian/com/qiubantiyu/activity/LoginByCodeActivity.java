/*
 * Runs a sign-in screen where the user logs in with a phone number and an SMS code. Edits to
 * either field re-run the check that enables the login button. The get-code button validates the
 * number, requests a code and then runs a countdown on the button. The login button validates
 * again, shows the shared loading dialog and posts the number and code. On a 200 response the
 * token and profile go to CommonDataManage, two EventBus events announce the login, and the screen
 * closes. A Umeng authorization path feeds a separate third-party login request, and every path
 * uses the same loading dialog.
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
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.xw.repo.XEditText;

import java.io.File;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import txkj.xian.com.qiubantiyu.R;
import txkj.xian.com.qiubantiyu.base.BaseActivity;
import txkj.xian.com.qiubantiyu.bean.LoginBean;
import txkj.xian.com.qiubantiyu.bean.ResponseResult;
import txkj.xian.com.qiubantiyu.callback.JsonCallback;
import txkj.xian.com.qiubantiyu.common.CommonDataManage;
import txkj.xian.com.qiubantiyu.dialog.LoadingDialog;
import txkj.xian.com.qiubantiyu.event.AlreadyLogin;
import txkj.xian.com.qiubantiyu.event.LoginOrOut;
import txkj.xian.com.qiubantiyu.event.ShowDialog;
import txkj.xian.com.qiubantiyu.utils.MD5Utils;
import txkj.xian.com.qiubantiyu.utils.SpUtils;
import txkj.xian.com.qiubantiyu.utils.ToastUtil;

/**
 * Implements TextWatcher so the phone and code fields share one set of callbacks, which together
 * keep the login button enabled only while both fields are complete.
 */
public class LoginByCodeActivity extends BaseActivity implements TextWatcher {
    /**
     * Created on the first successful code request and reused by later ones; onDestroy cancels it
     * and sets it back to null.
     */
    private CountDownTimer countDownTimer;
    /**
     * Stays null until showLoadingDialog first runs, which is why the callbacks check it before
     * dismissing; after that the same dialog is reused with new text.
     */
    private LoadingDialog loadingDialog;

    @BindView(R.id.getCode)
    TextView getCode;

    @BindView(R.id.ivBack)
    ImageView ivBack;

    @BindView(R.id.tvTitle)
    TextView tvTitle;

    @BindView(R.id.phone)
    XEditText phone;

    @BindView(R.id.code)
    XEditText code;

    @BindView(R.id.tvLogin)
    RoundTextView tvLogin;

    @BindView(R.id.login2)
    TextView login2;

    /**
     * Assigned in initViews, so getInstance returns null until a screen of this type has
     * initialised its views.
     */
    private static LoginByCodeActivity instance;

    @Override
    public int getLayoutId() {
        return R.layout.activity_login_by_code;
    }

    public static LoginByCodeActivity getInstance() {
        return instance;
    }

    /**
     * The login button starts disabled and grey; only afterTextChanged turns it on.
     */
    @Override
    public void initViews() {
        instance = this;
        tvTitle.setText("短信验证码登录");
        phone.addTextChangedListener(this);
        code.addTextChangedListener(this);
        tvLogin.setEnabled(false);
        tvLogin.getDelegate().setBackgroundColor(getResources().getColor(R.color.color_e8));
        tvLogin.setTextColor(getResources().getColor(R.color.black_9));
        int rk = (int) SpUtils.getInstance().get("login_rk", -1);
    }

    @Override
    protected void onPostInit() {
        // Finishes after starting the password screen, so going back from there does not return to
        // this one.
        login2.setOnClickListener(v -> {
            MobclickAgent.onEvent(this, "login_match_mm");
            startActivity(new Intent(this, LoginByPassActivity.class));
            finish();
        });
        ivBack.setOnClickListener(v -> {
            finish();
        });
        // Checks run in order: connectivity (a negative getNetworkType counts as offline), then
        // empty fields, then the number pattern; only input that passes all three reaches the
        // network.
        tvLogin.setOnClickListener(v -> {
            MobclickAgent.onEvent(this, "login-an");
            if (getNetworkType() < 0) {
                ToastUtil.show(LoginByCodeActivity.this, "请检查网络连接后重试");
            } else {
                // Spaces are removed before matching, so a 13-character entry such as "138 1234
                // 5678" becomes the 11 digits "13812345678".
                String phoneNum = phone.getText().toString().replace(" ", "");
                String verCode = code.getText().toString().trim();
                if (!TextUtils.isEmpty(phoneNum) && !TextUtils.isEmpty(verCode)) {
                    // Requires one of the listed three-digit prefixes followed by exactly 8
                    // digits, for 11 digits in all: "13812345678" matches through 13[0-9] and then
                    // "12345678", while "12012345678" fails.
                    Pattern p = Pattern.compile("^(13[0-9]|14[579]|15[0-3,5-9]|16[6]|17[0135678]|18[0-9]|19[89])\\d{8}$");
                    Matcher m = p.matcher(phoneNum);
                    if (m.matches()) {
                        // The dialog opens before the request starts, and the request's onFinish
                        // closes it whether the request succeeds or fails.
                        showLoadingDialog("正在登录...");
                        loginByCode(phoneNum, verCode);
                    } else {
                        ToastUtil.show(this, "手机号格式错误！");
                    }
                } else {
                    ToastUtil.show(this, "手机号或验证码不能为空");
                }
            }
        });
        getCode.setOnClickListener(v -> {
            if (getNetworkType() < 0) {
                ToastUtil.show(LoginByCodeActivity.this, "请检查网络连接后重试");
            } else {
                // The empty check runs before spaces are removed, so a field holding only spaces
                // passes it and is then rejected by the pattern.
                String phoneNum = phone.getText().toString();
                //验证手机号
                if (TextUtils.isEmpty(phoneNum)) {
                    ToastUtil.show(this, "请先输入手机号");
                } else {
                    phoneNum = phoneNum.replace(" ", "");
                    Pattern p = Pattern.compile("^(13[0-9]|14[579]|15[0-3,5-9]|16[6]|17[0135678]|18[0-9]|19[89])\\d{8}$");
                    Matcher m = p.matcher(phoneNum);
                    if (m.matches()) {
                        // requestCode disables this button itself, so repeated taps cannot send a
                        // second request while one is pending.
                        requestCode(phoneNum);
                    } else {
                        ToastUtil.show(this, "该手机号不可用！");
                    }
                }
            }
        });
    }

    /**
     * 第三方登录
     */
    private void loginByPlatform(SHARE_MEDIA share_media) {
        // Covers the whole authorization lifecycle: onStart opens the dialog, onComplete relabels
        // it and forwards the profile to loginThirdParty, and onError or onCancel closes it.
        UMAuthListener umAuthListener = new UMAuthListener() {
            /**
             * @desc 授权开始的回调
             */
            @Override
            public void onStart(SHARE_MEDIA share_media) {
                showLoadingDialog("正在授权...");
            }

            /**
             * @desc 授权成功的回调
             */
            @Override
            public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> data) {
                // Relies on onStart having already created the dialog.
                loadingDialog.setInfo("正在跳转...");
                Logger.d(data);
                // Sina sends its uid as wbid with type "1"; QQ sends its unionid as unid with type
                // "2". The type tells the server which id to read.
                if (share_media == SHARE_MEDIA.SINA) {
                    String wbId = data.get("uid");
                    String unionId = "12345678";
                    String name = data.get("name");
                    String iconUrl = data.get("iconurl");
                    String loginT = "1";
                    loginThirdParty(wbId, unionId, name, iconUrl, loginT);
                } else if (share_media == SHARE_MEDIA.QQ) {
                    String unionId = data.get("unionid");
                    String wbId = "12345678";
                    String name = data.get("name");
                    String iconUrl = data.get("iconurl");
                    String loginT = "2";
                    loginThirdParty(wbId, unionId, name, iconUrl, loginT);
                }
            }

            /**
             * @desc 授权失败的回调
             */
            @Override
            public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {
                if (loadingDialog != null) {
                    loadingDialog.dismiss();
                }
                ToastUtil.show(LoginByCodeActivity.this, "授权失败，请重试");
            }

            /**
             * @desc 授权取消的回调
             */
            @Override
            public void onCancel(SHARE_MEDIA share_media, int i) {
                if (loadingDialog != null) {
                    loadingDialog.dismiss();
                }
            }
        };
        //调起授权,授权后会自动放回登录信息
        UMShareAPI.get(this).getPlatformInfo(this, share_media, umAuthListener);
    }

    /**
     * 第三方登录接口
     */
    private void loginThirdParty(String wbId, String unionId, String nickname, String iconUrl, String isType) {
        // Sends a multipart POST. Code 200 stores the login and closes the screen. Code 201 opens
        // ShouQuanActivity with the returned profile and the login type, and leaves this screen
        // open. Any other code shows an error toast.
        OkGo.<ResponseResult<LoginBean>>post("https://api.sportsapp.example/user/wbqqlogin")
                .isMultipart(true)
                .params("wbid", wbId)
                .params("unid", unionId)
                .params("image", iconUrl)
                .params("nickname", nickname)
                .params("type", isType)
                .execute(new JsonCallback<ResponseResult<LoginBean>>() {
                    // 请求返回结果
                    @Override
                    public void onSuccess(Response<ResponseResult<LoginBean>> response) {
                        ResponseResult<LoginBean> result = response.body();
                        switch (result.getCode()) {
                            case 200: {
                                ToastUtil.show(LoginByCodeActivity.this, "登录成功");
                                LoginBean data = result.getData();
                                CommonDataManage.saveLoginInfo(data.getToken(), data.getImage(), data.getUser_nickname(), data.getUser_name(), data.getTotal_num());
                                EventBus.getDefault().post(new LoginOrOut(true));
                                EventBus.getDefault().post(new AlreadyLogin());
                                finish();
                            }
                            break;
                            // Unlike the 200 case, this case does not call finish, so the user can
                            // come back here from the next screen.
                            case 201: {
                                LoginBean data = result.getData();
                                Intent intent = new Intent(LoginByCodeActivity.this, ShouQuanActivity.class);
                                intent.putExtra("nickname", data.getUser_nickname());
                                intent.putExtra("iconurl", data.getImage());
                                intent.putExtra("unicid", data.getUnicid());
                                intent.putExtra("flag", "code");
                                intent.putExtra("logintype", isType);
                                startActivity(intent);
                                Logger.d(data.getUnicid());
                            }
                            break;
                            default: {
                                ToastUtil.show(LoginByCodeActivity.this, "遇到错误，请稍后再试");
                            }
                        }
                    }

                    // Runs after both success and error, so the authorization dialog closes on
                    // every outcome.
                    @Override
                    public void onFinish() {
                        if (loadingDialog != null) {
                            loadingDialog.dismiss();
                        }
                    }
                });
    }

    /**
     * Passes results to UMShareAPI so that the authorization listener in loginByPlatform receives
     * what the platform app returns.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    /**
     * 获取登录验证码
     */
    private void requestCode(String phoneNum) {
        // Disabled at once. It is enabled again on a non-200 reply or a request error, or when the
        // countdown ends after a success.
        getCode.setEnabled(false);
        getCode.setText("发送中...");
        // The path is built with File.separator, which is "/" on Android, so the number
        // 13812345678 gives the get_code path followed by "/13812345678/1/1".
        OkGo.<ResponseResult>get("https://api.sportsapp.example/code/get_code" + File.separator + phoneNum + File.separator + "1" + File.separator + "1")
                .tag("doGetCode")
                .execute(new JsonCallback<ResponseResult>() {
                    // 请求返回结果
                    @Override
                    public void onSuccess(Response<ResponseResult> response) {
                        ResponseResult responseResult = response.body();
                        int code = responseResult.getCode();
                        // On success the button stays disabled and the countdown takes it over
                        // until its onFinish.
                        if (code == 200) {
                            startCountDown();
                            ToastUtil.show(LoginByCodeActivity.this, responseResult.getMsg());
                        } else {
                            getCode.setEnabled(true);
                            getCode.setText("获取验证码");
                            ToastUtil.show(LoginByCodeActivity.this, responseResult.getMsg());
                        }
                    }

                    // 请求出错
                    @Override
                    public void onError(Response<ResponseResult> response) {
                        getCode.setEnabled(true);
                        getCode.setText("获取验证码");
                    }
        });
    }

    /**
     * 验证码登录
     */
    private void loginByCode(final String phoneNum, String verCode) {
        // Tagged "loginByCode" so that onDestroy can cancel a login still in flight when the
        // screen closes.
        OkGo.<ResponseResult<LoginBean>>post("https://api.sportsapp.example/user/loginByVercode")
                .isMultipart(true)
                .tag("loginByCode")
                .params("username", phoneNum)
                .params("verifycode", verCode)
                .params("device", "1")
                .execute(new JsonCallback<ResponseResult<LoginBean>>() {
                    // 请求返回结果
                    @Override
                    public void onSuccess(Response<ResponseResult<LoginBean>> response) {
                        ResponseResult<LoginBean> result = response.body();
                        int code = result.getCode();
                        if (code == 200) {
                            //友盟传参
                            MobclickAgent.onProfileSignIn(MD5Utils.md5(phoneNum));//参数是用户的ID
                            LoginBean data = result.getData();
                            // Saves the session before posting the events, so subscribers that
                            // read the stored login see the new values.
                            CommonDataManage.saveLoginInfo(data.getToken(), data.getImage(), data.getUser_nickname(), data.getUser_name(), data.getTotal_num());
                            EventBus.getDefault().post(new LoginOrOut(true));
                            EventBus.getDefault().post(new AlreadyLogin());
                            finish();
                        } else {
                            ToastUtil.show(LoginByCodeActivity.this, result.getMsg());
                        }
                    }

                    // 请求出错
                    @Override
                    public void onError(Response<ResponseResult<LoginBean>> response) {
                        ToastUtil.show(LoginByCodeActivity.this, "登录遇到问题，请稍后再试");
                    }

                    @Override
                    public void onFinish() {
                        // Checks isShowing as well as null before dismissing.
                        if (null != loadingDialog && loadingDialog.isShowing()) {
                            loadingDialog.dismiss();
                        }
                    }
                });
    }

    /**
     * 验证码获取计时器
     *
     */
    private void startCountDown() {
        // The timer is built once; a later start() restarts it from the full duration. With 60600
        // ms and 1000 ms ticks the first tick reads 60600/1000 = 60 by integer division, and the
        // extra 600 ms keeps that first label at "60S" even if a few milliseconds pass before it.
        if (countDownTimer == null) {
            countDownTimer = new CountDownTimer(60600, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    // Label updates stop once the activity is finishing.
                    if (!LoginByCodeActivity.this.isFinishing()) {
                        getCode.setText(millisUntilFinished / 1000 + "S");
                    }
                }

                @Override
                public void onFinish() {
                    // Gives the button back to the user with a retry label.
                    getCode.setEnabled(true);
                    getCode.setText("重新获取");
                }
            };
        }
        countDownTimer.start();
    }

    /**
     * Cancelling the timer stops its callbacks from reaching views after destruction, and the tag
     * cancel drops any pending code-login request.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        OkGo.getInstance().cancelTag("loginByCode");
    }

    /**
     * Returns null if no dialog has been shown yet.
     */
    public LoadingDialog getLoadingDialog() {
        return loadingDialog;
    }

    /**
     * Every edit to either field disables the button first, so it can only end up enabled through
     * the check in afterTextChanged.
     */
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        tvLogin.setEnabled(false);
        tvLogin.getDelegate().setBackgroundColor(getResources().getColor(R.color.color_e8));
        tvLogin.setTextColor(getResources().getColor(R.color.black_9));
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        String phoneNum = phone.getText().toString().trim();
        String verifyCode = code.getText().toString().trim();
        // The length includes inner spaces, so 13 means an 11-digit number shown with two spaces,
        // such as "138 1234 5678"; the code must be exactly 6 characters.
        if (phoneNum.length() == 13 && verifyCode.length() == 6) {
            tvLogin.setEnabled(true);
            tvLogin.getDelegate().setBackgroundColor(getResources().getColor(R.color.title));
            tvLogin.setTextColor(getResources().getColor(R.color.white));
        }
    }

    /**
     * Runs on the main thread when a ShowDialog event is posted, opening the same dialog that the
     * login button uses.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void showDialog(ShowDialog showDialog) {
        showLoadingDialog("正在登录...");
    }

    /**
     * Keeps a single dialog that cannot be cancelled: the first call creates it, and later calls
     * only change its text before showing it again.
     */
    private void showLoadingDialog(String info) {
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(this, info);
            loadingDialog.setCancelable(false);
            loadingDialog.setCanceledOnTouchOutside(false);
        } else {
            loadingDialog.setInfo(info);
        }
        loadingDialog.show();
    }
}
