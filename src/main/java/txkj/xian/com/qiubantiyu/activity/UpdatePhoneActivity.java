/*
 * Two-step change-phone flow. initViews puts UpdatePhoneFragment01 and UpdatePhoneFragment02 into
 * a NoScrollViewPager through ResetPassAdapter and listens for page changes, which redraw the step
 * indicator. getViewPager hands the pager to outside callers, and the back icon finishes the
 * activity.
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
import txkj.xian.com.qiubantiyu.fragment.UpdatePhoneFragment01;
import txkj.xian.com.qiubantiyu.fragment.UpdatePhoneFragment02;
import txkj.xian.com.qiubantiyu.widget.NoScrollViewPager;

public class UpdatePhoneActivity extends BaseActivity {
    @BindView(R.id.viewpager)
    NoScrollViewPager viewpager;
    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.xian01)
    View xian01;
    @BindView(R.id.xian02)
    View xian02;
    @BindView(R.id.icon02)
    ImageView icon02;
    @BindView(R.id.icon03)
    ImageView icon03;
    @BindView(R.id.tv02)
    TextView tv02;

    private ResetPassAdapter pagerAdapter;
    /**
     * List order is page order: index 0 is the first step and index 1 the second.
     */
    private List<Fragment> fragments = new ArrayList<>();

    public NoScrollViewPager getViewPager() {
        return viewpager;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_update_phone;
    }

    @Override
    public void initViews() {
        tvTitle.setText("修改手机号");
        fragments.add(new UpdatePhoneFragment01());
        fragments.add(new UpdatePhoneFragment02());
        pagerAdapter = new ResetPassAdapter(getSupportFragmentManager(), fragments);
        viewpager.setAdapter(pagerAdapter);
        viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i2) {

            }

            @Override
            public void onPageSelected(int i) {
                // Only page selection matters here; scroll offsets and scroll state changes are
                // ignored.
                updateStepView(i);
            }
            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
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
     * Page 1 colours both connector views and the step-two label with the title colour and shows
     * icon03. Page 0 changes nothing, so returning to the first page keeps the step-two styling;
     * icon02 is never touched here.
     */
    private void updateStepView(int position) {
        switch (position) {
            case 0:
                break;
            case 1:
                xian01.setBackgroundColor(getResources().getColor(R.color.title));
                xian02.setBackgroundColor(getResources().getColor(R.color.title));
                icon03.setVisibility(View.VISIBLE);
                tv02.setTextColor(getResources().getColor(R.color.title));
                break;
            default:
                break;
        }
    }
}
