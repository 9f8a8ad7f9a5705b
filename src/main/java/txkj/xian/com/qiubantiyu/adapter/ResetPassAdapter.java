/*
 * Serves a ViewPager the given fragments in list order, one page per entry.
 */
package txkj.xian.com.qiubantiyu.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

public class ResetPassAdapter extends FragmentPagerAdapter {

    private final List<Fragment> fragments;

    public ResetPassAdapter(FragmentManager fm, List<android.support.v4.app.Fragment> fragments ) {
        super(fm);

        this.fragments = fragments;

    }

    @Override
    public Fragment getItem(int i) {
        // The pager position is used directly as a list index, so the page count and positions
        // follow the list.
        return fragments.get(i);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

}
