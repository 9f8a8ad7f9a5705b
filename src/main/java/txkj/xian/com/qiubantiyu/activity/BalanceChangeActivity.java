/*
 * Shows the user's balance change records as a paged list, filtered by record type through a popup
 * menu. initViews builds the popup and the RecyclerView, then requestRecords fetches page 1 for
 * the current recordType and builds a fresh adapter whose load-more listener calls loadMoreRecords
 * for later pages. page, pageCount, records, recordType and selectedTab are shared by these
 * callbacks. Picking another menu entry changes recordType and emptyMessage and runs
 * requestRecords again, while loadDataLayout shows the request state in place of the list.
 */
package txkj.xian.com.qiubantiyu.activity;

import android.content.Intent;
import android.graphics.Color;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ganxin.library.LoadDataLayout;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.zyyoona7.popup.EasyPopup;

import java.util.List;

import txkj.xian.com.qiubantiyu.R;
import txkj.xian.com.qiubantiyu.adapter.BalanceChangeAdapter;
import txkj.xian.com.qiubantiyu.base.BaseActivity;
import txkj.xian.com.qiubantiyu.bean.BalanceChange;
import txkj.xian.com.qiubantiyu.bean.ResponseResult;
import txkj.xian.com.qiubantiyu.callback.JsonCallback;
import txkj.xian.com.qiubantiyu.common.CommonDataManage;
import txkj.xian.com.qiubantiyu.common.CustomLoadMoreView;
import txkj.xian.com.qiubantiyu.common.LinearItemDecoration;
import txkj.xian.com.qiubantiyu.common.TriangleDrawable;
import txkj.xian.com.qiubantiyu.dialog.LoadingDialog;
import txkj.xian.com.qiubantiyu.utils.DisplayUtil;
import txkj.xian.com.qiubantiyu.utils.ToastUtil;

/**
 * 余额变动记录页面
 */
