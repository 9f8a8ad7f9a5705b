/*
 * Shows one match per row from a raw List of at least eleven values. Element 7 must be a String.
 * The time, integer score and number columns are built as in the other match tables, and the
 * outcome word is colored by one of two cases.
 */
package txkj.xian.com.qiubantiyu.adapter;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import txkj.xian.com.qiubantiyu.R;

public class Table02YPAdapter extends BaseQuickAdapter {

    @Override
    protected void convert(BaseViewHolder holder, Object o) {
        bindWinLoseRow(holder, (List<Object>) o);
    }

    public Table02YPAdapter(@LayoutRes int layoutResId, @Nullable List data) {
        super(layoutResId, data);
    }

    protected void bindWinLoseRow(BaseViewHolder holder, List<Object> list) {
        holder.setText(R.id.name, (String) list.get(0))
                .setText(R.id.time, ((String) list.get(3)).substring(2, 10))
                .setText(R.id.team01, (String) list.get(1))
                .setText(R.id.bifen, ("" + list.get(4)).split("\\.")[0] + ":" + ("" + list.get(5)).split("\\.")[0])
                .setText(R.id.team02, (String) list.get(2))
                .setText(R.id.pei, (String) list.get(7))
                .setText(R.id.sf, "" + (String) list.get(10))
                .setText(R.id.zhi, ("" + list.get(9)).split("\\.")[0]);

        String sf = (String) list.get(10);
        TextView sfView = holder.getView(R.id.sf);
        // A null outcome throws NullPointerException. Any other word leaves the previous color in
        // place.
        switch (sf) {
            case "赢":
                sfView.setTextColor(mContext.getResources().getColor(R.color.red_app));
                break;
            case "输":
                sfView.setTextColor(mContext.getResources().getColor(R.color.title_light));
                break;
        }
    }
}
