/*
 * Shows a grid of filter tabs, one per name/count pair passed to newInstance, and lets the user
 * tick any mix of them, with shortcut buttons for flagged tabs only (hot), all, or none. Each
 * tab's flag is the last character of the part of its name before the first "|". initViews
 * restores the last saved index selection, or selects every tab if none is stored. Each toggle
 * keeps selectedIndexes, selectedNum and the "(n)" label in step and restyles the buttons.
 * Confirming saves the indexes to SpUtils, posts the chosen names on EventBus and finishes the
 * host activity.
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
import txkj.xian.com.qiubantiyu.event.MatchFilterEventJs;
import txkj.xian.com.qiubantiyu.utils.SpUtils;
import txkj.xian.com.qiubantiyu.utils.ToastUtil;

public class MatchFilterSH2 extends BaseFragment implements View.OnClickListener {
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
    /**
     * One FilterTab per argument pair, in argument order; a tab's list position is the index
     * stored in selectedIndexes and in preferences.
     */
    private List<FilterTab> tabs = new ArrayList<>();
    private MatchFilterTabAdapter tabAdapter;
    /**
     * Insertion order is kept and decides the order of the saved index string and of the names in
     * the posted event.
     */
    private List<Integer> selectedIndexes = new ArrayList<>();//储存被选中的tab索引
    /**
     * Running sum of getNum() over selectedIndexes; every handler that changes the selection must
     * adjust it as well.
     */
    private int selectedNum = 0;//被选中tab所属的总场次
    /**
     * Sum of all tab counts, built once in initViews and reused by the select-all button instead
     * of summing again.
     */
    private int totalNum = 0;
    private ArrayList<String> tabNames;
    private ArrayList<Integer> tabNums;
    /**
     * Number of tabs whose flag character is "1"; the item click handler compares the selection
     * size against it.
     */
    private int targetCount = 0;

    /**
     * The two lists are read back by position in initViews, so they must have the same length and
     * line up entry for entry.
     */
    public static MatchFilterSH2 newInstance(ArrayList<String> l, ArrayList<Integer> l1) {

        Bundle args = new Bundle();
        MatchFilterSH2 fragment = new MatchFilterSH2();
        args.putStringArrayList("list", l);
        args.putIntegerArrayList("num", l1);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_match_filter_sh2;
    }

    @Override
    protected void initViews() {
        tabNames = getArguments().getStringArrayList("list");//初始化界面使用的数据
        tabNums = getArguments().getIntegerArrayList("num");

        // Pairs each name with the count at the same position and adds that count to totalNum.
        for (int i = 0; i < tabNames.size(); i++) {
            FilterTab tab = new FilterTab(tabNames.get(i));
            tab.setNum(tabNums.get(i));
            totalNum += tabNums.get(i);
            tabs.add(tab);
        }

        //判断所有数据中包含的推荐类型数量
        FilterTab tab;
        // For a name like "abc1|x", split[0] is "abc1" and its last character "1" marks the tab as
        // flagged; a trailing "0" means unflagged.
        for (int i = 0; i < tabs.size(); i++) {
            tab = tabs.get(i);
            String name = tab.getName();
            String[] split = name.split("\\|");
            String s = split[0].substring(split[0].length() - 1);
            if ("1".equals(s)) {
                targetCount++;
            }
        }

        // The stored value has the form "0|2|"; an empty value means nothing was saved, so every
        // tab starts selected.
        String matchSelect = (String) SpUtils.getInstance().get("matchSelect_js", "");
        if (TextUtils.isEmpty(matchSelect)) {
            for (int i = 0; i < tabs.size(); i++) {
                selectedIndexes.add(i);
            }
        } else {
            // Drops the trailing "|" before splitting, so "0|2|" becomes "0|2" and yields indexes
            // 0 and 2.
            String[] split = matchSelect.substring(0, matchSelect.length() - 1).split("\\|");
            for (int i = 0; i < split.length; i++) {
                int index = Integer.parseInt(split[i]);
                if (index < tabs.size()) {
                    selectedIndexes.add(index);
                }
            }
        }
        // Stored indexes at or above tabs.size() were skipped above, so the sum below stays in range.
        for (int i = 0; i < tabs.size(); i++) {
            if (selectedIndexes.contains(i)) {
                tabs.get(i).setChecked(true);
            } else {
                tabs.get(i).setChecked(false);
            }
        }

        // With counts 5, 3 and 7 and stored indexes 0 and 2, selectedNum becomes 12 and the label
        // shows "(12)".
        for (Integer i : selectedIndexes) {
            selectedNum += tabs.get(i).getNum();
        }
        tvNum.setText("(" + selectedNum + ")");

        //按钮初始状态设置
        refreshButtonStates();

        tabAdapter = new MatchFilterTabAdapter(hostActivity, tabs);
        gvList.setAdapter(tabAdapter);
        gvList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                FilterTab tab = tabs.get(position);
                if (tab.isChecked()) {
                    tab.setChecked(false);
                    // Boxing the position makes List.remove(Object) remove that value; remove(int)
                    // would instead drop whatever element sits at that list slot.
                    selectedIndexes.remove(new Integer(position));
                    selectedNum -= tabs.get(position).getNum();
                    tvNum.setText("(" + selectedNum + ")");
                } else {
                    tab.setChecked(true);
                    selectedIndexes.add(position);
                    selectedNum += tabs.get(position).getNum();
                    tvNum.setText("(" + selectedNum + ")");
                }
                refreshItemView(position);
                refreshButtonStates();
                //如果选择项数量等于推荐项数量且均为推荐项，则将热门按钮改为选中状态，否则为未选中状态
                if (selectedIndexes.size() == targetCount) {
                    for (Integer i : selectedIndexes) {
                        String name = tabs.get(i).getName();
                        String[] split = name.split("\\|");
                        String s = split[0].substring(split[0].length() - 1);
                        if ("0".equals(s)) {
                            hot.setTextColor(getResources().getColor(R.color.black_6));
                            hot.getDelegate().setBackgroundColor(getResources().getColor(R.color.white));
                            return;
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
     * Styles three states: nothing selected greys the confirm button and highlights "none", a
     * partial selection highlights only confirm, and a full selection highlights "all" and
     * confirm.
     */
    private void refreshButtonStates() {
        if (selectedIndexes.size() < tabs.size()) {//部分选择或无选择时更新按钮UI
            if (selectedIndexes.size() == 0) {
                allNotSelect.setTextColor(hostActivity.getResources().getColor(R.color.white));
                allNotSelect.getDelegate().setBackgroundColor(hostActivity.getResources().getColor(R.color.title));

                allSelect.setTextColor(hostActivity.getResources().getColor(R.color.black_6));
                allSelect.getDelegate().setBackgroundColor(hostActivity.getResources().getColor(R.color.white));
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
        } else if (selectedIndexes.size() == tabs.size()) {//全选时更新按钮UI
            allSelect.setTextColor(hostActivity.getResources().getColor(R.color.white));
            allSelect.getDelegate().setBackgroundColor(hostActivity.getResources().getColor(R.color.title));
            allNotSelect.setTextColor(hostActivity.getResources().getColor(R.color.black_6));
            allNotSelect.getDelegate().setBackgroundColor(hostActivity.getResources().getColor(R.color.white));
            rlOk.getDelegate().setBackgroundColor(getResources().getColor(R.color.title));
            tvOk.setTextColor(getResources().getColor(R.color.white));
            tvNum.setTextColor(getResources().getColor(R.color.white));
        }
    }

    //刷新单个条目
    private void refreshItemView(int index) {
        // Rebinds one cell in place through the adapter's getView with the existing child view;
        // child views are numbered from the first visible row, so with the first visible position
        // 4, index 6 maps to child 2, and off-screen cells are skipped.
        int visiblePosition = gvList.getFirstVisiblePosition();
        int visiblePosition1 = gvList.getLastVisiblePosition();
        if (index >= visiblePosition && index <= visiblePosition1) {
            View childAt = gvList.getChildAt(index - visiblePosition);
            tabAdapter.getView(index, childAt, gvList);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.hot:
                //只选中推荐的tab
                selectedIndexes.clear();
                String name;
                int num;
                String onOfF;
                int rntTnum = 0;
                FilterTab tab1 = null;
                for (int i = 0; i < tabs.size(); i++) {
                    tab1 = tabs.get(i);
                    name = tab1.getName();
                    num = tab1.getNum();
                    String[] split = name.split("\\|");
                    onOfF = split[0].substring(split[0].length() - 1);//推荐标记（0//未选择，1//选择）
                    if ("1".equals(onOfF)) {
                        tab1.setChecked(true);
                        selectedIndexes.add(i);
                        rntTnum += num;
                    } else if ("0".equals(onOfF)) {
                        tab1.setChecked(false);
                        selectedIndexes.remove(new Integer(i));
                    }
                }
                // Any number of tabs can change state here, so the whole grid is redrawn rather
                // than one cell at a time.
                tabAdapter.notifyDataSetChanged();

                //选中场次属性的数量
                tvNum.setText("(" + rntTnum + ")");
                selectedNum = rntTnum;

                hot.setTextColor(getResources().getColor(R.color.white));
                hot.getDelegate().setBackgroundColor(getResources().getColor(R.color.title));
                refreshButtonStates();

                break;
            case R.id.allSelect:
                // Does nothing when everything is already selected; otherwise adds the missing
                // indexes after the existing ones, keeping their order.
                if (selectedIndexes.size() != tabs.size()) {
                    for (int i = 0; i < tabs.size(); i++) {
                        if (!selectedIndexes.contains(i)) {
                            selectedIndexes.add(i);
                            tabs.get(i).setChecked(true);
                            refreshItemView(i);
                        }
                    }
                    // Every tab is selected now, so the precomputed total is used directly.
                    selectedNum = totalNum;
                    tvNum.setText("(" + selectedNum + ")");
                    hot.setTextColor(getResources().getColor(R.color.black_6));
                    hot.getDelegate().setBackgroundColor(getResources().getColor(R.color.white));
                    refreshButtonStates();
                }
                break;
            case R.id.allNotSelect:
                if (selectedIndexes.size() != 0) {
                    // Unchecks and redraws each selected cell before the list is cleared, since
                    // the list is what says which cells to touch.
                    for (Integer i : selectedIndexes) {
                        tabs.get(i).setChecked(false);
                        refreshItemView(i);
                    }
                    selectedIndexes.clear();
                    tvNum.setText("(" + 0 + ")");
                    selectedNum = 0;
                    hot.setTextColor(getResources().getColor(R.color.black_6));
                    hot.getDelegate().setBackgroundColor(getResources().getColor(R.color.white));
                    refreshButtonStates();
                }
                break;
            case R.id.rlOk:
                StringBuilder builder = new StringBuilder();
                StringBuilder builder2 = new StringBuilder();
                String number = tvNum.getText().toString();
                // Reads the count back from the label by cutting off its parentheses: "(12)" gives
                // 12. A count of zero or less shows a toast and keeps the screen open.
                int i = Integer.parseInt(number.substring(1, number.length() - 1));
                if (i <= 0) {
                    ToastUtil.show(hostActivity, "没有符合条件的比赛");
                    return;
                }
                // Both strings end with a trailing "|", the form that initViews strips when
                // reading the indexes back.
                for (Integer i1 : selectedIndexes) {
                    builder2.append(i1 + "|");
                    builder.append(tabs.get(i1).getName() + "|");
                }

                // Saving the indexes under "matchSelect_js" also clears "matchSelect_yp" and
                // "matchSelect_dxq" in the same putAll call.
                Map<String, Object> map = new HashMap<>();
                map.put("matchSelect_js", builder2.toString());
                map.put("matchSelect_yp", "");
                map.put("matchSelect_dxq", "");
                SpUtils.getInstance().putAll(map);
                EventBus.getDefault().post(new MatchFilterEventJs(1, builder.toString()));

                // The event is posted and the preferences written before the host activity is
                // closed.
                hostActivity.finish();
                break;
        }
    }
}
