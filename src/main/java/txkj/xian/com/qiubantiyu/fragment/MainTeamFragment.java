/*
 * Shows two match pages, live and finished, in a ViewPager under a segmented tab bar, and keeps
 * tab, page and filter button in step whichever one the user changes. Each page has its own filter
 * button; only the one for the current page is visible. A filter click pulls lists from that
 * page's fragment and passes them as extras to its filter activity, or shows a toast when the page
 * has no data yet. A JumpToTeam event returns to the first page.
 */
package txkj.xian.com.qiubantiyu.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.flyco.tablayout.SegmentTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import txkj.xian.com.qiubantiyu.R;
import txkj.xian.com.qiubantiyu.activity.JSShaiXuanActivity;
import txkj.xian.com.qiubantiyu.activity.WCShaiXuanActivity;
import txkj.xian.com.qiubantiyu.adapter.MainTeamAdapter;
import txkj.xian.com.qiubantiyu.base.BaseFragment;
import txkj.xian.com.qiubantiyu.base.BaseLazyLoadFragment;
import txkj.xian.com.qiubantiyu.bean.JumpToTeam;
import txkj.xian.com.qiubantiyu.utils.StatusBarUtil;
import txkj.xian.com.qiubantiyu.utils.ToastUtil;

/**
 * 主页——球队
 */
public class MainTeamFragment extends BaseFragment implements View.OnClickListener {
    /**
     * Index 0 is the live page and index 1 the finished page; titles and the indexes used in
     * onClick rely on this order.
     */
    private ArrayList<BaseLazyLoadFragment> fragments = new ArrayList<>();
    private MainTeamAdapter adapter;
    /**
     * Must have one title per entry in fragments, in the same order.
     */
    private String[] titles = {"即时", "完场"};
    @BindView(R.id.vpShow)
    ViewPager vpShow;
    @BindView(R.id.tabs)
    SegmentTabLayout tabs;
    @BindView(R.id.team_title)
    LinearLayout team_title;
    @BindView(R.id.shaiXuan_js)
    TextView shaiXuan_js;
    @BindView(R.id.shaiXuan_wc)
    TextView shaiXuan_wc;

    /**
     * These getters expose the filter buttons and tab bar to other classes.
     */
    public TextView getShaiXuanJs() {
        return shaiXuan_js;
    }

    public TextView getShaiXuanWc() {
        return shaiXuan_wc;
    }

    public SegmentTabLayout getTabs() {
        return tabs;
    }

