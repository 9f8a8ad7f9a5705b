/*
 * Handles the result WeChat sends back after an auth request, trades the returned code with the
 * server for a login, and acts on the reply. onCreate passes the launching intent to the shared
 * API object in MyApplicationLike, with this activity as handler, so the result arrives in onResp.
 * onResp closes this screen at once, posts ShowDialog, and on success hands the code to
 * loginByWxCode. The server's reply code decides the next step: store the login and post login
 * events, open ShouQuanActivity with the reply's data, or show an error toast. dismissLoginDialogs
 * reaches both login screens through their getInstance singletons to hide their loading dialogs
 * and, when asked, finish them.
 */
package txkj.xian.com.qiubantiyu.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

import org.greenrobot.eventbus.EventBus;

import txkj.xian.com.qiubantiyu.activity.LoginByCodeActivity;
import txkj.xian.com.qiubantiyu.activity.LoginByPassActivity;
import txkj.xian.com.qiubantiyu.activity.ShouQuanActivity;
import txkj.xian.com.qiubantiyu.app.MyApplicationLike;
import txkj.xian.com.qiubantiyu.bean.LoginBean;
import txkj.xian.com.qiubantiyu.bean.ResponseResult;
import txkj.xian.com.qiubantiyu.callback.JsonCallback;
import txkj.xian.com.qiubantiyu.common.CommonDataManage;
import txkj.xian.com.qiubantiyu.dialog.LoadingDialog;
import txkj.xian.com.qiubantiyu.event.AlreadyLogin;
import txkj.xian.com.qiubantiyu.event.LoginOrOut;
import txkj.xian.com.qiubantiyu.event.ShowDialog;
import txkj.xian.com.qiubantiyu.utils.SpUtils;
import txkj.xian.com.qiubantiyu.utils.ToastUtil;

public class WXEntryActivity extends Activity implements IWXAPIEventHandler {
    /**
     * Response type value checked before the cast to SendAuth.Resp in onResp; only responses of
     * this type are read for a code.
     */
    private static final int AUTH_RESPONSE_TYPE = 1;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //注册 当掉起微信分享时 会调用该方法
        MyApplicationLike.mWxApi.handleIntent(getIntent(), this);
    }

    /**
     * Requests from the SDK are ignored; only responses lead to any action.
     */
    @Override
    public void onReq(BaseReq baseReq) {

    }

    /**
     * 当掉起微信分享时 会调用这个方法 通过BaseResp.getType()方法获取是分享还是登录
     * 通过errCode获取是成功还是失败
     */
    @Override
    public void onResp(BaseResp baseResp) {
        // The screen is closed before any work is done, and the overridden finish suppresses its
        // transition. The request started later still uses this instance as context for its toasts
        // and intents.
        finish();
        EventBus.getDefault().post(new ShowDialog());
        int type = baseResp.getType();
        // Error codes other than the three listed fall through with no action, so the login
        // screens' dialogs stay as they are.
        switch (baseResp.errCode) {
            case BaseResp.ErrCode.ERR_AUTH_DENIED:         // 授权被拒绝
            case BaseResp.ErrCode.ERR_USER_CANCEL:         // 取消授权
                // false only hides the loading dialogs and leaves both login screens open.
                dismissLoginDialogs(false);
                break;
            case BaseResp.ErrCode.ERR_OK:                  // 授权成功
                // A successful response of any other type does nothing further.
                if (type == AUTH_RESPONSE_TYPE) {
                    String code = ((SendAuth.Resp) baseResp).code;
                    loginByWxCode(code);
                }
                break;
        }
    }

    private void loginByWxCode(String code) {
        // Multipart post of the auth code with type "0"; the same "0" is sent on as logintype when
        // the reply is 201.
        OkGo.<ResponseResult<LoginBean>>post("https://api.sports-app.example/user/wxapplogin")
                .isMultipart(true)
                .params("code", code)
                .params("type", "0")
                .execute(new JsonCallback<ResponseResult<LoginBean>>() {
                    @Override
                    public void onSuccess(Response<ResponseResult<LoginBean>> response) {
                        ResponseResult<LoginBean> responseBean = response.body();
                        int code = responseBean.getCode();
                        // 200: login_rk is reset to 0, both login screens are finished, the login
                        // data is stored, and two events tell subscribers the login state changed.
                        if (code == 200) {
                            SpUtils.getInstance().put("login_rk", 0);
                            dismissLoginDialogs(true);
                            ToastUtil.show(WXEntryActivity.this,"登录成功");
                            //登录成功
                            LoginBean data = responseBean.getData();
                            // Token, image, nickname, user name and total count are stored
                            // together in one call.
                            CommonDataManage.saveLoginInfo(data.getToken(),
                                    data.getImage(),
                                    data.getUser_nickname(),
                                    data.getUser_name(),
                                    data.getTotal_num());

                            EventBus.getDefault().post(new LoginOrOut(true));
                            EventBus.getDefault().post(new AlreadyLogin());

                        } else if (code == 201) {
                            // The stored iscode preference, false when absent, picks flag "code"
                            // or "pass" for ShouQuanActivity.
                            boolean tag = (boolean) SpUtils.getInstance().get("iscode", false);
                            dismissLoginDialogs(false);
                            LoginBean data = responseBean.getData();
                            Intent intent = new Intent(WXEntryActivity.this, ShouQuanActivity.class);
                            if (tag) {
                                intent.putExtra("flag", "code");
                            } else {
                                intent.putExtra("flag", "pass");
                            }
                            intent.putExtra("nickname", data.getUser_nickname());
                            intent.putExtra("iconurl", data.getImage());
                            intent.putExtra("unicid", data.getUnicid());
                            intent.putExtra("logintype", "0");
                            startActivity(intent);
                        } else {
                            dismissLoginDialogs(false);
                            ToastUtil.show(WXEntryActivity.this,"遇到错误，请稍后再试");
                        }
                    }

                    @Override
                    public void onError(Response<ResponseResult<LoginBean>> response) {
                        // On request failure both login screens are finished as well as having
                        // their dialogs hidden.
                        dismissLoginDialogs(true);
                        ToastUtil.show(WXEntryActivity.this,"登录遇到问题，请重试！");
                    }
                });
    }

    /**
     * Each login screen is checked on its own, so either, both or neither may be open, and a null
     * instance is skipped. With totake false only a dialog that is showing is hidden; with true
     * the screen is also finished.
     */
    private void dismissLoginDialogs(boolean totake) {
        LoginByPassActivity instance = LoginByPassActivity.getInstance();
        if (instance != null) {
            LoadingDialog loadingDialog = instance.getLoadingDialog();
            if (loadingDialog != null && loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }

            if (totake) {
                instance.finish();
            }
        }


        LoginByCodeActivity byCode = LoginByCodeActivity.getInstance();
        if (byCode != null) {
            LoadingDialog loadingDialog = byCode.getLoadingDialog();
            if (loadingDialog != null && loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }

            if (totake) {
                byCode.finish();
            }
        }
    }

    @Override
    public void finish() {
        super.finish();
        // Passing 0 for both animations removes the exit transition, so the brief pass through
        // this activity is not animated.
        overridePendingTransition(0, 0);
    }
}
