/*
 * Shows a grid of filter tabs built from parallel label and count lists. The user toggles tabs one
 * by one or through the hot, select-all and clear-all buttons, and on confirm the chosen indexes
 * are saved and the chosen names are broadcast. initViews restores the previous selection from
 * SpUtils. Every later change updates three pieces of shared state together: each FilterTab's
 * checked flag, the selectedIndexes list and the selectedTotal count shown in tvNum.
 * refreshButtons and the click handlers recolor the buttons from that state, and the confirm
 * handler reads the total back from tvNum's text, so its "(N)" format must be kept.
 */
package txkj.xian.com.qiubantiyu.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.BindView;

import com.flyco.roundview.RoundLinearLayout;
import com.flyco.roundview.RoundTextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

import txkj.xian.com.qiubantiyu.R;
import txkj.xian.com.qiubantiyu.adapter.MatchFilterTabAdapter;
import txkj.xian.com.qiubantiyu.base.BaseFragment;
import txkj.xian.com.qiubantiyu.bean.FilterTab;
import txkj.xian.com.qiubantiyu.event.MatchFilterEventWc;
import txkj.xian.com.qiubantiyu.utils.SpUtils;
import txkj.xian.com.qiubantiyu.utils.ToastUtil;

public class MatchFilterSH3 extends BaseFragment implements View.OnClickListener {
    @BindView(R.id.gvList)
    GridView gvList;
    @BindView(R.id.hot)
    RoundTextView hot;
    @BindView(R.id.allSelect)
    RoundTextView allSelect;
    @BindView(R.id.allNotSelect)
    RoundTextView allNotSelect;
    @BindView(R.id.rlOk)
    RoundLinearLayout rlOk;
    @BindView(R.id.tvOk)
    TextView tvOk;
    @BindView(R.id.num)
    TextView tvNum;

    private MatchFilterTabAdapter adapter;
    private List<FilterTab> tabs = new ArrayList<>();
    /**
     * Positions into tabs, in the order they were restored or selected; always kept in step with
     * each tab's checked flag.
     */
    private List<Integer> selectedIndexes = new ArrayList<>();
    /**
     * Sum of every tab's count, fixed once initViews has run; the select-all branch copies it
     * straight into selectedTotal.
     */
    private int totalNum = 0;
    /**
     * Sum of the counts of the selected tabs, adjusted on each toggle rather than recomputed from
     * the list.
     */
    private int selectedTotal = 0;
    /**
     * Number of tabs whose name, up to the first '|', ends in '1'; the hot button can only light
     * from a grid click when the selection size equals this.
     */
    private int activeTabCount = 0;
    private ArrayList<String> labels;

    private ArrayList<Integer> counts;

