/*
 * Grid adapter for score filter chips on item_gridview2, using the same tag-held ViewHolder
 * pattern. Before showing a tab name it rewrites it: a leading "受" becomes a minus sign, and each
 * part of a slash-separated pair passes through BiFenUtils.convertScore. The count and the checked
 * highlight work as in the sibling adapters.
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
import txkj.xian.com.qiubantiyu.utils.BiFenUtils;

public class MatchFilterTab3Adapter extends BaseAdapter {
    private final Activity activity;
    private final List<FilterTab> tabs;
    /**
     * Holds the holder of the row handled most recently; getView reassigns it before each use.
     */
    private ViewHolder viewHolder;

    public MatchFilterTab3Adapter(Activity activity, List<FilterTab> tabs) {
        this.activity = activity;
        this.tabs = tabs;
    }

    @Override
    public int getCount() {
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
        // its holder back from the tag.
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
        String nameS;
        // There are four label forms. "受" plus one value gives "-" and the converted value. "受"
        // plus "a/b" gives "-", then the converted a, "/" and the converted b. A plain "a/b"
        // converts both halves, and any other name is converted whole. An empty name throws
        // StringIndexOutOfBoundsException here.
        if ("受".equals(name.substring(0, 1))) {
            String substring = name.substring(1);
            if (substring.contains("/")) {
                // Only the first two slash-separated parts are used, and any further part is
                // dropped.
                String[] split = substring.split("/");
                nameS = "-" + BiFenUtils.convertScore(split[0]) + "/" + BiFenUtils.convertScore(split[1]);
            } else {
                nameS = "-" + BiFenUtils.convertScore(substring);
            }
        } else if (name.contains("/")) {
            String[] split = name.split("/");
            nameS =BiFenUtils.convertScore(split[0]) + "/" + BiFenUtils.convertScore(split[1]);
        } else {
            nameS = BiFenUtils.convertScore(name);
        }
        viewHolder.name.setText(nameS);
        viewHolder.num.setText("(" + num + ")");
        // Checked tabs use the title color for the border and both texts, and unchecked ones use
        // list_line and black_6. Every color is set in both branches, so a reused row starts
        // fresh.
        if (tab.isChecked()) {
            viewHolder.tab.getDelegate().setStrokeColor(activity.getResources().getColor(R.color.title));
            viewHolder.name.setTextColor(activity.getResources().getColor(R.color.title));
            viewHolder.num.setTextColor(activity.getResources().getColor(R.color.title));
        } else {
            viewHolder.tab.getDelegate().setStrokeColor(activity.getResources().getColor(R.color.list_line));
            viewHolder.name.setTextColor(activity.getResources().getColor(R.color.black_6));
            viewHolder.num.setTextColor(activity.getResources().getColor(R.color.black_6));
        }
        return convertView;
    }

    /**
     * ButterKnife.bind fills these fields through MatchFilterTab3Adapter$ViewHolder_ViewBinding,
     * so they cannot be private.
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
