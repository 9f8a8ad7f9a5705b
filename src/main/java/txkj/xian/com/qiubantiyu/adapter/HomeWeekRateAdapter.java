/*
 * Renders rows of weekly rate figures: convert casts each item to WeekData.WinBean, and bindItem
 * writes the time, the two count fields and a rate rounded to a whole percent.
 */
package txkj.xian.com.qiubantiyu.adapter;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import txkj.xian.com.qiubantiyu.R;
import txkj.xian.com.qiubantiyu.bean.WeekData;

public class HomeWeekRateAdapter extends BaseQuickAdapter {

    public HomeWeekRateAdapter(@LayoutRes int layoutResId, @Nullable List data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        bindItem(helper, (WeekData.WinBean) item);
    }

    protected void bindItem(BaseViewHolder holder, WeekData.WinBean bean) {
        holder.setText(R.id.tv01, bean.getTime())
                .setText(R.id.tv02, "" + bean.getZh())
                .setText(R.id.tv03, "" + bean.getWs());
        TextView tv04 = holder.getView(R.id.tv04);
        // The rate is turned into text and split at the decimal point. A value with no fraction is
        // shown as it is. Otherwise only the first fractional digit decides the result: 45.0 and
        // 45.05 show "45%", while 45.3 shows "46%".
        String sl = "" + bean.getSl();
        String[] s = sl.split("\\.");
        if (s.length == 1) {
            tv04.setText(sl + "%");
        } else {
            String s2 = s[1];
            if (Integer.parseInt("" + s2.charAt(0)) == 0) {
                tv04.setText(s[0] + "%");
            } else {
                tv04.setText((Integer.parseInt(s[0]) + 1) + "%");
            }
        }
    }
}
