/*
 * Lets the user choose which match categories to keep, then reports the choice back. Tabs are
 * built from the parallel "list" and "nums" intent extras, and the previous choice is restored
 * from the "matchSelectJC" preference; when nothing is saved, every tab starts checked. Three
 * pieces of state must stay in step: each FilterTab's checked flag, checkedIndices, and
 * selectedNum. Grid taps toggle one tab, while the hot, allSelect and allNotSelect buttons change
 * groups of tabs. After each change refreshSelectButtons restyles the buttons, and rlOk saves the
 * indices and posts a MatchFilterEventAiJC before closing.
 */
package txkj.xian.com.qiubantiyu.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.flyco.roundview.RoundLinearLayout;
import com.flyco.roundview.RoundTextView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import txkj.xian.com.qiubantiyu.R;
import txkj.xian.com.qiubantiyu.adapter.MatchFilterTabAdapter;
import txkj.xian.com.qiubantiyu.base.BaseActivity;
import txkj.xian.com.qiubantiyu.bean.FilterTab;
import txkj.xian.com.qiubantiyu.event.MatchFilterEventAiJC;
import txkj.xian.com.qiubantiyu.utils.SpUtils;
import txkj.xian.com.qiubantiyu.utils.ToastUtil;

public class AIShaiXuanJCActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.ivBack)
    ImageView ivBack;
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
    @BindView(R.id.tvOkk)
    TextView tvOk;
    @BindView(R.id.num)
    TextView tvNum;
    /**
     * Sum of getNum() over the tabs whose index is in checkedIndices, shown in tvNum as "(n)";
     * every handler that changes the selection updates it too.
     */
    private int selectedNum = 0;

    private MatchFilterTabAdapter adapter;
    private List<FilterTab> tabs = new ArrayList<>();
    /**
     * Positions of checked tabs in the order they were checked; this order is the order rlOk
     * writes them out.
     */
    private List<Integer> checkedIndices = new ArrayList<>();
    /**
     * Sum of all tab counts, computed once so allSelect can set selectedNum without summing again.
     */
    private int totalNum = 0;
    /**
     * Number of tabs whose name carries the "1" marker; the grid click handler compares the
     * checked count with it to decide whether the hot button lights up.
     */
    private int hotTabCount = 0;

    @Override
    public int getLayoutId() {
        return R.layout.activity_shai_xuan_ai;
    }

    @Override
    public void initViews() {
        tvTitle.setText("赛事筛选");
        Intent intent = getIntent();
        if (intent != null) {
            // Both extras must be present and equally long, since index i pairs name list[i] with
            // count nums[i]; a shorter "nums" throws in nums.get.
            ArrayList<String> list = intent.getStringArrayListExtra("list");
            ArrayList<Integer> nums = intent.getIntegerArrayListExtra("nums");
            for (int i = 0; i < list.size(); i++) {
                FilterTab tab = new FilterTab(list.get(i));
                tab.setNum(nums.get(i));
                totalNum = totalNum + nums.get(i);
                tabs.add(tab);
            }
        }

        // the last character of the name's first segment marks a hot match ("1") or not ("0")
        for (int i = 0; i < tabs.size(); i++) {
            String[] s = tabs.get(i).getName().split("\\|");
            // For a name "abc1|x", s[0] is "abc1" and the marker is "1"; an empty first segment
            // would make substring(-1) throw.
            String hot = s[0].substring(s[0].length() - 1);
            if ("1".equals(hot)) {
                hotTabCount++;
            }
        }
        // Saved form is indices joined with a trailing "|", e.g. "0|2|"; dropping the last
        // character gives "0|2", which splits to 0 and 2.
        String matchSelectJC = (String) SpUtils.getInstance().get("matchSelectJC", "");
        if (TextUtils.isEmpty(matchSelectJC)) {
            for (int i = 0; i < tabs.size(); i++) {
                checkedIndices.add(i);
            }
        } else {
            String[] split = matchSelectJC.substring(0, matchSelectJC.length() - 1).split("\\|");
            for (int i = 0; i < split.length; i++) {
                int savedIndex = Integer.parseInt(split[i]);
                // Indices saved against a longer tab list are dropped, so tabs.get below never
                // sees an out-of-range position.
                if (savedIndex < tabs.size()) {
                    checkedIndices.add(savedIndex);
                }
            }
        }
        // Copies checkedIndices into the flags the adapter draws from.
        for (int i = 0; i < tabs.size(); i++) {
            if (checkedIndices.contains(i)) {
                tabs.get(i).setChecked(true);
            } else {
                tabs.get(i).setChecked(false);
            }
        }
        // Starting count, e.g. tabs 0 and 2 with counts 5 and 3 give "(8)".
        for (Integer checkedIndex : checkedIndices) {
            selectedNum = selectedNum + tabs.get(checkedIndex).getNum();
        }
        tvNum.setText("(" + selectedNum + ")");

        // Styles the buttons for the restored selection before the grid is shown.
        refreshSelectButtons();
        adapter = new MatchFilterTabAdapter(this, tabs);
        gvList.setAdapter(adapter);
        gvList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                FilterTab tab = tabs.get(position);
                if (tab.isChecked()) {
                    tab.setChecked(false);
                    // Boxing matters here: remove(int) would delete by list index, while
                    // remove(Integer) deletes the matching value.
                    checkedIndices.remove(new Integer(position));
                    selectedNum = selectedNum - tabs.get(position).getNum();
                    tvNum.setText("(" + selectedNum + ")");
                } else {
                    tab.setChecked(true);
                    checkedIndices.add(position);
                    selectedNum = selectedNum + tabs.get(position).getNum();
                    tvNum.setText("(" + selectedNum + ")");
                }
                // Redraws only the tapped cell instead of the whole grid.
                refreshItemView(position);
                refreshSelectButtons();
                // The hot button lights up only when the checked set is exactly the hot tabs: the
                // counts must match and no checked tab may carry "0". For example, with 3 hot tabs
                // and checked {0,2,5} where tab 5 is "0", it is turned back off and the listener
                // returns.
                if (checkedIndices.size() == hotTabCount) {
                    hot.setTextColor(AIShaiXuanJCActivity.this.getResources().getColor(R.color
                            .white));
                    hot.getDelegate().setBackgroundColor(AIShaiXuanJCActivity.this.getResources().getColor(R
                            .color.title));
                    for (Integer checkedIndex : checkedIndices) {
                        String[] s = tabs.get(checkedIndex).getName().split("\\|");
                        String isHot = s[0].substring(s[0].length() - 1);
                        if ("0".equals(isHot)) {
                            hot
                                    .setTextColor(AIShaiXuanJCActivity.this.getResources().getColor(R.color.black_6));
                            hot.getDelegate().setBackgroundColor(AIShaiXuanJCActivity.this.getResources().getColor(R.color
                                    .white));
                            return;

                        }
                    }
                } else {
                    hot.setTextColor(AIShaiXuanJCActivity.this.getResources().getColor(R.color
                            .black_6));
                    hot.getDelegate().setBackgroundColor(AIShaiXuanJCActivity.this.getResources().getColor(R.color.white));
                }
            }
        });
        hot.setOnClickListener(this);
        allSelect.setOnClickListener(this);
        allNotSelect.setOnClickListener(this);
        rlOk.setOnClickListener(this);
        ivBack.setOnClickListener(this);
    }

    /**
     * Picks one of three styles from checkedIndices: none checked highlights allNotSelect and
     * greys out the confirm area; a partial selection highlights neither select button and
     * activates confirm; all checked highlights allSelect and activates confirm.
     */
    private void refreshSelectButtons() {
        if (checkedIndices.size() < tabs.size()) {
            if (checkedIndices.size() == 0) {
                allNotSelect.setTextColor(getResources().getColor(R.color.white));
                allNotSelect.getDelegate().setBackgroundColor(getResources().getColor(R.color.title));
                allSelect.setTextColor(getResources().getColor(R.color.black_6));
                allSelect.getDelegate().setBackgroundColor(getResources().getColor(R.color.white));
                rlOk.getDelegate().setBackgroundColor(getResources().getColor(R.color.white));
                tvOk.setTextColor(getResources().getColor(R.color.black_6));
                tvNum.setTextColor(getResources().getColor(R.color.black_6));
            } else {
                allSelect.setTextColor(getResources().getColor(R.color.black_6));
                allSelect.getDelegate().setBackgroundColor(getResources().getColor(R.color.white));
                allNotSelect.setTextColor(getResources().getColor(R.color.black_6));
                allNotSelect.getDelegate().setBackgroundColor(getResources().getColor(R.color.white));
                rlOk.getDelegate().setBackgroundColor(getResources().getColor(R.color.title));
                tvOk.setTextColor(getResources().getColor(R.color.white));
                tvNum.setTextColor(getResources().getColor(R.color.white));
            }
        } else if (checkedIndices.size() == tabs.size()) {
            allSelect.setTextColor(getResources().getColor(R.color.white));
            allSelect.getDelegate().setBackgroundColor(getResources().getColor(R.color.title));
            allNotSelect.setTextColor(getResources().getColor(R.color.black_6));
            allNotSelect.getDelegate().setBackgroundColor(getResources().getColor(R.color.white));
            rlOk.getDelegate().setBackgroundColor(getResources().getColor(R.color.title));
            tvOk.setTextColor(getResources().getColor(R.color.white));
            tvNum.setTextColor(getResources().getColor(R.color.white));
        }
    }

    /**
     * Only on-screen positions have a child view, and getChildAt counts from the first visible
     * one. For example, first visible 4 and index 6 give child 2, which getView rebinds in place;
     * off-screen positions are bound when scrolled in.
     */
    private void refreshItemView(int index) {
        int firstVisiblePosition = gvList.getFirstVisiblePosition();
        int lastVisiblePosition = gvList.getLastVisiblePosition();
        if (index >= firstVisiblePosition && index <= lastVisiblePosition) {
            View view = gvList.getChildAt(index - firstVisiblePosition);
            adapter.getView(index, view, gvList);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ivBack:
                finish();
                break;
            case R.id.hot:
                // The selection is rebuilt from scratch so that only tabs marked "1" end up in
                // checkedIndices, and selectedNum becomes their summed counts.
                checkedIndices.clear();
                int allNum = 0;
                for (int i = 0; i < tabs.size(); i++) {
                    FilterTab tab = tabs.get(i);
                    String name = tab.getName();
                    int num = tab.getNum();
                    String[] s = name.split("\\|");
                    String isHot = s[0].substring(s[0].length() - 1);
                    if ("1".equals(isHot)) {
                        tab.setChecked(true);
                        checkedIndices.add(i);
                        allNum = allNum + num;
                    } else if ("0".equals(isHot)) {
                        tab.setChecked(false);
                        checkedIndices.remove(new Integer(i));
                    }
                }
                // Many flags may change at once, so the whole grid is redrawn.
                adapter.notifyDataSetChanged();
                selectedNum = allNum;
                tvNum.setText("(" + allNum + ")");
                hot.setTextColor(getResources().getColor(R.color.white));
                hot.getDelegate().setBackgroundColor(getResources().getColor(R.color.title));
                refreshSelectButtons();
                break;
            case R.id.allSelect:
                // Does nothing when everything is already checked; otherwise it appends the
                // missing indices and redraws each of those cells.
                if (checkedIndices.size() != tabs.size()) {
                    for (int i = 0; i < tabs.size(); i++) {
                        if (!checkedIndices.contains(i)) {
                            checkedIndices.add(i);
                            tabs.get(i).setChecked(true);
                            refreshItemView(i);
                        }
                    }
                    selectedNum = totalNum;
                    tvNum.setText("(" + selectedNum + ")");
                    hot.setTextColor(getResources().getColor(R.color.black_6));
                    hot.getDelegate().setBackgroundColor(getResources().getColor(R.color.white));
                    refreshSelectButtons();
                }
                break;
            case R.id.allNotSelect:
                if (checkedIndices.size() != 0) {
                    // Flags are cleared while iterating and the list is emptied only afterwards,
                    // so the loop does not modify the list it walks.
                    for (Integer checkedIndex : checkedIndices) {
                        tabs.get(checkedIndex).setChecked(false);
                        refreshItemView(checkedIndex);
                    }
                    checkedIndices.clear();
                    selectedNum = 0;
                    tvNum.setText("(" + selectedNum + ")");
                    hot.setTextColor(getResources().getColor(R.color.black_6));
                    hot.getDelegate().setBackgroundColor(getResources().getColor(R.color.white));
                    refreshSelectButtons();
                }

                break;
            case R.id.rlOk:
                StringBuilder sb1 = new StringBuilder();
                StringBuilder sb2 = new StringBuilder();
                // With nothing checked, a toast is shown and nothing is saved or posted, so the
                // screen stays open.
                if (checkedIndices.size() == 0) {
                    ToastUtil.show(this, "无选中项");
                } else {
                    for (Integer checkedIndex : checkedIndices) {
                        // sb1 holds the "i|j|" string that initViews parses next time; sb2 joins
                        // the tab names with "|" in the same order for the event.
                        sb1.append(checkedIndex + "|");
                        sb2.append(tabs.get(checkedIndex).getName() + "|");
                    }
                    SpUtils.getInstance().put("matchSelectJC", sb1.toString());
                    EventBus.getDefault().post(new MatchFilterEventAiJC(sb2.toString()));
                    finish();
                }
                break;
        }
    }
}
