/*
 * Shows one win-rate entry per row. bindWinrate writes the sname and the mzl percentage, then
 * sizes the tvBFB bar in proportion to that percentage. The mzl string is parsed twice, once for
 * the label and once for the width, so both come from the same value.
 */
package txkj.xian.com.qiubantiyu.adapter;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import txkj.xian.com.qiubantiyu.R;
import txkj.xian.com.qiubantiyu.bean.BigDataTenMatch;
import txkj.xian.com.qiubantiyu.utils.DisplayUtil;

public class BigDataTenMatchAdapter extends BaseQuickAdapter<BigDataTenMatch.WinrateBean,BaseViewHolder> {


    public BigDataTenMatchAdapter(@LayoutRes int layoutResId, @Nullable List<BigDataTenMatch.WinrateBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, BigDataTenMatch.WinrateBean item) {
        bindWinrate(helper,item);
    }

    protected void bindWinrate(BaseViewHolder helper, BigDataTenMatch.WinrateBean item){
        // Casting the parsed value to int drops the fraction, so "66.7" shows as "66%".
        helper.setText(R.id.tvType,item.getSname())
                .setText(R.id.tvNum,((int)Double.parseDouble(item.getMzl()))+"%");
        TextView view = (TextView) helper.getView(R.id.tvBFB);
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) view.getLayoutParams();
        // The width is the value DisplayUtil.dpToPx(240) returns, scaled by mzl/100, so an mzl of
        // "50" makes the bar half of it. The cast requires tvBFB to have FrameLayout parameters.
        layoutParams.width = (int) (DisplayUtil.dpToPx(240) * Double.parseDouble(item.getMzl()) / 100);
        view.setLayoutParams(layoutParams);
    }
}
