/*
 * Binds FenXi_JiFenPm.DtmBean items into a row with the same column shape as the MtmBean rows,
 * with convert delegating to bindDtmItem. That method writes the total, main-prefixed and
 * d-prefixed statistics into the tv0x, tv1x and tv2x columns. The three win-rate views are set
 * last, after formatPercent turns each rate into a whole percentage.
 */
package txkj.xian.com.qiubantiyu.adapter;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import txkj.xian.com.qiubantiyu.R;
import txkj.xian.com.qiubantiyu.bean.FenXi_JiFenPm;

public class FenXiRv03Adapter extends BaseQuickAdapter<FenXi_JiFenPm.DtmBean, BaseViewHolder> {
    public FenXiRv03Adapter(@LayoutRes int layoutResId, @Nullable List data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, FenXi_JiFenPm.DtmBean item) {
        bindDtmItem(helper, item);
    }

    protected void bindDtmItem(BaseViewHolder helper, FenXi_JiFenPm.DtmBean item) {
        // BaseViewHolder.setText returns the holder, so all eighteen text views are filled in one
        // chain. Values become strings by concatenation with an empty string.
        helper.setText(R.id.tv01, item.getTotalcs() + "")
                .setText(R.id.tv11, item.getHtadium() + "")
                .setText(R.id.tv21, item.getDcount() + "")
                .setText(R.id.tv02, item.getTotalwincs() + "/" + item.getTotalplaincs() + "/" + item.getTotallosecs())
                .setText(R.id.tv12, item.getMainwin() + "/" + item.getMainplain() + "/" + item.getMainfail())
                .setText(R.id.tv22, item.getDwin() + "/" + item.getDplain() + "/" + item.getDlose())
                .setText(R.id.tv03, item.getTotaljq() + "/" + item.getTotalsq())
                .setText(R.id.tv13, item.getMainjq() + "/" + item.getMainsq())
                .setText(R.id.tv23, item.getDjq() + "/" + item.getDsq())
                .setText(R.id.tv04, item.getCleartotal() + "")
                .setText(R.id.tv14, item.getClearmainnwins() + "")
                .setText(R.id.tv24, item.getCleardainwins() + "")
                .setText(R.id.tv05, item.getScore() + "")
                .setText(R.id.tv15, item.getMscore() + "")
                .setText(R.id.tv25, item.getDscore() + "")
                .setText(R.id.tv06, item.getRank() + "")
                .setText(R.id.tv16, item.getMrank() + "")
                .setText(R.id.tv26, item.getDrank() + "");

        // These three views are fetched directly instead of through the chain because their text
        // comes from formatPercent rather than straight from a getter.
        TextView tv07 = helper.getView(R.id.tv07);
        TextView tv17 = helper.getView(R.id.tv17);
        TextView tv27 = helper.getView(R.id.tv27);

        String qm = item.getTotalwinrates() + "";
        String zz = item.getMwinrates() + "";
        String cj = item.getDwinrates() + "";
        tv07.setText(formatPercent(qm));
        tv17.setText(formatPercent(zz));
        tv27.setText(formatPercent(cj));
    }

    /**
     * 取整数部分加 %，小数首位不为 0 时进一
     */
    private String formatPercent(String data) {
        // Splits on a literal dot, and text with no fractional part just gets % appended.
        // Otherwise the first fractional digit decides: zero keeps the integer part, so "60.0"
        // gives 60%, and any other digit adds one, so "60.5" gives 61%. The integer part must
        // parse as an int.
        String[] split = data.split("\\.");
        if (split.length == 1) {
            data += "%";
        } else {
            if (Integer.parseInt("" + split[1].charAt(0)) == 0) {
                data = split[0] + "%";
            } else {
                data = (Integer.parseInt(split[0]) + 1) + "%";
            }
        }
        return data;
    }
}
