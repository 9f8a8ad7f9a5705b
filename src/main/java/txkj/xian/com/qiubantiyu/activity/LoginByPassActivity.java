/*
 * Password login screen. It checks a phone number and password, posts them to the login endpoint
 * and, on success, saves the returned session through CommonDataManage, posts LoginOrOut(true) and
 * AlreadyLogin on EventBus, and closes. The TextWatcher callbacks keep the login button disabled
 * until both fields look complete. A second path asks the Umeng share SDK for Sina or QQ profile
 * data and passes it to a third-party login request, which either finishes on code 200 or opens
 * ShouQuanActivity on 201. The static instance set in initViews lets LoginByPassBindActivity close
 * this screen after a bind, and showLoading creates one LoadingDialog on first use and reuses it
 * after that.
 */
package txkj.xian.com.qiubantiyu.activity;

import android.content.Intent;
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
import com.lzy.okgo.request.PostRequest;
import com.orhanobut.logger.Logger;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.xw.repo.XEditText;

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
import txkj.xian.com.qiubantiyu.common.ErrorInfo;
import txkj.xian.com.qiubantiyu.dialog.LoadingDialog;
import txkj.xian.com.qiubantiyu.event.AlreadyLogin;
import txkj.xian.com.qiubantiyu.event.LoginOrOut;
import txkj.xian.com.qiubantiyu.event.ShowDialog;
import txkj.xian.com.qiubantiyu.utils.MD5Utils;
import txkj.xian.com.qiubantiyu.utils.SpUtils;
import txkj.xian.com.qiubantiyu.utils.ToastUtil;

/**
 * Both input fields register this activity as their TextWatcher, so each edit in either field runs
 * the enable check in afterTextChanged again.
 */