    /**
     * initViews reads both lists back by these keys and pairs entry i of counts with label i, so
     * counts needs at least as many entries as arrayList.
     */
    public static MatchFilterSH3 newInstance(ArrayList<String> arrayList, ArrayList<Integer> counts) {
        MatchFilterSH3 f = new MatchFilterSH3();
        Bundle bundle = new Bundle();
        bundle.putStringArrayList("list", arrayList);
        bundle.putIntegerArrayList("num", counts);
        f.setArguments(bundle);
        return f;
    }
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_match_filter_sh2;
    }

    @Override
    protected void initViews() {
        labels = getArguments().getStringArrayList("list");
        counts = getArguments().getIntegerArrayList("num");
        for (int i = 0; i < labels.size(); i++) {
            FilterTab filterTab = new FilterTab(labels.get(i));
            filterTab.setNum(counts.get(i));
            totalNum += counts.get(i);
            tabs.add(filterTab);
        }

        // A tab is hot when the part of its name before the first '|' ends in '1', so a name like
        // "a1|b" counts and "a0|b" does not.
        for (int i = 0; i < tabs.size(); i++) {
            String bs = tabs.get(i).getName();
            String[] split = bs.split("\\|");
            if ("1".equals(split[0].substring(split[0].length() - 1))) {
                activeTabCount++;
            }

        }

        // The saved value is the index string written by the rlOk branch, such as "0|2|5|"; an
        // empty value means there is no earlier choice, so every tab starts selected.
        String ss = (String) SpUtils.getInstance().get("matchSelect_js_wc", "");
        if (TextUtils.isEmpty(ss)) {
            //无历史过滤
            for (int i = 0; i < tabs.size(); i++) {
                selectedIndexes.add(i);
            }
        } else {
            // The trailing '|' is dropped before splitting, so "0|2|5|" yields 0, 2 and 5; any
            // index at or past tabs.size() is skipped so it cannot address a missing tab.
            ss = ss.substring(0, ss.length() - 1);
            String[] split = ss.split("\\|");
            for (int i = 0; i < split.length; i++) {
                int index = Integer.parseInt(split[i]);
                if (index < tabs.size()) {
                    selectedIndexes.add(index);
                }
            }
        }
        // Sets each tab's checked flag from the restored indexes before the adapter is built, so
        // the grid first draws the saved state.
        for (int i = 0; i < tabs.size(); i++) {
            if (selectedIndexes.contains(i)) {
                tabs.get(i).setChecked(true);
            } else {
                tabs.get(i).setChecked(false);
            }
        }
        // With counts [3, 5, 2] and saved "0|2|", the total is 3 + 2 = 5 and the label shows
        // "(5)".
        for (Integer i : selectedIndexes) {
            selectedTotal += tabs.get(i).getNum();
        }
        tvNum.setText("(" + selectedTotal + ")");

        refreshButtons();

        adapter = new MatchFilterTabAdapter(hostActivity, tabs);
        gvList.setAdapter(adapter);

        gvList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                FilterTab tab = tabs.get(position);
                if (tab.isChecked()) {
                    tab.setChecked(false);
                    // Boxing the position makes List.remove delete that value rather than the
                    // element at that index; with selection [2, 0], clicking tab 0 removes the
                    // value 0, not the 2 stored at index 0.
                    selectedIndexes.remove(new Integer(position));
                    selectedTotal -= tabs.get(position).getNum();
                    tvNum.setText("(" + selectedTotal + ")");
                } else {
                    tab.setChecked(true);
                    selectedIndexes.add(position);
                    selectedTotal += tabs.get(position).getNum();
                    tvNum.setText("(" + selectedTotal + ")");
                }
                // Only the clicked cell is redrawn; the button colors are then recomputed from the
                // new selection size.
                refreshItem(position);
                refreshButtons();
                // Hot lights only when the selection has exactly activeTabCount entries and every
                // one is a '1' tab, which means it equals the hot set; the first '0' tab found
                // resets the button and stops the loop. If the count and the selection are both
                // zero, the loop does not run and the button keeps its colors.
                if (selectedIndexes.size() == activeTabCount) {
                    for (Integer i : selectedIndexes) {
                        String bs = tabs.get(i).getName();
                        String[] split = bs.split("\\|");
                        if ("0".equals(split[0].substring(split[0].length() - 1))) {
                            hot.setTextColor(getResources().getColor(R.color.black_6));
                            hot.getDelegate().setBackgroundColor(getResources().getColor(R.color.white));
                            break;
                        } else {
                            hot.setTextColor(getResources().getColor(R.color.white));
                            hot.getDelegate().setBackgroundColor(getResources().getColor(R.color.title));
                        }
                    }
                } else {
                    hot.setTextColor(getResources().getColor(R.color.black_6));
                    hot.getDelegate().setBackgroundColor(getResources().getColor(R.color.white));
                }

            }
        });


        hot.setOnClickListener(this);
        allSelect.setOnClickListener(this);
        allNotSelect.setOnClickListener(this);
        rlOk.setOnClickListener(this);
    }

    /**
     * Recolors the select buttons and the confirm area by selection size: none lights clear-all
     * and dims confirm, some resets both select buttons and lights confirm, all lights select-all
     * and confirm. With an empty tab list, zero selected fails the first test and takes the
     * all-selected branch.
     */
    private void refreshButtons() {
        if (selectedIndexes.size() < tabs.size()) {
            if (selectedIndexes.size() == 0) {
                allNotSelect.setTextColor(hostActivity.getResources().getColor(R.color.white));
                allNotSelect.getDelegate().setBackgroundColor(hostActivity.getResources().getColor(R.color.title));
                rlOk.getDelegate().setBackgroundColor(getResources().getColor(R.color.white));
                tvOk.setTextColor(getResources().getColor(R.color.black_6));
                tvNum.setTextColor(getResources().getColor(R.color.black_6));
            } else {
                allSelect.setTextColor(hostActivity.getResources().getColor(R.color.black_6));
                allSelect.getDelegate().setBackgroundColor(hostActivity.getResources().getColor(R.color.white));
                allNotSelect.setTextColor(hostActivity.getResources().getColor(R.color.black_6));
                allNotSelect.getDelegate().setBackgroundColor(hostActivity.getResources().getColor(R.color.white));
                rlOk.getDelegate().setBackgroundColor(getResources().getColor(R.color.title));
                tvOk.setTextColor(getResources().getColor(R.color.white));
                tvNum.setTextColor(getResources().getColor(R.color.white));
            }
        } else if (selectedIndexes.size() == tabs.size()) {
            allSelect.setTextColor(hostActivity.getResources().getColor(R.color.white));
            allSelect.getDelegate().setBackgroundColor(hostActivity.getResources().getColor(R.color.title));
            rlOk.getDelegate().setBackgroundColor(getResources().getColor(R.color.title));
            tvOk.setTextColor(getResources().getColor(R.color.white));
            tvNum.setTextColor(getResources().getColor(R.color.white));
        }
    }

    /**
     * The grid's children cover only the visible range, so position 12 with first visible 10 maps
     * to child 2, and its current view is handed back to adapter.getView as the convertView;
     * positions off screen are skipped because they are bound when scrolled into view.
     */
    private void refreshItem(int position) {
        int i = gvList.getFirstVisiblePosition();
        int j = gvList.getLastVisiblePosition();
        if (position >= i && position <= j) {
            View view = gvList.getChildAt(position - i);
            adapter.getView(position, view, gvList);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.hot:
                // Replaces the selection with exactly the '1' tabs and rebuilds the total from
                // their counts; the whole grid is redrawn at once since any cell may change.
                selectedIndexes.clear();
                selectedTotal = 0;
                for (int i = 0; i < tabs.size(); i++) {
                    FilterTab tab = tabs.get(i);
                    String bs = tab.getName();
                    int num = tab.getNum();
                    String[] split = bs.split("\\|");
                    String bt = split[0].substring(split[0].length() - 1);
                    if ("1".equals(bt)) {
                        tab.setChecked(true);
                        selectedIndexes.add(i);
                        selectedTotal += num;
                    } else if ("0".equals(bt)) {
                        tab.setChecked(false);
                        selectedIndexes.remove(new Integer(i));
                    }
                }
                adapter.notifyDataSetChanged();
                tvNum.setText("(" + selectedTotal + ")");
                hot.setTextColor(getResources().getColor(R.color.white));
                hot.getDelegate().setBackgroundColor(getResources().getColor(R.color.title));
                allSelect.setTextColor(getResources().getColor(R.color.black_6));
                allSelect.getDelegate().setBackgroundColor(getResources().getColor(R.color.white));
                allNotSelect.setTextColor(getResources().getColor(R.color.black_6));
                allNotSelect.getDelegate().setBackgroundColor(getResources().getColor(R.color.white));

                rlOk.getDelegate().setBackgroundColor(getResources().getColor(R.color.title));
                tvOk.setTextColor(getResources().getColor(R.color.white));
                tvNum.setTextColor(getResources().getColor(R.color.white));
                break;
            case R.id.allSelect:
                // When every tab is already selected nothing changes, and the button colors are
                // left as they are.
                if (selectedIndexes.size() == tabs.size()) {
                    return;
                }
                // Only missing indexes are appended, so earlier entries keep their order and none
                // is added twice.
                for (int i = 0; i < tabs.size(); i++) {
                    if (!selectedIndexes.contains(i)) {
                        selectedIndexes.add(i);
                        tabs.get(i).setChecked(true);
                        refreshItem(i);
                    }
                }
                // Every tab is selected now, so the total is the precomputed sum of all counts.
                selectedTotal = totalNum;
                tvNum.setText("(" + selectedTotal + ")");

                //全选
                hot.setTextColor(getResources().getColor(R.color.black_6));
                hot.getDelegate().setBackgroundColor(getResources().getColor(R.color.white));
                allSelect.setTextColor(hostActivity.getResources().getColor(R.color.white));
                allSelect.getDelegate().setBackgroundColor(hostActivity.getResources().getColor(R.color.title));
                allNotSelect.setTextColor(hostActivity.getResources().getColor(R.color.black_6));
                allNotSelect.getDelegate().setBackgroundColor(hostActivity.getResources().getColor(R.color.white));

                rlOk.getDelegate().setBackgroundColor(getResources().getColor(R.color.title));
                tvOk.setTextColor(getResources().getColor(R.color.white));
                tvNum.setTextColor(getResources().getColor(R.color.white));

                break;
            case R.id.allNotSelect:
                if (selectedIndexes.size() == 0) {
                    return;
                }
                // Each selected cell is unchecked and redrawn before the list is cleared, since
                // this loop needs the indexes.
                for (Integer i : selectedIndexes) {
                    tabs.get(i).setChecked(false);
                    refreshItem(i);
                }
                selectedIndexes.clear();
                selectedTotal = 0;
                tvNum.setText("(" + selectedTotal + ")");

                hot.setTextColor(getResources().getColor(R.color.black_6));
                hot.getDelegate().setBackgroundColor(getResources().getColor(R.color.white));
                allNotSelect.setTextColor(hostActivity.getResources().getColor(R.color.white));
                allNotSelect.getDelegate().setBackgroundColor(hostActivity.getResources().getColor(R.color.title));
                allSelect.setTextColor(hostActivity.getResources().getColor(R.color.black_6));
                allSelect.getDelegate().setBackgroundColor(hostActivity.getResources().getColor(R.color.white));

                rlOk.getDelegate().setBackgroundColor(getResources().getColor(R.color.white));
                tvOk.setTextColor(getResources().getColor(R.color.black_6));
                tvNum.setTextColor(getResources().getColor(R.color.black_6));

                break;
            case R.id.rlOk:

                StringBuilder stringBuilder = new StringBuilder();
                StringBuilder stringKeyBuilder = new StringBuilder();
                String string = tvNum.getText().toString();
                // The total is read back from the label by stripping the first and last
                // characters, so "(37)" gives 37; a total of zero or less shows a toast and keeps
                // the screen open.
                int num = Integer.parseInt(string.substring(1, string.length() - 1));
                if (num <= 0){
                    ToastUtil.show(hostActivity,"没有符合条件的比赛");
                    return;
                }
                // Both strings follow selection order and end with '|', for example "0|2|" for the
                // indexes; initViews strips that last '|' when it restores the index string.
                for (Integer i : selectedIndexes) {
                    stringKeyBuilder.append(i + "|");
                    stringBuilder.append(tabs.get(i).getName() + "|");
                }
                // The index string and empty values for the two other filter keys are written in
                // one putAll call.
                Map<String, Object> map = new HashMap<>();
                map.put("matchSelect_js_wc",stringKeyBuilder.toString());
                map.put("matchSelect_yp_wc","");
                map.put("matchSelect_dxq_wc","");
                SpUtils.getInstance().putAll(map);
                // The joined names go out in a MatchFilterEventWc with type 1 before the host
                // activity closes; each name keeps its own '|' segments, so the same character
                // also separates parts within a name.
                EventBus.getDefault().post(new MatchFilterEventWc(1, stringBuilder.toString()));
                hostActivity.finish();
        }
    }
}
