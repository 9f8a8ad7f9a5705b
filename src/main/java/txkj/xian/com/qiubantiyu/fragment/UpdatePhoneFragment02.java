/*
 * Runs the second step of changing the phone: the user types a new number, requests a code for it,
 * then submits the code. onClick checks the network and that the fields are not empty, and the
 * number's format as well when sending. tvOk runs checkVerifyCode, and only a 200 result leads to
 * changePhone with the stored old number and the new one. A successful change stores the new
 * number, posts an UpdatePhone event on the default EventBus and disables tvOk again through
 * initViews. The send countdown works as in step one, but the TextWatcher gating needs both
 * fields.
 */
package txkj.xian.com.qiubantiyu.fragment;

import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.flyco.roundview.RoundTextView;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.xw.repo.XEditText;

import java.io.File;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.greenrobot.eventbus.EventBus;

import txkj.xian.com.qiubantiyu.R;
import txkj.xian.com.qiubantiyu.activity.UpdatePhoneActivity;
import txkj.xian.com.qiubantiyu.base.BaseFragment;
import txkj.xian.com.qiubantiyu.bean.ResponseResult;
import txkj.xian.com.qiubantiyu.callback.JsonCallback;
import txkj.xian.com.qiubantiyu.common.CommonDataManage;
import txkj.xian.com.qiubantiyu.event.UpdatePhone;
import txkj.xian.com.qiubantiyu.utils.ToastUtil;

/**
 * 类描述：修改手机 - 02
 */
public class UpdatePhoneFragment02 extends BaseFragment implements TextWatcher, View.OnClickListener {
    @BindView(R.id.phone)
    XEditText phone;
    @BindView(R.id.code)
    XEditText code;
    @BindView(R.id.getCode)
    TextView getCode;
    @BindView(R.id.tvOk)
    RoundTextView tvOk;

    @Override
    protected int getLayoutId() { return R.layout.fragment_update_phone02; }

