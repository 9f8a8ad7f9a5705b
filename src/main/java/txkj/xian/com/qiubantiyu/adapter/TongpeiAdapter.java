/*
 * Grid adapter that shows the first string of each inner list as a rounded tab and styles it from
 * a parallel boolean array. The adapter holds the caller's list and array references and reads
 * selected[position] on every getView, so changing an entry and refreshing the adapter restyles
 * that tab. Rows are reused through a ViewHolder kept in each view's tag.
 */
package txkj.xian.com.qiubantiyu.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.flyco.roundview.RoundTextView;

import java.util.List;

import txkj.xian.com.qiubantiyu.R;

public class TongpeiAdapter extends BaseAdapter {
    private final List<List<String>> items;
    private final Activity context;
    /**
     * Indexed by the same position as items, so it must be at least as long as items.
     */
    private boolean[] selected;
    private ViewHolder holder;

    public TongpeiAdapter(Activity context, List<List<String>> items, boolean[] selected) {
        this.context = context;
        this.items = items;
        this.selected = selected;
    }

    @Override
    public int getCount() {
        // A null items list counts as an empty grid.
        return items == null ? 0 : items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {

        // A new row inflates the layout and stores its holder in the tag; a recycled row takes the
        // holder back from the tag instead of binding again.
        if (view == null) {
            view = View.inflate(context, R.layout.tongpei_item_gridview, null);
            holder = new ViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }

        List<String> item = items.get(position);
        // Only item.get(0) is shown, so every inner list needs at least one entry.
        holder.tab.setText(item.get(0));
        // Both branches set background and text colour, so recycled tabs always reflect the
        // current selection.
        if (selected[position]) {
            holder.tab.getDelegate().setBackgroundColor(context.getResources().getColor(R.color.title));
            holder.tab.setTextColor(context.getResources().getColor(R.color.white));
        } else {
            holder.tab.getDelegate().setBackgroundColor(context.getResources().getColor(R.color.color_f3));
            holder.tab.setTextColor(context.getResources().getColor(R.color.black_6));
        }

        return view;
    }

    static class ViewHolder {
        @BindView(R.id.tab)
        RoundTextView tab;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

}
