/*
 * Supplies a fixed list of BaseLazyLoadFragment pages to a ViewPager, returning the list element
 * for each position and the list size as the page count, with no page titles.
 */
package txkj.xian.com.qiubantiyu.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.ArrayList;

import txkj.xian.com.qiubantiyu.base.BaseLazyLoadFragment;

public class MainTeamAdapter extends FragmentPagerAdapter {
    private final ArrayList<BaseLazyLoadFragment> fragments;

    public MainTeamAdapter(FragmentManager fm, ArrayList<BaseLazyLoadFragment> fragments) {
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
