/*
 * Fetches the detail list for one date and shows it in a divided vertical list, with
 * LoadDataLayout reflecting each outcome. initViews reads the date extra, sets it as the title and
 * prepares the list. loadData checks the network, sends an OkGo GET with the date appended to the
 * path, and then either fills a new BigDataWeekSelectDetailAdapter or switches the layout's
 * status. The reload listener calls loadData again, so every retry repeats both the check and the
 * request.
 */
package txkj.xian.com.qiubantiyu.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.ganxin.library.LoadDataLayout;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import java.util.List;

import txkj.xian.com.qiubantiyu.R;
import txkj.xian.com.qiubantiyu.adapter.BigDataWeekSelectDetailAdapter;
import txkj.xian.com.qiubantiyu.base.BaseActivity;
import txkj.xian.com.qiubantiyu.bean.ResponseResult;
import txkj.xian.com.qiubantiyu.bean.WeekSelectDetail;
import txkj.xian.com.qiubantiyu.callback.JsonCallback;
import txkj.xian.com.qiubantiyu.common.ErrorInfo;
import txkj.xian.com.qiubantiyu.common.LinearItemDecoration;

/**
 * 每周精选详情
 */
public class WeekSelectDetailActivity extends BaseActivity {
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.loadDataLayout)
    LoadDataLayout loadDataLayout;
    @BindView(R.id.rvShow)
    RecyclerView rvShow;

    /**
     * Set once from the intent in initViews and reused by every loadData call, retries included.
     */
    private String date;

    @Override
    public int getLayoutId() {
        return R.layout.activity_week_select_detail;
    }

    @Override
    public void initViews() {
        date = getIntent().getStringExtra("date");
        tvTitle.setText(date);
        rvShow.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        rvShow.addItemDecoration(new LinearItemDecoration.Builder(this)
                .setSizeRes(R.dimen.list_line_height)
                .setColorRes(R.color.list_line)
                .setIncludeLastDivider(true)
                .build());
        loadDataLayout.setOnReloadListener(new LoadDataLayout.OnReloadListener() {
            @Override
            public void onReload(View v, int status) {
                loadData();
            }
        });
    }

    @Override
    public void loadData() {
        // A negative network type sets status 14 and skips the request entirely.
        if (getNetworkType() < 0) {
            loadDataLayout.setStatus(14);
            return;
        }
        // Status 10 is set before the request and stays until a callback replaces it.
        loadDataLayout.setStatus(10);
        OkGo.<ResponseResult<WeekSelectDetail>>get("http://api.sportsapp.example/BigData/getdatadetail/date/" + date)
                .execute(new JsonCallback<ResponseResult<WeekSelectDetail>>() {
                    @Override
                    public void onSuccess(Response<ResponseResult<WeekSelectDetail>> response) {
                        ResponseResult<WeekSelectDetail> result = response.body();
                        // Any code other than 200 ends with status 13, the same status onError
                        // sets, and the list is left as it was.
                        if (result.getCode() != 200) {
                            loadDataLayout.setStatus(13);
                            return;
                        }
                        List<WeekSelectDetail.ListBean> list = result.getData().getList();
                        // A null or empty list sets status 12 and keeps whatever adapter the list
                        // already had. Otherwise status 11 is set and a new adapter replaces the
                        // old one.
                        if (list == null || list.size() == 0) {
                            loadDataLayout.setStatus(12);
                        } else {
                            loadDataLayout.setStatus(11);
                            rvShow.setAdapter(new BigDataWeekSelectDetailAdapter(R.layout.week_select_detail_item, list));
                        }
                    }

                    @Override
                    public void onError(Response<ResponseResult<WeekSelectDetail>> response) {
                        // The failed response goes to ErrorInfo.handleError before the status is
                        // switched.
                        ErrorInfo.handleError(response);
                        loadDataLayout.setStatus(13);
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
}
