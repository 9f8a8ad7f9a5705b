/*
 * Hosts two swipeable match-list pages under a sliding tab strip, with a back button that closes
 * the screen. initViews fills the fragment list, hands it to FilterTabsAdapter and ties the tabs
 * to the pager, while onPostInit wires the back button.
 */
package txkj.xian.com.qiubantiyu.activity;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.flyco.tablayout.SlidingTabLayout;

import java.util.ArrayList;
import java.util.List;

import txkj.xian.com.qiubantiyu.R;
import txkj.xian.com.qiubantiyu.adapter.FilterTabsAdapter;
import txkj.xian.com.qiubantiyu.base.BaseActivity;
import txkj.xian.com.qiubantiyu.base.BaseLazyLoadFragment;
import txkj.xian.com.qiubantiyu.fragment.MyMatch_AlreadyOver;
import txkj.xian.com.qiubantiyu.fragment.MyMatch_NoStart;

/**
 * 我的比赛：未开始 / 已结束
 */
public class MyMatchActivity extends BaseActivity {
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.tabLayout)
    SlidingTabLayout tabLayout;
    @BindView(R.id.vpShow)
    ViewPager vpShow;

    /**
     * Page order here must match tabTitles, because the tab at index i is labelled tabTitles[i]
     * and shows fragments.get(i).
     */
    private List<BaseLazyLoadFragment> fragments = new ArrayList<>();
    private String[] tabTitles = {"未开始", "已结束"};

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_match;
    }

    @Override
    public void initViews() {
        tvTitle.setText("我的比赛");
        // The first page is built through newInstance with an argument, while the second page uses
        // its plain constructor.
        fragments.add(MyMatch_NoStart.newInstance("1"));
        fragments.add(new MyMatch_AlreadyOver());
        vpShow.setAdapter(new FilterTabsAdapter(getSupportFragmentManager(), fragments));
        tabLayout.setViewPager(vpShow, tabTitles);
    }

    @Override
    protected void onPostInit() {
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
