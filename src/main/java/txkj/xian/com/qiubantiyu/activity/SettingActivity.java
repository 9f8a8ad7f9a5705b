/*
 * Drives the settings screen: it loads stored switch states and the app version into the bound
 * views, and attaches listeners that write preferences back. Taps on the screen's rows go through
 * one onClick switch keyed by view id. Three child notification switches and a master switch share
 * the notifyEnabled, checkEnabled and remindEnabled flags, and updateMasterSwitch moves the master
 * only when all three children agree. Sharing builds a fresh popup on each tap, and the version
 * check runs the Bugly check next to a server request shown behind a blocking loading dialog.
 */
package txkj.xian.com.qiubantiyu.activity;

import android.content.Intent;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.flyco.roundview.RoundTextView;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.suke.widget.SwitchButton;
import com.tencent.bugly.beta.Beta;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.zyyoona7.popup.EasyPopup;

import org.greenrobot.eventbus.EventBus;

import txkj.xian.com.qiubantiyu.R;
import txkj.xian.com.qiubantiyu.base.BaseActivity;
import txkj.xian.com.qiubantiyu.bean.ResponseResult;
import txkj.xian.com.qiubantiyu.bean.VersionInfo;
import txkj.xian.com.qiubantiyu.callback.JsonCallback;
import txkj.xian.com.qiubantiyu.common.CommonDataManage;
import txkj.xian.com.qiubantiyu.costant.ShareContant;
import txkj.xian.com.qiubantiyu.dialog.LoadingDialog;
import txkj.xian.com.qiubantiyu.event.LoginOrOut;
import txkj.xian.com.qiubantiyu.utils.AppUtils;
import txkj.xian.com.qiubantiyu.utils.ShareUtils;
import txkj.xian.com.qiubantiyu.utils.SpUtils;
import txkj.xian.com.qiubantiyu.utils.ToastUtil;

public class SettingActivity extends BaseActivity implements View.OnClickListener{
    /**
     * rvLoginOut : 退出登录
     */

