/*
 * Runs a multi-select grid over FilterTab items passed in as arguments. Tapping a cell toggles it,
 * two buttons select or clear everything, and the confirm button returns the chosen names to the
 * host activity and closes it. checkedPositions holds the selected indexes in click order, and
 * checkedCount mirrors its size for the counter text; both change together with each tab's checked
 * flag. updateButtonStates and the button handlers restyle the select-all, clear and confirm
 * buttons from the selection size. Nothing is loaded lazily; all behavior starts in initViews.
 */
package txkj.xian.com.qiubantiyu.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.BindView;

import com.flyco.roundview.RoundTextView;

import java.util.ArrayList;
import java.util.List;

import txkj.xian.com.qiubantiyu.R;
import txkj.xian.com.qiubantiyu.adapter.MatchFilterTabAdapter;
import txkj.xian.com.qiubantiyu.base.BaseLazyLoadFragment;
import txkj.xian.com.qiubantiyu.bean.FilterTab;
import txkj.xian.com.qiubantiyu.utils.ToastUtil;

public class FilterTabs extends BaseLazyLoadFragment implements View.OnClickListener {

    private MatchFilterTabAdapter adapter;
    private List<FilterTab> tabs;
    /**
     * This count is shown in tvNum. Toggles keep it equal to checkedPositions.size() by stepping
     * it, and the bulk buttons reset it outright.
     */
    private int checkedCount = 0;
    /**
     * Holds indexes into tabs, each at most once, in the order they were selected; that order sets
     * the order of names in the returned result.
     */
    private List<Integer> checkedPositions = new ArrayList<>();

    @BindView(R.id.gvList)
    GridView gvList;
    @BindView(R.id.allSelect)
    RoundTextView allSelect;
    @BindView(R.id.allNotSelect)
    RoundTextView allNotSelect;
    @BindView(R.id.tvOk)
    RoundTextView tvOk;
    @BindView(R.id.num)
    TextView tvNum;

    /**
     * Stores the list as a parcelable ArrayList under "list", the key initViews reads it back
     * from.
     */
    public static FilterTabs newInstance(ArrayList<FilterTab> list) {
        FilterTabs fragment = new FilterTabs();
        Bundle args = new Bundle();
        args.putParcelableArrayList("list", list);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void lazyLoad() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_filter_tab;
    }

