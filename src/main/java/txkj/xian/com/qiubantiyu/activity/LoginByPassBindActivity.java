/*
 * Password login that links a third-party identity to an existing phone account. initViews reads
 * the unicid, icon URL, nickname and login type from the launching intent. The login button is
 * enabled by the same text-length rule as LoginByPassActivity, and a click validates the input and
 * calls bindAccount. On code 200 it records the login type under login_rk, saves the session,
 * posts LoginOrOut(true) and AlreadyLogin, and closes both itself and the screen held in
 * LoginByPassActivity's static instance. Switching to code login carries the four intent values
 * over to LoginByCodeBindActivity.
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
import com.umeng.socialize.UMShareAPI;
import com.xw.repo.XEditText;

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
import txkj.xian.com.qiubantiyu.event.AlreadyLogin;
import txkj.xian.com.qiubantiyu.event.LoginOrOut;
import txkj.xian.com.qiubantiyu.utils.AppUtils;
import txkj.xian.com.qiubantiyu.utils.SpUtils;
import txkj.xian.com.qiubantiyu.utils.ToastUtil;

public class LoginByPassBindActivity extends BaseActivity implements TextWatcher {

    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.userName)
    XEditText userName;
    @BindView(R.id.passWord)
    XEditText passWord;
    @BindView(R.id.tvLogin)
    RoundTextView tvLogin;
    @BindView(R.id.login2)
    TextView login2;

    private LoadingDialog loadingDialog;
    /**
     * Copied from the launching intent in initViews, and each is null if its extra was absent.
     * unicId, iconUrl and loginType go into bindAccount's request, and login2 forwards all four.
     */
    private String unicId, iconUrl, nickName, loginType;

    @Override
    public int getLayoutId() {
        return R.layout.activity_login_by_pass_bind;
    }

    @Override
    public void initViews() {
        Intent oldIntent = getIntent();
        unicId = oldIntent.getStringExtra("unicid");
        iconUrl = oldIntent.getStringExtra("iconurl");
        nickName = oldIntent.getStringExtra("nickname");
        loginType = oldIntent.getStringExtra("logintype");
        tvTitle.setText("");

        userName.addTextChangedListener(this);
        passWord.addTextChangedListener(this);

        tvLogin.setEnabled(false);
        tvLogin.getDelegate().setBackgroundColor(getResources().getColor(R.color.color_e8));
        tvLogin.setTextColor(getResources().getColor(R.color.black_9));

        // Prefills the saved phone. The watchers are already attached, so this also runs the
        // enable check, which stays off while the password is empty.
        String u = (String) SpUtils.getInstance().get("phone", "");
        if (!TextUtils.isEmpty(u)) {
            userName.setText(u);
        }
    }

    @Override
    protected void onPostInit() {
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Passes the same four extras to the code-based bind screen, then closes this one.
        login2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MobclickAgent.onEvent(LoginByPassBindActivity.this,"login_match_sj");
                Intent bindIntent = new Intent(LoginByPassBindActivity.this, LoginByCodeBindActivity.class);
                bindIntent.putExtra("iconurl", iconUrl);
                bindIntent.putExtra("nickname", nickName);
                bindIntent.putExtra("unicid", unicId);
                bindIntent.putExtra("logintype", loginType);
                startActivity(bindIntent);
                finish();
            }
        });
        tvLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getNetworkType() < 0) {
                    ToastUtil.show(LoginByPassBindActivity.this, "");
                } else {
                    // Same checks as LoginByPassActivity: spaces are stripped from the phone,
                    // which must then match the 11-digit prefix pattern, and the password is taken
                    // untrimmed.
                    String u = userName.getText().toString().replace(" ","");
                    String p = passWord.getText().toString();
                    if (TextUtils.isEmpty(u) || TextUtils.isEmpty(p)) {
                        ToastUtil.show(LoginByPassBindActivity.this, "账户名或密码不能为空");
                    } else {
                        Pattern p2 = Pattern.compile("^(13[0-9]|14[579]|15[0-3,5-9]|16[6]|17[0135678]|18[0-9]|19[89])\\d{8}$");
                        Matcher m = p2.matcher(u);
                        if (!m.matches()) {
                            ToastUtil.show(LoginByPassBindActivity.this, "当前手机号格式错误");
                        } else {
                            // A new non-cancellable dialog is built on each accepted click and
                            // stored in the field that the request's onFinish dismisses.
                            loadingDialog = new LoadingDialog(LoginByPassBindActivity.this, "");
                            loadingDialog.setCancelable(false);
                            loadingDialog.setCanceledOnTouchOutside(false);
                            loadingDialog.show();
                            bindAccount(u, p);
                        }
                    }
                }
            }
        });
    }


    /**
     * 第三方登录绑定已有账户
     */
    private void bindAccount(String u, String p) {
        // Sends the intent's unicid, image and login type with the entered phone and password and
        // the channel from AppUtils, under the loginByPassBind tag so onDestroy can cancel it. The
        // verifycode field always carries the same fixed value.
        PostRequest<ResponseResult<LoginBean>> request = OkGo.<ResponseResult<LoginBean>>post("https://api.example/user/glregist")
                .tag("loginByPassBind")
                .isMultipart(true)
                .params("unicid", unicId)
                .params("username", u)
                .params("password", p)
                .params("verifycode", "123456")
                .params("channel", AppUtils.getChannelName(this))
                .params("device", "1")
                .params("type", "")
                .params("image", iconUrl)
                .params("logintype", loginType);
        request.execute(new JsonCallback<ResponseResult<LoginBean>>() {
            @Override
            public void onSuccess(Response<ResponseResult<LoginBean>> response) {
                ResponseResult<LoginBean> result = response.body();
                if (result.getCode() == 200) {
                    // Stores the login type under login_rk: the strings 0, 1 and 2 become the
                    // matching integers, and any other value stores -1.
                    switch (loginType){
                        case "2":
                            SpUtils.getInstance().put("login_rk", 2);
                            break;
                        case "1":
                            SpUtils.getInstance().put("login_rk", 1);
                            break;
                        case "0":
                            SpUtils.getInstance().put("login_rk", 0);
                            break;
                        default:
                            SpUtils.getInstance().put("login_rk", -1);
                    }
                    LoginBean bean = result.getData();
                    CommonDataManage.saveLoginInfo(bean.getToken(), bean.getImage(), bean.getUser_nickname(), bean.getUser_name(), bean.getTotal_num());
                    EventBus.getDefault().post(new LoginOrOut(true));
                    EventBus.getDefault().post(new AlreadyLogin());
                    // Closes the underlying password screen through its static instance. This
                    // expects a LoginByPassActivity to have been initialised in this process,
                    // because getInstance returns null otherwise.
                    LoginByPassActivity.getInstance().finish();
                    finish();
                } else {
                    ToastUtil.show(LoginByPassBindActivity.this, result.getMsg());
                }

            }

            @Override
            public void onError(Response<ResponseResult<LoginBean>> response) {
                // String.valueOf turns a null exception message into the text null before it is
                // logged.
                Logger.d(String.valueOf(response.getException().getMessage()));
                ErrorInfo.handleError(response);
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
    public void onDestroy() {
        super.onDestroy();
        // Releases the Umeng API, drops the dialog reference and cancels only requests tagged
        // loginByPassBind.
        UMShareAPI.get(this).release();
        if (loadingDialog != null) {
            loadingDialog = null;
        }
        OkGo.getInstance().cancelTag("loginByPassBind");
    }


    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        // Every edit first disables the button, and afterTextChanged re-enables it only when both
        // fields still pass.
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
        // Same rule as LoginByPassActivity: exactly 13 characters of trimmed phone text, inner
        // spaces included, and at least 6 trimmed password characters.
        if (phoneNum.length() == 13 && pass.length() >= 6) {
            tvLogin.setEnabled(true);
            tvLogin.getDelegate().setBackgroundColor(getResources().getColor(R.color.title));
            tvLogin.setTextColor(getResources().getColor(R.color.white));
        }
    }
}
