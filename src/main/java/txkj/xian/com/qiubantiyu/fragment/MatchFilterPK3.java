/*
 * Builds a filter screen with two grids. initViews turns the argument lists into FilterTab items,
 * each with a count, then restores the last checked indices from SpUtils or checks everything, and
 * shows the number of matching entries in tvNum. Each grid tap flips one tab, updates rqSelected
 * or dxqSelected, recounts through updateCount, redraws that one visible cell and recolours the
 * buttons. The confirm button saves the checked indices under the "_wc" keys, posts a
 * MatchFilterEventWc with the checked names and closes the host activity. Each of these paths
 * keeps the index lists and the tabs' checked flags in step.
 */
package txkj.xian.com.qiubantiyu.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.BindView;

import com.flyco.roundview.RoundTextView;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

import txkj.xian.com.qiubantiyu.R;
import txkj.xian.com.qiubantiyu.adapter.MatchFilterTab2Adapter;
import txkj.xian.com.qiubantiyu.adapter.MatchFilterTab3Adapter;
import txkj.xian.com.qiubantiyu.base.BaseFragment;
import txkj.xian.com.qiubantiyu.bean.FilterTab;
import txkj.xian.com.qiubantiyu.event.MatchFilterEventWc;
import txkj.xian.com.qiubantiyu.utils.SpUtils;
import txkj.xian.com.qiubantiyu.utils.ToastUtil;

/**
 * 描    述：筛选--- 完场
 */

public class MatchFilterPK3 extends BaseFragment implements View.OnClickListener{
    @BindView(R.id.gvListRQ)
    GridView gvListRQ;
    @BindView(R.id.gvListDXQ)
    GridView gvListDXQ;
    @BindView(R.id.allSelect)
    RoundTextView allSelect;
    @BindView(R.id.allNotSelect)
    RoundTextView allNotSelect;
    @BindView(R.id.tvOk)
    RoundTextView tvOk;
    @BindView(R.id.num)
    TextView tvNum;
    private int count = 0;
    /**
     * rqTabs holds one tab per ypList entry, plus an optional trailing "未开盘" tab. Its positions
     * are the positions in gvListRQ and the indices stored in rqSelected.
     */
    private ArrayList<FilterTab> rqTabs = new ArrayList<>();
    private ArrayList<FilterTab> dxqTabs = new ArrayList<>();
    private MatchFilterTab3Adapter rqAdapter;
    private MatchFilterTab2Adapter dxqAdapter;
    /**
     * These lists hold the indices of the checked tabs in rqTabs and dxqTabs. They must match each
     * tab's checked flag, because updateCount and the confirm button read these lists, not the
     * flags.
     */
    private List<Integer> rqSelected = new ArrayList<>();
    private List<Integer> dxqSelected = new ArrayList<>();
    private ArrayList<String> ypList,dxqList;
    /**
     * Each entry is split on "|". updateCount compares field 0 with the names of checked rqTabs
     * and field 1 with the names of checked dxqTabs.
     */
    private ArrayList<String> allTotal;
    /**
     * The total that the counts are measured against. Any shortfall between it and the summed
     * counts becomes the count of the extra "未开盘" tab.
     */
    private int size;
    private ArrayList<Integer> ypNums;
    private ArrayList<Integer> dxqNums;
    /**
     * Running sums of the ypNums and dxqNums counts, filled in by initViews.
     */
    private int ypTotal = 0;
    private int dxqTotal = 0;

    /**
     * Packs the six values into the argument Bundle under the keys that initViews reads back.
     * ypnums and dxqNums are read index for index alongside list_yp and list_dxq.
     */
    public static MatchFilterPK3 newInstance(ArrayList<String> alltotal ,ArrayList<String> list_yp, ArrayList<String> list_dxq,ArrayList<Integer> ypnums,ArrayList<Integer> dxqNums,int size) {
        MatchFilterPK3 pk = new MatchFilterPK3();
        Bundle bundle = new Bundle();
        bundle.putStringArrayList("alltotal",alltotal);
        bundle.putStringArrayList("list_yp", list_yp);
        bundle.putStringArrayList("list_dxq", list_dxq);
        bundle.putIntegerArrayList("numyp", ypnums);
        bundle.putIntegerArrayList("numdxq", dxqNums);
        bundle.putInt("size", size);
        pk.setArguments(bundle);
        return pk;
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_match_filter_pk;
    }

