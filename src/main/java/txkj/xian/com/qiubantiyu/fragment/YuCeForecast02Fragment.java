/*
 * Presents three child fragments (SPF, YP and DXQ) in the R.id.flContent container and switches
 * between them with three round tab buttons. newInstance puts the match arguments into a Bundle;
 * initViews reads them back, reuses any child already attached under the tags "spf", "yp" and
 * "dxq", and shows the child chosen by flag. A click on a tab records a letter under "share_flag"
 * through SpUtils, moves the highlight from the old tab to the new one and shows the matching
 * child. currentTab tracks which child is visible; it is saved with the instance state and
 * reapplied in onActivityCreated, while onHiddenChanged reports page start and end events to Umeng
 * analytics.
 */
package txkj.xian.com.qiubantiyu.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentTransaction;
import android.view.View;

import butterknife.BindView;

import com.flyco.roundview.RoundTextView;
import com.umeng.analytics.MobclickAgent;

import txkj.xian.com.qiubantiyu.R;
import txkj.xian.com.qiubantiyu.base.BaseFragment;
import txkj.xian.com.qiubantiyu.utils.SpUtils;

// 预测分析 - 胜平负/亚盘/大小球 三个子页面
public class YuCeForecast02Fragment extends BaseFragment implements View.OnClickListener {


    /**
     * Set by the view binding and reset to null when the binding is cleared.
     */
    @BindView(R.id.tabSPF)
    RoundTextView tabSPF;
    @BindView(R.id.tabYP)
    RoundTextView tabYP;
    @BindView(R.id.tabDXQ)
    RoundTextView tabDXQ;