    @BindView(R.id.rvLoginOut)
    RoundTextView rvLoginOut;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.sb1)
    SwitchButton sb1;
    @BindView(R.id.sb2)
    SwitchButton sb2;
    @BindView(R.id.sb3)
    SwitchButton sb3;
    @BindView(R.id.sb4)
    SwitchButton sb4;
    @BindView(R.id.tvVersion)
    TextView tvVersion;
    @BindView(R.id.checkVersion)
    LinearLayout checkVersion;
    @BindView(R.id.share)
    LinearLayout share;
    @BindView(R.id.about)
    LinearLayout about;
    @BindView(R.id.xieyi)
    LinearLayout xieyi;
    @BindView(R.id.change)
    LinearLayout change;
    @BindView(R.id.root)
    LinearLayout root;
    @BindView(R.id.switch_confirm)
    SwitchButton switch_confirm;
    @BindView(R.id.kg)
    LinearLayout kg;

    /**
     * In-memory mirror of the three child switches, read by updateMasterSwitch. They start as
     * true, true, false and are changed only inside the switch listeners below, not by initViews.
     */
    private boolean notifyEnabled=true,checkEnabled=true,remindEnabled=false;
    /**
     * Null until initSharePopup runs. Rebuilt on every share tap.
     */
    private EasyPopup sharePopup;
    /**
     * Created only in checkVersionUpdate, where onFinish dismisses it.
     */
    private LoadingDialog loadingDialog;

    @Override
    public int getLayoutId() {
        return R.layout.activity_setting;
    }

    @Override
    public void initViews() {
        // The master switch is hidden, yet its listener stays attached and updateMasterSwitch
        // still changes its checked state.
        sb1.setVisibility(View.GONE);
        // A missing key defaults to true, so on a fresh install sb2 starts on.
        boolean notify = (boolean) SpUtils.getInstance().get("notification_jqtx", true);
        if (notify){
            sb2.setChecked(true);
        }else {
            sb2.setChecked(false);
        }
        tvTitle.setText("设置");
        tvVersion.setText(AppUtils.getVersionName(SettingActivity.this));
        // The confirm switch is restored only for a logged-in user; when logged out, the logout
        // button is hidden and switch_confirm keeps its layout default.
        if (CommonDataManage.isLogin()) {
            rvLoginOut.setVisibility(View.VISIBLE);
            // The stored value is the inverse of the switch: noConfirm true shows the switch off,
            // and a missing key (read as false) shows it on.
            boolean noConfirm = (boolean) SpUtils.getInstance().get("noConfirm", false);
            if (noConfirm){
                switch_confirm.setChecked(false);
            }else {
                switch_confirm.setChecked(true);
            }
        } else {
            rvLoginOut.setVisibility(View.GONE);
        }



    }

    @Override
    protected void onPostInit() {
        // Keeps the inverted mapping used in initViews: checking the switch stores
        // noConfirm=false, and unchecking it stores true.
        switch_confirm.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton view, boolean isChecked) {
                if (isChecked){
                    SpUtils.getInstance().put("noConfirm",false);
                }else {
                    SpUtils.getInstance().put("noConfirm",true);
                }
            }
        });
        // The master switch sets all three children to its own state and overwrites the three
        // flags to match, so afterwards updateMasterSwitch sees either all-true or all-false.
        sb1.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton view, boolean isChecked) {


                if (isChecked){
                    sb2.setChecked(true);
                    sb3.setChecked(true);
                    sb4.setChecked(true);

                    notifyEnabled=true;
                    checkEnabled=true;
                    remindEnabled=true;
                }else {
                    sb2.setChecked(false);
                    sb3.setChecked(false);
                    sb4.setChecked(false);

                    notifyEnabled=false;
                    checkEnabled=false;
                    remindEnabled=false;
                }
            }
        });


        // Only this child persists its state (key notification_jqtx); sb3 and sb4 exist only in
        // the in-memory flags of this activity instance.
        sb2.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton view, boolean isChecked) {
                if (isChecked){
                    notifyEnabled=true;
                    SpUtils.getInstance().put("notification_jqtx",true);
                }else {
                    notifyEnabled=false;
                    SpUtils.getInstance().put("notification_jqtx",false);
                }
                // Each child listener updates its own flag first, then recomputes the master from
                // all three flags.
                updateMasterSwitch(notifyEnabled,checkEnabled,remindEnabled);
            }
        });

        sb3.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton view, boolean isChecked) {
                if (isChecked){
                    checkEnabled=true;
                }else {
                    checkEnabled=false;
                }
                updateMasterSwitch(notifyEnabled,checkEnabled,remindEnabled);
            }
        });

        sb4.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton view, boolean isChecked) {
                if (isChecked){
                    remindEnabled=true;
                }else {
                    remindEnabled=false;
                }
                updateMasterSwitch(notifyEnabled,checkEnabled,remindEnabled);
            }
        });

        // All row clicks funnel into onClick below, which tells them apart by view id.
        ivBack.setOnClickListener(this);
        rvLoginOut.setOnClickListener(this);
        checkVersion.setOnClickListener(this);
        share.setOnClickListener(this);
        about.setOnClickListener(this);
        xieyi.setOnClickListener(this);
        change.setOnClickListener(this);
    }


    /**
     * 根据子开关状态更新总开关
     */
    private void updateMasterSwitch(boolean notify,boolean check,boolean remind) {
        // Mixed states leave sb1 unchanged. For example, notify=true, check=true, remind=false
        // matches neither branch, so sb1 keeps whatever it last showed.
        if (notify && check && remind){
            sb1.setChecked(true);
        }else if (!notify && !check && !remind){
            sb1.setChecked(false);
        }
    }



    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.ivBack:
                finish();
                break;
            case R.id.share:
                // The popup is built anew on every tap and replaces the previous instance in
                // sharePopup before it is shown at the bottom of root.
                initSharePopup();
                sharePopup.showAtLocation(root,Gravity.BOTTOM,0,0);
                break;
            case R.id.xieyi:
                Intent intent = new Intent(SettingActivity.this,XieYiActivity.class);
                intent.putExtra("flag",1);
                startActivity(intent);
                break;
            case R.id.change:
                ToastUtil.show(SettingActivity.this,"暂未开放,敬请期待..");
                break;
            case R.id.about:
                startActivity(new Intent(SettingActivity.this,AboutActivity.class));
                break;
            case R.id.checkVersion:
                // Bugly offers an upgrade; the server's version data tells "已是最新版本".
                Beta.checkUpgrade();
                checkVersionUpdate();
                break;
            case R.id.rvLoginOut:
                // Stored login data is cleared before LoginOrOut(false) is posted, so any
                // subscriber that reads CommonDataManage on that event finds it already cleared.
                // The analytics profile is then signed off and the screen closed.
                CommonDataManage.clearLoginInfo();
                EventBus.getDefault().post(new LoginOrOut(false));
                MobclickAgent.onProfileSignOff();
                finish();
                break;
            default:
                break;
        }
    }



    private void initSharePopup() {
        // Uses full-width, wrap-height content from R.layout.myshare, with a 0.4 gray dim applied
        // over root. With focus and outside touch disabled, this code closes the popup only
        // through the cancel button or a platform choice that passes its install check.
        sharePopup = EasyPopup.create()
                .setContentView(this, R.layout.myshare, ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                .setFocusAndOutsideEnable(false)
                .setBackgroundDimEnable(true)
                .setDimValue(0.4f)
                .setDimColor(Color.GRAY)
                .setDimView(root)
                .apply();

        // These views belong to the newly inflated popup content, which is why every listener is
        // attached again on each build.
        LinearLayout wechat = (LinearLayout) sharePopup.findViewById(R.id.wechat);
        LinearLayout wxcircle = (LinearLayout) sharePopup.findViewById(R.id.wxcircle);
        LinearLayout qq = (LinearLayout) sharePopup.findViewById(R.id.qq);
        LinearLayout weibo = (LinearLayout) sharePopup.findViewById(R.id.weibo);
        TextView cancel = (TextView) sharePopup.findViewById(R.id.cancel);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sharePopup.dismiss();
            }
        });
        wechat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each platform button first checks that its client is installed. If it is
                // missing, the button shows a toast and leaves the popup open; otherwise it
                // dismisses the popup and shares the same download link, title, slogan, empty
                // string and logo, with only the SHARE_MEDIA value differing.
                boolean weixin = UMShareAPI.get(SettingActivity.this).isInstall(SettingActivity.this, SHARE_MEDIA.WEIXIN);
                if (!weixin){
                    ToastUtil.show(SettingActivity.this,"您还未安装微信客户端");
                }else {
                    sharePopup.dismiss();
                    ShareUtils.shareWeb(SettingActivity.this,
                            ShareContant.shareDownloadUrl,
                            ShareContant.shareTitle,
                            ShareContant.shareSlogan,
                            "",
                            R.drawable.sharelogo,
                            SHARE_MEDIA.WEIXIN);
                }
            }
        });
        wxcircle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Moments is checked through WEIXIN_CIRCLE, but a missing client shows the same
                // message as plain WeChat.
                boolean weixin = UMShareAPI.get(SettingActivity.this).isInstall(SettingActivity.this, SHARE_MEDIA.WEIXIN_CIRCLE);
                if (!weixin){
                    ToastUtil.show(SettingActivity.this,"您还未安装微信客户端");
                }else {
                    sharePopup.dismiss();
                    ShareUtils.shareWeb(SettingActivity.this,
                            ShareContant.shareDownloadUrl,
                            ShareContant.shareTitle,
                            ShareContant.shareSlogan,
                            "",
                            R.drawable.sharelogo,
                            SHARE_MEDIA.WEIXIN_CIRCLE);
                }
            }
        });

        qq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                boolean qqInstalled = UMShareAPI.get(SettingActivity.this).isInstall(SettingActivity.this, SHARE_MEDIA.QQ);
                if (!qqInstalled){
                    ToastUtil.show(SettingActivity.this,"您还未安装QQ客户端");
                }else {
                    sharePopup.dismiss();
                    ShareUtils.shareWeb(SettingActivity.this,
                            ShareContant.shareDownloadUrl,
                            ShareContant.shareTitle,
                            ShareContant.shareSlogan,
                            "",
                            R.drawable.sharelogo,
                            SHARE_MEDIA.QQ);
                }
            }
        });

        weibo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                boolean weiboInstalled = UMShareAPI.get(SettingActivity.this).isInstall(SettingActivity.this, SHARE_MEDIA.SINA);
                if (!weiboInstalled){
                    ToastUtil.show(SettingActivity.this,"您还未安装微博客户端");
                }else {
                    sharePopup.dismiss();
                    ShareUtils.shareWeb(SettingActivity.this,
                            ShareContant.shareDownloadUrl,
                            ShareContant.shareTitle,
                            ShareContant.shareSlogan,
                            "",
                            R.drawable.sharelogo,
                            SHARE_MEDIA.SINA);
                }
            }
        });


    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards every activity result to the Umeng share SDK, which needs it to complete the
        // share flows started from the popup.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    /**
     *  版本检测
     */
    private void checkVersionUpdate() {
        // The dialog cannot be cancelled by back or by an outside touch, so it stays up until
        // onFinish dismisses it.
        loadingDialog = new LoadingDialog(SettingActivity.this,"版本检测...");
        loadingDialog.setCancelable(false);
        loadingDialog.setCanceledOnTouchOutside(false);
        loadingDialog.show();
        OkGo.<ResponseResult<VersionInfo>>get("http://api.app.example/GetVersion/getvers")
                .execute(new JsonCallback<ResponseResult<VersionInfo>>() {
                    @Override
                    public void onSuccess(final Response<ResponseResult<VersionInfo>> response) {
                        // Code 200 is the server's success value; any other code shows the
                        // server's msg instead.
                        ResponseResult result = response.body();
                        if (result.getCode() == 200){
                            VersionInfo versionInfo = response.body().getData();
                            // Only the first entry of the returned version list is compared.
                            VersionInfo.VersionBean versionBean = versionInfo.getVersion().get(0);
                            int currentVersionCode = AppUtils.getVersionCode(SettingActivity.this);
                            int newVersionCode = versionBean.getNewVersionCode();
                            // Example: installed code 12 against server code 12 gives the toast.
                            // Installed 11 against server 12 shows nothing from this callback.
                            if (currentVersionCode>=newVersionCode){
                                ToastUtil.show(SettingActivity.this,"已是最新版本");
                            }

                        }else {
                            ToastUtil.show(SettingActivity.this, result.getMsg());
                        }
                    }

                    @Override
                    public void onError(Response<ResponseResult<VersionInfo>> response) {
                        // A network or parse failure shows a retry message, and onFinish still
                        // dismisses the dialog afterwards.
                        ToastUtil.show(SettingActivity.this,"检测失败，请稍后重试！");
                    }

                    @Override
                    public void onFinish() {
                        loadingDialog.dismiss();
                    }

                });
    }

}
