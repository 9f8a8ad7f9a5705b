/*
 * Lists the news items stored locally through LitePal and opens a tapped item in
 * AZixunDetailActivity, flagged as coming from this list. When a CancelZan event arrives, the item
 * at the last tapped position is removed from the list and deleted from the database. That event
 * is expected to follow a tap, because clickedPosition is what links the event to the right row.
 */
package txkj.xian.com.qiubantiyu.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.litepal.LitePal;

import txkj.xian.com.qiubantiyu.R;
import txkj.xian.com.qiubantiyu.adapter.ZiXunAdapter2;
import txkj.xian.com.qiubantiyu.base.BaseActivity;
import txkj.xian.com.qiubantiyu.bean.NewsBean;
import txkj.xian.com.qiubantiyu.common.LinearItemDecoration;
import txkj.xian.com.qiubantiyu.event.CancelZan;

public class AMyZanActivity extends BaseActivity {
    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.rvShow)
    RecyclerView rvShow;

    private ZiXunAdapter2 adapter;

    private LinearLayoutManager layoutManager;

    private List<NewsBean> newsList;
    /**
     * Position of the last tapped row; onCancelZan treats it as the item the event refers to.
     */
    private int clickedPosition;

    @Override
    public int getLayoutId() {
        return R.layout.activity_amy_zan;
    }

    @Override
    public void initViews() {
        tvTitle.setText("我的点赞");
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        initList();
    }

    private void initList() {
        layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        LinearItemDecoration divider = new LinearItemDecoration.Builder(this)
                .setSize(2.0F)
                .setColorRes(R.color.list_line)
                .setIncludeLastDivider(true)
                .build();
        rvShow.addItemDecoration(divider);
        rvShow.setLayoutManager(layoutManager);
        // Every stored NewsBean row is shown, with no filter.
        newsList = LitePal.findAll(NewsBean.class);
        adapter = new ZiXunAdapter2(R.layout.zixun, newsList, true);
        // Shown by the adapter when there are no rows.
        View emptyView = View.inflate(AMyZanActivity.this, R.layout.load_empty, null);
        adapter.setEmptyView(emptyView);
        rvShow.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                clickedPosition = position;
                NewsBean news = newsList.get(position);
                Intent intent = new Intent(AMyZanActivity.this, AZixunDetailActivity.class);
                intent.putExtra("duixia", news);
                // Tells the detail screen to start as liked and to close and post CancelZan when
                // the like is removed.
                intent.putExtra("myZan", true);
                startActivity(intent);
            }
        });
    }

    /**
     * Runs on the main thread because it changes the list and notifies the adapter.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCancelZan(CancelZan cancelZan) {
        // The item is taken before removal so its id is still available to delete the database row
        // afterwards.
        NewsBean news = newsList.get(clickedPosition);
        newsList.remove(news);
        adapter.notifyDataSetChanged();
        LitePal.delete(NewsBean.class, news.getId());
    }

}
