/*
 * Binds each balance-change record to a list row. convert hands every item to bindRecord, which
 * fills the type, the signed amount, the date and the running balance. It then picks which detail
 * views to show from the change_detail text. The switch on the exact text sets visibility for
 * three known values. A later substring check for "赠送" can then override the type label and hide
 * the info row. No state is kept between rows.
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
import txkj.xian.com.qiubantiyu.bean.BalanceChange;

public class BalanceChangeAdapter extends BaseQuickAdapter<BalanceChange.RecordBean, BaseViewHolder> {


    public BalanceChangeAdapter(@LayoutRes int layoutResId, @Nullable List<BalanceChange.RecordBean> data) {
        super(layoutResId, data);
    }
    @Override
    protected void convert(BaseViewHolder helper, BalanceChange.RecordBean item) {
            bindRecord(helper,item);
    }
    protected void bindRecord(BaseViewHolder helper,BalanceChange.RecordBean item){
        // Positive amounts get a leading "+" and zero or negatives print as they are, so 5 shows
        // "+5", 0 shows "0" and -3 shows "-3". The date keeps characters 5 to 15 of change_time,
        // so that string must be at least 16 characters long.
        helper.setText(R.id.tvType,item.getChange_detail())
                .setText(R.id.tvNum,item.getChange_num()>0?"+"+item.getChange_num():""+item.getChange_num())
                .setText(R.id.tvDate,item.getChange_time().substring(5,16));
        TextView tvBalance = (TextView) helper.getView(R.id.yue);
        Integer change_total_num = item.getChange_total_num();
        // A null total shows "--" instead of the word "null" that string concatenation would
        // produce.
        if(change_total_num!=null){
            tvBalance.setText(""+change_total_num);
        }else{
            tvBalance.setText("--");
        }

            TextView tvType = (TextView) helper.getView(R.id.tvType);
            LinearLayout tvInfo = (LinearLayout) helper.getView(R.id.tvInfo);
            TextView tvInfo01 = (TextView) helper.getView(R.id.tvInfo01);
            TextView tvInfo02 = (TextView) helper.getView(R.id.tvInfo02);
            TextView tvDetail = (TextView) helper.getView(R.id.tvDetail);
            String cd = item.getChange_detail();
            // Only these three exact texts change visibility here, and the "消费" and "退还" branches
            // do the same thing.
            switch (cd){
                case "消费":
                        tvDetail.setVisibility(View.VISIBLE);
                        tvInfo.setVisibility(View.VISIBLE);
                        tvInfo02.setText(item.getDname());
                        tvInfo01.setText(item.getMname());
                        tvDetail.setText(item.getOrder_style());
                    break;
                case "退还":
                    tvInfo.setVisibility(View.VISIBLE);
                    tvDetail.setVisibility(View.VISIBLE);
                    tvInfo02.setText(item.getDname());
                    tvInfo01.setText(item.getMname());
                    tvDetail.setText(item.getOrder_style());
                break;
                case "充值":
                    tvInfo.setVisibility(View.GONE);
                    tvDetail.setVisibility(View.VISIBLE);
                    tvDetail.setText("充值");
                    break;
            }

            // This check runs after the switch, so any detail containing "赠送" ends with the type
            // label "赠送", the info row hidden and the full detail text shown. That includes a
            // detail one of the cases above already matched.
            if(cd.contains("赠送")){
                tvType.setText("赠送");
                tvInfo.setVisibility(View.GONE);
                tvDetail.setVisibility(View.VISIBLE);
                tvDetail.setText(cd);
            }

    }

}