public class LoginByPassActivity extends BaseActivity implements TextWatcher {

    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.userName)
    XEditText userName;
    @BindView(R.id.passWord)
    XEditText passWord;
    @BindView(R.id.forgetPass)
    TextView forgetPass;
    @BindView(R.id.tvLogin)
    RoundTextView tvLogin;
    @BindView(R.id.login2)
    TextView login2;
    @BindView(R.id.register)
    TextView register;



    /**
     * Created by the first showLoading call and reused after that. Each request callback's
     * onFinish dismisses it, and onDestroy dismisses it and drops the reference.
     */
    private LoadingDialog loadingDialog;
    /**
     * Holds the most recently initialised screen of this type. LoginByPassBindActivity reads it
     * through getInstance to close this screen after a successful bind, and loginByThirdParty
     * finishes through it on code 200. Nothing in this class clears it.
     */
    private static LoginByPassActivity instance;

    public LoadingDialog getLoadingDialog() {
        return loadingDialog;
    }

    /**
     * Returns null until initViews has run at least once in this process.
     */
    public static LoginByPassActivity getInstance() {
        return instance;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_login_by_pass;
    }

    @Override
    public void initViews() {
        // Assigned first, so getInstance works as soon as the views exist.
        instance = this;
        tvTitle.setText("");

        userName.addTextChangedListener(this);
        passWord.addTextChangedListener(this);

        // Starts disabled with the grey colours. The same three calls run again in
        // beforeTextChanged, and afterTextChanged is the only place that switches to the enabled
        // colours.
        tvLogin.setEnabled(false);
        tvLogin.getDelegate().setBackgroundColor(getResources().getColor(R.color.color_e8));
        tvLogin.setTextColor(getResources().getColor(R.color.black_9));

        // Prefills the saved phone. The watchers are already attached, so this setText also runs
        // the enable check, and the button stays disabled while the password is still empty.
        String u = (String) SpUtils.getInstance().get("phone", "");
        if (!TextUtils.isEmpty(u)) {
            userName.setText(u);
        }

        int ik = (int) SpUtils.getInstance().get("login_rk", -1);

    }

    @Override
    protected void onPostInit() {
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Switching to code login, registering and resetting the password each start the next
        // screen and then finish this one, so Back does not return here.
        login2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MobclickAgent.onEvent(LoginByPassActivity.this,"login_match_sj");
                startActivity(new Intent(LoginByPassActivity.this, LoginByCodeActivity.class));
                finish();
            }
        });
        register.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MobclickAgent.onEvent(LoginByPassActivity.this,"register");
                startActivity(new Intent(LoginByPassActivity.this, RegisterActivity.class));
                finish();
            }
        });
        tvLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MobclickAgent.onEvent(LoginByPassActivity.this,"login-an");
                // A negative network type stops the attempt with a toast, and no request is sent.
                if (getNetworkType() < 0) {
                    ToastUtil.show(LoginByPassActivity.this, "");
                } else {
                    // All spaces are removed from the user name before validation, while the
                    // password is sent exactly as typed, untrimmed.
                    String u = userName.getText().toString().replace(" ","");
                    String p = passWord.getText().toString();
                    if (TextUtils.isEmpty(u) || TextUtils.isEmpty(p)) {
                        ToastUtil.show(LoginByPassActivity.this, "账户名或密码不能为空");
                    } else {
                        // Requires exactly 11 digits: a three-digit prefix from the listed ranges
                        // followed by eight more. For example, 13812345678 matches, while
                        // 12812345678 fails on the 12 prefix.
                        Pattern p2 = Pattern.compile("^(13[0-9]|14[579]|15[0-3,5-9]|16[6]|17[0135678]|18[0-9]|19[89])\\d{8}$");
                        Matcher m = p2.matcher(u);
                        if (!m.matches()) {
                            ToastUtil.show(LoginByPassActivity.this, "当前手机号格式错误");
                        } else {
                            // The dialog appears before the request starts and is dismissed in the
                            // request's onFinish, whatever the outcome.
                            showLoading("");
                            loginByPass(u, p);
                        }
                    }
                }
            }
        });
        forgetPass.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                 startActivity(new Intent(LoginByPassActivity.this, ResetPassActivity.class));
                 finish();
            }
        });
    }


    /**
     * Posts the cleaned phone and raw password as multipart fields under the loginByPass tag, so
     * onDestroy can cancel the request. Only response code 200 counts as success. Any other code
     * shows the server's msg, and onError passes the response to ErrorInfo.handleError.
     */
    private void loginByPass(final String u, String p) {
        PostRequest<ResponseResult<LoginBean>> request = OkGo.<ResponseResult<LoginBean>>post("https://api.example/user/login")
                .tag("loginByPass")
                .isMultipart(true)
                .params("username", u)
                .params("password", p)
                .params("device", "1");
        request.execute(new JsonCallback<ResponseResult<LoginBean>>() {
            @Override
            public void onSuccess(Response<ResponseResult<LoginBean>> response) {
                ResponseResult<LoginBean> result = response.body();
                if (result.getCode() == 200) {
                    // The analytics profile id is MD5Utils.md5 of the phone string rather than the
                    // phone itself.
                    MobclickAgent.onProfileSignIn(MD5Utils.md5(u));
                    LoginBean bean = result.getData();
                    // The session is saved before either login event is posted and before the
                    // screen finishes.
                    CommonDataManage.saveLoginInfo(bean.getToken(), bean.getImage(), bean.getUser_nickname(), bean.getUser_name(), bean.getTotal_num());
                    EventBus.getDefault().post(new LoginOrOut(true));
                    EventBus.getDefault().post(new AlreadyLogin());
                    finish();
                } else {
                    ToastUtil.show(LoginByPassActivity.this, result.getMsg());
                }
            }

            @Override
            public void onError(Response<ResponseResult<LoginBean>> response) {
                ErrorInfo.handleError(response);
            }

            @Override
            public void onFinish() {
                // The null check covers the case where onDestroy has already cleared the dialog.
                if (loadingDialog != null) {
                    loadingDialog.dismiss();
                }
            }
        });
    }


    /**
     * Requests the user's profile on the given platform. onStart shows the loading dialog and
     * onError and onCancel dismiss it. onComplete leaves it up and hands off to loginByThirdParty,
     * whose onFinish dismisses it.
     */
    private void authorizeThirdParty(SHARE_MEDIA share_media) {
        UMShareAPI.get(this).getPlatformInfo(this, share_media, new UMAuthListener() {
            @Override
            public void onStart(SHARE_MEDIA share_media) {
                showLoading("");
            }

            @Override
            public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> map) {
                // Relies on onStart having already called showLoading, because that call is what
                // creates loadingDialog.
                loadingDialog.setInfo("");
                Logger.d(map);
                //在这里调接口
                if (share_media == SHARE_MEDIA.SINA) {
                    loginByThirdParty(map.get("uid"), "12345678", map.get("name"), map.get("iconurl"), "1");
                } else if (share_media == SHARE_MEDIA.QQ) {
                    loginByThirdParty("12345678", (map.get("unionid")), map.get("name"), map.get("iconurl"), "2");
                }
            }

            @Override
            public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {
                if (loadingDialog != null) {
                    loadingDialog.dismiss();
                }
                ToastUtil.show(LoginByPassActivity.this, "");
            }

            @Override
            public void onCancel(SHARE_MEDIA share_media, int i) {
                if (loadingDialog != null) {
                    loadingDialog.dismiss();
                }
            }
        });
    }

    /**
     * 第三方登录
     */
    private void loginByThirdParty(String wbId, String uniId, final String nickName, final String imgUrl, final String loginType) {
        // This request has no tag, so the cancelTag call in onDestroy does not cancel it.
        OkGo.<ResponseResult<LoginBean>>post("")
                .isMultipart(true)
                .params("wbid", wbId)
                .params("unid", uniId)
                .params("image", imgUrl)
                .params("nickname", nickName)
                .params("type", loginType)
                .execute(new JsonCallback<ResponseResult<LoginBean>>() {
                    @Override
                    public void onSuccess(Response<ResponseResult<LoginBean>> response) {
                        ResponseResult<LoginBean> result = response.body();
                        int code = result.getCode();
                        // Code 201 forwards the returned nickname, image and unicid, plus flag
                        // pass and the login type, to ShouQuanActivity without finishing this
                        // screen. Any code other than 200 or 201 shows a generic error.
                        switch (code) {
                            case 200:
                                //关闭自己
                                instance.finish();
                                ToastUtil.show(LoginByPassActivity.this, "");
                                LoginBean bean = result.getData();
                                CommonDataManage.saveLoginInfo(bean.getToken(), bean.getImage(), bean.getUser_nickname(), bean.getUser_name(), bean.getTotal_num());
                                EventBus.getDefault().post(new LoginOrOut(true));
                                EventBus.getDefault().post(new AlreadyLogin());
                                // Records which third-party type signed in under login_rk: 2 for
                                // QQ and 1 for Sina, matching the types passed in
                                // authorizeThirdParty, and -1 for anything else.
                                switch (loginType){
                                    case "2":
                                        SpUtils.getInstance().put("login_rk", 2);
                                        break;
                                    case "1":
                                        SpUtils.getInstance().put("login_rk", 1);
                                        break;
                                    default:
                                        SpUtils.getInstance().put("login_rk", -1);
                                }
                                break;
                            case 201:
                                LoginBean data = result.getData();
                                Intent intent = new Intent(LoginByPassActivity.this, ShouQuanActivity.class);
                                intent.putExtra("nickname", data.getUser_nickname());
                                intent.putExtra("iconurl", data.getImage());
                                intent.putExtra("unicid", data.getUnicid());
                                intent.putExtra("flag", "pass");
                                intent.putExtra("logintype", loginType);
                                startActivity(intent);
                                Logger.d(data.getUnicid());
                                break;
                            default:
                                ToastUtil.show(LoginByPassActivity.this, "遇到错误，请稍后再试");
                                break;
                        }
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
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards activity results to the Umeng SDK so it can deliver the outcome of
        // getPlatformInfo to the UMAuthListener.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // After releasing the Umeng API, the dialog is dismissed if showing and the field is
        // nulled, so a later onFinish finds null and skips the dismiss.
        UMShareAPI.get(this).release();
        if (loadingDialog != null) {
            if (loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
            loadingDialog = null;
        }
        // Cancels only requests tagged loginByPass, which means only the one started by
        // loginByPass.
        OkGo.getInstance().cancelTag("loginByPass");
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        // Every edit first disables the button, and afterTextChanged turns it back on only if the
        // new text still passes. Deleting characters therefore switches it off again.
        tvLogin.setEnabled(false);
        tvLogin.getDelegate().setBackgroundColor(getResources().getColor(R.color.color_e8));
        tvLogin.setTextColor(getResources().getColor(R.color.black_9));
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        String phoneNum = userName.getText().toString().trim();
        String pass = passWord.getText().toString().trim();
        // The phone text must be exactly 13 characters after trim, which removes only leading and
        // trailing spaces, so inner spaces count. The click handler later strips every space and
        // applies the 11-digit pattern. The password needs at least 6 characters after trimming,
        // although it is sent untrimmed.
        if (phoneNum.length() == 13 && pass.length() >= 6) {
            tvLogin.setEnabled(true);
            tvLogin.getDelegate().setBackgroundColor(getResources().getColor(R.color.title));
            tvLogin.setTextColor(getResources().getColor(R.color.white));
        }
    }


    /**
     * EventBus handler on the main thread: each posted ShowDialog event shows this screen's
     * loading dialog.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void showDialog(ShowDialog eventBus) {
        showLoading("");
    }


    /**
     * Creates the dialog once as non-cancellable, so Back and outside taps cannot close it. Later
     * calls only update its text before showing it again.
     */
    private void showLoading(String info) {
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
