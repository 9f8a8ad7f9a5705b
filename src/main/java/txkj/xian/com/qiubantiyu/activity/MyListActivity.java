/*
 * Order screen with four tabs, each a fragment page in vpShow that tabLayout labels with
 * tabTitles.
 */
package txkj.xian.com.qiubantiyu.activity;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.flyco.tablayout.SlidingTabLayout;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import txkj.xian.com.qiubantiyu.R;
import txkj.xian.com.qiubantiyu.adapter.FilterTabsAdapter;
import txkj.xian.com.qiubantiyu.base.BaseActivity;
import txkj.xian.com.qiubantiyu.base.BaseLazyLoadFragment;
import txkj.xian.com.qiubantiyu.fragment.MyListFragment_ALL;
import txkj.xian.com.qiubantiyu.fragment.MyListFragment_TYPE1;
import txkj.xian.com.qiubantiyu.fragment.MyListFragment_TYPE2;
import txkj.xian.com.qiubantiyu.fragment.MyListFragment_TYPE3;

public class MyListActivity extends BaseActivity {

    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.tabLayout)
    SlidingTabLayout tabLayout;
    @BindView(R.id.vpShow)
    ViewPager vpShow;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    private List<BaseLazyLoadFragment> fragments = new ArrayList<>();
    /**
     * Titles pair with fragments by index, so this order must match the order the fragments are
     * added.
     */
    private String[] tabTitles = new String[]{ "全部","待支付","已完成", "已关闭"};

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_list;
    }

    @Override
    public void initViews() {
        // Turns off Umeng's automatic activity duration tracking.
        MobclickAgent.openActivityDurationTrack(false);
        tvTitle.setText("我的订单");
        // With four pages, a limit of 3 keeps every page alive once created, so switching tabs
        // does not rebuild fragments.
        vpShow.setOffscreenPageLimit(3);
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Fragments are created once here and handed to FilterTabsAdapter in tab order.
        fragments.add(new MyListFragment_ALL()); // 全部
        fragments.add(new MyListFragment_TYPE1()); // 待支付
        fragments.add(new MyListFragment_TYPE2()); // 已完成
        fragments.add(new MyListFragment_TYPE3()); //已关闭
        FilterTabsAdapter adapter = new FilterTabsAdapter(getSupportFragmentManager(),fragments);
        vpShow.setAdapter(adapter);
        // Must come after setAdapter, because the title count is checked against the adapter's
        // page count.
        tabLayout.setViewPager(vpShow,tabTitles);
    }

}
