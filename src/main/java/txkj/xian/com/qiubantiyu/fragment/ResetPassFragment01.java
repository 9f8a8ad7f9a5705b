/*
 * Runs the first step of a password reset: it shows the signed-in user's phone number in masked
 * form, requests an SMS code for it, and checks that code with the server before moving the host
 * pager to the next page. The unmasked number is kept in fullMobile and used in place of the
 * visible text in both click handlers, so the masked field is never sent to the server. A text
 * watcher keeps the next button disabled until both fields reach fixed lengths. A 60-second
 * countdown locks the code button between requests. When the code is verified, the number is saved
 * under "phone22" for the following step to read.
 */
package txkj.xian.com.qiubantiyu.fragment;

import android.os.CountDownTimer;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.flyco.roundview.RoundTextView;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PostRequest;

import java.io.File;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import txkj.xian.com.qiubantiyu.R;
import txkj.xian.com.qiubantiyu.activity.ResetPassActivity;
import txkj.xian.com.qiubantiyu.base.BaseFragment;
import txkj.xian.com.qiubantiyu.bean.LoginBean;
import txkj.xian.com.qiubantiyu.bean.ResponseResult;
import txkj.xian.com.qiubantiyu.callback.JsonCallback;
import txkj.xian.com.qiubantiyu.utils.SpUtils;
import txkj.xian.com.qiubantiyu.utils.ToastUtil;

public class ResetPassFragment01 extends BaseFragment implements TextWatcher {

    @BindView(R.id.tvNext)
    RoundTextView tvNext;
    @BindView(R.id.getCode)
    TextView getCode;
    @BindView(R.id.phone)
    EditText phone;
    @BindView(R.id.code)
    EditText code;

    /**
     * Created lazily by startCountDown and reused for later requests; onDestroy cancels and clears
     * it.
     */
    private CountDownTimer countDownTimer;

