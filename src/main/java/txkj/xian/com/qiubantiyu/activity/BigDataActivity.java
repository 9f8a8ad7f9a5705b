/*
 * Shows two fragments in a ViewPager with a sliding tab strip above it, titled "大数据中心". initViews
 * sets the title and calls initTabs, which fills the fragment list, wraps it in a
 * FilterTabsAdapter and links the tab layout to the pager. onPostInit makes the back button close
 * the page.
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
import txkj.xian.com.qiubantiyu.fragment.BigDataTenMatchFragment;
import txkj.xian.com.qiubantiyu.fragment.BigDataWeekFragment;

/**
 * 大数据页面
 */
public class BigDataActivity extends BaseActivity {
    @BindView(R.id.tabLayout)
    SlidingTabLayout tabLayout;
    @BindView(R.id.vpShow)
    ViewPager vpShow;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.ivBack)
    ImageView ivBack;
    /**
     * Filled only by initTabs; calling it twice would add duplicate pages.
     */
    private List<BaseLazyLoadFragment> fragments = new ArrayList<>();
    /**
     * The titles are matched to pages by position, so their order must match the order in which
     * initTabs adds the fragments.
     */
    private String[] tabTitles = {"每周精选", "近10场命中率"};/*对应标签*/

    @Override
    public int getLayoutId() {
        return R.layout.activity_big_data;
    }

    @Override
    public void initViews() {
        tvTitle.setText("大数据中心");
        initTabs();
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

    /**
     * 初始化标签
     */
    private void initTabs() {
        //每周精选，近10场命中率
        fragments.add(new BigDataWeekFragment());
        fragments.add(new BigDataTenMatchFragment());

        // The adapter receives the fragment list itself, so the pager shows the fragments in the
        // order they were added.
        FilterTabsAdapter adapter = new FilterTabsAdapter(getSupportFragmentManager(), fragments);
        vpShow.setAdapter(adapter);

        // The pager must have its adapter before the tab layout is linked, since the tabs are
        // built from the pager's pages together with these titles.
        tabLayout.setViewPager(vpShow, tabTitles);
    }
}
