/*
 * Handles a third-party login whose profile arrived by intent: it shows the nickname and avatar,
 * labels the create-account button by login type, and offers two paths. Binding an old account
 * forwards the profile extras to LoginByPassBindActivity and closes this screen. Creating a new
 * account posts the profile to the server behind a loading dialog. On a 200 reply it stores the
 * login type as an int, saves the returned user data, and posts LoginOrOut(true) and AlreadyLogin.
 * It then closes this screen along with the login screen named by flag.
 */
package txkj.xian.com.qiubantiyu.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.flyco.roundview.RoundTextView;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import de.hdodenhof.circleimageview.CircleImageView;

import org.greenrobot.eventbus.EventBus;

import txkj.xian.com.qiubantiyu.R;
import txkj.xian.com.qiubantiyu.base.BaseActivity;
import txkj.xian.com.qiubantiyu.bean.LoginBean;
import txkj.xian.com.qiubantiyu.bean.ResponseResult;
import txkj.xian.com.qiubantiyu.callback.JsonCallback;
import txkj.xian.com.qiubantiyu.common.CommonDataManage;
import txkj.xian.com.qiubantiyu.dialog.LoadingDialog;
import txkj.xian.com.qiubantiyu.event.AlreadyLogin;
import txkj.xian.com.qiubantiyu.event.LoginOrOut;
import txkj.xian.com.qiubantiyu.utils.AppUtils;
import txkj.xian.com.qiubantiyu.utils.SpUtils;
import txkj.xian.com.qiubantiyu.utils.ToastUtil;

public class ShouQuanActivity extends BaseActivity {

    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.ivHead)
    CircleImageView ivHead;
    @BindView(R.id.nickName)
    TextView nickname;
    @BindView(R.id.bind_old)
    RoundTextView bind_old;
    @BindView(R.id.bind_new)
    RoundTextView bind_new;


    /**
     * Filled from the launching intent in initViews and reused unchanged by both button handlers.
     */
    private String userNickname;
    private String iconUrl,unicid;
    private String flag,loginType;

    private LoadingDialog loadingDialog;

    @Override
    public int getLayoutId() {
        return R.layout.activity_shou_quan;
    }

    @Override
    public void initViews() {
        tvTitle.setText("微信登录");
        Intent intent = getIntent();
        if (intent != null){
            userNickname = intent.getStringExtra("nickname");
            iconUrl = intent.getStringExtra("iconurl");
            unicid = intent.getStringExtra("unicid");
            flag = intent.getStringExtra("flag");
            loginType = intent.getStringExtra("logintype");
            String intro = "创建新账号";
            // Codes 0, 1 and 2 select the WeChat, Weibo or QQ label; any other non-null code keeps
            // the generic label.
            switch (loginType){
                case "0":
                    intro = "用微信创建新账号";
                    break;
                case "1":
                    intro = "用微博创建新账号";
                    break;
                case "2":
                    intro = "用QQ创建新账号";
                    break;
            }
            bind_new.setText(intro);
            nickname.setText(userNickname);
            // Glide loads the avatar straight from the URL passed in the intent.
            Glide.with(ShouQuanActivity.this).load(iconUrl).into(ivHead);
        }
    }

    @Override
    protected void onPostInit() {
        //返回
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        //绑定老账号
        bind_old.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes on the same profile extras except flag, then finishes, so going back from
                // the bind screen skips this one.
                Intent intent = new Intent(ShouQuanActivity.this, LoginByPassBindActivity.class);
                intent.putExtra("iconurl",iconUrl);
                intent.putExtra("nickname",userNickname);
                intent.putExtra("unicid",unicid);
                intent.putExtra("logintype",loginType);
                startActivity(intent);
                finish();
            }
        });
        //创建新账号登录
        bind_new.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadingDialog = new LoadingDialog(ShouQuanActivity.this,"正在登录...");
                loadingDialog.setCancelable(false);
                loadingDialog.setCanceledOnTouchOutside(false);
                loadingDialog.show();
                // Multipart POST carrying the third-party id, the channel name from AppUtils,
                // device "1", the avatar URL, the nickname and the login type.
                OkGo.<ResponseResult<LoginBean>>post("http://api.app.example/user/zjregist")
                        .isMultipart(true)
                        .params("unicid",unicid)
                        .params("channel", AppUtils.getChannelName(ShouQuanActivity.this))
                        .params("device","1")
                        .params("image",iconUrl)
                        .params("nickname",userNickname)
                        .params("logintype", loginType)
                        .execute(new JsonCallback<ResponseResult<LoginBean>>() {
                            @Override
                            public void onSuccess(Response<ResponseResult<LoginBean>> response) {
                                ResponseResult<LoginBean> responseResult = response.body();
                                if (responseResult.getCode() == 200) {
                                    // Maps the string login type to an int under login_rk; for
                                    // example "2" stores 2, and any unknown code stores -1.
                                    switch (loginType){
                                        case "0":
                                            SpUtils.getInstance().put("login_rk",0);
                                            break;
                                        case "1":
                                            SpUtils.getInstance().put("login_rk",1);
                                            break;
                                        case "2":
                                            SpUtils.getInstance().put("login_rk",2);
                                            break;
                                        default:
                                            SpUtils.getInstance().put("login_rk",-1);
                                            break;
                                    }
                                    LoginBean data = responseResult.getData();
                                    // Login data is saved before the two events are posted, so
                                    // their handlers run after the token and profile are stored.
                                    CommonDataManage.saveLoginInfo(data.getToken(), data.getImage(), data.getUser_nickname(), data.getUser_name(),data.getTotal_num());
                                    EventBus.getDefault().post(new LoginOrOut(true));
                                    EventBus.getDefault().post(new AlreadyLogin());
                                    // A flag of "code" or "pass" also finishes the activity
                                    // returned by the matching getInstance(). Any other
                                    // flag closes only this screen.
                                    if ("code".equals(flag)){
                                        LoginByCodeActivity.getInstance().finish();
                                    }else if ("pass".equals(flag)){
                                        LoginByPassActivity.getInstance().finish();
                                    }

                                    finish();

                                } else {
                                    // A non-200 reply shows the server message and keeps this
                                    // screen open, so the user can choose again.
                                    ToastUtil.show(ShouQuanActivity.this, responseResult.getMsg());
                                }
                            }

                            @Override
                            public void onFinish() {
                                // onFinish dismisses the dialog on success and failure alike, and
                                // the null check guards that call.
                                if (loadingDialog != null){
                                    loadingDialog.dismiss();
                                }
                            }
                        });
            }
        });
    }


}
