/*
 * Hosts a three-tab bottom bar that swaps three fragments inside flContent by hiding all of them
 * and showing one, and makes the back key exit only on a second press. initViews builds the tabs
 * and fetches the FragmentManager. initData either creates the first fragment on a fresh start or,
 * after recreation, finds the fragments the manager restored by their class-name tags and shows
 * the saved tab. The tab listener set in onPostInit creates fragments lazily and records
 * currentPosition, which onSaveInstanceState stores under "position". The fragmentManager field
 * must be set before initData or any tab selection uses it.
 */
package txkj.xian.com.qiubantiyu.activity;

import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.KeyEvent;
import android.widget.FrameLayout;

import butterknife.BindView;

import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.lzy.okgo.OkGo;
import com.tencent.bugly.beta.Beta;

import java.util.ArrayList;

import txkj.xian.com.qiubantiyu.R;
import txkj.xian.com.qiubantiyu.base.BaseActivity;
import txkj.xian.com.qiubantiyu.bean.TabEntity;
import txkj.xian.com.qiubantiyu.fragment.AMainIndexFragment;
import txkj.xian.com.qiubantiyu.fragment.AMainMeFragment;
import txkj.xian.com.qiubantiyu.fragment.MainTeamFragment;
import txkj.xian.com.qiubantiyu.utils.ActivityManager;
import txkj.xian.com.qiubantiyu.utils.StatusBarUtil;
import txkj.xian.com.qiubantiyu.utils.ToastUtil;

public class MainActivity extends BaseActivity {
    // Fields
    @BindView(R.id.tabs)
    CommonTabLayout tabs;
    @BindView(R.id.flContent)
    FrameLayout flContent;
    /**
     * Filled once by initTabs in the same order as titles, so tab index 0, 1 and 2 matches the
     * switch cases in initData and onTabSelect.
     */
    private ArrayList<CustomTabEntity> tabEntities = new ArrayList<>();
    private String[] titles = {"首页", "比赛", "我的"};
    /**
     * Index of the tab whose fragment was last shown through the tab listener. It is written to
     * the saved state and read back in initData.
     */
    private int currentPosition = 0;
    /**
     * Each fragment is null until it is first shown. After recreation each one is taken from the
     * manager by tag, and it stays null if it had never been added.
     */
    private Fragment indexFragment, teamFragment, meFragment;
    private FragmentManager fragmentManager;

    public CommonTabLayout getTabLayout() {
        return tabs;
    }
    @Override
    public int getLayoutId() {
        return R.layout.activity_main;
    }
    @Override
    public void initViews() {
        StatusBarUtil.setStatusBar(this);
        fragmentManager = getSupportFragmentManager();
        initTabs();
    }
    @Override
    protected void initData(Bundle savedInstanceState) {
        // A null bundle means a fresh start, so the upgrade check runs only then and not again on
        // recreation.
        if (savedInstanceState == null) {
            Beta.checkUpgrade(false, false);
            indexFragment = AMainIndexFragment.newInstance();
            showFragment(indexFragment);
        } else {
            currentPosition = savedInstanceState.getInt("position", 0);
            // The manager re-attaches fragments itself on recreation. Finding them by the same
            // class-name tag that showFragment uses keeps the fields pointing at those instances
            // instead of adding duplicates.
            indexFragment = fragmentManager.findFragmentByTag(AMainIndexFragment.class.getName());
            teamFragment = fragmentManager.findFragmentByTag(MainTeamFragment.class.getName());
            meFragment = fragmentManager.findFragmentByTag(AMainMeFragment.class.getName());
            // Any saved value other than 0, 1 or 2 matches no case, and then no fragment is shown.
            switch (currentPosition) {
                case 0:
                    showFragment(indexFragment);
                    break;
                case 1:
                    showFragment(teamFragment);
                    break;
                case 2:
                    showFragment(meFragment);
                    break;
            }
        }
    }
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("position", currentPosition);
    }
    private void initTabs() {
        for (String title : titles) {
            // Each title is matched against the array's own entries to pick its selected and
            // unselected icon pair.
            if (titles[0].equals(title))
                tabEntities.add(new TabEntity(title, R.drawable.main_tabs_index_ok, R.drawable.main_tabs_index_no));
            else if (titles[1].equals(title))
                tabEntities.add(new TabEntity(title, R.drawable.main_tabs_team_ok, R.drawable.main_tabs_team_no));
            else if (titles[2].equals(title))
                tabEntities.add(new TabEntity(title, R.drawable.main_tabs_me_ok, R.drawable.main_tabs_me_no));
        }
        tabs.setTabData(tabEntities);
    }
    /**
     * Hides every known fragment, adds the target fragment on its first use, then shows it, all in
     * one transaction. The tag given on add is the class name, which is what initData looks up
     * after recreation.
     */
    private void showFragment(Fragment fragment) {
        FragmentTransaction ft = fragmentManager.beginTransaction();
        hideFragments(ft);
        if (!fragment.isAdded()) {
            ft.add(R.id.flContent, fragment, fragment.getClass().getName());
        }
        ft.show(fragment).commit();
    }
    /**
     * The null checks are needed because fragments are created only when their tab is first
     * chosen.
     */
    public void hideFragments(FragmentTransaction ft) {
        if (indexFragment != null)
            ft.hide(indexFragment);
        if (teamFragment != null)
            ft.hide(teamFragment);
        if (meFragment != null)
            ft.hide(meFragment);
    }
    @Override
    protected void onPostInit() {
        // Only onTabSelect acts. Reselecting the current tab does nothing.
        tabs.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                switch (position) {
                    case 0:
                        if (indexFragment == null) {
                            indexFragment = AMainIndexFragment.newInstance();
                        }
                        showFragment(indexFragment);
                        currentPosition = 0;
                        break;
                    case 1:
                        // This tab goes through the public showTeamFragment, so other code can
                        // show the same fragment with the same lazy creation.
                        showTeamFragment();
                        currentPosition = 1;
                        break;
                    case 2:
                        if (meFragment == null) {
                            meFragment = AMainMeFragment.newInstance();
                        }
                        showFragment(meFragment);
                        currentPosition = 2;
                        break;
                }
            }

            @Override
            public void onTabReselect(int position) {
            }
        });
    }
    public void showTeamFragment(){
        if (teamFragment == null) {
            teamFragment = MainTeamFragment.newInstance();
        }
        showFragment(teamFragment);
    }
    ////////////////////////////////////////////////////////////////////////////////////////////////////
    //退出应用
    ///////////////////////////////////////////////////////////////////////////////////////////////////
    private boolean backPressed;

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Second press inside the window: every activity tracked by ActivityManager is
            // finished, not only this one.
            if (backPressed) {
                ActivityManager.getInstance().finishAll();
            } else {
                ToastUtil.show(this, "再按一次退出应用");
                backPressed = true;
                // Clears the flag after 2000 ms. For example, a press at 0 ms shows the toast, a
                // press at 1500 ms exits, and a press at 2500 ms would show the toast again.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        backPressed = false;
                    }
                }, 2000);//毫秒
            }
            // Returning true consumes the back key, so the default handling that would finish this
            // activity never runs.
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels any OkGo request still pending under the "getNewVersion" tag, so it cannot
        // finish after this activity is destroyed.
        OkGo.getInstance().cancelTag("getNewVersion");
    }
}
