/*
 * Runs the first step of changing the account phone. It shows the stored number masked and asks
 * the server to send a code to it. Once the user has entered a six-character code, it verifies
 * that code and moves the host UpdatePhoneActivity's ViewPager to page 1. onClick checks
 * connectivity and the stored number before calling sendVerifyCode or checkVerifyCode. A
 * successful send starts one reusable CountDownTimer that relabels getCode, and onDestroy cancels
 * it. The TextWatcher callbacks keep tvNext disabled unless the code field holds exactly six
 * characters.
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

import txkj.xian.com.qiubantiyu.R;
import txkj.xian.com.qiubantiyu.activity.UpdatePhoneActivity;
import txkj.xian.com.qiubantiyu.base.BaseFragment;
import txkj.xian.com.qiubantiyu.bean.ResponseResult;
import txkj.xian.com.qiubantiyu.callback.JsonCallback;
import txkj.xian.com.qiubantiyu.common.CommonDataManage;
import txkj.xian.com.qiubantiyu.utils.ToastUtil;

/**
 * 类描述：修改手机 - 01
 */
public class UpdatePhoneFragment01 extends BaseFragment implements TextWatcher, View.OnClickListener {
    @BindView(R.id.code)
    XEditText code;
    @BindView(R.id.getCode)
    TextView getCode;
    @BindView(R.id.tvNext)
    RoundTextView tvNext;
    @BindView(R.id.username)
    TextView username;

    @Override
    protected int getLayoutId() { return R.layout.fragment_update_phone01; }

    @Override
    protected void initViews() {
        // Starts off, and only afterTextChanged turns it on.
        tvNext.setEnabled(false);
        // 隐藏手机号中间四位
        String phone = CommonDataManage.getPhone();
        // Keeps the first three characters and everything from index 7, masking indexes 3 to 6;
        // e.g. 13812345678 becomes 138****5678.
        username.setText(phone.substring(0, 3) + "****" + phone.substring(7));
    }

    @Override
    protected void initListeners() {
        code.addTextChangedListener(this);
        getCode.setOnClickListener(this);
        tvNext.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.getCode:
                // A negative network type from the host is treated as offline. The cast assumes
                // the fragment lives inside UpdatePhoneActivity.
                if(((UpdatePhoneActivity) getActivity()).getNetworkType() < 0) {
                    ToastUtil.show(hostActivity, "请检查网络连接后重试");
                    return;
                }
                String phone = CommonDataManage.getPhone();
                if (!TextUtils.isEmpty(phone))
                    sendVerifyCode(phone);
                else
                    ToastUtil.show(hostActivity, "获取当前手机号码出错，请稍后再试！");
                break;

            case R.id.tvNext:
                if(((UpdatePhoneActivity) getActivity()).getNetworkType() < 0) {
                    ToastUtil.show(hostActivity, "请检查网络连接后重试");
                    return;
                }
                String verifyCode = code.getText().toString().trim();
                if (TextUtils.isEmpty(verifyCode)) {
                    ToastUtil.show(hostActivity, "验证码不能为空");
                    return;
                }
                String phoneNumber = CommonDataManage.getPhone();
                if (!TextUtils.isEmpty(phoneNumber))
                    checkVerifyCode(phoneNumber, verifyCode);
                else
                    ToastUtil.show(hostActivity, "获取当前手机号码出错，请稍后再试！");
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
        // Sends the stored number and the typed code as multipart fields. Only a body code of 200
        // advances the pager; any other code shows the server's message and keeps the user on this
        // page.
        OkGo.<ResponseResult>post("http://api.sports-app.example/user/findPwd")
                .isMultipart(true)
                .params("username", number)
                .params("verifycode", verifyCode)
                .execute(new JsonCallback<ResponseResult>() {
                    @Override
                    public void onSuccess(Response<ResponseResult> response) {
                        ResponseResult result = response.body();
                        if (result.getCode() == 200) {
                            ((UpdatePhoneActivity) hostActivity).getViewPager().setCurrentItem(1);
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
        // Disabled before the request so repeated taps cannot fire several sends. Every outcome
        // below either re-enables it directly or hands it to the countdown, whose onFinish
        // re-enables it.
        getCode.setEnabled(false);
        // The number and two fixed segments are joined with File.separator, which is '/' on
        // Android, to form the request path.
        OkGo.<ResponseResult>get("http://api.sports-app.example/code/get_code/" + phone + File.separator + "1" + File.separator + "2").execute(new JsonCallback<ResponseResult>() {
            @Override
            public void onSuccess(Response<ResponseResult> response) {
                ResponseResult result = response.body();
                if (result.getCode() == 200) {
                    startCountDown();
                } else {
                    getCode.setText("获取验证码");
                    getCode.setEnabled(true);
                }
                // Shown for both outcomes, so the user always sees the server's own text.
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
     * Built lazily by startCountDown and reused on later sends, because it is only created while
     * the field is null.
     */
    private CountDownTimer countDownTimer;

    private void startCountDown() {
        if (countDownTimer == null) {
            // 60600 ms rather than 60000 so that the first tick's remaining time, just under
            // 60600, divides to 60 and shows 60S instead of 59S. Ticks then follow every 1000 ms.
            countDownTimer = new CountDownTimer(60600, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    // Ticks can arrive after the fragment has left its activity, and those are
                    // skipped.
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
        // Cancelling stops further ticks and onFinish from writing to getCode after the fragment
        // is destroyed.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        super.onDestroy();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        // Runs on every edit and resets the button to its disabled grey look; afterTextChanged
        // then decides whether to enable it again. Together the two keep tvNext enabled only while
        // the trimmed code is exactly six characters long.
        tvNext.setEnabled(false);
        tvNext.getDelegate().setBackgroundColor(getResources().getColor(R.color.color_e8));
        tvNext.setTextColor(getResources().getColor(R.color.black_9));
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) { }

    @Override
    public void afterTextChanged(Editable s) {
        String code = this.code.getText().toString().trim();
        // E.g. typing a seventh character disables the button in beforeTextChanged, and this check
        // then fails, so it stays off.
        if (code.length() == 6) { //验证码输入满6位时，将按钮变为可点击状态
            tvNext.setEnabled(true);
            tvNext.getDelegate().setBackgroundColor(getResources().getColor(R.color.title));
            tvNext.setTextColor(getResources().getColor(R.color.white));
        }
    }
}
