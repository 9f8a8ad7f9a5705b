/*
 * Lists successive win, draw and lose odds changes, each row showing the three odds and a trimmed
 * timestamp. bindChange colors a row's three values by comparing them with the row directly after
 * it. That row is read from changeList, which the constructor points at the adapter's data list.
 * The final row, and any list of fewer than two rows, stays black_9.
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
import txkj.xian.com.qiubantiyu.bean.OuPeiChange;

public class PeiLvChangeAdapter extends BaseQuickAdapter {

    /**
     * Holds the adapter's data list as set by the constructor, so the row at i + 1 can be read
     * while row i is bound.
     */
    private List<OuPeiChange.ImzsBean> changeList = new ArrayList<>();

    public PeiLvChangeAdapter(@LayoutRes int layoutResId, @Nullable List data) {
        super(layoutResId, data);
        changeList = getData();
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        OuPeiChange.ImzsBean bean = (OuPeiChange.ImzsBean) item;
        bindChange(helper, bean);
    }

    protected void bindChange(BaseViewHolder helper, OuPeiChange.ImzsBean bean) {
        helper.setText(R.id.sheng, bean.getOwin() + "")
                .setText(R.id.ping, bean.getOdraw() + "")
                .setText(R.id.fu, bean.getOlose() + "")
                .setText(R.id.date, bean.getCdate().substring(5,16));

        TextView textViewS = helper.getView(R.id.sheng);
        TextView textViewP = helper.getView(R.id.ping);
        TextView textViewF = helper.getView(R.id.fu);

        // getAdapterPosition returns -1 when the holder has no position. Then neither branch below
        // matches and the three colors stay as they were.
        int i = helper.getAdapterPosition();
        if (changeList.size() > 1) {
            // Each row is compared with row i + 1. A current value above the next gives red_app,
            // equal gives black_9, and below gives title_light. Example: an owin of 2.10 against a
            // next-row 2.05 turns the win cell red_app.
            if (i >= 0 && i < changeList.size() - 1) {
                double win = changeList.get(i + 1).getOwin();
                double draw = changeList.get(i + 1).getOdraw();
                double lose = changeList.get(i + 1).getOlose();
                if (bean.getOwin() > win) {
                    textViewS.setTextColor(mContext.getResources().getColor(R.color.red_app));
                } else if (bean.getOwin() == win) {
                    textViewS.setTextColor(mContext.getResources().getColor(R.color.black_9));
                } else {
                    textViewS.setTextColor(mContext.getResources().getColor(R.color.title_light));
                }
                if (bean.getOdraw() > draw) {
                    textViewP.setTextColor(mContext.getResources().getColor(R.color.red_app));
                } else if (bean.getOdraw() == draw) {
                    textViewP.setTextColor(mContext.getResources().getColor(R.color.black_9));
                } else {
                    textViewP.setTextColor(mContext.getResources().getColor(R.color.title_light));
                }
                if (bean.getOlose() > lose) {
                    textViewF.setTextColor(mContext.getResources().getColor(R.color.red_app));
                } else if (bean.getOlose() == lose) {
                    textViewF.setTextColor(mContext.getResources().getColor(R.color.black_9));
                } else {
                    textViewF.setTextColor(mContext.getResources().getColor(R.color.title_light));
                }
            } else if (i == changeList.size() - 1) {
                textViewS.setTextColor(mContext.getResources().getColor(R.color.black_9));
                textViewP.setTextColor(mContext.getResources().getColor(R.color.black_9));
                textViewF.setTextColor(mContext.getResources().getColor(R.color.black_9));
            }
        } else {
            // With zero or one row there is nothing to compare, so every value is black_9.
            textViewS.setTextColor(mContext.getResources().getColor(R.color.black_9));
            textViewP.setTextColor(mContext.getResources().getColor(R.color.black_9));
            textViewF.setTextColor(mContext.getResources().getColor(R.color.black_9));
        }
    }
}
