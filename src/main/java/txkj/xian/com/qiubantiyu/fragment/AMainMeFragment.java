/*
 * Shows the "me" screen as one of two panels, chosen by the stored login state. When logged in it
 * shows the avatar, nickname and a masked phone number; when logged out it shows login and
 * register cards. initViews sets the panel through refreshLoginState and makes the tappable areas
 * route through onClick, which opens one activity per view id. The EventBus handlers run on the
 * main thread: a login/logout event redraws the whole panel, and phone or nickname events rewrite
 * only that text from CommonDataManage.
 */
package txkj.xian.com.qiubantiyu.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.CardView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.orhanobut.logger.Logger;

import de.hdodenhof.circleimageview.CircleImageView;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import txkj.xian.com.qiubantiyu.R;
import txkj.xian.com.qiubantiyu.activity.AMyZanActivity;
import txkj.xian.com.qiubantiyu.activity.FeedBackActivity;
import txkj.xian.com.qiubantiyu.activity.InfoSetActivity;
import txkj.xian.com.qiubantiyu.activity.LoginByPassActivity;
import txkj.xian.com.qiubantiyu.activity.MyCollectionActivity;
import txkj.xian.com.qiubantiyu.activity.RegisterActivity;
import txkj.xian.com.qiubantiyu.activity.SettingActivity;
import txkj.xian.com.qiubantiyu.base.BaseFragment;
import txkj.xian.com.qiubantiyu.common.CommonDataManage;
import txkj.xian.com.qiubantiyu.event.LoginOrOut;
import txkj.xian.com.qiubantiyu.event.UpdateNickname;
import txkj.xian.com.qiubantiyu.event.UpdatePhone;

// "我"的界面
public class AMainMeFragment extends BaseFragment implements View.OnClickListener {

    /**
     * Panel shown only when logged in; tapping it opens InfoSetActivity.
     */
    @BindView(R.id.login_ok)
    RelativeLayout login_ok;
    /**
     * Panel shown only when logged out; it has no listener of its own, only its login and register
     * cards do.
     */
    @BindView(R.id.login_no)
    LinearLayout login_no;

    @BindView(R.id.login)
    CardView login;
    @BindView(R.id.register)
    CardView register;

    @BindView(R.id.ivHead)
    CircleImageView ivHead;
    @BindView(R.id.nickName)
    TextView nickName;
    @BindView(R.id.phone)
    TextView phone;
    @BindView(R.id.mycoll)
    LinearLayout mycoll;
    @BindView(R.id.helper)
    LinearLayout helper;
    @BindView(R.id.setting)
    LinearLayout setting;
    @BindView(R.id.zan)
    LinearLayout zan;

    @Override
    protected int getLayoutId() {
        return R.layout.a_fragment_main_me;
    }

    @Override
    protected void initViews() {
        // Sets panel visibility and content before any tap can happen, so the first frame matches
        // the stored login state.
        refreshLoginState();
        mycoll.setOnClickListener(this);
        zan.setOnClickListener(this);
        helper.setOnClickListener(this);
        setting.setOnClickListener(this);

        login.setOnClickListener(this);
        register.setOnClickListener(this);

        login_ok.setOnClickListener(this);
    }

    /**
     * Passes an empty argument Bundle; the fragment reads no arguments.
     */
    public static AMainMeFragment newInstance() {
        Bundle args = new Bundle();
        AMainMeFragment fragment = new AMainMeFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onClick(View view) {
        // Routes by view id; an id with no case does nothing.
        switch (view.getId()) {
            case R.id.login_ok:
                Intent intentA = new Intent(hostActivity, InfoSetActivity.class);
                // Sends the nickname as currently displayed, trimmed, so " Tom " arrives as "Tom".
                intentA.putExtra("nickName", nickName.getText().toString().trim());
                startActivity(intentA);
                break;
            case R.id.login:
                startActivity(new Intent(hostActivity, LoginByPassActivity.class));
                break;
            case R.id.register:
                startActivity(new Intent(hostActivity, RegisterActivity.class));
                break;
            case R.id.mycoll:
                startActivity(new Intent(hostActivity, MyCollectionActivity.class));
                break;
            case R.id.zan:
                startActivity(new Intent(hostActivity, AMyZanActivity.class));
                break;
            case R.id.helper:
                startActivity(new Intent(hostActivity, FeedBackActivity.class));
                break;
            case R.id.setting:
                startActivity(new Intent(hostActivity, SettingActivity.class));
                break;
        }
    }

    /**
     * Reads everything from CommonDataManage each time, so it can run again at any point to resync
     * the screen.
     */
    private void refreshLoginState() {
        if (CommonDataManage.isLogin()) {
            login_ok.setVisibility(View.VISIBLE);
            login_no.setVisibility(View.GONE);

            final String headUrl = CommonDataManage.getHeadImage();
            // With an empty avatar URL the current image is left as it is; the default head is
            // loaded only in the logged-out branch.
            if (!TextUtils.isEmpty(headUrl)) {
                Glide.with(hostActivity)
                        .load(headUrl)
                        .into(ivHead);
            }
            nickName.setText(CommonDataManage.getNickname());

            final String phoneNumber = CommonDataManage.getPhone();
            if (TextUtils.isEmpty(phoneNumber)) {
                phone.setText("暂未绑定手机号");
            } else {
                // Keeps the first 3 characters and everything from index 7, so "13812345678"
                // becomes "138****5678"; the number must have at least 7 characters for substring
                // to succeed.
                phone.setText(phoneNumber.substring(0, 3) + "****" + phoneNumber.substring(7));
            }
        } else {
            login_ok.setVisibility(View.GONE);
            login_no.setVisibility(View.VISIBLE);
            Glide.with(hostActivity)
                    .load(R.drawable.default_head)
                    .into(ivHead);
        }
    }

    /**
     * Ignores the event's content and redraws everything, so a login and a logout are handled the
     * same way.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDetailLogin(LoginOrOut type) {
        Logger.d("注册页面触发");
        refreshLoginState();
    }

    /**
     * Applies the same masking as refreshLoginState, but without the empty check, so the stored
     * phone must already be set with at least 7 characters.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updatePhone(UpdatePhone event) {
        String phoneText = CommonDataManage.getPhone();
        String phoneResult = phoneText.substring(0, 3) + "****" + phoneText.substring(7);
        phone.setText(phoneResult);
    }

    /**
     * Redraws only the nickname; the avatar and phone stay as they are.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateNickname(UpdateNickname event){
        this.nickName.setText(CommonDataManage.getNickname());
    }

}
