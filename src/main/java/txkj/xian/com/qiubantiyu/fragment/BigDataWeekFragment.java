/*
 * Loads a weekly data list from a remote endpoint and shows it as a vertical list with dividers,
 * where tapping a row opens a detail screen for that entry. initViews prepares the list and
 * pull-to-refresh. The lazy first load and every later pull both call requestBigDataList, whose
 * callbacks settle the refresh indicator and the LoadDataLayout state. Each successful non-empty
 * response replaces the adapter outright, so nothing from the previous load is kept.
 */
package txkj.xian.com.qiubantiyu.fragment;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.ganxin.library.LoadDataLayout;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.Collections;
import java.util.List;

import txkj.xian.com.qiubantiyu.R;
import txkj.xian.com.qiubantiyu.activity.WeekSelectDetailActivity;
import txkj.xian.com.qiubantiyu.adapter.BigDataWeekAdapter;
import txkj.xian.com.qiubantiyu.base.BaseLazyLoadFragment;
import txkj.xian.com.qiubantiyu.bean.BigDataWeek;
import txkj.xian.com.qiubantiyu.bean.ResponseResult;
import txkj.xian.com.qiubantiyu.callback.JsonCallback;
import txkj.xian.com.qiubantiyu.common.LinearItemDecoration;
import txkj.xian.com.qiubantiyu.utils.ToastUtil;

public class BigDataWeekFragment extends BaseLazyLoadFragment {
    @BindView(R.id.rvShow)
    RecyclerView rvShow;
    @BindView(R.id.loadDataLayout)
    LoadDataLayout loadDataLayout;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    /**
     * The first load and each pull-to-refresh run the same request, so list and status updates
     * happen in one place.
     */
    @Override
    public void lazyLoad() {
        requestBigDataList();
    }

    /**
     * The JsonCallback turns the body into a ResponseResult, and both callbacks write to the bound
     * views, so they need initViews to have run first.
     */
    private void requestBigDataList() {
        OkGo.<ResponseResult<BigDataWeek>>get("http://api.sportsapp.example/BigData/getdatalist")
                .execute(new JsonCallback<ResponseResult<BigDataWeek>>() {
                    @Override
                    public void onSuccess(Response<ResponseResult<BigDataWeek>> response) {
                        ResponseResult<BigDataWeek> result = response.body();
                        // Only code 200 counts as success. Any other code ends the refresh as
                        // failed, sets status 13 and shows the server's message as a toast.
                        if (result.getCode() == 200) {
                            refreshLayout.finishRefresh(true);
                            BigDataWeek bigDataWeek = result.getData();
                            List<BigDataWeek.ListBean> list = bigDataWeek.getList();
                            // An empty list still ends the refresh as successful, but it sets
                            // status 12 instead of building an adapter.
                            if (list.size() > 0) {
                                loadDataLayout.setStatus(11);
                                // The list is reversed in place before the adapter and the click
                                // listener see it, so position indexes the reversed order: if [A,
                                // B, C] arrives, row 0 shows C and tapping it sends C's date.
                                Collections.reverse(list);
                                BigDataWeekAdapter adapter = new BigDataWeekAdapter(R.layout.bigdata_week_item, list);
                                rvShow.setAdapter(adapter);
                                adapter.setOnItemClickListener((baseAdapter, view, position) -> {
                                    Intent intent = new Intent(hostActivity, WeekSelectDetailActivity.class);
                                    intent.putExtra("date", list.get(position).getDate());
                                    startActivity(intent);
                                });
                            } else {
                                refreshLayout.finishRefresh(true);
                                loadDataLayout.setStatus(12);
                            }
                        } else {
                            refreshLayout.finishRefresh(false);
                            loadDataLayout.setStatus(13);
                            ToastUtil.show(hostActivity, result.getMsg());
                        }
                    }

                    // Network or parse failures land here. The refresh ends as failed and the
                    // layout gets status 13, the same as a non-200 code but without a toast.
                    @Override
                    public void onError(Response<ResponseResult<BigDataWeek>> response) {
                        super.onError(response);
                        refreshLayout.finishRefresh(false);
                        loadDataLayout.setStatus(13);
                    }
                });
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_bigdata_week;
    }

    /**
     * Status 10 is set before any data arrives, and the refresh listener is attached here so a
     * pull can re-run the request after the lazy first load.
     */
    @Override
    public void initViews() {
        loadDataLayout.setStatus(10);
        initRecyclerView();
        setupRefresh();
    }

    private void setupRefresh() {
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                requestBigDataList();
            }
        });
    }

    /**
     * The layout manager is vertical and not reversed, so row order comes only from the reverse in
     * requestBigDataList. Dividers use list_line_height and list_line, and one is drawn after the
     * last row too.
     */
    private void initRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(hostActivity, LinearLayoutManager.VERTICAL, false);
        LinearItemDecoration linearItemDecoration = new LinearItemDecoration.Builder(hostActivity)
                .setSizeRes(R.dimen.list_line_height)
                .setColorRes(R.color.list_line)
                .setIncludeLastDivider(true)
                .build();
        rvShow.addItemDecoration(linearItemDecoration);
        rvShow.setLayoutManager(layoutManager);
    }
}
