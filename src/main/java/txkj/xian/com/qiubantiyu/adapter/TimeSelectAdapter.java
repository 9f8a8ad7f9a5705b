/*
 * Binds DateSelect items into a date list: each row shows the date text, with one text and
 * background colour pair for checked entries and another for the rest.
 */
package txkj.xian.com.qiubantiyu.adapter;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import txkj.xian.com.qiubantiyu.R;
import txkj.xian.com.qiubantiyu.bean.DateSelect;

public class TimeSelectAdapter extends BaseQuickAdapter {
    public TimeSelectAdapter(@LayoutRes int layoutResId, @Nullable List data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        // Every item must be a DateSelect, otherwise the cast throws.
        bindDate(helper, (DateSelect) item);
    }

    protected void bindDate(BaseViewHolder holder, DateSelect dateSelect) {
        holder.setText(R.id.tvDate, dateSelect.getDate());
        TextView tv = holder.getView(R.id.tvDate);
        // Both branches set text and background colours, so a recycled row never keeps a previous
        // date's checked style; the checked flag comes from the bean, so a selection change
        // appears only after the row is rebound.
        if (dateSelect.isChecked()) {
            tv.setTextColor(mContext.getResources().getColor(R.color.title));
            tv.setBackgroundColor(mContext.getResources().getColor(R.color.color_f6));
        } else {
            tv.setTextColor(mContext.getResources().getColor(R.color.black_6));
            tv.setBackgroundColor(mContext.getResources().getColor(R.color.color_e8));
        }
    }

}