    /**
     * Holds the unmasked number from the saved login, or null when no login is stored, in which
     * case the handlers read the phone field as typed.
     */
    private String fullMobile;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_reset_pass01;
    }

    @Override
    protected void initViews() {

        // Both fields share this fragment as their watcher, so an edit in either one rechecks the
        // next button.
        phone.addTextChangedListener(this);
        code.addTextChangedListener(this);
        // Starts in the disabled grey look; only afterTextChanged switches it to the enabled
        // colours.
        tvNext.setEnabled(false);
        tvNext.getDelegate().setBackgroundColor(getResources().getColor(R.color.color_e8));
        tvNext.setTextColor(getResources().getColor(R.color.black_9));

        // Pre-fill the masked phone number of the logged-in user and make it read-only
        String loginInfo = (String) SpUtils.getInstance().get("user", "");
        if (!TextUtils.isEmpty(loginInfo)) {
            LoginBean user = new Gson().fromJson(loginInfo, LoginBean.class);
            fullMobile = user.getUser_name();
            // Requires user_name to have at least 7 characters, or substring throws. Example: for
            // 13812345678 the characters at index 3 to 6 are 1234, so the field shows 138****5678.
            String sub = user.getUser_name().substring(3, 7);
            String str = user.getUser_name().replace(sub, "****");
            phone.setText(str);
            // TYPE_NULL stops the soft keyboard from editing the masked number.
            phone.setInputType(InputType.TYPE_NULL);
        }

        getCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Prefers the stored number because the field holds the masked text.
                String mobile = fullMobile != null ? fullMobile : phone.getText().toString();
                if (TextUtils.isEmpty(mobile)) {
                    ToastUtil.show(hostActivity, "请先输入手机号");
                    return;
                }
                // Spaces are stripped before matching, so 138 1234 5678 is checked as 13812345678.
                String trim = mobile.replace(" ", "");
                // Accepts exactly 11 digits that start with one of the listed prefixes:
                // 13812345678 passes, while 12012345678 or a 10-digit number fails.
                Pattern p = Pattern.compile("^(13[0-9]|14[579]|15[0-3,5-9]|16[6]|17[0135678]|18[0-9]|19[89])\\d{8}$");
                Matcher m = p.matcher(trim);
                if (m.matches()) {
                    sendVerifyCode(trim);
                } else {
                    ToastUtil.show(hostActivity, "手机号输入有误！");
                }
            }
        });

        tvNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Trims and drops spaces so that the same pattern as the code button applies.
                String mobile = (fullMobile != null ? fullMobile : phone.getText().toString()).trim().replace(" ", "");
                String verify = code.getText().toString().trim();

                if (TextUtils.isEmpty(mobile) || TextUtils.isEmpty(verify)) {
                    ToastUtil.show(hostActivity, "手机号或验证码不能为空");
                    return;
                }

                Pattern p = Pattern.compile("^(13[0-9]|14[579]|15[0-3,5-9]|16[6]|17[0135678]|18[0-9]|19[89])\\d{8}$");
                Matcher m = p.matcher(mobile);
                if (m.matches()) {
                    verifyCode(mobile, verify);
                } else {
                    ToastUtil.show(hostActivity, "手机号格式不正确！");
                }
            }
        });
    }

    /**
     * Posts the number and code as multipart form fields. A 200 reply saves the number and
     * advances the pager; any other code shows the server message. The host must be a
     * ResetPassActivity, since both the network check and the pager come from it.
     */
    private void verifyCode(String mobile, String verify) {
        int type = ((ResetPassActivity) getActivity()).getNetworkType();
        // A negative network type is treated as offline, and no request is sent.
        if (type < 0) {
            ToastUtil.show(hostActivity, "请检查网络连接后重试");
            return;
        }

        PostRequest<ResponseResult> request = OkGo.<ResponseResult>post("http://api.service.example/user/findPwd")
                .isMultipart(true)
                .params("username", mobile.replace(" ", ""))
                .params("verifycode", verify);

        request.execute(new JsonCallback<ResponseResult>() {
            @Override
            public void onSuccess(Response<ResponseResult> response) {
                ResponseResult result = response.body();
                if (result.getCode() == 200) {
                    // ResetPassFragment02 reads this key to know which account to update, so it is
                    // written before the page switch.
                    SpUtils.getInstance().put("phone22", mobile.replace(" ", ""));
                    ((ResetPassActivity) hostActivity).getViewPager().setCurrentItem(1);
                } else {
                    ToastUtil.show(hostActivity, result.getMsg());
                }
            }
        });
    }

    /**
     * Disables the button while the request is in flight. Only a failure or a non-200 reply
     * restores it; on success the countdown takes over.
     */
    private void sendVerifyCode(String mobile) {
        getCode.setText("发送中...");
        getCode.setEnabled(false);
        // Builds the path /code/get_code/<mobile>/1/2 using File.separator, which is "/" on
        // Android.
        GetRequest<ResponseResult> request = OkGo.<ResponseResult>get("http://api.service.example" + "/code" + "/get_code" + File.separator + mobile + File.separator + "1" + File.separator + "2")
                .tag("doGetCode");

        request.execute(new JsonCallback<ResponseResult>() {
            @Override
            public void onSuccess(Response<ResponseResult> response) {
                ResponseResult result = response.body();
                if (result.getCode() == 200) {
                    startCountDown();
                    ToastUtil.show(hostActivity, result.getMsg());
                } else {
                    getCode.setText("获取验证码");
                    getCode.setEnabled(true);
                    ToastUtil.show(hostActivity, result.getMsg());
                }
            }

            @Override
            public void onError(Response<ResponseResult> response) {
                getCode.setText("获取验证码");
                getCode.setEnabled(true);
                ToastUtil.show(hostActivity, "验证码发送失败，请稍后再试！");
            }
        });
    }

    private void startCountDown() {
        if (countDownTimer == null) {
            // A total of 60600 ms with 1000 ms ticks makes the first tick show 60S (60600/1000 =
            // 60 by integer division) before counting down.
            countDownTimer = new CountDownTimer(60600, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    // Skips the update once the fragment is detached from its activity.
                    if (getActivity() != null) {
                        getCode.setText(millisUntilFinished / 1000 + "S");
                    }
                }

                @Override
                public void onFinish() {
                    // Re-enabling here ends the lock that sendVerifyCode started.
                    getCode.setEnabled(true);
                    getCode.setText("重新获取");
                }
            };
        }
        // Calling start() on an existing timer restarts it from the full duration.
        countDownTimer.start();
    }

    @Override
    public void onDestroy() {
        // Cancelling stops pending ticks from writing to views after destruction, and clearing the
        // field lets a later startCountDown build a fresh timer.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        super.onDestroy();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        // Every edit first disables the button; afterTextChanged then re-enables it only if both
        // lengths still fit.
        tvNext.setEnabled(false);
        tvNext.getDelegate().setBackgroundColor(getResources().getColor(R.color.color_e8));
        tvNext.setTextColor(getResources().getColor(R.color.black_9));
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable edit) {
        String mobile = phone.getText().toString().trim();
        String verify = code.getText().toString().trim();
        // Enables the button only when the trimmed phone text is exactly 13 characters and the
        // code exactly 6; otherwise the disabled state set in beforeTextChanged stays.
        if (mobile.length() == 13 && verify.length() == 6) {
            tvNext.setEnabled(true);
            tvNext.getDelegate().setBackgroundColor(getResources().getColor(R.color.title));
            tvNext.setTextColor(getResources().getColor(R.color.white));
        }
    }
}
