/*
 * Grid adapter for FilterTab chips. getView inflates item_gridview2 only for rows that are not
 * being reused, keeps a ViewHolder in the row's tag, then writes the tab name, its count in
 * parentheses (3 shows as "(3)") and a highlight that depends on isChecked.
 */
package txkj.xian.com.qiubantiyu.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.flyco.roundview.RoundLinearLayout;

import java.util.List;

import txkj.xian.com.qiubantiyu.R;
import txkj.xian.com.qiubantiyu.bean.FilterTab;

public class MatchFilterTab2Adapter extends BaseAdapter {
    private final Activity activity;
    private final List<FilterTab> tabs;
    /**
     * Holds the holder of the row handled most recently; getView reassigns it before each use, so
     * it carries nothing between calls.
     */
    private ViewHolder viewHolder;

    public MatchFilterTab2Adapter(Activity activity, List<FilterTab> tabs) {
        this.activity = activity;
        this.tabs = tabs;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, but getItem and getView index the list directly.
        return tabs == null ? 0 : tabs.size();
    }

    @Override
    public Object getItem(int i) {
        return tabs.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup viewGroup) {
        // A new row is inflated, and its holder is bound and stored as the tag; a reused row takes
        // its holder back from the tag, which avoids repeated view lookups.
        if (convertView == null) {
            convertView = View.inflate(activity, R.layout.item_gridview2, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        FilterTab tab = tabs.get(position);
        String name = tab.getName();
        int num = tab.getNum();
        viewHolder.name.setText(name);
        viewHolder.num.setText("(" + num + ")");
        // Checked tabs use the title color for the border and both texts. Unchecked tabs get a
        // list_line border and black_6 text. Both branches set every color, so a reused row keeps
        // none from an earlier item.
        if (tab.isChecked()){
            viewHolder.tab.getDelegate().setStrokeColor(activity.getResources().getColor(R.color.title));
            viewHolder.name.setTextColor(activity.getResources().getColor(R.color.title));
            viewHolder.num.setTextColor(activity.getResources().getColor(R.color.title));
        }else{
            viewHolder.tab.getDelegate().setStrokeColor(activity.getResources().getColor(R.color.list_line));
            viewHolder.name.setTextColor(activity.getResources().getColor(R.color.black_6));
            viewHolder.num.setTextColor(activity.getResources().getColor(R.color.black_6));
        }
        return convertView;
    }

    /**
     * ButterKnife.bind fills these fields through MatchFilterTab2Adapter$ViewHolder_ViewBinding,
     * which is why they cannot be private.
     */
    static class ViewHolder {
        @BindView(R.id.tab)
        RoundLinearLayout tab;
        @BindView(R.id.name)
        TextView name;
        @BindView(R.id.num)
        TextView num;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
