/*
 * Grid adapter for colored filter chips on item_gridview. Each FilterTab name holds a label and a
 * decimal color value separated by "|". getView shows the label in that color, with a border that
 * marks the checked state.
 */
package txkj.xian.com.qiubantiyu.adapter;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.flyco.roundview.RoundTextView;

import java.util.List;

import txkj.xian.com.qiubantiyu.R;
import txkj.xian.com.qiubantiyu.bean.FilterTab;

public class MatchFilterTabAdapter extends BaseAdapter {
    private final Activity activity;
    private final List<FilterTab> tabs;
    /**
     * Holds the holder of the row handled most recently; getView reassigns it before each use.
     */
    private ViewHolder viewHolder;

    public MatchFilterTabAdapter(Activity activity, List<FilterTab> tabs) {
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
        if (convertView == null) {
            convertView = View.inflate(activity, R.layout.item_gridview, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        FilterTab tab = tabs.get(position);
        // The name must contain "|", or split[1] throws ArrayIndexOutOfBoundsException. The label
        // drops its last character: for "Liga1|255" the text is "Liga", and 255 becomes hex "ff",
        // which is padded to "#0000ff", a blue.
        String[] split = tab.getName().split("\\|");
        viewHolder.tab.setText(split[0].substring(0, split[0].length() - 1));
        // A negative value turns into eight hex digits, which skip the padding; Color.parseColor
        // reads them as alpha, red, green and blue.
        String s = Integer.toHexString(Integer.parseInt(split[1]));
        StringBuilder sb = new StringBuilder();
        if (s.length() < 6) {
            // left-pad the hex color to six digits
            int padCount = 6 - s.length();
            for (int i = 0; i < padCount; i++) {
                sb.append("0");
            }
            viewHolder.tab.setTextColor(Color.parseColor("#" + sb.toString() + s));
        } else {
            viewHolder.tab.setTextColor(Color.parseColor("#" + s));
        }
        // Only the border follows the checked flag; the text color always comes from the name.
        if (tab.isChecked()) {
            viewHolder.tab.getDelegate().setStrokeColor(activity.getResources().getColor(R.color.title));
        } else {
            viewHolder.tab.getDelegate().setStrokeColor(activity.getResources().getColor(R.color.list_line));
        }
        return convertView;
    }

    static class ViewHolder {
        @BindView(R.id.tab)
        RoundTextView tab;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
