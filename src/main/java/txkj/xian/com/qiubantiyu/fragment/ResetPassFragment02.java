/*
 * Runs the final step of a password reset: it checks the new password locally, then posts it
 * together with the phone number that ResetPassFragment01 stored under "phone22". A successful
 * reply logs the user out, broadcasts the change, opens the password login screen and closes the
 * host activity.
 */
package txkj.xian.com.qiubantiyu.fragment;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;

import com.flyco.roundview.RoundTextView;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.umeng.analytics.MobclickAgent;
import com.xw.repo.XEditText;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.greenrobot.eventbus.EventBus;

import txkj.xian.com.qiubantiyu.R;
import txkj.xian.com.qiubantiyu.activity.LoginByPassActivity;
import txkj.xian.com.qiubantiyu.activity.ResetPassActivity;
import txkj.xian.com.qiubantiyu.base.BaseFragment;
import txkj.xian.com.qiubantiyu.bean.ResponseResult;
import txkj.xian.com.qiubantiyu.callback.JsonCallback;
import txkj.xian.com.qiubantiyu.common.CommonDataManage;
import txkj.xian.com.qiubantiyu.event.LoginOrOut;
import txkj.xian.com.qiubantiyu.utils.SpUtils;
import txkj.xian.com.qiubantiyu.utils.ToastUtil;

public class ResetPassFragment02 extends BaseFragment {

    @BindView(R.id.tvOk)
    RoundTextView tvOk;
    @BindView(R.id.password)
    XEditText password;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_reset_pass02;
    }

    @Override
    protected void initViews() {

        tvOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // As in the first step, the host must be a ResetPassActivity, and the handler
                // stops with a toast when the network type is negative.
                int type = ((ResetPassActivity) getActivity()).getNetworkType();
                if (type < 0) {
                    ToastUtil.show(hostActivity, "请检查网络连接后重试");
                    return;
                }

                String newPass = password.getText().toString().trim();
                if (TextUtils.isEmpty(newPass)) {
                    ToastUtil.show(hostActivity, "新密码不能为空");
                    return;
                }

                // 6-16 letters and digits, not all digits and not all letters
                Pattern pattern = Pattern.compile("^(?![0-9]+$)(?![a-zA-Z]+$)[0-9A-Za-z]{6,16}$");
                // Examples: abc123 passes, 123456 and abcdef fail the lookaheads, and abc12 is too
                // short.
                Matcher match = pattern.matcher(newPass);
                if (match.matches()) {
                    // An empty value means no verified number has been saved by the first step, so
                    // no request is sent.
                    String phone = (String) SpUtils.getInstance().get("phone22", "");
                    if (!TextUtils.isEmpty(phone)) {
                        resetPassword(phone, newPass);
                    } else {
                        ToastUtil.show(hostActivity, "手机号验证未生效，请返回重试...");
                    }
                } else {
                    ToastUtil.show(hostActivity, "密码格式错误！");
                }

            }
        });
    }

    /**
     * Posts username and new password as multipart form fields. A non-200 reply only shows the
     * server message and leaves the user on this page.
     */
    private void resetPassword(String phone, String newPass) {
        PostRequest<ResponseResult> request = OkGo.<ResponseResult>post("http://api.service.example/user/uppassword")
                .isMultipart(true)
                .params("username", phone)
                .params("password", newPass);

        request.execute(new JsonCallback<ResponseResult>() {
            @Override
            public void onSuccess(Response<ResponseResult> response) {
                ResponseResult result = response.body();
                if (result.getCode() == 200) {
                    ToastUtil.show(hostActivity, "密码已修改,请重新登录!");
                    // On success, in order: end the analytics profile, clear stored login data,
                    // post LoginOrOut(false) so subscribers update, then open the login screen and
                    // finish the host activity.
                    MobclickAgent.onProfileSignOff();
                    CommonDataManage.clearLoginInfo();
                    EventBus.getDefault().post(new LoginOrOut(false));
                    startActivity(new Intent(hostActivity, LoginByPassActivity.class));
                    hostActivity.finish();
                } else {
                    ToastUtil.show(hostActivity, result.getMsg());
                }
            }
        });
    }
}
