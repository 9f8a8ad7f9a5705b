/*
 * Shows how odds changed for one company within a match: a ListView of companies from a sticky
 * ObjEvent, and a RecyclerView of change rows fetched from the server. The ObjEvent supplies the
 * match id, the company list and the starting row. loadData checks that row and requests its
 * changes, and tapping another row reloads the RecyclerView for that row's bid. The selected row
 * index and the ObjEvent are saved with the instance state, so a recreated screen reopens on the
 * same company. Sticky events are cleared on destroy.
 */
package txkj.xian.com.qiubantiyu.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.orhanobut.logger.Logger;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import txkj.xian.com.qiubantiyu.R;
import txkj.xian.com.qiubantiyu.adapter.PeiLvChangeAdapter;
import txkj.xian.com.qiubantiyu.adapter.PeiLvChangeListAdapter;
import txkj.xian.com.qiubantiyu.base.BaseActivity;
import txkj.xian.com.qiubantiyu.bean.Forecast_OuPei;
import txkj.xian.com.qiubantiyu.bean.ObjEvent;
import txkj.xian.com.qiubantiyu.bean.OuPeiChange;
import txkj.xian.com.qiubantiyu.bean.ResponseResult;
import txkj.xian.com.qiubantiyu.callback.JsonCallback;
import txkj.xian.com.qiubantiyu.common.ErrorInfo;
import txkj.xian.com.qiubantiyu.common.LinearItemDecoration;
import txkj.xian.com.qiubantiyu.dialog.LoadingDialog;
import txkj.xian.com.qiubantiyu.utils.ToastUtil;

/**
 * 赔率变化列表
 */
public class PeiLvChangeActivity extends BaseActivity {
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.ivBack)
    ImageView ivBack;//返回
    @BindView(R.id.listView)
    ListView listView;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    /**
     * Index of the company row whose changes are shown; set by showCompanyList and by row clicks,
     * and saved in onSaveInstanceState.
     */
    private int position;
    /**
     * Carries the match id, the company list (elements are cast to Forecast_OuPei.CmyBean) and the
     * initial row; it must be set, by the sticky event or by restored state, before loadData
     * dereferences it.
     */
    private ObjEvent objEvent;
    private LoadingDialog loadingDialog;
    private PeiLvChangeAdapter adapter;
    /**
     * List handed to the adapter; later loads refill this same instance instead of assigning a new
     * one.
     */
    private List<OuPeiChange.ImzsBean> imzsList;

    @Override
    public int getLayoutId() {
        return R.layout.activity_pei_lv_change;
    }

    @Override
    public void initViews() {
        tvTitle.setText("赔率变化");
        initLoadingDialog();
        initRecyclerView();
    }

    @Override
    public void loadData() {
        showCompanyList();
        // The bid of the company at the event's position keys the request, e.g. position 2 takes
        // the third CmyBean's bid.
        int bid = ((Forecast_OuPei.CmyBean) objEvent.getList().get(objEvent.getPosition())).getBid();
        String id = objEvent.getId();
        loadChange(id, bid, true);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("position", position);
        outState.putSerializable("mob", objEvent);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            position = savedInstanceState.getInt("position", 0);
            objEvent = (ObjEvent) savedInstanceState.getSerializable("mob");
            // The saved row index is written back into the event, so showCompanyList checks the
            // row the user last picked rather than the one first sent; e.g. tapping row 3 and then
            // rotating restores 3, checks row 3 and loads row 3's bid.
            objEvent.setPosition(position);
        }
    }

    /**
     * 初始化加载对话框
     */
    private void initLoadingDialog() {
        loadingDialog = new LoadingDialog(this, "加载中...");
        loadingDialog.setCancelable(true);
        loadingDialog.setCanceledOnTouchOutside(true);
    }

    //网络请求获得数据
    private void loadChange(String id, int bid, boolean init) {
        loadingDialog.show();
        // The id and bid are appended as path segments; on Android File.separator is "/", so id
        // "88" and bid 5 end the path with 88/5.
        String path = "http://mc.service.example:5000/getmx/web/ouzhi/" + id + File.separator + bid;
        Logger.i("path=" + path);
        OkGo.<ResponseResult<OuPeiChange>>get(path)
                .execute(new JsonCallback<ResponseResult<OuPeiChange>>() {
                    @Override
                    public void onSuccess(Response<ResponseResult<OuPeiChange>> response) {
                        ResponseResult<OuPeiChange> body = response.body();
                        int code = body.getCode();
                        if (code == 200) {
                            OuPeiChange data = body.getData();
                            // The first load creates the adapter over the returned list. Later
                            // loads (init false) clear and refill imzsList and notify the existing
                            // adapter, creating one only if none exists yet, for example when the
                            // first load did not return 200.
                            if (init) {
                                imzsList = data.getImzs();
                                adapter = new PeiLvChangeAdapter(R.layout.peilv_change_item, imzsList);
                                recyclerView.setAdapter(adapter);
                            } else {
                                List<OuPeiChange.ImzsBean> imzs = data.getImzs();
                                if (imzsList == null) {
                                    imzsList = new ArrayList<>();
                                }
                                imzsList.clear();
                                imzsList.addAll(imzs);
                                if (adapter != null) {
                                    adapter.notifyDataSetChanged();
                                } else {
                                    adapter = new PeiLvChangeAdapter(R.layout.peilv_change_item, imzsList);
                                    recyclerView.setAdapter(adapter);
                                }
                            }
                        } else if (code == 400) {
                            ToastUtil.show(PeiLvChangeActivity.this, "数据变化同步中,稍后可查看变化详情");
                        } else {
                            ToastUtil.show(PeiLvChangeActivity.this, body.getMsg());
                        }
                    }

                    @Override
                    public void onError(Response<ResponseResult<OuPeiChange>> response) {
                        ErrorInfo.handleError(response);
                        Logger.d(response.getException().getMessage());
                    }

                    @Override
                    public void onFinish() {
                        // Runs after either success or error, so the dialog closes whichever
                        // callback ran.
                        if (loadingDialog != null)
                            loadingDialog.dismiss();
                    }
                });
    }

    /**
     * 接收粘性事件传来的数据
     */
    @Subscribe(threadMode = ThreadMode.POSTING, sticky = true)
    public void onDataEvent(ObjEvent event) {
        if (event != null) {
            // A null event leaves the current objEvent untouched.
            this.objEvent = event;
        }
    }

    //初始化变化列表的布局和分割线
    private void initRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        LinearItemDecoration built = new LinearItemDecoration.Builder(this)
                .setSizeRes(R.dimen.list_line_height)
                .setColorRes(R.color.list_line)
                .setIncludeLastDivider(true)
                .build();
        recyclerView.addItemDecoration(built);
        recyclerView.setLayoutManager(layoutManager);
    }

    //显示列表并选中当前位置
    private void showCompanyList() {
        listView.setAdapter(new PeiLvChangeListAdapter(this, objEvent.getList()));
        listView.setItemChecked(objEvent.getPosition(), true);
        // Keeps position in step with the event, so a save before any click stores the initial
        // row.
        position = objEvent.getPosition();
    }

    @Override
    protected void onPostInit() {
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // The clicked row becomes the saved position before its changes are requested with
                // init false, so the existing adapter is reused.
                position = i;
                loadChange(objEvent.getId(), ((Forecast_OuPei.CmyBean) objEvent.getList().get(i)).getBid(), false);
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Removes every sticky event on the default bus, not only ObjEvent, so a later subscriber
        // sees only events posted after this point.
        EventBus.getDefault().removeAllStickyEvents();
        super.onDestroy();
    }
}
