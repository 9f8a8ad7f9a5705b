/*
 * Shows one match per row from a raw List of at least eleven values. The values are the name, the
 * two teams, a time string, two goals, three odds, a number and an outcome word. The outcome word
 * both fills a TextView and picks its colour.
 */
package txkj.xian.com.qiubantiyu.adapter;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.text.DecimalFormat;
import java.util.List;

import txkj.xian.com.qiubantiyu.R;

public class Table02Adapter extends BaseQuickAdapter {

    @Override
    protected void convert(BaseViewHolder holder, Object o) {
        bindMatchRow(holder, (List<Object>) o);
    }

    public Table02Adapter(@LayoutRes int layoutResId, @Nullable List data) {
        super(layoutResId, data);
    }

    protected void bindMatchRow(BaseViewHolder holder, List<Object> list) {
        // substring(2, 10) keeps characters 2 through 9 of element 3, so that string needs at
        // least ten characters. The score keeps the text before the first "." of each value's
        // string form, so 2.0 and 1.0 give "2:1".
        holder.setText(R.id.name, (String) list.get(0))
                .setText(R.id.time, ((String) list.get(3)).substring(2, 10))
                .setText(R.id.team01, (String) list.get(1))
                .setText(R.id.bifen, ("" + list.get(4)).split("\\.")[0] + ":" + ("" + list.get(5)).split("\\.")[0])
                .setText(R.id.team02, (String) list.get(2))
                .setText(R.id.pei, new DecimalFormat("#0.00").format(list.get(6))
                        + "/" + new DecimalFormat("#0.00").format(list.get(7))
                        + "/" + new DecimalFormat("#0.00").format(list.get(8)))
                .setText(R.id.sf, (String) list.get(10))
                .setText(R.id.zhi, ("" + list.get(9)).split("\\.")[0]);

        String sf = (String) list.get(10);
        TextView sfView = holder.getView(R.id.sf);
        // A null outcome makes the switch throw NullPointerException. Any word outside the three
        // cases leaves the text colour as it was.
        switch (sf) {
            case "胜":
                sfView.setTextColor(mContext.getResources().getColor(R.color.red_app));
                break;
            case "平":
                sfView.setTextColor(mContext.getResources().getColor(R.color.green));
                break;
            case "负":
                sfView.setTextColor(mContext.getResources().getColor(R.color.title_light));
                break;
        }
    }
}
