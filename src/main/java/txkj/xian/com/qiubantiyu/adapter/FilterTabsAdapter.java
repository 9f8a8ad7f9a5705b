/*
 * Pager adapter over a fixed list of BaseLazyLoadFragment pages. getItem returns the stored
 * instance at that index and getCount returns the list size, so list order is page order.
 */
package txkj.xian.com.qiubantiyu.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

import txkj.xian.com.qiubantiyu.base.BaseLazyLoadFragment;

public class FilterTabsAdapter extends FragmentPagerAdapter {

    private final List<BaseLazyLoadFragment> fragments;

    public FilterTabsAdapter(FragmentManager fm,List<BaseLazyLoadFragment> fragments) {
        super(fm);
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }
}
