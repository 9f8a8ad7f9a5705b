/*
 * Hosts a two-step password reset in a NoScrollViewPager that holds ResetPassFragment01 and
 * ResetPassFragment02 through ResetPassAdapter. Whenever a page is selected, the listener sets the
 * title and calls updateTabStyle to colour the step header. getViewPager makes the pager reachable
 * from outside this class.
 */
package txkj.xian.com.qiubantiyu.activity;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import java.util.ArrayList;
import java.util.List;

import txkj.xian.com.qiubantiyu.R;
import txkj.xian.com.qiubantiyu.adapter.ResetPassAdapter;
import txkj.xian.com.qiubantiyu.base.BaseActivity;
import txkj.xian.com.qiubantiyu.fragment.ResetPassFragment01;
import txkj.xian.com.qiubantiyu.fragment.ResetPassFragment02;
import txkj.xian.com.qiubantiyu.widget.NoScrollViewPager;

public class ResetPassActivity extends BaseActivity{

    @BindView(R.id.viewpager) NoScrollViewPager viewpager;
    @BindView(R.id.ivBack) ImageView ivBack;
    @BindView(R.id.tvTitle) TextView tvTitle;
    @BindView(R.id.xian01) View xian01;
    @BindView(R.id.xian02) View xian02;
    @BindView(R.id.icon02) ImageView icon02;
    @BindView(R.id.icon03) ImageView icon03;
    @BindView(R.id.tv02) TextView tv02;

    private ResetPassAdapter adapter;

    /**
     * List order is page order: index 0 is the SMS verification step and index 1 is the
     * new-password step.
     */
    private List<Fragment> fragments = new ArrayList<>();

    /**
     * Calling setCurrentItem(1) on the returned pager fires onPageSelected, which retitles the
     * screen and restyles the header.
     */
    public NoScrollViewPager getViewPager() {
        return viewpager;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_reset_pass;
    }

    @Override
    public void initViews() {
        tvTitle.setText("手机短信验证");

        fragments.add(new ResetPassFragment01());
        fragments.add(new ResetPassFragment02());

        adapter = new ResetPassAdapter(getSupportFragmentManager(), fragments);
        viewpager.setAdapter(adapter);
        viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                updateTabStyle(position);
                if(position == 0){
                    tvTitle.setText("手机短信验证");
                }else if(position == 1){
                    tvTitle.setText("重置密码");
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

    }

    @Override
    protected void onPostInit() {
        // The back icon finishes the whole activity from either page, not just the current step.
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

    }

    /**
     * Only page 1 changes anything: both connector lines and the step-two label take the title
     * colour, and the third icon becomes visible. Case 0 makes no change, so those styles remain
     * if the pager later shows page 0 again.
     */
    private void updateTabStyle(int position){
        switch (position){
            case 0:
                break;
            case 1:
                xian01.setBackgroundColor(getResources().getColor(R.color.title));
                xian02.setBackgroundColor(getResources().getColor(R.color.title));
                icon03.setVisibility(View.VISIBLE);
                tv02.setTextColor(getResources().getColor(R.color.title));
                break;
        }
    }

}
