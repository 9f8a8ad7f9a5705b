/*
 * Shows one match's detail rows as a list. initViews reads name, mid and bid from the launching
 * intent, sets the title and starts an asynchronous GET for the detail. onSuccess then switches
 * the LoadDataLayout status and attaches a MatchDetailAdapter. Status 10 is set before loading, 11
 * when rows arrive, 12 when the row list is empty and 13 when the response code is not 200. The
 * recycler view gets its layout manager and divider before the request starts, so the adapter
 * always lands in a configured list.
 */
package txkj.xian.com.qiubantiyu.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.ganxin.library.LoadDataLayout;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.orhanobut.logger.Logger;

import java.io.File;
import java.util.List;

import txkj.xian.com.qiubantiyu.R;
import txkj.xian.com.qiubantiyu.adapter.MatchDetailAdapter;
import txkj.xian.com.qiubantiyu.base.BaseActivity;
import txkj.xian.com.qiubantiyu.bean.MatchDetail;
import txkj.xian.com.qiubantiyu.bean.ResponseResult;
import txkj.xian.com.qiubantiyu.callback.JsonCallback;
import txkj.xian.com.qiubantiyu.common.LinearItemDecoration;

public class MatchDetailActivity extends BaseActivity {


    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.loadDataLayout)
    LoadDataLayout loadDataLayout;

    @Override
    public int getLayoutId() {
        return R.layout.activity_match_detail;
    }

    @Override
    public void initViews() {
        Intent intent = getIntent();
        // The status is set before anything else, so the layout shows status 10 while the request
        // is pending, and also when the intent is null and no request is made.
        loadDataLayout.setStatus(10);
        setupRecyclerView();
        if (intent != null) {
            String name = intent.getStringExtra("name");
            // A missing "mid" extra becomes 0, and it is still sent in the URL.
            int mid = intent.getIntExtra("mid", 0);
            String bid = intent.getStringExtra("bid");
            tvTitle.setText(name);
            loadMatchDetail(mid, bid);
        }
    }

    private void loadMatchDetail(int mid, String bid) {
        // File.separator is "/" on Android, so for example mid 12 and bid "a" give
        // ".../getmatch/12/a".
        String url = "http://api.sportsapp.example/DataAnalysis/getmatch/" + mid + File.separator + bid;
        Logger.d((Object) url);
        // The call returns at once. JsonCallback turns the body into ResponseResult<MatchDetail>.
        // This callback overrides only onSuccess, so it never changes the status on failure.
        OkGo.<ResponseResult<MatchDetail>>get(url)
                .execute(new JsonCallback<ResponseResult<MatchDetail>>() {
                    @Override
                    public void onSuccess(Response<ResponseResult<MatchDetail>> response) {
                        ResponseResult<MatchDetail> result = response.body();
                        if (result.getCode() == 200) {
                            // Each inner list is one row of strings. The adapter gets one item per
                            // row, laid out with tongpei_match_detail.
                            List<List<String>> details = result.getData().getMatch();
                            // An empty row list sets status 12 and attaches no adapter.
                            if (details.size() == 0) {
                                loadDataLayout.setStatus(12);
                            } else {
                                loadDataLayout.setStatus(11);
                                MatchDetailAdapter adapter = new MatchDetailAdapter(R.layout.tongpei_match_detail, details);
                                recyclerView.setAdapter(adapter);
                            }
                        } else {
                            loadDataLayout.setStatus(13);
                        }
                    }
                });
    }

    //设置RecyclerView
    private void setupRecyclerView() {
        //初始化RecyclerView
        //layoutManager
        LinearLayoutManager manatee = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        //添加分割线
        LinearItemDecoration dividerItemDecoration = new LinearItemDecoration.Builder(this)
                .setSize(2f)
                .setColorRes(R.color.list_line)
                .setIncludeLastDivider(true)
                .build();
        // The divider is 2 units thick, uses the list_line color, and is also drawn after the last
        // item.
        recyclerView.addItemDecoration(dividerItemDecoration);
        recyclerView.setLayoutManager(manatee);
    }

    @Override
    protected void onPostInit() {
        // The back icon finishes the activity and discards any response still pending.
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }
}