    @Override
    public void initViews() {
        tvNum.setText(checkedCount + "");
        // tabs must be set before updateButtonStates, which compares the selection size with
        // tabs.size().
        tabs = getArguments().getParcelableArrayList("list");
        updateButtonStates();
        adapter = new MatchFilterTabAdapter(hostActivity, tabs);
        gvList.setAdapter(adapter);
        gvList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                FilterTab item = tabs.get(position);
                // A toggle keeps three things in step: the item's flag, its entry in
                // checkedPositions and the counter.
                if (item.isChecked()) {
                    item.setChecked(false);
                    // Boxing the position makes this remove(Object), which deletes the entry whose
                    // value is position. Passing the int would remove by index instead, e.g.
                    // deleting the third entry for position 2.
                    checkedPositions.remove(new Integer(position));
                    tvNum.setText((--checkedCount) + "");
                } else {
                    item.setChecked(true);
                    checkedPositions.add(position);
                    tvNum.setText((++checkedCount) + "");
                }
                // Only the tapped cell is redrawn, and then the button colors follow the new
                // count.
                refreshItemView(position);
                updateButtonStates();
            }
        });

        allSelect.setOnClickListener(this);
        allNotSelect.setOnClickListener(this);
        tvOk.setOnClickListener(this);
    }

    /**
     * Styles the buttons by selection size. With none selected, clear gets white text on the title
     * color and confirm gets black_6 on white. With some selected, both bulk buttons get black_6
     * on white and confirm gets white on title. With all selected, select-all and confirm get
     * white on title. For example, 5 tabs with 3 selected takes the middle case.
     */
    private void updateButtonStates() {
        if (checkedPositions.size() < tabs.size()) {
            if (checkedPositions.size() == 0) {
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
        } else if (checkedPositions.size() == tabs.size()) {
            allSelect.setTextColor(hostActivity.getResources().getColor(R.color.white));
            allSelect.getDelegate().setBackgroundColor(hostActivity.getResources().getColor(R.color.title));
            tvOk.setTextColor(hostActivity.getResources().getColor(R.color.white));
            tvOk.getDelegate().setBackgroundColor(hostActivity.getResources().getColor(R.color.title));
        }
    }

    /**
     * @param position 需要更新的Item的位置
     */
    private void refreshItemView(int position) {
        // Only on-screen cells are children of the grid, so a position outside first..last is
        // skipped. Inside that range, position - first gives the child index: first 4 and position
        // 6 give child 2.
        int first = gvList.getFirstVisiblePosition();
        int last = gvList.getLastVisiblePosition();

        if (position >= first && position <= last) {
            View view = gvList.getChildAt(position - first);
            // The existing child is passed to getView so that this one cell is rebound from its
            // item's flag.
            adapter.getView(position, view, gvList);
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.allSelect://全选
                // This does nothing when everything is already selected. Otherwise only missing
                // indexes are appended, in ascending order, so the earlier click order stays and
                // no index repeats.
                if (checkedPositions.size() != tabs.size()) {
                    for (int i = 0; i < tabs.size(); i++) {
                        if (!checkedPositions.contains(i)) {
                            checkedPositions.add(i);
                            tabs.get(i).setChecked(true);
                            refreshItemView(i);
                        }
                    }
                    // The counter is reset from the list size rather than incremented, which keeps
                    // it equal to checkedPositions.
                    tvNum.setText((checkedCount = checkedPositions.size()) + "");
                    allSelect.setTextColor(hostActivity.getResources().getColor(R.color.white));
                    allSelect.getDelegate().setBackgroundColor(hostActivity.getResources().getColor(R.color.title));
                    allNotSelect.setTextColor(hostActivity.getResources().getColor(R.color.black_6));
                    allNotSelect.getDelegate().setBackgroundColor(hostActivity.getResources().getColor(R.color.white));
                    tvOk.setTextColor(hostActivity.getResources().getColor(R.color.white));
                    tvOk.getDelegate().setBackgroundColor(hostActivity.getResources().getColor(R.color.title));
                }
                break;
            case R.id.allNotSelect://全不选
                if (checkedPositions.size() != 0) {
                    // Items are unchecked during the loop, and the list is cleared only
                    // afterwards, because removing entries inside a for-each would raise
                    // ConcurrentModificationException.
                    for (Integer integer : checkedPositions) {
                        tabs.get(integer).setChecked(false);
                        refreshItemView(integer);
                    }
                    checkedPositions.clear();
                    tvNum.setText((checkedCount = 0) + "");
                    allNotSelect.setTextColor(hostActivity.getResources().getColor(R.color.white));
                    allNotSelect.getDelegate().setBackgroundColor(hostActivity.getResources().getColor(R.color.title));
                    allSelect.setTextColor(hostActivity.getResources().getColor(R.color.black_6));
                    allSelect.getDelegate().setBackgroundColor(hostActivity.getResources().getColor(R.color.white));
                    tvOk.setTextColor(hostActivity.getResources().getColor(R.color.black_6));
                    tvOk.getDelegate().setBackgroundColor(hostActivity.getResources().getColor(R.color.white));
                }
                break;
            case R.id.tvOk://完成
                // Names are joined in checkedPositions order with a "|" after each one, including
                // the last: selecting "B" then "A" gives "B|A|".
                StringBuilder sb = new StringBuilder();
                if (checkedPositions.size() != 0) {
                    for (Integer integer : checkedPositions) {
                        sb.append(tabs.get(integer).getName() + "|");
                    }
                } else {
                    // With nothing selected, a toast is shown and the method returns before
                    // setResult, so the activity stays open.
                    ToastUtil.show(hostActivity, "无选中项");
                    return;
                }
                // Returns result code 34 with the joined names under "result", then closes the
                // host activity.
                hostActivity.setResult(34, new Intent().putExtra("result", sb.toString()));
                hostActivity.finish();
                break;
        }
    }
}