public class BalanceChangeActivity extends BaseActivity {
    @BindView(R.id.rlTitle)/*顶部*/
            RelativeLayout rlTitle;
    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.rvShow)
    RecyclerView rvShow;
    @BindView(R.id.ivMore)
    ImageView ivMore;
    @BindView(R.id.loadDataLayout)
    LoadDataLayout loadDataLayout;
    /**
     * Built once by initMorePopup and opened from ivMore; its list items drive the record-type
     * filter.
     */
    private EasyPopup moreMenuPopup;/*更多的菜单*/
    /**
     * The menu position 0 to 4 is used directly as recordType and compared with selectedTab, so
     * reordering these entries changes which type each one requests.
     */
    private String[] tabTitles = {"全部", "消费", "充值", "赠送", "退还"};//对应标签
    /**
     * Created anew by showLoading on each filter change and dismissed in requestRecords' onFinish;
     * it stays null until the first change.
     */
    private LoadingDialog loadingDialog;
    private BalanceChangeAdapter balanceAdapter;
    /**
     * The same list the adapter shows; it is replaced by every first-page response and cleared
     * before each refresh.
     */
    private List<BalanceChange.RecordBean> records;//余额变动记录
    /**
     * Taken from data.getCount() and used as the last page number: load-more stops once page
     * exceeds it.
     */
    private int pageCount;
    /**
     * Menu entry whose records are shown; tapping it again requests nothing.
     */
    private int selectedTab = 0;/*默认点击全部*/
    private int page = 1;/*页数*/

    /**
     * Sent as the "tp" parameter of both requests.
     */
    private int recordType = 0;/*记录类型*/
    /**
     * Text shown when a first-page response holds no records; each menu entry sets its own.
     */
    private String emptyMessage = "暂无余额变动记录";

    @Override
    public int getLayoutId() {
        return R.layout.activity_balance_change;
    }

    @Override
    public void initViews() {
        loadDataLayout.setStatus(10);//数据加载中
        // The filter button stays hidden until a first page with records arrives.
        ivMore.setVisibility(View.GONE);
        tvTitle.setText("余额变动记录");

        initMorePopup();
        initRecyclerView();

        // When getNetworkType() is negative no request is made and status 14 is set; the reload
        // listener repeats the same check before retrying.
        if (getNetworkType() < 0) {
            loadDataLayout.setStatus(14);
        } else {
            requestRecords();
        }
        //重新加载数据
        loadDataLayout.setOnReloadListener(new LoadDataLayout.OnReloadListener() {
            @Override
            public void onReload(View v, int status) {
                if (getNetworkType() < 0) {
                    loadDataLayout.setStatus(14);
                } else {
                    loadDataLayout.setStatus(10);
                    requestRecords();
                }
            }
        });
    }

    /**
     * Loads page 1 for the current recordType and replaces the adapter. It serves the first load,
     * every reload and every filter change.
     */
    private void requestRecords() {
        page = 1;/*每次刷新都是第一页*/
        // Clearing the old rows first keeps the previous filter's records from showing while the
        // new request runs; records is null before the first response.
        if (records!=null && records.size() > 0) {/*有数据*/
            records.clear();
            if (balanceAdapter != null) {
                balanceAdapter.notifyDataSetChanged();
            }
        }
        OkGo.<ResponseResult<BalanceChange>>post("http://api.app-backend.example/GetRecord/GetMyRecord")
                .headers("Authorization", CommonDataManage.getToken())
                .isMultipart(true)
                .params("tp", "" + recordType)
                .params("page", page)
                .execute(new JsonCallback<ResponseResult<BalanceChange>>() {
                    @Override
                    public void onSuccess(Response<ResponseResult<BalanceChange>> response) {
                        ResponseResult<BalanceChange> result = response.body();
                        int code = result.getCode();
                        // For code 200, a non-empty list gets a new adapter and an empty one
                        // switches the layout to the empty text.
                        if (code == 200) {
                            BalanceChange data = result.getData();
                            records = data.getRecord();
                            if (records != null && records.size() > 0) {
                                loadDataLayout.setStatus(11);
                                pageCount = data.getCount();

                                // The adapter is rebuilt on each first-page load, so its load-more
                                // listener starts again from page 1.
                                balanceAdapter = new BalanceChangeAdapter(R.layout.balance_change_list_item, records);
                                rvShow.setAdapter(balanceAdapter);

                                balanceAdapter.setLoadMoreView(new CustomLoadMoreView());
                                ivMore.setVisibility(View.VISIBLE);

                                balanceAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
                                    @Override
                                    public void onLoadMoreRequested() {
                                        // Example: after the first load page is 1; with pageCount
                                        // 3, scrolling fetches pages 2 and 3, and the next scroll
                                        // makes page 4, which is greater than 3 and ends loading.
                                        page++;
                                        if (page > pageCount) {
                                            balanceAdapter.loadMoreEnd();
                                        } else {
                                            //加载更多
                                            loadMoreRecords();
                                        }
                                    }
                                }, rvShow);
                            } else {
                                // The reload button is hidden and the listener removed, so the
                                // empty state cannot retry; only a menu choice requests again.
                                loadDataLayout.setReloadBtnVisible(false).setEmptyText(emptyMessage)
                                        .setOnReloadListener((LoadDataLayout.OnReloadListener) null).setStatus(12);
                            }
                        } else if (code == 4001
                                || code == 4003) {
                            // Codes 4001 and 4003 show the server message, open
                            // LoginByPassActivity and close this page; any other code only shows
                            // the message.
                            ToastUtil.show(BalanceChangeActivity.this, result.getMsg());
                            startActivity(new Intent(BalanceChangeActivity.this, LoginByPassActivity.class));
                            finish();
                        } else {
                            ToastUtil.show(BalanceChangeActivity.this,result.getMsg());
                        }
                    }

                    @Override
                    public void onError(Response<ResponseResult<BalanceChange>> response) {
                        ToastUtil.show(BalanceChangeActivity.this, "数据获取失败");
                        // A failed first page replaces the list with the error state, from which
                        // the reload listener retries if it is still set.
                        loadDataLayout.setStatus(LoadDataLayout.ERROR);
                    }

                    @Override
                    public void onFinish() {
                        // onFinish follows both success and error, so the dialog opened by a
                        // filter change closes either way.
                        if (loadingDialog != null) {
                            loadingDialog.dismiss();
                        }
                    }
                });
    }

    /**
     * Requests the page number the load-more listener has already advanced and appends the result
     * to the current adapter.
     */
    private void loadMoreRecords() {
        OkGo.<ResponseResult<BalanceChange>>post("http://api.app-backend.example/GetRecord/GetMyRecord")
                .headers("Authorization", CommonDataManage.getToken())
                .isMultipart(true)
                .params("tp", "" + recordType)
                .params("page", page)
                .execute(new JsonCallback<ResponseResult<BalanceChange>>() {
                    @Override
                    public void onSuccess(Response<ResponseResult<BalanceChange>> response) {
                        ResponseResult<BalanceChange> result = response.body();
                        if (result.getCode() == 200) {
                            BalanceChange data = result.getData();

                            List<BalanceChange.RecordBean> record = data.getRecord();

                            // Rows go only into the adapter; the records list is reset on the next
                            // first-page load.
                            balanceAdapter.addData(record);
                            balanceAdapter.loadMoreComplete();
                        } else {
                            // Rolling page back on failure makes the next load-more retry the same
                            // page instead of skipping it.
                            page--;
                            balanceAdapter.loadMoreFail();
                            ToastUtil.show(BalanceChangeActivity.this, result.getMsg());
                        }
                    }

                    @Override
                    public void onError(Response<ResponseResult<BalanceChange>> response) {
                        page--;
                        balanceAdapter.loadMoreFail();
                        ToastUtil.show(BalanceChangeActivity.this, "获取更多数据失败！");
                    }
                });
    }


    /**
     * 初化更多的菜单
     */
    private void initMorePopup() {
        moreMenuPopup = EasyPopup.create()
                .setContext(this)
                .setContentView(R.layout.balance_change_list_popup)
                .setAnimationStyle(R.style.RightTop2PopAnim)
                .setOnViewListener(new EasyPopup.OnViewListener() {
                    @Override
                    public void initViews(View view, final EasyPopup popup) {
                        view.findViewById(R.id.v_arrow).setBackground(new TriangleDrawable(12, Color.parseColor("#ffffff")));
                        ListView listView = (ListView) view.findViewById(R.id.listView);
                        listView.setAdapter(new ArrayAdapter(BalanceChangeActivity.this, R.layout.left_item, R.id.tv, tabTitles));
                        // The first entry starts checked to match selectedTab's default of 0.
                        listView.setItemChecked(0, true);
                        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                            @Override
                            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                // The loading dialog opens only for a real change; the switch
                                // below also ignores the current entry, so a repeat tap just
                                // closes the menu.
                                if (position != selectedTab) {
                                    showLoading();
                                }
                                switch (position) {
                                    case 0:
                                        if (selectedTab != 0) {
                                            recordType = 0;
                                            emptyMessage = "暂无余额变动记录";
                                            // recordType and emptyMessage must be set before
                                            // requestRecords, because the request and its
                                            // empty-result branch read them; selectedTab is
                                            // updated afterwards.
                                            requestRecords();
                                            selectedTab = 0;
                                        }
                                        break;
                                    case 1:
                                        if (selectedTab != 1) {
                                            recordType = 1;
                                            emptyMessage = "暂无红豆消费记录";
                                            requestRecords();
                                            selectedTab = 1;

                                        }
                                        break;
                                    case 2:
                                        if (selectedTab != 2) {
                                            recordType = 2;
                                            emptyMessage = "暂无红豆充值记录";
                                            requestRecords();
                                            selectedTab = 2;
                                        }
                                        break;
                                    case 3:
                                        if (selectedTab != 3) {
                                            recordType = 3;
                                            emptyMessage = "暂无红豆赠送记录";
                                            requestRecords();
                                            selectedTab = 3;
                                        }
                                        break;
                                    case 4:
                                        if (selectedTab != 4) {
                                            recordType = 4;
                                            emptyMessage = "暂无红豆退还记录";
                                            requestRecords();
                                            selectedTab = 4;
                                        }
                                        break;
                                }
                                // The menu closes after every tap, whether or not the filter
                                // changed.
                                moreMenuPopup.dismiss();
                            }
                        });
                    }
                })
                .setFocusAndOutsideEnable(true)
                .setBackgroundDimEnable(true)
                .setDimValue(0.28f)
                .setDimColor(Color.BLACK)
                .setDimView(rvShow)
                .apply();
    }

    private void showLoading() {
        // The dialog cannot be cancelled by back or by touches outside it, so it stays up until
        // requestRecords' onFinish dismisses it.
        loadingDialog = new LoadingDialog(this, "加载中...");
        loadingDialog.setCancelable(false);
        loadingDialog.setCanceledOnTouchOutside(false);
        loadingDialog.show();
    }

    private void initRecyclerView() {
        LinearLayoutManager manager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);

        // Dividers take their size and color from resources and are left off after the last item.
        LinearItemDecoration decoration = new LinearItemDecoration.Builder(this)
                .setSizeRes(R.dimen.list_line_height)
                .setColorRes(R.color.list_line)
                .setIncludeLastDivider(false)
                .build();
        rvShow.addItemDecoration(decoration);

        rvShow.setLayoutManager(manager);
    }

    @Override
    protected void onPostInit() {
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        ivMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The button is tapped only after it is made visible, that is, once a first page
                // with records has loaded.
                showMorePopup(v);
            }
        });
    }

    /**
     * 显示更多菜单
     */
    private void showMorePopup(View anchorView) {
        // Example: if dpToPx(20) gives 60 and the anchor is 48px wide, xOff is 60 − 24 = 36.
        int xOff = DisplayUtil.dpToPx(20.0f) - anchorView.getWidth() / 2;
        int yOff = (rlTitle.getHeight() - anchorView.getHeight()) / 2;
        moreMenuPopup.showAtAnchorView(anchorView, 2, 4, xOff, 0);
    }
}
