/*
 * Builds a match filter screen from two groups of named categories, the rq group and the dxq
 * group. Each group is shown as a grid of FilterTab items with a match count. A selection saved in
 * SpUtils is restored, or every tab is selected by default. Each click toggles a tab's checked
 * flag and its index in the matching checked list, then recomputes the match count shown in tvNum
 * and restyles the buttons. On confirm, the chosen indices are saved, the chosen names are posted
 * on EventBus, and the host activity is finished.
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
import txkj.xian.com.qiubantiyu.event.MatchFilterEventJs;
import txkj.xian.com.qiubantiyu.utils.SpUtils;
import txkj.xian.com.qiubantiyu.utils.ToastUtil;

public class MatchFilterPK extends BaseFragment implements View.OnClickListener {
    @BindView(R.id.allSelect)
    RoundTextView allSelect;
    @BindView(R.id.allNotSelect)
    RoundTextView allNotSelect;
    @BindView(R.id.num)
    TextView tvNum;
    @BindView(R.id.tvOk)
    RoundTextView tvOk;
    @BindView(R.id.gvListRQ)
    GridView gvListRQ;
    @BindView(R.id.gvListDXQ)
    GridView gvListDXQ;
    /**
     * Created in setupRqGrid and setupDxqGrid, which initViews calls only after the first
     * updateTotalCount and updateButtonStyles calls; refresh helpers depend on these being set.
     */
    private MatchFilterTab3Adapter rqAdapter;
    private MatchFilterTab2Adapter dxqAdapter;
    private ArrayList<String> ypList;
    private ArrayList<String> dxqList;
    private ArrayList<Integer> dxqNums, ypNums;
    /**
     * rqChecked and dxqChecked hold positions into these tab lists, and each tab's checked flag is
     * kept in step with whether its position is in the list.
     */
    private ArrayList<FilterTab> rqTabs = new ArrayList();
    private ArrayList<FilterTab> dxqTabs = new ArrayList();
    private List<Integer> rqChecked = new ArrayList<>();
    private List<Integer> dxqChecked = new ArrayList<>();
    /**
     * Sums of the supplied per-tab counts, added up only in initViews and compared with totalSize
     * to size the remainder tab.
     */
    private int rqTotal = 0;
    private int dxqTotal = 0;
    private int totalSize;
    /**
     * Each entry is split on "|": field 0 is compared with rq tab names and field 1 with dxq tab
     * names when both groups have selections.
     */
    private ArrayList<String> allTotal;

    /**
     * Keys written here must match the ones read in initViews; ypList pairs with ypNums and
     * dxqList with dxqNums by index.
     */
    public static MatchFilterPK newInstance(ArrayList<String> alltotal, ArrayList<String> ypList, ArrayList<String> dxqList, ArrayList<Integer> ypNums, ArrayList<Integer> dxqNums, int totalSize) {
        MatchFilterPK fragment = new MatchFilterPK();
        Bundle bundle = new Bundle();
        bundle.putStringArrayList("alltotal", alltotal);
        bundle.putStringArrayList("list_yp", ypList);
        bundle.putStringArrayList("list_dxq", dxqList);
        bundle.putIntegerArrayList("numyp", ypNums);
        bundle.putIntegerArrayList("numdxq", dxqNums);
        bundle.putInt("size", totalSize);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_match_filter_pk;
    }
    private int unusedCount = 0;

    @Override
    protected void initViews() {
        // Assumes the fragment was created through newInstance, since every argument is read
        // without a null check.
        allTotal = getArguments().getStringArrayList("alltotal");
        ypList = getArguments().getStringArrayList("list_yp");
        dxqList = getArguments().getStringArrayList("list_dxq");
        ypNums = getArguments().getIntegerArrayList("numyp");
        dxqNums = getArguments().getIntegerArrayList("numdxq");
        totalSize = getArguments().getInt("size");
        // Example: names A and B with counts 3 and 4 and totalSize 10 give rqTotal 7, so the block
        // below appends a "未开盘" tab with count 3.
        for (int i = 0; i < ypList.size(); i++) {
            FilterTab tab = new FilterTab(ypList.get(i));
            tab.setNum(ypNums.get(i));
            rqTabs.add(tab);
            rqTotal = rqTotal + ypNums.get(i);
        }
        // The remainder tab is always appended last, which updateTotalCount relies on when it
        // checks the final index.
        if (rqTotal < totalSize) {
            FilterTab tab = new FilterTab("未开盘");
            tab.setNum(totalSize - rqTotal);
            rqTabs.add(tab);
        }
        for (int i = 0; i < dxqList.size(); i++) {
            FilterTab tab = new FilterTab(dxqList.get(i));
            tab.setNum(dxqNums.get(i));
            dxqTabs.add(tab);
            dxqTotal = dxqTotal + dxqNums.get(i);
        }
        if (dxqTotal < totalSize) {
            FilterTab tab = new FilterTab("未开盘");
            tab.setNum(totalSize - dxqTotal);
            dxqTabs.add(tab);
        }
        // Saved values have the form "0|2|", written by the tvOk branch of onClick.
        String rq = (String) SpUtils.getInstance().get("matchSelect_yp", "");
        String dx = (String) SpUtils.getInstance().get("matchSelect_dxq", "");
        // All tabs are selected only when both saved strings are empty; if just one is empty, that
        // group starts with nothing selected.
        if (TextUtils.isEmpty(rq) && TextUtils.isEmpty(dx)) {
            //默认全选
            for (int i = 0; i < rqTabs.size(); i++) {
                rqChecked.add(i);
            }
            for (int i = 0; i < dxqTabs.size(); i++) {
                dxqChecked.add(i);
            }
        } else {
            if (!TextUtils.isEmpty(rq)) {
                // Drops the trailing separator before splitting, so "0|2|" becomes "0|2" and then
                // ["0", "2"].
                String s = rq.substring(0, rq.length() - 1);
                String split[] = s.split("\\|");
                Logger.d(split.length);
                for (int i = 0; i < split.length; i++) {
                    int idx = Integer.parseInt(split[i]);
                    // Saved positions past the current tab count are skipped, because the tab
                    // lists can be shorter than when they were saved, for example when no
                    // remainder tab is added this time.
                    if (idx < rqTabs.size()) {
                        rqChecked.add(idx);
                    }
                }
            }
            if (!TextUtils.isEmpty(dx)) {
                String s = dx.substring(0, dx.length() - 1);
                String split[] = s.split("\\|");
                Logger.d(split.length);
                for (int i = 0; i < split.length; i++) {
                    int idx = Integer.parseInt(split[i]);
                    if (idx < dxqTabs.size()) {
                        dxqChecked.add(idx);
                    }
                }
            }
        }
        // Copies the restored positions onto the tabs' checked flags before the adapters read
        // them.
        for (int i = 0; i < rqTabs.size(); i++) {
            if (rqChecked.contains(i)) {
                rqTabs.get(i).setChecked(true);
            } else {
                rqTabs.get(i).setChecked(false);
            }
        }
        for (int i = 0; i < dxqTabs.size(); i++) {
            if (dxqChecked.contains(i)) {
                dxqTabs.get(i).setChecked(true);
            } else {
                dxqTabs.get(i).setChecked(false);
            }
        }
        updateTotalCount(dxqChecked, rqChecked);
        updateButtonStyles(rqChecked.size() + dxqChecked.size(), rqTabs.size() + dxqTabs.size());
        setupRqGrid();
        setupDxqGrid();
        allSelect.setOnClickListener(this);
        allNotSelect.setOnClickListener(this);
        tvOk.setOnClickListener(this);
    }

    /**
     * A click toggles the tab. `remove(new Integer(i))` removes by value; `remove(int)` would
     * instead remove whatever sits at list position i.
     */
    private void setupRqGrid() {
        rqAdapter = new MatchFilterTab3Adapter(hostActivity, rqTabs);
        gvListRQ.setAdapter(rqAdapter);
        gvListRQ.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                FilterTab item = rqTabs.get(i);
                if (item.isChecked()) {
                    item.setChecked(false);
                    rqChecked.remove(new Integer(i));
                } else {
                    item.setChecked(true);
                    rqChecked.add(i);
                }
                updateTotalCount(dxqChecked, rqChecked);
                // Rebinds only the clicked cell instead of redrawing the whole grid.
                refreshRqItem(i, gvListRQ, rqAdapter);
                updateButtonStyles(rqChecked.size() + dxqChecked.size(), rqTabs.size() + dxqTabs.size());
            }
        });
    }


    private void setupDxqGrid() {
        dxqAdapter = new MatchFilterTab2Adapter(hostActivity, dxqTabs);
        gvListDXQ.setAdapter(dxqAdapter);
        gvListDXQ.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                FilterTab item = dxqTabs.get(i);
                if (item.isChecked()) {
                    item.setChecked(false);
                    dxqChecked.remove(new Integer(i));
                } else {
                    item.setChecked(true);
                    dxqChecked.add(i);
                }
                updateTotalCount(dxqChecked, rqChecked);
                refreshDxqItem(i, gvListDXQ, dxqAdapter);
                updateButtonStyles(rqChecked.size() + dxqChecked.size(), rqTabs.size() + dxqTabs.size());
            }
        });
    }

    /**
     * Note the argument order: dxq first, then rq. If only one group has selections, the counts of
     * its checked tabs are summed. If both do, the checked names are matched against allTotal
     * entries. Example: entries "A|X", "无|Y" and "A|Y" with rq {A} and dxq {Y} keep "A|X" and
     * "A|Y" after the first field, then only "A|Y" after the second, showing "(1)".
     */
    private void updateTotalCount(List<Integer> dxqchecked, List<Integer> rqchecked) {
        int i = 0;
        if (dxqchecked.size() == 0 && rqchecked.size() > 0) {
            int num = 0;
            for (Integer g : rqchecked) {
                num += rqTabs.get(g).getNum();
            }
            tvNum.setText("(" + num + ")");
        } else if (dxqchecked.size() > 0 && rqchecked.size() == 0) {
            for (Integer g : dxqchecked) {
                i += dxqTabs.get(g).getNum();
            }
            tvNum.setText("(" + i + ")");
        } else if (dxqchecked.size() == 0 && rqchecked.size() == 0) {
            tvNum.setText("(0)");
        } else if (dxqchecked.size() > 0 && rqchecked.size() > 0) {
            List<String> rqNames = new ArrayList<>();
            List<String> dxqNames = new ArrayList<>();
            List<String> tempList = new ArrayList<>();
            List<String> resultList = new ArrayList<>();
            for (Integer g : rqchecked) {
                // The last tab maps to "无" only when it is the "未开盘" remainder tab; otherwise it
                // is an ordinary named tab and its name is used.
                if (g == (rqTabs.size()-1)){
                    if ("未开盘".equals(rqTabs.get(rqTabs.size()-1).getName())){
                        rqNames.add("无");
                        continue;
                    }
                }
                rqNames.add(rqTabs.get(g).getName());
            }
            Logger.d("alltotal" + allTotal.size() + "=====================================================================");
            for (String s : allTotal) {
                String str = s.split("\\|")[0];
                if (rqNames.contains(str)) {
                    tempList.add(s);
                }
            }
            for (Integer g : dxqchecked) {
                if (g == (dxqTabs.size()-1)){
                    if ("未开盘".equals(dxqTabs.get(dxqTabs.size()-1).getName())){
                        dxqNames.add("无");
                        continue;
                    }
                }
                dxqNames.add(dxqTabs.get(g).getName());
            }
            // Narrows the rq-filtered entries by their second field, so the result holds only
            // entries matching both groups.
            for (String s : tempList) {
                String str = s.split("\\|")[1];
                if (dxqNames.contains(str)) {
                    resultList.add(s);
                }
            }
            tvNum.setText("(" + resultList.size() + ")");
        }
    }

    /**
     * size is the number of checked tabs and clist is the number of all tabs. With none checked,
     * allNotSelect is highlighted and tvOk is dimmed. With some checked, both select buttons are
     * plain and tvOk is highlighted. With all checked, allSelect and tvOk are highlighted. Buttons
     * not named in a branch keep their previous style.
     */
    private void updateButtonStyles(int size, int clist) {
        if (size < clist) {
            if (size == 0) {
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
        } else if (size == clist) {
            allSelect.setTextColor(hostActivity.getResources().getColor(R.color.white));
            allSelect.getDelegate().setBackgroundColor(hostActivity.getResources().getColor(R.color.title));

            tvOk.setTextColor(hostActivity.getResources().getColor(R.color.white));
            tvOk.getDelegate().setBackgroundColor(hostActivity.getResources().getColor(R.color.title));
        }
    }

    /**
     * Only visible positions have child views. getChildAt takes the offset from the first visible
     * position, so with first = 4, index 6 maps to child 2. Passing that child back to getView
     * rebinds it in place.
     */
    private void refreshDxqItem(int index, GridView gridView, MatchFilterTab2Adapter adapter) {
        int first = gridView.getFirstVisiblePosition();
        int last = gridView.getLastVisiblePosition();
        if (index >= first && index <= last) {
            View view = gridView.getChildAt(index - first);
            adapter.getView(index, view, gridView);
        }
    }

    /**
     * Same visible-range logic as refreshDxqItem, for the rq grid and its adapter type.
     */
    private void refreshRqItem(int index, GridView gridView, MatchFilterTab3Adapter adapter) {
        int first = gridView.getFirstVisiblePosition();
        int last = gridView.getLastVisiblePosition();
        if (index >= first && index <= last) {
            View view = gridView.getChildAt(index - first);
            adapter.getView(index, view, gridView);
        }
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.allSelect:
                // Does nothing when every tab is already checked; otherwise it adds only the
                // missing positions, so no position is listed twice.
                if (rqChecked.size() + dxqChecked.size() != rqTabs.size() + dxqTabs.size()) {
                    for (int i = 0; i < rqTabs.size(); i++) {
                        if (!rqChecked.contains(i)) {
                            rqChecked.add(i);
                            rqTabs.get(i).setChecked(true);
                            refreshRqItem(i, gvListRQ, rqAdapter);
                        }
                    }
                    for (int i = 0; i < dxqTabs.size(); i++) {
                        if (!dxqChecked.contains(i)) {
                            dxqChecked.add(i);
                            dxqTabs.get(i).setChecked(true);
                            refreshDxqItem(i, gvListDXQ, dxqAdapter);
                        }
                    }
                    // Sets the button styles directly to the all-selected state rather than going
                    // through updateButtonStyles.
                    updateTotalCount(dxqChecked, rqChecked);
                    allSelect.setTextColor(hostActivity.getResources().getColor(R.color.white));
                    allSelect.getDelegate().setBackgroundColor(hostActivity.getResources().getColor(R.color.title));

                    allNotSelect.setTextColor(hostActivity.getResources().getColor(R.color.black_6));
                    allNotSelect.getDelegate().setBackgroundColor(hostActivity.getResources().getColor(R.color.white));

                    tvOk.setTextColor(hostActivity.getResources().getColor(R.color.white));
                    tvOk.getDelegate().setBackgroundColor(hostActivity.getResources().getColor(R.color.title));
                }
                break;

            case R.id.allNotSelect:
                // The tabs are unchecked and refreshed while the lists still hold their positions;
                // the lists are cleared only afterwards, since clearing first would leave nothing
                // to iterate.
                if ((rqChecked.size() + dxqChecked.size()) != 0) {
                    for (Integer i : rqChecked) {
                        rqTabs.get(i).setChecked(false);
                        refreshRqItem(i, gvListRQ, rqAdapter);
                    }
                    for (Integer i : dxqChecked) {
                        dxqTabs.get(i).setChecked(false);
                        refreshDxqItem(i, gvListDXQ, dxqAdapter);
                    }
                    rqChecked.clear();
                    dxqChecked.clear();
                    updateTotalCount(dxqChecked, rqChecked);
                    allNotSelect.setTextColor(hostActivity.getResources().getColor(R.color.white));
                    allNotSelect.getDelegate().setBackgroundColor(hostActivity.getResources().getColor(R.color.title));

                    allSelect.setTextColor(hostActivity.getResources().getColor(R.color.black_6));
                    allSelect.getDelegate().setBackgroundColor(hostActivity.getResources().getColor(R.color.white));

                    tvOk.setTextColor(hostActivity.getResources().getColor(R.color.black_6));
                    tvOk.getDelegate().setBackgroundColor(hostActivity.getResources().getColor(R.color.white));
                }
                break;

            case R.id.tvOk:
                // The count is read back from the label text, so it depends on updateTotalCount
                // always writing the "(n)" form; stripping the parentheses from "(5)" leaves 5.
                String str = tvNum.getText().toString();
                int count = Integer.parseInt(str.substring(1, str.length() - 1));
                // Confirming with no matching matches shows a toast and returns without saving
                // anything or closing the screen.
                if (count <= 0) {
                    ToastUtil.show(hostActivity, "没有符合条件的比赛");
                    return;
                }
                // Positions and names are each joined with a trailing "|", the format that
                // initViews strips and splits on the next visit.
                StringBuilder rqSaved = new StringBuilder();
                StringBuilder dxqSaved = new StringBuilder();
                StringBuilder rqSavedName = new StringBuilder();
                StringBuilder dxqSavedName = new StringBuilder();
                if (rqChecked.size() > 0) {
                    for (Integer i : rqChecked) {
                        rqSaved.append(i).append("|");
                        rqSavedName.append(rqTabs.get(i).getName()).append("|");
                    }
                }
                if (dxqChecked.size() > 0) {
                    for (Integer i : dxqChecked) {
                        dxqSaved.append(i).append("|");
                        dxqSavedName.append(dxqTabs.get(i).getName()).append("|");
                    }
                }
                Map<String, Object> map = new HashMap<>();
                // Clears the matchSelect_js entry and writes both position strings in one putAll
                // call.
                map.put("matchSelect_js", "");
                map.put("matchSelect_yp", rqSaved.toString());
                map.put("matchSelect_dxq", dxqSaved.toString());
                SpUtils.getInstance().putAll(map);
                // Sends the selected names to subscribers before the activity is closed, so
                // listeners receive them while this screen is finishing.
                EventBus.getDefault().post(new MatchFilterEventJs(2, rqSavedName.toString(), dxqSavedName.toString()));
                hostActivity.finish();
                break;
        }
    }
}