    @Override
    protected void initViews() {
        allTotal = getArguments().getStringArrayList("alltotal");
        ypList = getArguments().getStringArrayList("list_yp");
        dxqList = getArguments().getStringArrayList("list_dxq");
        ypNums = getArguments().getIntegerArrayList("numyp");
        dxqNums = getArguments().getIntegerArrayList("numdxq");
        size = getArguments().getInt("size");
        //让彩弹的列表数据采用Tab的形式处理
        for (int i = 0; i < ypList.size(); i++) {
            // Each name becomes a tab whose count comes from ypNums at the same index, so ypNums
            // must be at least as long as ypList.
            FilterTab tab = new FilterTab(ypList.get(i));
            tab.setNum(ypNums.get(i));
            rqTabs.add(tab);
            ypTotal += ypNums.get(i);
        }

        //将未开盘加入
        if (ypTotal < size) {
            // Example: size 10 with counts 3 and 4 gives ypTotal 7, so a third tab with count 3 is
            // added. When the counts reach or pass size, no extra tab is made.
            FilterTab tab = new FilterTab("未开盘");
            tab.setNum(size - ypTotal);
            rqTabs.add(tab);
        }

        // Builds the dxq grid the same way, with its own remainder tab computed from dxqTotal.
        for (int i = 0; i < dxqList.size(); i++) {
            FilterTab tab = new FilterTab(dxqList.get(i));
            tab.setNum(dxqNums.get(i));
            dxqTabs.add(tab);
            dxqTotal += dxqNums.get(i);
        }
        //将未开盘加入
        if (dxqTotal < size) {
            FilterTab tab = new FilterTab("未开盘");
            tab.setNum(size - dxqTotal);
            dxqTabs.add(tab);
        }

        //判断是否处于保存的选择中
        String ypSelect = (String) SpUtils.getInstance().get("matchSelect_yp_wc", "");
        String dxqSelect = (String) SpUtils.getInstance().get("matchSelect_dxq_wc", "");
        // A saved value is a list of indices joined with "|" and ending in "|". If either key
        // holds text, only the saved indices are restored, so a grid whose key is empty starts
        // with nothing checked.
        if (!TextUtils.isEmpty(ypSelect) || !TextUtils.isEmpty(dxqSelect)) {
            //如果选择框中有数据，代表之前做了筛选的选择
            if (!TextUtils.isEmpty(ypSelect)) {
                // The trailing "|" is dropped before splitting, so "0|2|" becomes "0|2" and yields
                // indices 0 and 2. An index at or beyond the current tab count is skipped, so a
                // restored index never points past the list.
                String[] ypIds = ypSelect.substring(0, ypSelect.length() - 1).split("\\|");
                Logger.d(ypIds.length);
                for (int i = 0; i < ypIds.length; i++) {
                    int id = Integer.parseInt(ypIds[i]);
                    if (id < rqTabs.size()) {
                        rqSelected.add(id);
                    }
                }
            }
            if (!TextUtils.isEmpty(dxqSelect)) {
                String[] dxqIds = dxqSelect.substring(0, dxqSelect.length() - 1).split("\\|");
                Logger.d(dxqIds.length);
                for (int i = 0; i < dxqIds.length; i++) {
                    int id = Integer.parseInt(dxqIds[i]);
                    if (id < dxqTabs.size()) {
                        dxqSelected.add(id);
                    }
                }
            }
        }else{
            //如果没选择的话，代表全选
            for (int i = 0; i < rqTabs.size(); i++) {
                rqSelected.add(i);
            }
            for (int i = 0; i < dxqTabs.size(); i++) {
                dxqSelected.add(i);
            }
        }
        // Copies the index lists onto each tab's checked flag before the adapters are created over
        // these tabs.
        for (int i = 0; i < rqTabs.size(); i++) {
            if (rqSelected.contains(i)) {
                rqTabs.get(i).setChecked(true);
            } else {
                rqTabs.get(i).setChecked(false);
            }
        }
        for (int i = 0; i < dxqTabs.size(); i++) {
            if (dxqSelected.contains(i)) {
                dxqTabs.get(i).setChecked(true);
            } else {
                dxqTabs.get(i).setChecked(false);
            }
        }
        // Computes the first tvNum text and the button colours from the restored selection.
        updateCount(dxqSelected, rqSelected);
        updateButtons(rqSelected.size() + dxqSelected.size(), rqTabs.size() + dxqTabs.size());
        initRqGrid();
        initDxqGrid();
        allSelect.setOnClickListener(this);
        allNotSelect.setOnClickListener(this);
        tvOk.setOnClickListener(this);
    }

