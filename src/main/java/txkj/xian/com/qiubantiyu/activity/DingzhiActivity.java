/*
 * Lets the user pick which companies to show by moving items between a selected list and the rest.
 * The sticky ObjEventDingzhi fills both lists in place, so the adapters made in initViews keep
 * pointing at them. A tap moves the item to the other list and refreshes both adapters. OK stores
 * the selection as JSON under the dingzhi key, posts a Dingzhi event with a copy of it and closes.
 */
package txkj.xian.com.qiubantiyu.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.flyco.roundview.RoundTextView;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import txkj.xian.com.qiubantiyu.R;
import txkj.xian.com.qiubantiyu.adapter.DingzhiAdapter;
import txkj.xian.com.qiubantiyu.base.BaseActivity;
import txkj.xian.com.qiubantiyu.bean.DingZhiBean;
import txkj.xian.com.qiubantiyu.common.LinearItemDecoration;
import txkj.xian.com.qiubantiyu.event.Dingzhi;
import txkj.xian.com.qiubantiyu.event.ObjEventDingzhi;
import txkj.xian.com.qiubantiyu.utils.SpUtils;

/**
 * 定制指数公司
 */
public class DingzhiActivity extends BaseActivity {
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.rvSelected)
    RecyclerView rvSelected;
    @BindView(R.id.rvAll)
    RecyclerView rvAll;
    @BindView(R.id.tvOk)
    RoundTextView tvOk;

    /**
     * Selected items in display order; this is the list that OK saves and posts.
     */
    private List<DingZhiBean> selected = new ArrayList<>();
    /**
     * Every item from the full list whose id is not in selected.
     */
    private List<DingZhiBean> others = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_dingzhi;
    }

    @Subscribe(threadMode = ThreadMode.POSTING, sticky = true)
    public void onDataEvent(ObjEventDingzhi event) {
        // Clearing instead of reassigning keeps the adapters' list references valid if the event
        // arrives again.
        selected.clear();
        others.clear();
        if (event.getLists() != null) {
            selected.addAll(event.getLists());
        }
        if (event.getAll() != null) {
            for (DingZhiBean bean : event.getAll()) {
                // Example: all holds A, B, C and lists holds B, which gives selected [B] and
                // others [A, C]; a null all leaves others empty.
                if (!contains(selected, bean)) {
                    others.add(bean);
                }
            }
        }
    }

    private boolean contains(List<DingZhiBean> list, DingZhiBean bean) {
        for (DingZhiBean item : list) {
            // Items match by id alone, not by object identity or by other fields.
            if (item.getId() == bean.getId()) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void initViews() {
        tvTitle.setText("定制");
        final DingzhiAdapter selectedAdapter = new DingzhiAdapter(R.layout.dingzhi_item, selected, false);
        final DingzhiAdapter othersAdapter = new DingzhiAdapter(R.layout.dingzhi_item, others, true);
        initList(rvSelected, selectedAdapter);
        initList(rvAll, othersAdapter);
        selectedAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // A removed item goes to the top of others, so it is easy to put back; picking
                // from others appends to the end of selected.
                others.add(0, selected.remove(position));
                selectedAdapter.notifyDataSetChanged();
                othersAdapter.notifyDataSetChanged();
            }
        });
        othersAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Continuing the example, tapping C gives selected [B, C] and others [A].
                selected.add(others.remove(position));
                selectedAdapter.notifyDataSetChanged();
                othersAdapter.notifyDataSetChanged();
            }
        });
    }

    private void initList(RecyclerView recyclerView, DingzhiAdapter adapter) {
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        recyclerView.addItemDecoration(new LinearItemDecoration.Builder(this)
                .setSizeRes(R.dimen.list_line_height)
                .setColorRes(R.color.list_line)
                .setIncludeLastDivider(true)
                .build());
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void onPostInit() {
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tvOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SpUtils.getInstance().put("dingzhi", new Gson().toJson(selected));
                // The event gets its own copy, so later edits to selected do not change what
                // subscribers received.
                EventBus.getDefault().post(new Dingzhi(new ArrayList<>(selected)));
                finish();
            }
        });
    }
}
