/*
 * Shows how the over/under line moved for one match, one bookmaker at a time. The sticky
 * ObjEventDXQ supplies the match id, the bookmaker list for the left ListView and the entry to
 * start on. loadData fills that list, checks the entry and fetches its changes, and each later tap
 * calls loadChange again, which requests the rows for that entry's bid and replaces the right
 * RecyclerView adapter. objEvent must be delivered before loadData runs, and initViews must have
 * built loadingDialog before any request starts.
 */
package txkj.xian.com.qiubantiyu.activity;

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

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import txkj.xian.com.qiubantiyu.R;
import txkj.xian.com.qiubantiyu.adapter.DaXiaoQiuChangeAdapter;
import txkj.xian.com.qiubantiyu.adapter.PeiLvChangeListAdapterDXQ;
import txkj.xian.com.qiubantiyu.base.BaseActivity;
import txkj.xian.com.qiubantiyu.bean.ObjEventDXQ;
import txkj.xian.com.qiubantiyu.bean.ResponseResult;
import txkj.xian.com.qiubantiyu.bean.DaXiaoQiuChange;
import txkj.xian.com.qiubantiyu.callback.JsonCallback;
import txkj.xian.com.qiubantiyu.common.ErrorInfo;
import txkj.xian.com.qiubantiyu.common.LinearItemDecoration;
import txkj.xian.com.qiubantiyu.dialog.LoadingDialog;
import txkj.xian.com.qiubantiyu.utils.ToastUtil;

/**
 * 大小球变化列表，左侧切换公司
 */
public class DaXiaoQiuChangeActivity extends BaseActivity {
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.listView)
    ListView listView;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    /**
     * Set only by onDataEvent; every list, position and id used below is read from it.
     */
    private ObjEventDXQ objEvent;
    private LoadingDialog loadingDialog;

    @Override
    public int getLayoutId() {
        return R.layout.activity_da_xiao_qiu_change;
    }

    @Override
    public void initViews() {
        tvTitle.setText("大小球变化");
        loadingDialog = new LoadingDialog(this, "加载中...");
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        recyclerView.addItemDecoration(new LinearItemDecoration.Builder(this)
                .setSizeRes(R.dimen.list_line_height)
                .setColorRes(R.color.list_line)
                .setIncludeLastDivider(true)
                .build());
    }

    @Override
    public void loadData() {
        // The same list backs both the left ListView and the bid lookup in loadChange, so
        // positions line up.
        listView.setAdapter(new PeiLvChangeListAdapterDXQ(this, objEvent.getList()));
        listView.setItemChecked(objEvent.getPosition(), true);
        loadChange(objEvent.getPosition());
    }

    private void loadChange(int position) {
        // position indexes objEvent's list; the bid picks the bookmaker and objEvent's id picks
        // the match in the request path.
        int bid = objEvent.getList().get(position).getBid();
        loadingDialog.show();
        OkGo.<ResponseResult<DaXiaoQiuChange>>get("http://mc.service.example:5000/getmx/web/daxiao/" + objEvent.getId() + "/" + bid)
                .execute(new JsonCallback<ResponseResult<DaXiaoQiuChange>>() {
                    @Override
                    public void onSuccess(Response<ResponseResult<DaXiaoQiuChange>> response) {
                        ResponseResult<DaXiaoQiuChange> body = response.body();
                        // Code 200 swaps in a new adapter with the imzs rows; every other code
                        // leaves the previous rows on screen.
                        if (body.getCode() == 200) {
                            recyclerView.setAdapter(new DaXiaoQiuChangeAdapter(R.layout.peilv_change_item, body.getData().getImzs()));
                        } else if (body.getCode() == 400) {
                            ToastUtil.show(DaXiaoQiuChangeActivity.this, "数据变化同步中,稍后可查看变化详情");
                        } else {
                            ToastUtil.show(DaXiaoQiuChangeActivity.this, body.getMsg());
                        }
                    }

                    @Override
                    public void onError(Response<ResponseResult<DaXiaoQiuChange>> response) {
                        ErrorInfo.handleError(response);
                    }

                    @Override
                    public void onFinish() {
                        // Runs after success and error alike, so the loading dialog never stays
                        // open.
                        loadingDialog.dismiss();
                    }
                });
    }

    /**
     * Sticky delivery hands over the last posted ObjEventDXQ as soon as this activity registers,
     * on the posting thread.
     */
    @Subscribe(threadMode = ThreadMode.POSTING, sticky = true)
    public void onDataEvent(ObjEventDXQ event) {
        objEvent = event;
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
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Only reloads the changes; the checked row is left to the ListView's own click
                // handling.
                loadChange(position);
            }
        });
    }
}
