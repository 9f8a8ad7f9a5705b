/*
 * Binds recharge options into rows that show the amount and the bonus. A row hides its bonus area
 * when the bonus is zero and switches text color and background by the item's checked flag.
 */
package txkj.xian.com.qiubantiyu.adapter;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import txkj.xian.com.qiubantiyu.R;
import txkj.xian.com.qiubantiyu.bean.Recharge;

public class RechargeAdapter extends BaseQuickAdapter {

    /**
     * These fields point at the views of whichever row was bound last. bindRecharge reassigns them
     * on each call before setAllTextColor reads them.
     */
    private TextView numView, infoView, info1View, info2View, giveView;
    private LinearLayout rootLayout;

    public RechargeAdapter(@LayoutRes int layoutResId, @Nullable List data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        Recharge recharge = (Recharge) item;
        bindRecharge(helper, recharge);
    }

    protected void bindRecharge(BaseViewHolder helper, Recharge bean) {
        helper.setText(R.id.num, bean.getProd_num() + "")
                .setText(R.id.give, bean.getProd_give() + "");
        int prod_give = bean.getProd_give();
        LinearLayout ll = helper.getView(R.id.ll);
        View space1 = helper.getView(R.id.space1);
        View space2 = helper.getView(R.id.space2);
        // A bonus of 0 hides the bonus layout and both spacers. The else branch makes them visible
        // again, which a recycled row that arrives hidden needs.
        if (prod_give == 0) {
            ll.setVisibility(View.GONE);
            space1.setVisibility(View.GONE);
            space2.setVisibility(View.GONE);
        } else {
            ll.setVisibility(View.VISIBLE);
            space1.setVisibility(View.VISIBLE);
            space2.setVisibility(View.VISIBLE);
        }


        boolean checked = bean.isChecked();
        rootLayout = helper.getView(R.id.root);
        numView = helper.getView(R.id.num);
        infoView = helper.getView(R.id.info);
        info1View = helper.getView(R.id.info1);
        info2View = helper.getView(R.id.info2);
        giveView = helper.getView(R.id.give);
        // Checked rows get white text on recharge_yes; unchecked rows get title-colored text on
        // recharge_no.
        if (checked) {
            setAllTextColor(R.color.white);
            rootLayout.setBackgroundResource(R.drawable.recharge_yes);
        } else {
            setAllTextColor(R.color.title);
            rootLayout.setBackgroundResource(R.drawable.recharge_no);
        }

    }

    /**
     * Resolves the color resource and applies it to all five text views. It relies on the fields
     * having been set for the current row, so calling it before any bindRecharge would hit null.
     */
    private void setAllTextColor(int color) {
        numView.setTextColor(mContext.getResources().getColor(color));
        infoView.setTextColor(mContext.getResources().getColor(color));
        info1View.setTextColor(mContext.getResources().getColor(color));
        info2View.setTextColor(mContext.getResources().getColor(color));
        giveView.setTextColor(mContext.getResources().getColor(color));
    }
}
