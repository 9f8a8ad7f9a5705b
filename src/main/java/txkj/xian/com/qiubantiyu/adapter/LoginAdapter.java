/*
 * Pages the login screen's fragments in a ViewPager. getItem and getCount read the fragment list
 * given at construction, and getPageTitle reads the titles array in parallel, so titles[i] labels
 * fragments.get(i).
 */
package txkj.xian.com.qiubantiyu.adapter;

import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.ArrayList;

import txkj.xian.com.qiubantiyu.base.BaseFragment;

public class LoginAdapter extends FragmentPagerAdapter {
    private final ArrayList<BaseFragment> fragments;
    private final String[] titles;

    public LoginAdapter(FragmentManager fm, ArrayList<BaseFragment> fragments, String[] titles) {
        super(fm);
        this.fragments = fragments;
        this.titles = titles;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        // titles needs at least as many entries as fragments; otherwise a request for a page title
        // throws ArrayIndexOutOfBoundsException.
        return titles[position];
    }
}