    /**
     * Creates the adapter over rqTabs and a tap listener that toggles one tab.
     */
    private void initRqGrid() {
        rqAdapter = new MatchFilterTab3Adapter(hostActivity, rqTabs);
        gvListRQ.setAdapter(rqAdapter);
        gvListRQ.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                FilterTab tab = rqTabs.get(i);
                if (tab.isChecked()) {
                    tab.setChecked(false);
                    // The position is boxed so that remove() deletes that value rather than the
                    // element at position i. With rqSelected [0,3], tapping position 3 removes the
                    // value 3, not slot 3, which is out of range.
                    rqSelected.remove(new Integer(i));
                } else {
                    tab.setChecked(true);
                    rqSelected.add(i);
                }
                //更新改变
                updateCount(dxqSelected, rqSelected);
                // Only the tapped cell is redrawn, not the whole grid.
                refreshRqItem(i, gvListRQ, rqAdapter);
                updateButtons(rqSelected.size() + dxqSelected.size(), rqTabs.size() + dxqTabs.size());
            }
        });
    }

    /**
     * Does what initRqGrid does, for gvListDXQ, dxqTabs and dxqSelected.
     */
    private void initDxqGrid() {
        dxqAdapter = new MatchFilterTab2Adapter(hostActivity, dxqTabs);
        gvListDXQ.setAdapter(dxqAdapter);
        gvListDXQ.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                FilterTab tab = dxqTabs.get(i);
                if (tab.isChecked()) {
                    tab.setChecked(false);
                    dxqSelected.remove(new Integer(i));
                } else {
                    tab.setChecked(true);
                    dxqSelected.add(i);
                }
                //更新改变
                updateCount(dxqSelected, rqSelected);
                refreshDxqItem(i, gvListDXQ, dxqAdapter);
                updateButtons(rqSelected.size() + dxqSelected.size(), rqTabs.size() + dxqTabs.size());
            }
        });
    }

    /**
     * 由于彩果和场次无法显示对应的关系所以要记录下标来做具体的数量显示
     *
     * @param dxqSel
     * @param rqSel
     */
    private void updateCount(List<Integer> dxqSel, List<Integer> rqSel) {
        if (dxqSel.size() == 0 && rqSel.size() > 0) {
            //只选择了彩果
            int rqNum = 0;
            // Example: checked tabs with counts 5 and 2 give "(7)".
            for (Integer integer : rqSel) {
                rqNum += rqTabs.get(integer).getNum();
            }
            tvNum.setText("("+rqNum+")");
        } else if (dxqSel.size() > 0 && rqSel.size() == 0) {
            int dxqNum = 0;
            for (Integer integer : dxqSel) {
                dxqNum += dxqTabs.get(integer).getNum();
            }
            tvNum.setText("("+dxqNum+")");
        } else if (dxqSel.size() == 0 && rqSel.size() == 0) {
            //如果该两个都为0即选择了没有
            tvNum.setText("(0)");
        } else if (dxqSel.size() > 0 && rqSel.size() > 0) {
            //如果两个都不为0，代表两组中都有选择元素那么需要交叉查找
            List<String> rqNames = new ArrayList<>();
            List<String> dxqNames = new ArrayList<>();
            List<String> matches = new ArrayList<>();
            Logger.d(rqTabs);
            List<String> result = new ArrayList<>();
            // A checked trailing "未开盘" tab is matched against "无" in allTotal rather than by its
            // own label.
            for (Integer integer : rqSel) {
                //如果是最后一个而且是未开盘，记录无
                if (integer == rqTabs.size() - 1 && "未开盘".equals(rqTabs.get(rqTabs.size() - 1).getName())) {
                    rqNames.add("无");
                } else {
                    //其他记录名称
                    rqNames.add(rqTabs.get(integer).getName());
                }
            }
            // This loop keeps entries whose field 0 is a checked rq name, and the loop over
            // matches then keeps only those whose field 1 is a checked dxq name. Example: with rq
            // names [A] and dxq names [无], "A|无" and "A|B" pass the first filter, only "A|无"
            // passes the second, and tvNum shows "(1)".
            for (String s : allTotal) {
                if(rqNames.contains(s.split("\\|")[0])){
                    matches.add(s);
                }
            }
            for (Integer integer : dxqSel) {
                if (integer == dxqTabs.size() - 1 && "未开盘".equals(dxqTabs.get(dxqTabs.size() - 1).getName())) {
                    dxqNames.add("无");
                } else {
                    dxqNames.add(dxqTabs.get(integer).getName());
                }
            }
            for (String s : matches) {
                if(dxqNames.contains(s.split("\\|")[1])){
                    result.add(s);
                }
            }
            tvNum.setText("("+result.size()+")");
        }
    }

    /**
     * 更新按钮状态
     *
     * @param selected
     * @param total
     */
    private void updateButtons(int selected, int total) {
        if (selected >= total) {
            if (selected == total) {
                //如果全选
                allSelect.setTextColor(hostActivity.getResources().getColor(R.color.white));
                allSelect.getDelegate().setBackgroundColor(hostActivity.getResources().getColor(R.color.title));
                tvOk.setTextColor(hostActivity.getResources().getColor(R.color.white));
                tvOk.getDelegate().setBackgroundColor(hostActivity.getResources().getColor(R.color.title));
            }
        } else {
            if (selected == 0) {
                //全不选
                allNotSelect.setTextColor(hostActivity.getResources().getColor(R.color.white));
                allNotSelect.getDelegate().setBackgroundColor(hostActivity.getResources().getColor(R.color.title));
                tvOk.setTextColor(hostActivity.getResources().getColor(R.color.black_6));
                tvOk.getDelegate().setBackgroundColor(hostActivity.getResources().getColor(R.color.white));
            } else {
                allSelect.setTextColor(hostActivity.getResources().getColor(R.color.black_6));
                allSelect.getDelegate().setBackgroundColor(hostActivity.getResources().getColor(R.color.white));
                allNotSelect.setTextColor(hostActivity.getResources().getColor(R.color.black_6));
                allNotSelect.getDelegate().setBackgroundColor(hostActivity.getResources().getColor(R.color.white));
                tvOk.setTextColor(hostActivity.getResources().getColor(R.color.white));
                tvOk.getDelegate().setBackgroundColor(hostActivity.getResources().getColor(R.color.title));
            }
        }
    }


    /**
     * Redraws a single cell. The position becomes a child index by subtracting the first visible
     * position, so first visible 4 and index 6 give child 2. That child is then passed to getView
     * as the view to reuse.
     */
    private void refreshDxqItem(int index, GridView gridView, MatchFilterTab2Adapter adapter) {
        /*第一个可见的位置*/
        int firstVisiblePosition = gridView.getFirstVisiblePosition();
        /*最后一个可见的位置*/
        int lastVisiblePosition = gridView.getLastVisiblePosition();
        /*在看见范围内才更新，不可见的滑动后自动会调用getView方法更新*/
        if (index >= firstVisiblePosition && index <= lastVisiblePosition) {
            View v = gridView.getChildAt(index - firstVisiblePosition);
            adapter.getView(index, v, gridView);
        }
    }

    /**
     * Does what refreshDxqItem does, for the rq grid and its adapter type.
     */
    private void refreshRqItem(int index, GridView gridView, MatchFilterTab3Adapter adapter) {
        /*第一个可见的位置*/
        int firstVisiblePosition = gridView.getFirstVisiblePosition();
        /*最后一个可见的位置*/
        int lastVisiblePosition = gridView.getLastVisiblePosition();
        /*在看见范围内才更新，不可见的滑动后自动会调用getView方法更新*/
        if (index >= firstVisiblePosition && index <= lastVisiblePosition) {
            View v = gridView.getChildAt(index - firstVisiblePosition);
            adapter.getView(index, v, gridView);
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tvOk:
                String text = tvNum.getText().toString();
                // Reads the count back from tvNum by stripping the parentheses that updateCount
                // adds, so "(12)" gives 12. With zero matches, confirming only shows a toast and
                // leaves the screen open.
                int num = Integer.parseInt(text.substring(1, text.length() - 1));
                if (num <= 0) {
                    ToastUtil.show(hostActivity, "没有符合条件的比赛");
                    return;
                }
                StringBuilder builder = new StringBuilder();
                StringBuilder builder1 = new StringBuilder();
                StringBuilder builder2 = new StringBuilder();
                StringBuilder builder3 = new StringBuilder();
                // Each builder gets "|" after every item, so indices [0,2] become "0|2|", the form
                // that initViews strips and splits. The names go into the event in the same form.
                if (rqSelected.size() > 0) {
                    for (Integer integer : rqSelected) {
                        builder.append(integer + "|");
                        builder2.append(rqTabs.get(integer).getName() + "|");
                    }
                }
                if (dxqSelected.size() > 0) {
                    for (Integer integer : dxqSelected) {
                        builder1.append(integer + "|");
                        builder3.append(dxqTabs.get(integer).getName() + "|");
                    }
                }
                Map<String, Object> map = new HashMap<>();
                // The "_js_wc" key is cleared and both index strings are saved in one putAll. This
                // happens before the event is posted and the activity finishes.
                map.put("matchSelect_js_wc", "");
                map.put("matchSelect_yp_wc", builder.toString());
                map.put("matchSelect_dxq_wc", builder1.toString());
                SpUtils.getInstance().putAll(map);
                EventBus.getDefault().post(new MatchFilterEventWc(2, builder2.toString(), builder3.toString()));
                hostActivity.finish();
                break;
            case R.id.allSelect:
                // Acts only when some tab is unchecked, and adds only the missing indices, so no
                // index is listed twice.
                if (rqSelected.size() + dxqSelected.size() != rqTabs.size() + dxqTabs.size()) {
                    //当前没全选
                    for (int i = 0; i < rqTabs.size(); i++) {
                        if (!rqSelected.contains(i)) {
                            rqSelected.add(i);
                            rqTabs.get(i).setChecked(true);
                            refreshRqItem(i, gvListRQ, rqAdapter);
                        }
                    }
                    for (int i = 0; i < dxqTabs.size(); i++) {
                        if (!dxqSelected.contains(i)) {
                            dxqSelected.add(i);
                            dxqTabs.get(i).setChecked(true);
                            refreshDxqItem(i, gvListDXQ, dxqAdapter);
                        }
                    }
                    updateCount(dxqSelected, rqSelected);
                    // Sets the colours directly rather than through updateButtons, and also dims
                    // allNotSelect.
                    allSelect.setTextColor(hostActivity.getResources().getColor(R.color.white));
                    allSelect.getDelegate().setBackgroundColor(hostActivity.getResources().getColor(R.color.title));
                    allNotSelect.setTextColor(hostActivity.getResources().getColor(R.color.black_6));
                    allNotSelect.getDelegate().setBackgroundColor(hostActivity.getResources().getColor(R.color.white));
                    tvOk.setTextColor(hostActivity.getResources().getColor(R.color.white));
                    tvOk.getDelegate().setBackgroundColor(hostActivity.getResources().getColor(R.color.title));
                }
                break;
            case R.id.allNotSelect:
                // Acts only when something is checked. The flags are cleared from the index lists
                // before the lists are emptied, because afterwards the indices to uncheck are
                // gone.
                if (rqSelected.size() + dxqSelected.size() != 0) {
                    //当前没全不选
                    for (Integer integer : rqSelected) {
                        rqTabs.get(integer).setChecked(false);
                        refreshRqItem(integer, gvListRQ, rqAdapter);
                    }
                    for (Integer integer : dxqSelected) {
                        dxqTabs.get(integer).setChecked(false);
                        refreshDxqItem(integer, gvListDXQ, dxqAdapter);
                    }
                    rqSelected.clear();
                    dxqSelected.clear();
                    updateCount(dxqSelected, rqSelected);
                    allNotSelect.setTextColor(hostActivity.getResources().getColor(R.color.white));
                    allNotSelect.getDelegate().setBackgroundColor(hostActivity.getResources().getColor(R.color.title));
                    allSelect.setTextColor(hostActivity.getResources().getColor(R.color.black_6));
                    allSelect.getDelegate().setBackgroundColor(hostActivity.getResources().getColor(R.color.white));
                    tvOk.setTextColor(hostActivity.getResources().getColor(R.color.black_6));
                    tvOk.getDelegate().setBackgroundColor(hostActivity.getResources().getColor(R.color.white));
                }
                break;
        }
    }
}
