/*
 * Builds the "me" screen: a profile header whose content depends on the login state held in
 * CommonDataManage, a bean count fetched from the server, and a three-column grid of six menu
 * entries that open other activities. initViews runs the bean request, then fills the header from
 * cached values, then builds the menu and wires the click listeners. CommonDataManage is the
 * shared store for the login flag, token, avatar, nickname, phone and bean count. The subscriber
 * methods run on the main thread and only re-read that store to refresh single labels.
 */
package txkj.xian.com.qiubantiyu.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.flyco.roundview.RoundTextView;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.umeng.analytics.MobclickAgent;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import txkj.xian.com.qiubantiyu.R;
import txkj.xian.com.qiubantiyu.activity.BalanceChangeActivity;
import txkj.xian.com.qiubantiyu.activity.CZRecordActivity;
import txkj.xian.com.qiubantiyu.activity.FeedBackActivity;
import txkj.xian.com.qiubantiyu.activity.InfoSetActivity;
import txkj.xian.com.qiubantiyu.activity.LoginByPassActivity;
import txkj.xian.com.qiubantiyu.activity.MainActivity;
import txkj.xian.com.qiubantiyu.activity.MyListActivity;
import txkj.xian.com.qiubantiyu.activity.MyMatch2Activity;
import txkj.xian.com.qiubantiyu.activity.MyNewsActivity;
import txkj.xian.com.qiubantiyu.activity.RechargeActivity;
import txkj.xian.com.qiubantiyu.activity.SettingActivity;
import txkj.xian.com.qiubantiyu.activity.XieYiActivity;
import txkj.xian.com.qiubantiyu.adapter.MeMenuItemsAdapter;
import txkj.xian.com.qiubantiyu.base.BaseFragment;
import txkj.xian.com.qiubantiyu.bean.HomeTopItemBean;
import txkj.xian.com.qiubantiyu.bean.MyHongDou;
import txkj.xian.com.qiubantiyu.bean.ResponseResult;
import txkj.xian.com.qiubantiyu.callback.JsonCallback;
import txkj.xian.com.qiubantiyu.common.CommonDataManage;
import txkj.xian.com.qiubantiyu.common.GridItemDecoration;
import txkj.xian.com.qiubantiyu.event.LoginOrOut;
import txkj.xian.com.qiubantiyu.event.UpdateMyHongdou;
import txkj.xian.com.qiubantiyu.event.UpdateNickname;
import txkj.xian.com.qiubantiyu.event.UpdatePhone;
import txkj.xian.com.qiubantiyu.utils.StatusBarUtil;
import txkj.xian.com.qiubantiyu.utils.ToastUtil;

/**
 * 主页——我
 */
public class MainMeFragment extends BaseFragment implements View.OnClickListener {
    /**
     * Grid of menu entries; setupMenu sets its layout manager, decoration and adapter.
     */
    @BindView(R.id.rvMeItem)
    RecyclerView rvMeItem;
    @BindView(R.id.top_title)
    LinearLayout top_title;
    @BindView(R.id.recharge)
    RoundTextView recharge;
    /**
     * Header block shown only when logged in; clicking it opens profile editing.
     */
    @BindView(R.id.login_01)
    LinearLayout login_01;
    /**
     * Login prompt shown only when logged out; clicking it opens password login.
     */
    @BindView(R.id.login_02)
    LinearLayout login_02;
    /**
     * Shown when logged in and hidden when logged out, switched together with login_01.
     */
    @BindView(R.id.login_03)
    LinearLayout login_03;

