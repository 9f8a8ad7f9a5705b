/*
 * Binds YaPanChange.ImzsBean rows showing two odds, the handicap text and a trimmed change time.
 * Each value is coloured by comparing it with the same value in the next row of the list: red_app
 * when this row's is higher, black_9 when equal and title_light when lower. The last row, and a
 * list of only one row, have no next row and are shown in black_9. Neighbour lookups go through
 * the items field, which is set in the constructor.
 */
package txkj.xian.com.qiubantiyu.adapter;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

import txkj.xian.com.qiubantiyu.R;
import txkj.xian.com.qiubantiyu.bean.YaPanChange;
import txkj.xian.com.qiubantiyu.utils.Dictionary;

public class YaPanChangeAdapter extends BaseQuickAdapter {
    /**
     * Neighbour rows for the colour comparisons are read from this list by adapter position.
     */
    private List<YaPanChange.ImzsBean> items = new ArrayList<>();

    public YaPanChangeAdapter(@LayoutRes int layoutResId, @Nullable List data) {
        super(layoutResId, data);
        // Keeps the same list object that was given to the base adapter, so positions line up with
        // the displayed rows.
        items = data;
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        bindChange(helper, (YaPanChange.ImzsBean) item);
    }

    protected void bindChange(BaseViewHolder helper, YaPanChange.ImzsBean bean) {
        // substring(5, 16) keeps characters 5 to 15 of cdate; for 'yyyy-MM-dd HH:mm:ss' that is
        // 'MM-dd HH:mm'. The two odds are turned to text by appending an empty string.
        helper.setText(R.id.sheng, bean.getOdds1() + "")
                .setText(R.id.ping, bean.getDisc())
                .setText(R.id.fu, bean.getOdds2() + "")
                .setText(R.id.date, bean.getCdate().substring(5, 16));

        TextView tvSh = helper.getView(R.id.sheng);
        TextView tvP = helper.getView(R.id.ping);
        TextView tvFu = helper.getView(R.id.fu);

        // getAdapterPosition can return RecyclerView.NO_POSITION (-1); the bounds check below then
        // matches neither branch, and the colours are left unchanged.
        final int position = helper.getAdapterPosition();
        // With one row there is nothing to compare against, so all three values are grey.
        if (items.size() > 1) {
            // Example: odds1 values [0.95, 0.90]. Row 0 compares 0.95 > 0.90 and turns red_app;
            // row 1 is the last row and goes black_9.
            if (position >= 0 && position < items.size() - 1) {
                double sh = items.get(position + 1).getOdds1();
                String p = items.get(position + 1).getDisc();
                double fu = items.get(position + 1).getOdds2();

                if (bean.getOdds1() > sh) {
                    tvSh.setTextColor(mContext.getResources().getColor(R.color.red_app));
                } else if (bean.getOdds1() == sh) {
                    tvSh.setTextColor(mContext.getResources().getColor(R.color.black_9));
                } else {
                    tvSh.setTextColor(mContext.getResources().getColor(R.color.title_light));
                }

                // Handicap texts are compared through their toHandicapValue numbers, not as
                // strings.
                if (Dictionary.toHandicapValue(bean.getDisc()) > Dictionary.toHandicapValue(p)) {
                    tvP.setTextColor(mContext.getResources().getColor(R.color.red_app));
                } else if (Dictionary.toHandicapValue(bean.getDisc()) == Dictionary.toHandicapValue(p)) {
                    tvP.setTextColor(mContext.getResources().getColor(R.color.black_9));
                } else {
                    tvP.setTextColor(mContext.getResources().getColor(R.color.title_light));
                }

                if (bean.getOdds2() > fu) {
                    tvFu.setTextColor(mContext.getResources().getColor(R.color.red_app));
                } else if (bean.getOdds2() == fu) {
                    tvFu.setTextColor(mContext.getResources().getColor(R.color.black_9));
                } else {
                    tvFu.setTextColor(mContext.getResources().getColor(R.color.title_light));
                }
            } else if (position == items.size() - 1) {
                tvSh.setTextColor(mContext.getResources().getColor(R.color.black_9));
                tvP.setTextColor(mContext.getResources().getColor(R.color.black_9));
                tvFu.setTextColor(mContext.getResources().getColor(R.color.black_9));
            }
        } else {
            tvSh.setTextColor(mContext.getResources().getColor(R.color.black_9));
            tvP.setTextColor(mContext.getResources().getColor(R.color.black_9));
            tvFu.setTextColor(mContext.getResources().getColor(R.color.black_9));
        }
    }

}