    public void setTabs(SegmentTabLayout tabs) {
        this.tabs = tabs;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_main_team;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void jump(JumpToTeam event) {
        // Sets both tab and pager so the two stay in step after returning to the live page.
        tabs.setCurrentTab(0);
        vpShow.setCurrentItem(0);
    }

    public static MainTeamFragment newInstance(){
        MainTeamFragment fragment = new MainTeamFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initViews() {
        // The first page's filter button starts shown; the tab and page listeners show one of them
        // depending on which page is selected.
        shaiXuan_wc.setVisibility(View.GONE);
        shaiXuan_js.setVisibility(View.VISIBLE);
        shaiXuan_js.setOnClickListener(this);
        shaiXuan_wc.setOnClickListener(this);

        // Same header sizing as the me screen: title height plus status bar height, with the
        // status bar height as top padding.
        LinearLayout.LayoutParams parm = (LinearLayout.LayoutParams) team_title.getLayoutParams();
        int statusBarHeight = StatusBarUtil.getStatusBarHeight(hostActivity);
        parm.height = (int) getResources().getDimension(R.dimen.title_size) + statusBarHeight;
        team_title.setLayoutParams(parm);
        team_title.setPadding(0, statusBarHeight, 0, 0);

        fragments.add(new TeamFragment_JS2());
        fragments.add(new TeamFragment_SC());

        // Uses the child fragment manager so both pages belong to this fragment; onClick reads
        // them back from it by index.
        adapter = new MainTeamAdapter(getChildFragmentManager(),fragments);

        vpShow.setAdapter(adapter);
        tabs.setTabData(titles);
        // Tab taps drive the pager and switch which filter button shows.
        tabs.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                vpShow.setCurrentItem(position);
                if (position == 0) {
                    shaiXuan_wc.setVisibility(View.GONE);
                    shaiXuan_js.setVisibility(View.VISIBLE);
                } else if (position == 1) {
                    shaiXuan_wc.setVisibility(View.VISIBLE);
                    shaiXuan_js.setVisibility(View.GONE);
                }
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
        // Swipes drive the tab bar and apply the same button switch, so both ways of changing page
        // end in the same state.
        vpShow.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                tabs.setCurrentTab(position);
                if (position == 0) {
                    shaiXuan_wc.setVisibility(View.GONE);
                    shaiXuan_js.setVisibility(View.VISIBLE);
                } else if (position == 1) {
                    shaiXuan_wc.setVisibility(View.VISIBLE);
                    shaiXuan_js.setVisibility(View.GONE);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        vpShow.setCurrentItem(0);
    }

    @Override
    public void onClick(View v) {
        // A single Intent is reused; each branch sets its own target class.
        Intent intent = new Intent();
        switch (v.getId()) {
            case R.id.shaiXuan_js: //即时
                MobclickAgent.onEvent(hostActivity, "filter_match_js");
                // Assumes the child manager lists the pages in adapter order with the live page
                // first, and that it is a TeamFragment_JS2.
                TeamFragment_JS2 fragment_js2 = (TeamFragment_JS2) getChildFragmentManager().getFragments().get(0);
                // An empty summary list means the page has not loaded, so a toast is shown instead
                // of opening the filter.
                if (fragment_js2.getOddsSummaries().size() > 0) {
                    intent.setClass(hostActivity, JSShaiXuanActivity.class);
                    // The raw ArrayList casts need each getter to return an actual ArrayList;
                    // string lists and their Integer counts are passed in matching pairs under
                    // fixed keys.
                    intent.putStringArrayListExtra("alltotal", (ArrayList) fragment_js2.getOddsSummaries());
                    intent.putStringArrayListExtra("list", (ArrayList) fragment_js2.getLeagueKeys());
                    intent.putStringArrayListExtra("list_yp", (ArrayList) fragment_js2.getHomeOddsValues());
                    intent.putStringArrayListExtra("list_dxq", (ArrayList) fragment_js2.getAwayOddsValues());
                    intent.putIntegerArrayListExtra("num", (ArrayList) fragment_js2.getLeagueCounts());
                    intent.putIntegerArrayListExtra("numyp", (ArrayList) fragment_js2.getHomeCounts());
                    intent.putIntegerArrayListExtra("numdxq", (ArrayList) fragment_js2.getAwayCounts());
                    intent.putExtra("size", fragment_js2.getLiveCount());
                    startActivity(intent);
                } else {
                    ToastUtil.show(hostActivity, "数据源未加载");
                }
                break;
            case R.id.shaiXuan_wc: //完场
                MobclickAgent.onEvent(hostActivity, "filter_match_wc");
                // Index 1 must be the finished page, a TeamFragment_SC; the extras use the same
                // keys as the live branch, filled from this fragment's getters.
                TeamFragment_SC fragment_sc = (TeamFragment_SC) getChildFragmentManager().getFragments().get(1);
                if (fragment_sc.getOddsSummaries().size() > 0) {
                    intent.setClass(hostActivity, WCShaiXuanActivity.class);
                    intent.putStringArrayListExtra("alltotal", (ArrayList) fragment_sc.getOddsSummaries());
                    intent.putStringArrayListExtra("list", (ArrayList) fragment_sc.getLeagueKeys());
                    intent.putStringArrayListExtra("list_yp", (ArrayList) fragment_sc.getHomeOdds());
                    intent.putStringArrayListExtra("list_dxq", (ArrayList) fragment_sc.getAwayOdds());
                    intent.putIntegerArrayListExtra("num", (ArrayList) fragment_sc.getLeagueCounts());
                    intent.putIntegerArrayListExtra("numyp", (ArrayList) fragment_sc.getHomeOddsCounts());
                    intent.putIntegerArrayListExtra("numdxq", (ArrayList) fragment_sc.getAwayOddsCounts());
                    intent.putExtra("size", fragment_sc.getLiveCount());
                    startActivity(intent);
                } else {
                    ToastUtil.show(hostActivity, "数据源未加载");
                }
                break;
        }
    }
}
