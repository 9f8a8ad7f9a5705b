/*
 * Shows a paged list of records fetched with the stored token, while LoadDataLayout switches
 * between the loading, content, empty, failure and no-network states. initViews sets up the list
 * and either shows the no-network state or calls loadRecords; the reload button retries the same
 * way. loadRecords always starts again at page 1 and builds a new adapter. That adapter's
 * load-more listener advances the shared page counter and calls loadMoreRecords until page passes
 * totalPages. A failed page load steps page back so the next scroll asks for the same page. Code
 * 4001 (and 4003 on the first load) opens LoginByPassActivity and closes this screen.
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
import com.ganxin.library.LoadDataLayout;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import java.util.List;

import txkj.xian.com.qiubantiyu.R;
import txkj.xian.com.qiubantiyu.adapter.CZRecordAdapter;
import txkj.xian.com.qiubantiyu.base.BaseActivity;
import txkj.xian.com.qiubantiyu.bean.CZRecord;
import txkj.xian.com.qiubantiyu.bean.ResponseResult;
import txkj.xian.com.qiubantiyu.callback.JsonCallback;
import txkj.xian.com.qiubantiyu.common.CommonDataManage;
import txkj.xian.com.qiubantiyu.common.CustomLoadMoreView;
import txkj.xian.com.qiubantiyu.common.LinearItemDecoration;
import txkj.xian.com.qiubantiyu.utils.ToastUtil;

public class CZRecordActivity extends BaseActivity {

    @BindView(R.id.recycleView)
    RecyclerView recycleView;
    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.loadDataLayout)
    LoadDataLayout loadDataLayout;
    /**
     * Taken from getCount of the first-page response and compared with page, so it is used as the
     * number of pages.
     */
    private int totalPages;
    /**
     * A 1-based page number shared by both requests and the load-more listener.
     */
    private int page = 1;
    /**
     * Replaced by a new adapter on every successful non-empty loadRecords.
     */
    private CZRecordAdapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_czrecord;
    }

    @Override
    public void initViews() {
        // 加载中
        loadDataLayout.setStatus(10);
        tvTitle.setText("充值记录");
        LinearLayoutManager manage = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        // 2-unit dividers between rows, with none drawn after the last row.
        LinearItemDecoration decoration = new LinearItemDecoration.Builder(this)
                .setSize(2.0F)
                .setColorRes(R.color.list_line)
                .setIncludeLastDivider(false)
                .build();
        recycleView.addItemDecoration(decoration);
        recycleView.setLayoutManager(manage);
        // A negative network type shows the no-network state and sends no request.
        int netState = getNetworkType();
        if (netState < 0) {
            // 无网络
            loadDataLayout.setStatus(14);
        } else {
            loadRecords();
        }
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        loadDataLayout.setOnReloadListener(new LoadDataLayout.OnReloadListener() {
            @Override
            public void onReload(View view, int id) {
                int netState = getNetworkType();
                if (netState < 0) {
                    loadDataLayout.setStatus(14);
                } else {
                    loadDataLayout.setStatus(10);
                    loadRecords();
                }
            }
        });
    }

    //全屏的请求网络访问
    private void loadRecords() {
        // Resetting to 1 means a reload after paging fetches the first page again rather than
        // continuing from the old page.
        page = 1;
        //开始请求网络，第一次加载
        OkGo.<ResponseResult<CZRecord>>post("http://api.service.example/RepRecord/GetMyRecord")
                .headers("Authorization", CommonDataManage.getToken())
                .params("page", page)
                .params("type", "1")
                .execute(new JsonCallback<ResponseResult<CZRecord>>() {
                    @Override
                    public void onSuccess(Response<ResponseResult<CZRecord>> response) {
                        ResponseResult<CZRecord> result = response.body();
                        int code = result.getCode();
                        if (code == 200) {
                            CZRecord rechargeBean = result.getData();
                            List<CZRecord.RecordBean> beanList = rechargeBean.getRecord();
                            // A non-empty first page shows the content; an empty one switches to
                            // the empty state instead.
                            if (beanList.size() > 0) {
                                // 显示内容
                                loadDataLayout.setStatus(11);
                                totalPages = rechargeBean.getCount();
                                // A new adapter replaces the list and its load-more listener, so
                                // rows from an earlier load are dropped.
                                adapter = new CZRecordAdapter(R.layout.czrecord_item, beanList);
                                adapter.setLoadMoreView(new CustomLoadMoreView());
                                recycleView.setAdapter(adapter);
                                adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
                                    @Override
                                    public void onLoadMoreRequested() {
                                        // With totalPages 3, scrolling loads pages 2 and 3. The
                                        // next request raises page to 4, which is greater than 3,
                                        // so loadMoreEnd is called and nothing is fetched.
                                        page = page + 1;
                                        if (page > totalPages) {
                                            adapter.loadMoreEnd();
                                        } else {
                                            loadMoreRecords();
                                        }
                                    }
                                }, recycleView);
                            } else {
                                // 空数据
                                loadDataLayout.setReloadBtnVisible(false)
                                        .setEmptyText("暂无充值信息")
                                        .setOnReloadListener((LoadDataLayout.OnReloadListener) null).setStatus(12);
                            }
                        } else if (code == 4001 || code == 4003) {
                            ToastUtil.show(CZRecordActivity.this, result.getMsg());
                            startActivity(new Intent(CZRecordActivity.this, LoginByPassActivity.class));
                            finish();
                        } else {
                            // 加载失败
                            loadDataLayout.setStatus(13);
                        }
                    }

                    @Override
                    public void onError(Response<ResponseResult<CZRecord>> response) {
                        // 加载失败
                        loadDataLayout.setStatus(13);
                    }
                });
    }

    //加载更多时候的网络请求
    private void loadMoreRecords() {
        OkGo.<ResponseResult<CZRecord>>post("http://api.service.example/RepRecord/GetMyRecord")
                .headers("Authorization", CommonDataManage.getToken())
                .params("page", page)
                .params("type", "1")
                .execute(new JsonCallback<ResponseResult<CZRecord>>() {
                    @Override
                    public void onSuccess(Response<ResponseResult<CZRecord>> response) {
                        ResponseResult<CZRecord> result = response.body();
                        int code = result.getCode();
                        if (code == 200) {
                            CZRecord rechargeBean = result.getData();
                            List<CZRecord.RecordBean> beanList = rechargeBean.getRecord();
                            adapter.addData(beanList);
                            adapter.loadMoreComplete();
                        } else if (code == 4001) {
                            ToastUtil.show(CZRecordActivity.this, result.getMsg());
                            startActivity(new Intent(CZRecordActivity.this, LoginByPassActivity.class));
                            finish();
                        } else {
                            // page is stepped back on failure, so if page 3 fails, page returns to
                            // 2 and the next scroll asks for 3 again.
                            page--;
                            adapter.loadMoreFail();
                            ToastUtil.show(CZRecordActivity.this, result.getMsg());
                        }
                    }

                    @Override
                    public void onError(Response<ResponseResult<CZRecord>> response) {
                        page--;
                        adapter.loadMoreFail();
                    }
                });
    }

}
