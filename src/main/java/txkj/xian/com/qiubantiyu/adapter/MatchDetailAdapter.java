/*
 * Fills a match-history row from a list of at least ten strings. convert casts the item to
 * List<String>, and bindItem puts each index into a fixed TextView, formats three numbers to two
 * decimals and colors the result cell by its text.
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

public class MatchDetailAdapter extends BaseQuickAdapter {

    public MatchDetailAdapter(@LayoutRes int layoutResId, @Nullable List data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        bindItem(helper, (List<String>) item);
    }

    protected void bindItem(BaseViewHolder helper, List<String> item) {
        // Index 1 is cut to its characters at indexes 2 through 9. tv03 joins indexes 4 and 5 with
        // a colon. tv05 formats indexes 6, 7 and 8 with "#0.00", so "2.1" becomes "2.10", and a
        // non-numeric value there throws NumberFormatException.
        helper.setText(R.id.tv01, item.get(0))
                .setText(R.id.tv001, item.get(1).substring(2, 10))
                .setText(R.id.tv02, item.get(2))
                .setText(R.id.tv03, item.get(4) + ":" + item.get(5))
                .setText(R.id.tv04, item.get(3))
                .setText(R.id.tv05, new DecimalFormat("#0.00").format(Double.parseDouble(item.get(6))) + "/" + new DecimalFormat("#0.00").format(Double.parseDouble(item.get(7))) + "/" + new DecimalFormat("#0.00").format(Double.parseDouble(item.get(8))))
                .setText(R.id.tv06, item.get(9));
        TextView tv06 = helper.getView(R.id.tv06);
        // Only the three listed result strings change the color; any other value keeps the color
        // the view already had.
        switch (item.get(9)) {
            case "胜":
                tv06.setTextColor(mContext.getResources().getColor(R.color.red_app));
                break;
            case "平":
                tv06.setTextColor(mContext.getResources().getColor(R.color.green));
                break;
            case "负":
                tv06.setTextColor(mContext.getResources().getColor(R.color.title));
                break;
        }
    }
}
