/*
 * Lets the user choose which match categories to keep, then reports the choice back. initViews
 * builds one FilterTab per entry of the intent's "list" extra, taking its count from the same
 * position in "nums". It restores the previous choice from the SpUtils key "matchSelect", or
 * selects every tab when none is saved, and wires the grid and buttons. The grid click handler and
 * onClick keep three things in step: each tab's checked flag, selectedIndexes, and selectedCount
 * shown in tvNum. Confirming saves the positions and posts the chosen names on EventBus before
 * finishing.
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
import txkj.xian.com.qiubantiyu.event.MatchFilterEventAiAll;
import txkj.xian.com.qiubantiyu.utils.SpUtils;
import txkj.xian.com.qiubantiyu.utils.ToastUtil;

public class AIShaiXuanActivity extends BaseActivity implements View.OnClickListener {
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
     * Built over tabs in initViews; refreshItemView and notifyDataSetChanged redraw it after
     * checked flags change.
     */
    private MatchFilterTabAdapter adapter;

    /**
     * Sum of getNum() over the selected tabs, shown as "(n)" in tvNum; every handler that changes
     * selectedIndexes also adjusts this.
     */
    private int selectedCount=0;
    private List<FilterTab> tabs = new ArrayList<>();
    /**
     * Positions in tabs that are selected, kept in the order they were added; confirm writes them
     * in this order.
     */
    private List<Integer> selectedIndexes = new ArrayList<>();
    /**
     * Sum of every tab's num, so allSelect can set selectedCount without re-adding.
     */
    private int totalNum=0;
    /**
     * Number of tabs whose flag character is "1"; the grid handler compares the selection size
     * with it to decide whether the hot button looks active.
     */
    private int hotCount=0;
    @Override
    public int getLayoutId() {
        return R.layout.activity_shai_xuan_ai;
    }
    @Override
    public void initViews() {
        tvTitle.setText("赛事筛选");
        Intent intent = getIntent();
        if(intent!=null){
            ArrayList<String> list = intent.getStringArrayListExtra("list");
            ArrayList<Integer> nums = intent.getIntegerArrayListExtra("nums");
            // Reads nums.get(i) for each name, so nums needs at least as many entries as list.
            for (int i = 0; i < list.size(); i++) {
                FilterTab tab = new FilterTab(list.get(i));
                tab.setNum(nums.get(i));
                totalNum+=nums.get(i);
                tabs.add(tab);
            }
        }
        // The flag is the last character before the first "|": a name "X1|Y" gives split[0] "X1"
        // and flag "1".
        for (int i = 0; i < tabs.size(); i++) {
            String hot = tabs.get(i).getName();
            String[] split = hot.split("\\|");
            int i1 = split[0].length();
            String g = split[0].substring(i1 - 1);
            if("1".equals(g)){
                hotCount+=1;
            }
        }
        String result = (String)SpUtils.getInstance().get("matchSelect", "");
        // With nothing saved, every tab starts selected.
        if(TextUtils.isEmpty(result)){
            for (int i = 0; i < tabs.size(); i++) {
                selectedIndexes.add(i);
            }
        }else {
            // The last character is dropped before splitting, so "0|2|5|" gives [0, 2, 5]. These
            // are positions in tabs. Any that are out of range for the current list are skipped.
            String[] split = result.substring(0, result.length()-1).split("\\|");
            for (int i = 0; i < split.length; i++) {
                int index = Integer.parseInt(split[i]);
                if (index < tabs.size()) {
                    selectedIndexes.add(index);
                }
            }
        }
        // Checked flags are set from selectedIndexes before the adapter is created, so the first
        // draw matches the list.
        for (int i = 0; i < tabs.size(); i++) {
            if(selectedIndexes.contains(i)){
                tabs.get(i).setChecked(true);
            }else {
                tabs.get(i).setChecked(false);
            }
        }
        for (Integer index : selectedIndexes) {
            selectedCount+=tabs.get(index).getNum();
        }
        tvNum.setText("("+selectedCount+")");
        updateButtonStates();
        adapter = new MatchFilterTabAdapter(this,tabs);
        gvList.setAdapter(adapter);
        // Toggles one tab, updating its flag, selectedIndexes and selectedCount together, then
        // redraws that row and the buttons.
        gvList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                FilterTab tab = tabs.get(position);
                if(tab.isChecked()){
                    tab.setChecked(false);
                    // Boxing makes remove drop the matching value; remove(int) would remove by
                    // list position. With [3, 0], remove(new Integer(0)) leaves [3], while
                    // remove(0) would leave [0].
                    selectedIndexes.remove(new Integer(position));
                    selectedCount-=tabs.get(position).getNum();
                    tvNum.setText("("+selectedCount+")");
                }else {
                    tab.setChecked(true);
                    selectedIndexes.add(position);
                    selectedCount+=tabs.get(position).getNum();
                    tvNum.setText("("+selectedCount+")");
                }
                refreshItemView(position);
                updateButtonStates();
                // The hot button is highlighted only when the selection size equals hotCount and
                // no selected tab has flag "0". For example, with hotCount 2 and two flag-"1" tabs
                // selected it lights up, but it does not if one of the two has flag "0".
                if(selectedIndexes.size()==hotCount){
                    hot.setTextColor(getResources().getColor(R.color.white));
                    hot.getDelegate().setBackgroundColor(getResources().getColor(R.color.title));
                    for (Integer index : selectedIndexes) {
                        String name = tabs.get(index).getName();
                        String[] split = name.split("\\|");
                        int i = split[0].length();
                        String g = split[0].substring(i - 1);
                        if("0".equals(g)){
                            hot.setTextColor(getResources().getColor(R.color.black_6));
                            hot.getDelegate().setBackgroundColor(getResources().getColor(R.color.white));
                            break;
                        }
                    }
                }else {
                    hot.setTextColor(getResources().getColor(R.color.black_6));
                    hot.getDelegate().setBackgroundColor(getResources().getColor(R.color.white));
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
     * allNotSelect is highlighted when nothing is selected and allSelect when everything is;
     * partial selection highlights neither. rlOk is drawn inactive (white) only when nothing is
     * selected.
     */
    private void updateButtonStates() {
        //没有全选或者全不选
        if (selectedIndexes.size() < tabs.size()) {
            if (selectedIndexes.size() == 0) {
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
        } else if (selectedIndexes.size()==tabs.size()) {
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
     * Redraws one row without notifyDataSetChanged. Child indexes count from the first visible
     * row: with first visible 4, position 6 maps to getChildAt(2). Positions outside the visible
     * range are skipped.
     */
    private void refreshItemView(int position) {
        //得到第一个可见项目的位置
        int visiblePosition = gvList.getFirstVisiblePosition();
        int lastVisiblePosition = gvList.getLastVisiblePosition();
        if (position >=visiblePosition&&position<=lastVisiblePosition ) {
            View view  = gvList.getChildAt(position-visiblePosition);
            // Passes the on-screen child as convertView, so the adapter can rebind it in place.
            adapter.getView(position,view,gvList);
        }
    }
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.ivBack:
                finish();
                break;
            // Replaces the selection with exactly the flag-"1" tabs and sets selectedCount to the
            // total of their nums.
            case R.id.hot:
                selectedIndexes.clear();
                int hotTotal=0;
                for (int j = 0; j < tabs.size(); j++) {
                    FilterTab tab = tabs.get(j);
                    String hot = tab.getName();
                    int num = tab.getNum();
                    String[] split = hot.split("\\|");
                    int i = split[0].length();
                    String g = split[0].substring(i - 1);
                    if("1".equals(g)){
                        tab.setChecked(true);
                        selectedIndexes.add(j);
                        hotTotal+=num;
                    }else if("0".equals(g)){
                        tab.setChecked(false);
                        selectedIndexes.remove(new Integer(j));
                    }
                }
                // A full refresh is used here because many rows may change at once.
                adapter.notifyDataSetChanged();
                tvNum.setText("("+hotTotal+")");
                selectedCount=hotTotal;
                hot.setTextColor(getResources().getColor(R.color.white));
                hot.getDelegate().setBackgroundColor(getResources().getColor(R.color.title));
                updateButtonStates();
                break;
            case R.id.allSelect:
                // Does nothing when everything is already selected.
                if(selectedIndexes.size()==tabs.size()) return;
                for (int i = 0; i < tabs.size(); i++) {
                    if(!selectedIndexes.contains(i)){
                        selectedIndexes.add(i);
                        tabs.get(i).setChecked(true);
                        refreshItemView(i);
                    }
                }
                // totalNum is correct here because every tab is now in selectedIndexes.
                selectedCount=totalNum;
                tvNum.setText("("+selectedCount+")");
                hot.setTextColor(getResources().getColor(R.color.black_6));
                hot.getDelegate().setBackgroundColor(getResources().getColor(R.color.white));
                updateButtonStates();
                break;
            case R.id.allNotSelect:
                if(selectedIndexes.size()==0) return;
                // Flags are cleared while iterating, but the list itself is cleared only after the
                // loop; changing it inside the for-each would throw
                // ConcurrentModificationException.
                for (Integer index : selectedIndexes) {
                    tabs.get(index).setChecked(false);
                    refreshItemView(index);
                }
                selectedIndexes.clear();
                tvNum.setText("("+(selectedCount=0)+")");
                hot.setTextColor(getResources().getColor(R.color.black_6));
                hot.getDelegate().setBackgroundColor(getResources().getColor(R.color.white));
                updateButtonStates();
                break;
            // Saves positions as, for example, "0|2|5|"; initViews strips that trailing "|". The
            // chosen names are joined the same way and posted as MatchFilterEventAiAll.
            case R.id.rlOk:
                StringBuilder rs= new StringBuilder();
                StringBuilder c= new StringBuilder();
                // Confirming with nothing selected only shows a toast and keeps the screen open.
                if(selectedIndexes.size()==0){
                    ToastUtil.show(this,"无选中项");
                    return;
                }
                for (Integer index : selectedIndexes) {
                    c.append(index+"|");
                    rs.append(tabs.get(index).getName()+"|");
                }
                SpUtils.getInstance().put("matchSelect",c.toString());
                EventBus.getDefault().post(new MatchFilterEventAiAll(rs.toString()));
                finish();
                break;
        }
    }
}
