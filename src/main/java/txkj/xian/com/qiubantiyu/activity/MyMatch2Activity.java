/*
 * Shows the user's matches, fetched in pages of pageSize from the myrate endpoint with the stored
 * token. loadFirstPage resets offset and, on success, builds a fresh MyMatchAdapter with row-click
 * and load-more listeners; load-more advances offset and loadMoreMatches appends each further page
 * to that adapter. Pull-to-refresh and the LoadDataLayout reload button both re-run loadFirstPage
 * after a network check, and offset and totalCount are shared by the two request paths. A response
 * code of 4001 or 4003 sends the user to LoginByPassActivity and closes this screen.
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
import com.orhanobut.logger.Logger;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;

import txkj.xian.com.qiubantiyu.R;
import txkj.xian.com.qiubantiyu.adapter.MyMatchAdapter;
import txkj.xian.com.qiubantiyu.base.BaseActivity;
import txkj.xian.com.qiubantiyu.bean.MyMatch;
import txkj.xian.com.qiubantiyu.bean.ResponseResult;
import txkj.xian.com.qiubantiyu.callback.JsonCallback;
import txkj.xian.com.qiubantiyu.common.CommonDataManage;
import txkj.xian.com.qiubantiyu.common.CustomLoadMoreView;
import txkj.xian.com.qiubantiyu.common.ErrorInfo;
import txkj.xian.com.qiubantiyu.common.LinearItemDecoration;
import txkj.xian.com.qiubantiyu.utils.ToastUtil;

public class MyMatch2Activity extends BaseActivity {
    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.loadDataLayout)
    LoadDataLayout loadDataLayout;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    private MyMatchAdapter adapter;
    @BindView(R.id.vpShow)
    RecyclerView rvShow;
    /**
     * Set from countnum of the latest non-empty first page; load-more compares offset against it.
     */
    private int totalCount;
    private int offset;         // 分页开始
    /**
     * Both the reqnum sent with each request and the step offset moves by on each load-more.
     */
    private int pageSize = 20;  // 分页大小


    @Override
    public int getLayoutId() {
        return R.layout.activity_my_match2;
    }

    @Override
    public void initViews() {
        tvTitle.setText("我的比赛");
        // Status 10 is set while the first page loads; 14 follows a failed network check, 11 is
        // set when rows arrive, 12 when the list is empty and 13 on a request error.
        loadDataLayout.setStatus(10);
        initRecyclerView();
        // 检查网络
        int networkType = getNetworkType();
        // Any negative getNetworkType result skips the request and shows status 14.
        if ( networkType<0) {
            loadDataLayout.setStatus(14);
        } else  {
            loadFirstPage();
        }
        // Listeners are attached whether or not the first load ran, so the user can retry offline
        // by pulling or pressing reload.
        initRefreshListeners();
    }

    private void initRefreshListeners() {
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // 检查网络
                int netWorkType = getNetworkType();
                // Only -1 is treated as offline here.
                if ( netWorkType ==-1 ) {
                    loadDataLayout.setStatus(14);
                }else {
                    loadFirstPage();
                }
            }
        });
        loadDataLayout.setOnReloadListener(new LoadDataLayout.OnReloadListener() {
            @Override
            public void onReload(View v, int status) {
                int networkType = getNetworkType();
                if (networkType ==-1){
                    loadDataLayout.setStatus(14);
                }else {
                    loadDataLayout.setStatus(10);
                    loadFirstPage();
                }
            }
        });
    }

    private void loadFirstPage() {
        // Resetting offset makes a refresh start again from starnum 0.
        offset = 0;
        // Sends a multipart POST with tp, starnum = offset and reqnum = pageSize, authorised by
        // the token from CommonDataManage.
        OkGo.<ResponseResult<MyMatch>>post("https://api.sportsapp.example/MyRatesVone/myrate").headers("Authorization", CommonDataManage.getToken()).isMultipart(true)
                .params("tp", 0).params("starnum", offset).params("reqnum", pageSize)
                .execute(new JsonCallback<ResponseResult<MyMatch>>() {
                    @Override
                    public void onSuccess(Response<ResponseResult<MyMatch>> response) {
                        ResponseResult<MyMatch> responseResult = response.body();
                        int code = responseResult.getCode();
                        if (code == 200) {
                            // Ends any running pull-to-refresh as successful.
                            if (refreshLayout != null) {
                                refreshLayout.finishRefresh(true);
                            }
                            MyMatch myMatch = responseResult.getData();
                            List<MyMatch.ReBean> reList = myMatch.getRe();
                            // totalCount and the adapter are only replaced when the page has rows;
                            // an empty or null list shows the empty state instead.
                            if (reList!=null && reList.size()>0) {
                                totalCount = myMatch.getCountnum();
                                loadDataLayout.setStatus(11);
                                // A new adapter each time means a refresh drops any pages appended
                                // by load-more and registers both listeners again.
                                adapter = new MyMatchAdapter(R.layout.mymatch_rv_item, reList);
                                adapter.setLoadMoreView(new CustomLoadMoreView());  // 自定义加载样式
                                rvShow.setAdapter(adapter);

                                adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                                    @Override
                                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                                        MyMatch.ReBean data = reList.get(position);
                                        Intent intent = new Intent(MyMatch2Activity.this, Forecast02Activity.class);
                                        intent.putExtra("id", "" + data.getId());
                                        intent.putExtra("lsid", "" + data.getLsid());
                                        intent.putExtra("date", data.getMdate());
                                        intent.putExtra("status", "" + data.getStatus());
                                        intent.putExtra("mname", data.getMname());
                                        intent.putExtra("dname", data.getDname());
                                        intent.putExtra("mlog", data.getMlog());
                                        intent.putExtra("dlog", data.getDlog());
                                        intent.putExtra("rounds", data.getRounds());
                                        intent.putExtra("lsname", data.getLsname());
                                        intent.putExtra("jq", "" + data.getJq());
                                        intent.putExtra("sq", "" + data.getSq());
                                        String type = "spf";
                                        // order_style chooses the type: 胜平负 gives spf, 让球 yp, 进球
                                        // dxq, and any other text keeps spf; a null value would
                                        // throw, as a switch on a null String does.
                                        switch (data.getOrder_style()) {
                                            case "胜平负":
                                                type = "spf";
                                                break;
                                            case "让球":
                                                type = "yp";
                                                break;
                                            case "进球":
                                                type = "dxq";
                                                break;
                                            default:
                                                break;
                                        }
                                        intent.putExtra("type", type);
                                        startActivity(intent);
                                    }
                                });

                                adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
                                    @Override
                                    public void onLoadMoreRequested() {
                                        // With totalCount 45 and pageSize 20, offset goes from 0
                                        // to 20, 40 and then 60, each step sending a request; the
                                        // next call sees 60 > 45 and ends loading.
                                        if (offset > totalCount) {
                                            adapter.loadMoreEnd();
                                        } else {
                                            // offset advances before the request and is rolled
                                            // back if the request fails.
                                            offset +=pageSize;
                                            loadMoreMatches();
                                        }
                                    }
                                }, rvShow);
                            } else {
                                 // Hides the reload button and drops the reload listener, so from
                                 // the empty state only pull-to-refresh fetches again.
                                 loadDataLayout.setReloadBtnVisible(false).setEmptyText("暂无比赛数据").setOnReloadListener((LoadDataLayout.OnReloadListener) null).setStatus(12);
                            }
                        }else if (code==4001 || code==4003) {
                            ToastUtil.show(MyMatch2Activity.this, responseResult.getMsg());
                            startActivity(new Intent(MyMatch2Activity.this, LoginByPassActivity.class));
                            finish();
                        } else {
                          // Any other code keeps the current layout status and list and only
                          // reports the message.
                          refreshLayout.finishRefresh(false);
                          ToastUtil.show(MyMatch2Activity.this, responseResult.getMsg());
                        }
                    }

                    @Override
                    public void onError(Response<ResponseResult<MyMatch>> response) {
                        // Network or parse failures show status 13 and mark the refresh as failed;
                        // offset stays at 0.
                        ErrorInfo.handleError(response);
                        Logger.i(response.getException().getMessage(),new Object[0]);
                        loadDataLayout.setStatus(13);
                        refreshLayout.finishRefresh(false);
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
     * Fetches the page at the current offset, which onLoadMoreRequested has already advanced, and
     * appends it.
     */
    private void loadMoreMatches() {
        OkGo.<ResponseResult<MyMatch>>post("https://api.sportsapp.example/MyRatesVone/myrate").headers("Authorization", CommonDataManage.getToken()).isMultipart(true)
                .params("tp", "0").params("starnum", offset).params("reqnum", pageSize)
                .execute(new JsonCallback<ResponseResult<MyMatch>>() {
                    @Override
                    public void onSuccess(Response<ResponseResult<MyMatch>> response) {
                        ResponseResult<MyMatch> responseResult = response.body();
                        if (responseResult.getCode() == 200) {
                            List<MyMatch.ReBean> dataArr = responseResult.getData().getRe();
                            // Appending and then calling loadMoreComplete lets the next scroll to
                            // the end request another page.
                            adapter.addData(dataArr);
                            adapter.loadMoreComplete();
                        } else {
                            // Undoing the advance, e.g. 40 back to 20, makes the next load-more
                            // request starnum 40 again instead of skipping a page.
                            offset -= pageSize;
                            adapter.loadMoreFail();
                            ToastUtil.show(MyMatch2Activity.this, responseResult.getMsg());
                        }
                    }

                    @Override
                    public void onError(Response<ResponseResult<MyMatch>> response) {
                        // Same rollback as for an error code, so a network failure can be retried
                        // from the same page.
                        offset -= pageSize;
                        adapter.loadMoreFail();
                        ToastUtil.show(MyMatch2Activity.this, response.getException().getMessage());
                    }
                });
    }

    /**
     * Sets a vertical layout and a two-unit list_line divider under every row, the last included;
     * called in initViews before any adapter is set.
     */
    private void initRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        LinearItemDecoration decoration = new LinearItemDecoration.Builder(this)
                .setSize(2.0F)
                .setColorRes(R.color.list_line)
                .setIncludeLastDivider(true)
                .build();
        rvShow.addItemDecoration(decoration);
        rvShow.setLayoutManager(layoutManager);
    }

}