    @BindView(R.id.ivNews)
    ImageView ivNews;
    @BindView(R.id.ivSetting)
    ImageView ivSetting;
    @BindView(R.id.ivHead)
    CircleImageView ivHead;
    @BindView(R.id.nickName)
    TextView nickName;
    @BindView(R.id.phone)
    TextView phone;
    @BindView(R.id.hdNum)
    TextView hdNum;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_main_me;
    }

    /**
     * The bean request is asynchronous, so refreshUserInfo first shows the cached count and the
     * server value overwrites it later if the response has code 200.
     */
    @Override
    protected void initViews() {
        loadHongDou();
        refreshUserInfo();
        setupMenu();

        recharge.setOnClickListener(this);
        login_02.setOnClickListener(this);
        ivNews.setOnClickListener(this);
        ivSetting.setOnClickListener(this);
        login_01.setOnClickListener(this);
    }

    /**
     * Arguments are an empty Bundle; the fragment reads everything from CommonDataManage instead.
     */
    public static MainMeFragment newInstance() {
        MainMeFragment fragment = new MainMeFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * 刷新用户红豆值
     */
    private void loadHongDou() {
            // When logged out no request is made, and refreshUserInfo's logged-out branch does not
            // touch hdNum either, so the label keeps its layout text.
            if (CommonDataManage.isLogin()) {
                // The stored token goes in the Authorization header; the response is parsed into
                // ResponseResult<MyHongDou>.
                OkGo.<ResponseResult<MyHongDou>>get("https://api.sports.example/GetBean/getMybean")
                        .headers("Authorization", CommonDataManage.getToken())
                        .execute(new JsonCallback<ResponseResult<MyHongDou>>() {
                            // Failures are ignored, so the label keeps the cached count.
                            @Override
                            public void onError(Response<ResponseResult<MyHongDou>> response) {
                            }

                            @Override
                            public void onSuccess(Response<ResponseResult<MyHongDou>> response) {
                                ResponseResult<MyHongDou> result = response.body();
                                // Only code 200 updates the label, and only the label: the fetched
                                // count is not written to CommonDataManage, so a later
                                // UpdateMyHongdou event shows the stored value again.
                                if (result.getCode() == 200) {
                                    int bean = result.getData().getBean();
                                    hdNum.setText(bean+"");
                                }
                            }
                        });
            }
    }

    /**
     * 刷新用户信息
     */
    private void refreshUserInfo() {
        if (CommonDataManage.isLogin()) {
            login_01.setVisibility(View.VISIBLE);
            login_02.setVisibility(View.GONE);
            login_03.setVisibility(View.VISIBLE);
            String headImage = CommonDataManage.getHeadImage();
            // With an empty avatar URL nothing is loaded and the view keeps its previous image.
            if (!TextUtils.isEmpty(headImage)) {
                Glide.with(hostActivity).load(headImage).into(ivHead);
            }
            hdNum.setText(CommonDataManage.getHongdou()+"");
            nickName.setText(CommonDataManage.getNickname());
            String s = CommonDataManage.getPhone();
            // An empty phone shows the unbound text; otherwise the middle is masked, e.g.
            // "12345678901" becomes "123" + "****" + "8901", which needs at least seven
            // characters.
            if (TextUtils.isEmpty(s)) {
                phone.setText("暂未绑定手机号");
            } else {
                // 隐藏手机号中间四位
                phone.setText(s.substring(0, 3) + "****" + s.substring(7));
            }
        } else {
            // The logged-out branch swaps the header blocks and resets the avatar to the default
            // drawable.
            login_01.setVisibility(View.GONE);
            login_02.setVisibility(View.VISIBLE);
            login_03.setVisibility(View.GONE);
            Glide.with(hostActivity).load(R.drawable.default_head).into(ivHead);
        }
    }

    //监听登录和退出状态的变化
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDetailLogin(LoginOrOut event) {
        // Fired on both login and logout; it refreshes the header but does not re-request the bean
        // count.
        refreshUserInfo();
    }

    //修改手机号
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updatePhone(UpdatePhone event) {
        // Unlike refreshUserInfo there is no empty-phone branch, so the stored phone must have at
        // least seven characters when this event arrives or substring throws.
        String s = CommonDataManage.getPhone();
        phone.setText(s.substring(0, 3) + "****" + s.substring(7));
    }

    //修改昵称
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateNickname(UpdateNickname event) {
        nickName.setText(CommonDataManage.getNickname());
    }

    //修改红豆
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateHD(UpdateMyHongdou event) {
        // Shows the count stored in CommonDataManage, not a freshly fetched one.
        hdNum.setText(CommonDataManage.getHongdou() + "");
    }

    private void setupMenu() {
        // The header is made taller by the status bar height and padded by the same amount so its
        // content sits below the status bar; e.g. a 48px title and a 24px status bar give 72px
        // with 24px top padding. The cast needs top_title's parent to be a LinearLayout.
        LinearLayout.LayoutParams parm = (LinearLayout.LayoutParams) top_title.getLayoutParams();
        int statusBarHeight = StatusBarUtil.getStatusBarHeight(hostActivity);
        parm.height = (int) getResources().getDimension(R.dimen.title_size) + statusBarHeight;
        top_title.setLayoutParams(parm);
        top_title.setPadding(0, statusBarHeight, 0, 0);

        //各个跳转界面
        List<HomeTopItemBean> homeTopItemBeans = new ArrayList<>();
        // List order fixes the positions the click handler switches on, 0 to 5, so reordering
        // entries needs the same change below.
        homeTopItemBeans.add(new HomeTopItemBean("我的订单", R.drawable.me01, false));
        homeTopItemBeans.add(new HomeTopItemBean("余额变动记录", R.drawable.me02, false));
        homeTopItemBeans.add(new HomeTopItemBean("我的比赛", R.drawable.me03, true));
        homeTopItemBeans.add(new HomeTopItemBean("充值记录", R.drawable.me04, false));
        homeTopItemBeans.add(new HomeTopItemBean("常见问题", R.drawable.me05, false));
        homeTopItemBeans.add(new HomeTopItemBean("反馈与帮助", R.drawable.me06, false));

        // Three columns turn the six entries into two rows of three.
        final GridLayoutManager layoutManager = new GridLayoutManager(hostActivity, 3);

        // Spacing of list_line_height in both directions, drawn in list_line2 and also along the
        // outer edges.
        GridItemDecoration decoration = new GridItemDecoration.Builder(hostActivity)
                .setHorizontalSpacingRes(R.dimen.list_line_height)
                .setVerticalSpacingRes(R.dimen.list_line_height)
                .setColorRes(R.color.list_line2)
                .setIncludeEdge(true)
                .build();
        rvMeItem.addItemDecoration(decoration);
        rvMeItem.setLayoutManager(layoutManager);


        MeMenuItemsAdapter adapter = new MeMenuItemsAdapter(R.layout.home_top_item, homeTopItemBeans);

        rvMeItem.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Positions 4 and 5 open without login; positions 0 to 3 need a login and
                // otherwise send the user to the login screen.
                if (position >= 4) {
                    Intent intent = null;
                    switch (position) {
                        case 4: //常见问题
                            intent = new Intent(hostActivity, XieYiActivity.class);
                            // flag 2 is the value passed to XieYiActivity for the FAQ entry.
                            intent.putExtra("flag", 2);
                            startActivity(intent);
                            break;
                        case 5: //反馈与帮助
                            startActivity(new Intent(hostActivity, FeedBackActivity.class));
                            break;
                    }
                } else {
                    if (!CommonDataManage.isLogin()) {
                        startActivity(new Intent(hostActivity, LoginByPassActivity.class));
                    } else {
                        Intent intent = null;
                        switch (position) {
                            case 0: //我的订单
                                intent = new Intent(hostActivity, MyListActivity.class);
                                startActivity(intent);
                                break;
                            case 1: //余额变动记录
                                intent = new Intent(hostActivity, BalanceChangeActivity.class);
                                startActivity(intent);
                                break;
                            case 2: //我的比赛
                                intent = new Intent(hostActivity, MyMatch2Activity.class);
                                startActivity(intent);
                                break;
                            case 3: //充值记录
                                intent = new Intent(hostActivity, CZRecordActivity.class);
                                startActivity(intent);
                                break;
                        }
                    }
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        Intent intent;
        switch (v.getId()) {
            case R.id.ivNews: //跳转到消息（我的消息）
                startActivity(new Intent(hostActivity, MyNewsActivity.class));
                break;
            case R.id.ivSetting: //跳转到设置
                startActivity(new Intent(hostActivity, SettingActivity.class));
                break;
            case R.id.login_01: // 已登录时，头部被点击
                intent = new Intent(hostActivity, InfoSetActivity.class);
                // Passes the nickname currently shown, trimmed, so the editor starts with it.
                intent.putExtra("nickName", nickName.getText().toString().trim());
                startActivity(intent);
                break;
            case R.id.login_02: //跳转到登录（未登录点击登录）
                //友盟事件：login(我)
                MobclickAgent.onEvent(hostActivity, "login");
                // The analytics event is sent before the login screen opens.
                startActivity(new Intent(hostActivity, LoginByPassActivity.class));
                break;
            case R.id.recharge: //跳转到充值
                // The cast needs this fragment to be hosted by MainActivity; any other host throws
                // ClassCastException.
                MainActivity activity = (MainActivity) getActivity();
                int networkState = activity.getNetworkType();
                // A negative network type is treated as no connection and only shows a toast.
                if(networkState < 0) {
                    ToastUtil.show(hostActivity, "当前网络连接已断开");
                } else {
                    //友盟事件：recharge(充值)
                    MobclickAgent.onEvent(hostActivity, "recharge");
                    intent = new Intent(hostActivity, RechargeActivity.class);
                    // fromWhere 0 tells RechargeActivity it was opened from this screen.
                    intent.putExtra("fromWhere", 0);
                    startActivity(intent);
                }
                break;
        }
    }
}
