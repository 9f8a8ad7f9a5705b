/*
 * Three-tab test screen where each tab shows its own TestFragment inside flContent. initViews
 * fills the tab bar and shows the first fragment, and tab selection routes to one of three show
 * methods. Each show method creates its fragment on first use and adds it in a new transaction. It
 * then calls hideAllFragments, which commits a separate transaction hiding every fragment made so
 * far, and finally shows and commits its own fragment.
 */
package txkj.xian.com.qiubantiyu.activity;

import android.support.v4.app.FragmentTransaction;
import android.widget.FrameLayout;

import butterknife.BindView;

import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;

import java.util.ArrayList;

import txkj.xian.com.qiubantiyu.R;
import txkj.xian.com.qiubantiyu.base.BaseActivity;
import txkj.xian.com.qiubantiyu.bean.TabEntity;
import txkj.xian.com.qiubantiyu.fragment.TestFragment;

public class TestActivity extends BaseActivity {

    @BindView(R.id.tl_commen)
    CommonTabLayout tabs;
    @BindView(R.id.flContent)
    FrameLayout flContent;

    private ArrayList<CustomTabEntity> tabEntities = new ArrayList<>();

    /**
     * Null until their tab is first shown; once created, each is kept and reused rather than
     * re-added.
     */
    private TestFragment fragmentOne, fragmentTwo, fragmentThree;

    /**
     * Labels only; the mapping from position to fragment is in the switch below.
     */
    private String[] titles = {"页签001", "页签002", "页签003",};

    @Override
    public int getLayoutId() {
        return R.layout.activity_test;
    }

    @Override
    public void initViews() {
        initTabs();
        showFirstFragment();
    }

    private void initTabs() {
        tabs.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // Positions 0, 1 and 2 map to the fragments made with "000", "001" and "002". Any
                // other position does nothing, and reselecting a tab does nothing either.
                switch (position) {
                    case 0:
                        showFirstFragment();
                        break;
                    case 1:
                        showSecondFragment();
                        break;
                    case 2:
                        showThirdFragment();
                        break;
                }
            }
            @Override
            public void onTabReselect(int position) {
            }
        });
        // Each entry passes 0 for both remaining TabEntity arguments.
        tabEntities.add(new TabEntity(titles[0], 0, 0));
        tabEntities.add(new TabEntity(titles[1], 0, 0));
        tabEntities.add(new TabEntity(titles[2], 0, 0));
        tabs.setTabData(tabEntities);
    }

    private void showFirstFragment() {
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        // The add goes into the same transaction as the show below, so a new fragment is added and
        // shown by one commit.
        if (fragmentOne == null) {
            fragmentOne = TestFragment.newInstance("000");
            fragmentTransaction.add(R.id.flContent, fragmentOne);
        }
        hideAllFragments();
        fragmentTransaction.show(fragmentOne);
        fragmentTransaction.commit();
    }

    private void showSecondFragment() {
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        if (fragmentTwo == null) {
            fragmentTwo = TestFragment.newInstance("001");
            fragmentTransaction.add(R.id.flContent, fragmentTwo);
        }
        hideAllFragments();
        fragmentTransaction.show(fragmentTwo);
        fragmentTransaction.commit();
    }

    private void showThirdFragment() {
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        if (fragmentThree == null) {
            fragmentThree = TestFragment.newInstance("002");
            fragmentTransaction.add(R.id.flContent, fragmentThree);
        }
        hideAllFragments();
        fragmentTransaction.show(fragmentThree);
        fragmentTransaction.commit();
    }

    /**
     * Public, and commits on its own; calling it alone leaves no fragment visible.
     */
    public void hideAllFragments() {
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        if (fragmentOne != null)
            fragmentTransaction.hide(fragmentOne);
        if (fragmentTwo != null)
            fragmentTransaction.hide(fragmentTwo);
        if (fragmentThree != null)
            fragmentTransaction.hide(fragmentThree);
        fragmentTransaction.commit();
    }
}