    /**
     * Kept as a String: initViews appends "" to the int argument, so 42 becomes "42" before it is
     * passed to the children.
     */
    private String id;
    /**
     * Chooses the first tab: 0 is SPF, 1 is YP and 2 is DXQ; with any other value no child is
     * shown and currentTab stays -1.
     */
    private int flag = 0;
    private String date;
    private String mname;
    private String dname;
    /**
     * Each child stays null until it is either found by its tag or created the first time its tab
     * is shown.
     */
    private BaseFragment spfFragment, ypFragment, dxqFragment;
    /**
     * -1 means no tab is selected; selectTab and deselectTab do nothing for values outside 0..2.
     */
    private int currentTab = -1;


    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saved so that a recreated fragment can restore the tab the user last chose.
        outState.putInt("currentTab", currentTab);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Non-null only on recreation. getInt gives 0 if the key is absent. The saved tab's
        // highlight and its child are restored here.
        if (savedInstanceState != null) {
            // Removes the highlight from the tab currentTab holds at this point before the saved
            // tab is highlighted, so two tabs are never highlighted together.
            deselectTab(currentTab);
            currentTab = savedInstanceState.getInt("currentTab");
            selectTab(currentTab);
            // A saved value of -1 matches no case, so no child is shown.
            switch (currentTab) {
                case 0:
                    showSpfFragment();
                    break;
                case 1:
                    showYpFragment();
                    break;
                case 2:
                    showDxqFragment();
                    break;
            }
        }
    }

    /**
     * Every argument goes into the Bundle, so the values survive recreation; initViews reads them
     * under the same keys.
     */
    public static YuCeForecast02Fragment newInstance(int id, int flag, String date, String mname, String dname) {
        YuCeForecast02Fragment fragment = new YuCeForecast02Fragment();
        Bundle bundle = new Bundle();
        bundle.putInt("id", id);
        bundle.putInt("flag", flag);
        bundle.putString("date", date);
        bundle.putString("mname", mname);
        bundle.putString("dname", dname);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_forecast_yuce;
    }

    @Override
    public void initViews() {
        // getArguments() is non-null only for instances built by newInstance.
        id = getArguments().getInt("id") + "";
        flag = getArguments().getInt("flag");
        date = getArguments().getString("date");
        mname = getArguments().getString("mname");
        dname = getArguments().getString("dname");
        // After recreation the child FragmentManager has already restored the children under these
        // tags; finding them here makes the show methods reuse them instead of adding a second
        // fragment under the same tag.
        spfFragment = (BaseFragment) getChildFragmentManager().findFragmentByTag("spf");
        ypFragment = (BaseFragment) getChildFragmentManager().findFragmentByTag("yp");
        dxqFragment = (BaseFragment) getChildFragmentManager().findFragmentByTag("dxq");

        // The switch sets currentTab only for 0, 1 or 2, so selectTab afterwards highlights either
        // the matching tab or none.
        switch (flag) {
            case 0:
                showSpfFragment();
                currentTab = 0;
                break;
            case 1:
                showYpFragment();
                currentTab = 1;
                break;
            case 2:
                showDxqFragment();
                currentTab = 2;
                break;
        }
        selectTab(currentTab);

        tabSPF.setOnClickListener(this);
        tabYP.setOnClickListener(this);
        tabDXQ.setOnClickListener(this);
    }

    /**
     * Creates the SPF child on first use and adds it under "spf". hideAllFragments commits its own
     * transaction before this one commits, so the hides are queued first and only SPF is left
     * visible.
     */
    private void showSpfFragment() {
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        if (spfFragment == null) {
            spfFragment = YuCeForecastFragment_SPF.newInstance(id, date, mname, dname);
            transaction.add(R.id.flContent, spfFragment, "spf");
        }
        hideAllFragments();
        transaction.show(spfFragment);
        transaction.commit();
    }

    /**
     * Same steps as showSpfFragment, for the YP child under the tag "yp".
     */
    private void showYpFragment() {
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        if (ypFragment == null) {
            ypFragment = YuCeForecastFragment_YP.newInstance(id, date, mname, dname);
            transaction.add(R.id.flContent, ypFragment, "yp");
        }
        hideAllFragments();
        transaction.show(ypFragment);
        transaction.commit();
    }

    /**
     * Same steps as showSpfFragment, for the DXQ child under the tag "dxq".
     */
    private void showDxqFragment() {
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        if (dxqFragment == null) {
            dxqFragment = YuCeForecastFragment_DXQ.newInstance(id, date, mname, dname);
            transaction.add(R.id.flContent, dxqFragment, "dxq");
        }
        hideAllFragments();
        transaction.show(dxqFragment);
        transaction.commit();
    }

    /**
     * Hides every child that exists in a single transaction; children not yet created are skipped.
     */
    public void hideAllFragments() {
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        if (spfFragment != null) {
            transaction.hide(spfFragment);
        }
        if (ypFragment != null) {
            transaction.hide(ypFragment);
        }
        if (dxqFragment != null) {
            transaction.hide(dxqFragment);
        }
        transaction.commit();
    }


    @Override
    public void onClick(View v) {
        // Clicking the tab that is already current does nothing. Otherwise the new tab is
        // highlighted, then the old one is cleared; currentTab changes last because deselectTab
        // needs the old value.
        switch (v.getId()) {
            case R.id.tabSPF:
                if (currentTab != 0) {
                    // Records "s", "y" or "d" under "share_flag", depending on the tab clicked.
                    SpUtils.getInstance().put("share_flag", "s");
                    selectTab(0);
                    deselectTab(currentTab);
                    showSpfFragment();
                    currentTab = 0;
                }
                break;
            case R.id.tabYP:
                if (currentTab != 1) {
                    SpUtils.getInstance().put("share_flag", "y");
                    selectTab(1);
                    deselectTab(currentTab);
                    showYpFragment();
                    currentTab = 1;
                }
                break;
            case R.id.tabDXQ:
                if (currentTab != 2) {
                    SpUtils.getInstance().put("share_flag", "d");
                    selectTab(2);
                    deselectTab(currentTab);
                    showDxqFragment();
                    currentTab = 2;
                }
                break;
        }
    }

    /**
     * Gives a tab the unselected look: a stroke and text in the title color on a white fill.
     */
    private void deselectTab(int position) {
        switch (position) {
            case 0:
                tabSPF.getDelegate().setStrokeColor(getResources().getColor(R.color.title));
                tabSPF.getDelegate().setBackgroundColor(getResources().getColor(R.color.white));
                tabSPF.setTextColor(getResources().getColor(R.color.title));
                break;
            case 1:
                tabYP.getDelegate().setStrokeColor(getResources().getColor(R.color.title));
                tabYP.getDelegate().setBackgroundColor(getResources().getColor(R.color.white));
                tabYP.setTextColor(getResources().getColor(R.color.title));
                break;
            case 2:
                tabDXQ.getDelegate().setStrokeColor(getResources().getColor(R.color.title));
                tabDXQ.getDelegate().setBackgroundColor(getResources().getColor(R.color.white));
                tabDXQ.setTextColor(getResources().getColor(R.color.title));
                break;
        }
    }

    /**
     * Gives a tab the selected look: a fill in the title color with white text. The stroke is not
     * changed.
     */
    private void selectTab(int position) {
        switch (position) {
            case 0:
                tabSPF.getDelegate().setBackgroundColor(getResources().getColor(R.color.title));
                tabSPF.setTextColor(getResources().getColor(R.color.white));
                break;
            case 1:
                tabYP.getDelegate().setBackgroundColor(getResources().getColor(R.color.title));
                tabYP.setTextColor(getResources().getColor(R.color.white));
                break;
            case 2:
                tabDXQ.getDelegate().setBackgroundColor(getResources().getColor(R.color.title));
                tabDXQ.setTextColor(getResources().getColor(R.color.white));
                break;
        }
    }

    /**
     * Fires when a parent shows or hides this fragment; the same page name is used for the start
     * and end events so Umeng can pair them.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (hidden) {
            MobclickAgent.onPageEnd("预测详情页-球半预测");//统计页面
        } else {
            MobclickAgent.onPageStart("预测详情页-球半预测");//统计页面
        }
    }
}
