/*
 * Builds a two-tab filter screen for finished matches, passing the lists the caller put in the
 * intent straight to the two filter pages. initViews reads the extras, creates MatchFilterSH3 and
 * MatchFilterPK3 from them and links both to the tab strip through FilterTabsAdapter02. The
 * activity itself keeps no selection state.
 */
package txkj.xian.com.qiubantiyu.activity;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.flyco.tablayout.SlidingTabLayout;

import java.util.ArrayList;
import java.util.List;

import txkj.xian.com.qiubantiyu.R;
import txkj.xian.com.qiubantiyu.adapter.FilterTabsAdapter02;
import txkj.xian.com.qiubantiyu.base.BaseActivity;
import txkj.xian.com.qiubantiyu.base.BaseFragment;
import txkj.xian.com.qiubantiyu.fragment.MatchFilterPK3;
import txkj.xian.com.qiubantiyu.fragment.MatchFilterSH3;

/**
 * 完场比赛筛选：按赛事 / 按盘口，选中结果由两个页面自己保存并发出
 */
public class WCShaiXuanActivity extends BaseActivity {
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.tabLayout)
    SlidingTabLayout tabLayout;
    @BindView(R.id.vpShow)
    ViewPager vpShow;

    /**
     * Index 0 is the 赛事 page and index 1 is the 盘口 page, matching the order of tabTitles.
     */
    private List<BaseFragment> fragments = new ArrayList<>();
    private String[] tabTitles = {"赛事", "盘口"};

    @Override
    public int getLayoutId() {
        return R.layout.activity_wc_shai_xuan;
    }

    @Override
    public void initViews() {
        tvTitle.setText("赛事筛选");
        Intent intent = getIntent();
        // The list and num extras go to the first page, and a key the caller did not set reaches
        // newInstance as null.
        fragments.add(MatchFilterSH3.newInstance(intent.getStringArrayListExtra("list"), intent.getIntegerArrayListExtra("num")));
        // The second page takes five list extras plus size, which falls back to 0 when the caller
        // did not supply it.
        fragments.add(MatchFilterPK3.newInstance(intent.getStringArrayListExtra("alltotal"),
                intent.getStringArrayListExtra("list_yp"), intent.getStringArrayListExtra("list_dxq"),
                intent.getIntegerArrayListExtra("numyp"), intent.getIntegerArrayListExtra("numdxq"),
                intent.getIntExtra("size", 0)));
        vpShow.setAdapter(new FilterTabsAdapter02(getSupportFragmentManager(), fragments));
        tabLayout.setViewPager(vpShow, tabTitles);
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
}
