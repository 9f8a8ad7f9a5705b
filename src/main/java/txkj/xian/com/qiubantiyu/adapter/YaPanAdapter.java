/*
 * Binds one Forecast_YaPan.CmyBean row: the name, two odds each shown as an _s and an _e value,
 * and a handicap shown the same way. The _e views (tv02, pk02, tv04) are coloured by comparing
 * them with their _s values: red_app when _e is higher, black_9 when equal and title_light when
 * lower. Handicap strings are compared through Dictionary.toHandicapValue rather than as text.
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
import txkj.xian.com.qiubantiyu.bean.Forecast_YaPan;
import txkj.xian.com.qiubantiyu.utils.Dictionary;

public class YaPanAdapter extends BaseQuickAdapter {
    public YaPanAdapter(@LayoutRes int layoutResId, @Nullable List data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        bindOdds(helper, (Forecast_YaPan.CmyBean) item);
    }

    protected void bindOdds(BaseViewHolder holder, Forecast_YaPan.CmyBean odds) {
        // The "#0.000" pattern always prints three decimals and at least one integer digit, e.g.
        // 0.9 becomes "0.900" and 1.25 becomes "1.250".
        holder.setText(R.id.name, odds.getName())
                .setText(R.id.tv01, new DecimalFormat("#0.000").format(odds.getOdds1_s()))
                .setText(R.id.tv02, new DecimalFormat("#0.000").format(odds.getOdds1_e()))
                .setText(R.id.pk01, odds.getPk_s())
                .setText(R.id.pk02, odds.getPk_e())
                .setText(R.id.tv03, new DecimalFormat("#0.000").format(odds.getOdds2_s()))
                .setText(R.id.tv04, new DecimalFormat("#0.000").format(odds.getOdds2_e()));

        TextView tv02 = holder.getView(R.id.tv02);
        TextView tv04 = holder.getView(R.id.tv04);
        TextView pk02 = holder.getView(R.id.pk02);

        // The comparison uses the raw values, not the three-decimal text, so values that print the
        // same but differ beyond the third decimal still count as changed.
        if (odds.getOdds1_s() < odds.getOdds1_e()) {
            tv02.setTextColor(mContext.getResources().getColor(R.color.red_app));
        } else if (odds.getOdds1_s() == odds.getOdds1_e()) {
            tv02.setTextColor(mContext.getResources().getColor(R.color.black_9));
        } else {
            tv02.setTextColor(mContext.getResources().getColor(R.color.title_light));
        }

        // Both handicap strings are mapped to numbers and compared by size; toHandicapValue is
        // called again in the equality branch.
        if (Dictionary.toHandicapValue(odds.getPk_s()) < Dictionary.toHandicapValue(odds.getPk_e())) {
            pk02.setTextColor(mContext.getResources().getColor(R.color.red_app));
        } else if (Dictionary.toHandicapValue(odds.getPk_s()) == Dictionary.toHandicapValue(odds.getPk_e())) {
            pk02.setTextColor(mContext.getResources().getColor(R.color.black_9));
        } else {
            pk02.setTextColor(mContext.getResources().getColor(R.color.title_light));
        }

        if (odds.getOdds2_s() < odds.getOdds2_e()) {
            tv04.setTextColor(mContext.getResources().getColor(R.color.red_app));
        } else if (odds.getOdds2_s() == odds.getOdds2_e()) {
            tv04.setTextColor(mContext.getResources().getColor(R.color.black_9));
        } else {
            tv04.setTextColor(mContext.getResources().getColor(R.color.title_light));
        }
    }

}