    @Override
    protected void initViews() {
        tvOk.setEnabled(false);
    }
    @Override
    protected void initListeners() {
        phone.addTextChangedListener(this);
        code.addTextChangedListener(this);
        getCode.setOnClickListener(this);
        tvOk.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.getCode:
                if(((UpdatePhoneActivity) getActivity()).getNetworkType() < 0) {
                    ToastUtil.show(hostActivity, "请检查网络连接后重试");
                    return;
                }

                String phonenumber = phone.getText().toString().trim();
                if (TextUtils.isEmpty(phonenumber)) {
                    ToastUtil.show(hostActivity, "手机号不能为空");
                    return;
                }
                // The pattern runs on the text with spaces removed, so '138 1234 5678' is tested
                // as 13812345678.
                phonenumber = phonenumber.replace(" ", "");
                // Requires exactly 11 digits: one of the listed three-digit prefixes followed by
                // eight more. E.g. 13812345678 passes, while 12012345678 fails at the prefix.
                Pattern pattern = Pattern.compile("^(13[0-9]|14[579]|15[0-3,5-9]|16[6]|17[0135678]|18[0-9]|19[89])\\d{8}$");
                Matcher matcher = pattern.matcher(phonenumber);
                if (!matcher.matches()) {
                    ToastUtil.show(hostActivity, "手机号输入有误！");
                    return;
                }
                sendVerifyCode(phonenumber);
                break;

            case R.id.tvOk:
                if(((UpdatePhoneActivity) getActivity()).getNetworkType() < 0) {
                    ToastUtil.show(hostActivity, "请检查网络连接后重试");
                    return;
                }
                String phone = this.phone.getText().toString().trim();
                String verifyCode = code.getText().toString().trim();
                // Either field being empty stops here. Unlike the send branch, the number is only
                // stripped of spaces and is not pattern-checked.
                if (TextUtils.isEmpty(phone) || TextUtils.isEmpty(verifyCode)) {
                    ToastUtil.show(hostActivity, "手机号或验证码不能为空");
                    return;
                }

                phone = phone.replace(" ", "");
                checkVerifyCode(phone, verifyCode);
                break;
        }
    }

    /**
     * 验证用户的验证码是否正确
     *
     * @param number     手机号码
     * @param verifyCode 用户输入的验证码
     */
    private void checkVerifyCode(String number, String verifyCode) {
        // The typed new number, not the stored one, is checked against the code. Only a 200 result
        // goes on to changePhone; any other code shows the server's message.
        OkGo.<ResponseResult>post("http://api.sports-app.example/user/findPwd")
                .isMultipart(true)
                .params("username", number)
                .params("verifycode", verifyCode)
                .execute(new JsonCallback<ResponseResult>() {
                    @Override
                    public void onSuccess(Response<ResponseResult> response) {
                        ResponseResult result = response.body();
                        if (result.getCode() == 200) {
                            // The old number is read from CommonDataManage when the response
                            // arrives, and the new one is the number captured at the click.
                            changePhone(CommonDataManage.getPhone(), number);
                        } else {
                            ToastUtil.show(hostActivity, result.getMsg());
                        }
                    }
                });
    }

    //更换手机号
    private void changePhone(String oldPhone, String newPhone) {
        OkGo.<ResponseResult>post("http://api.sports-app.example/user/changemob")
                .isMultipart(true)
                .params("username", oldPhone)
                .params("newuser", newPhone)
                .execute(new JsonCallback<ResponseResult>() {
                    @Override
                    public void onSuccess(Response<ResponseResult> response) {
                        ResponseResult result = response.body();
                        if (result.getCode() == 200) {
                            // Updated before the event is posted, so code handling that event
                            // already reads the new number from CommonDataManage.
                            CommonDataManage.setPhone(newPhone);
                            EventBus.getDefault().post(new UpdatePhone());
                            // Only disables tvOk again; both edit fields keep their text.
                            initViews();
                        } else {
                            ToastUtil.show(hostActivity, result.getMsg());
                        }
                    }
                });
    }


    /**
     * 发送验证码
     */
    private void sendVerifyCode(String phone) {
        //发送请求验证码
        getCode.setText("发送中...");
        // Disabled so repeated taps cannot send twice; each outcome below re-enables it, either
        // directly or through the countdown's onFinish.
        getCode.setEnabled(false);
        // Same request shape as step one, but aimed at the new number and with "0" as the first
        // fixed segment.
        OkGo.<ResponseResult>get("http://api.sports-app.example/code/get_code/" + phone + File.separator + "0" + File.separator + "2").execute(new JsonCallback<ResponseResult>() {
            @Override
            public void onSuccess(Response<ResponseResult> response) {
                ResponseResult result = response.body();
                if (result.getCode() == 200) {
                    startCountDown();
                } else {
                    getCode.setText("获取验证码");
                    getCode.setEnabled(true);
                }
                ToastUtil.show(hostActivity, result.getMsg());
            }

            @Override
            public void onError(Response<ResponseResult> response) {
                getCode.setText("获取验证码");
                getCode.setEnabled(true);
                ToastUtil.show(hostActivity, "验证码发送失败，请稍后再试！");
            }
        });
    }

    /**
     * Built lazily and reused; onDestroy cancels it and sets it to null.
     */
    private CountDownTimer countDownTimer;

    private void startCountDown() {
        if (countDownTimer == null) {
            // The same 60600 ms timing as step one: the first tick shows 60S, and onFinish
            // re-enables getCode.
            countDownTimer = new CountDownTimer(60600, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    // Ticks that arrive after the fragment has left its activity are skipped.
                    if (getActivity() == null) return;
                    getCode.setText(millisUntilFinished / 1000 + "S");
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

    @Override
    public void onDestroy() {
        if (countDownTimer != null) {
            // Stops further ticks from writing to getCode after destruction.
            countDownTimer.cancel();
            countDownTimer = null;
        }
        super.onDestroy();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        // This watcher is attached to both fields, so an edit to either one resets tvOk before
        // afterTextChanged re-evaluates it.
        tvOk.setEnabled(false);
        tvOk.getDelegate().setBackgroundColor(getResources().getColor(R.color.color_e8));
        tvOk.setTextColor(getResources().getColor(R.color.black_9));
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) { }

    @Override
    public void afterTextChanged(Editable s) {
        String code = this.code.getText().toString().trim();
        String phone = this.phone.getText().toString().trim();
        // Both lengths are of trimmed text before spaces are removed. E.g. '138 1234 5678' has 13
        // characters, and together with a six-character code it enables tvOk.
        if (code.length() == 6 && phone.length() == 13) {
            tvOk.setEnabled(true);
            tvOk.getDelegate().setBackgroundColor(getResources().getColor(R.color.title));
            tvOk.setTextColor(getResources().getColor(R.color.white));
        }
    }
}
