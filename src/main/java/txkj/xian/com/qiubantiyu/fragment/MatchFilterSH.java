/*
 * Hosts four filter pages in a ViewPager under a SlidingTabLayout. Each page is a FilterTabs
 * fragment built from one FilterTab list, and tabTitles labels the pages in the order they are
 * added.
 */
package txkj.xian.com.qiubantiyu.fragment;

import android.support.v4.view.ViewPager;

import butterknife.BindView;

import com.flyco.tablayout.SlidingTabLayout;

import java.util.ArrayList;
import java.util.List;

import txkj.xian.com.qiubantiyu.R;
import txkj.xian.com.qiubantiyu.adapter.FilterTabsAdapter;
import txkj.xian.com.qiubantiyu.base.BaseFragment;
import txkj.xian.com.qiubantiyu.base.BaseLazyLoadFragment;
import txkj.xian.com.qiubantiyu.bean.FilterTab;

public class MatchFilterSH extends BaseFragment {
    @BindView(R.id.tabLayout)
    SlidingTabLayout tabLayout;
    @BindView(R.id.vpShow)
    ViewPager vpShow;

    private List<BaseLazyLoadFragment> fragments = new ArrayList<BaseLazyLoadFragment>();
    private String[] tabTitles = new String[]{"全部", "竞彩","足彩", "单场"};

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_match_filter_sh;
    }

    @Override
    protected void initViews() {
        // The page order must match tabTitles, because setViewPager pairs the titles with the
        // pages by position.
        fragments.add(FilterTabs.newInstance(new FilterTab().getAll()));
        fragments.add(FilterTabs.newInstance(new FilterTab().getJC()));
        fragments.add(FilterTabs.newInstance(new FilterTab().getZC()));
        fragments.add(FilterTabs.newInstance(new FilterTab().getDC()));
        // Uses the child fragment manager because the pages live inside this fragment.
        FilterTabsAdapter adapter = new FilterTabsAdapter(getChildFragmentManager(), fragments);
        vpShow.setAdapter(adapter);
        tabLayout.setViewPager(vpShow, tabTitles);
    }


}
