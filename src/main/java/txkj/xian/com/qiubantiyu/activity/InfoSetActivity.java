/*
 * Profile screen showing the avatar, nickname and masked phone, with rows to bind or change the
 * phone, change the password and log out. A static instance field exposes the live screen to other
 * code; it is set in initViews and cleared on destroy. The phone is read again in onResume and the
 * nickname on each UpdateNickname event, so edits made in other screens show on return.
 */
package txkj.xian.com.qiubantiyu.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.flyco.roundview.RoundTextView;
import com.umeng.analytics.MobclickAgent;

import de.hdodenhof.circleimageview.CircleImageView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import txkj.xian.com.qiubantiyu.R;
import txkj.xian.com.qiubantiyu.base.BaseActivity;
import txkj.xian.com.qiubantiyu.common.CommonDataManage;
import txkj.xian.com.qiubantiyu.event.LoginOrOut;
import txkj.xian.com.qiubantiyu.event.UpdateNickname;

/**
 * 个人资料
 */
public class InfoSetActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.ivHead)
    CircleImageView ivHead;
    @BindView(R.id.nickName)
    TextView nickName;
    @BindView(R.id.phone)
    TextView phone;
    @BindView(R.id.llPhone)
    LinearLayout llPhone;
    @BindView(R.id.llPass)
    LinearLayout llPass;
    @BindView(R.id.rvLoginOut)
    RoundTextView rvLoginOut;

    /**
     * Holds the most recent screen; onDestroy clears it only while it still points at the screen
     * being destroyed.
     */
    private static InfoSetActivity instance;

    public static InfoSetActivity getInstance() {
        return instance;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_info_set;
    }

    @Override
    public void initViews() {
        instance = this;
        tvTitle.setText("个人资料");
        // The first nickname comes from the launching intent; later changes come through
        // updateNickname.
        nickName.setText(getIntent().getStringExtra("nickName"));
        String headUrl = CommonDataManage.getHeadImage();
        // The Object cast lets the ternary pick between a drawable id and a URL string; an empty
        // URL shows the default head.
        Glide.with(this).load(TextUtils.isEmpty(headUrl) ? (Object) R.drawable.default_head : headUrl).into(ivHead);
    }

    @Override
    public void onResume() {
        super.onResume();
        String phoneNumber = CommonDataManage.getPhone();
        // Masks the middle: an 11-digit number keeps its first three and last four digits, with
        // four stars between them.
        phone.setText(TextUtils.isEmpty(phoneNumber) ? "未绑定" : phoneNumber.substring(0, 3) + "****" + phoneNumber.substring(7));
    }

    @Override
    protected void onPostInit() {
        ivBack.setOnClickListener(this);
        llPhone.setOnClickListener(this);
        llPass.setOnClickListener(this);
        rvLoginOut.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Read on each click, so a phone bound since the screen opened is taken into account.
        boolean noPhone = TextUtils.isEmpty(CommonDataManage.getPhone());
        switch (v.getId()) {
            case R.id.ivBack:
                finish();
                break;
            case R.id.llPhone:
                // With no phone on record, both the phone row and the password row go to
                // BindPhoneActivity.
                startActivity(new Intent(this, noPhone ? BindPhoneActivity.class : UpdatePhoneActivity.class));
                break;
            case R.id.llPass:
                startActivity(new Intent(this, noPhone ? BindPhoneActivity.class : UpdatePass01Activity.class));
                break;
            case R.id.rvLoginOut:
                // Clears the stored login data, tells subscribers through LoginOrOut(false), ends
                // the Umeng analytics profile and closes.
                CommonDataManage.clearLoginInfo();
                EventBus.getDefault().post(new LoginOrOut(false));
                MobclickAgent.onProfileSignOff();
                finish();
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateNickname(UpdateNickname event) {
        // Reads the name from CommonDataManage rather than from the event, on the main thread.
        nickName.setText(CommonDataManage.getNickname());
    }

    @Override
    protected void onDestroy() {
        if (instance == this) {
            instance = null;
        }
        super.onDestroy();
    }
}
