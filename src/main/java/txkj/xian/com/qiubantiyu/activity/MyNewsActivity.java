/*
 * Shows a vertical list of messages under a titled toolbar, with a back button that closes the
 * screen. initViews fills the list once, from MyNews test data passed to MyNewsAdapter. Nothing
 * here loads the list from the network or refreshes it.
 */
package txkj.xian.com.qiubantiyu.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import txkj.xian.com.qiubantiyu.R;
import txkj.xian.com.qiubantiyu.adapter.MyNewsAdapter;
import txkj.xian.com.qiubantiyu.base.BaseActivity;
import txkj.xian.com.qiubantiyu.bean.MyNews;
import txkj.xian.com.qiubantiyu.common.LinearItemDecoration;

/**
 * 我的消息
 */
public class MyNewsActivity extends BaseActivity {
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.rvShow)
    RecyclerView rvShow;

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_news;
    }

    @Override
    public void initViews() {
        tvTitle.setText("我的消息");
        rvShow.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // Dividers use the shared list line size and colour, and one is also drawn after the last
        // row.
        rvShow.addItemDecoration(new LinearItemDecoration.Builder(this)
                .setSizeRes(R.dimen.list_line_height)
                .setColorRes(R.color.list_line)
                .setIncludeLastDivider(true)
                .build());
        // The adapter receives the result of getTestData on a fresh MyNews, so the rows are
        // whatever that method returns.
        rvShow.setAdapter(new MyNewsAdapter(R.layout.my_news_item, new MyNews().getTestData()));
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
