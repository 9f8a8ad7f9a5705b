/*
 * Shows one company's opening and current odds and lines per row. bindCmy formats both odds pairs
 * to two decimals and writes the two line texts. It then colours each current value by comparing
 * it with its opening value. A higher current value gets red_app, an equal one black_9 and a lower
 * one title_light. The same rule applies to odds1, the line and odds2.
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
import txkj.xian.com.qiubantiyu.bean.Forecast_DaXiaoQiu;
import txkj.xian.com.qiubantiyu.utils.Dictionary;

public class DaXiaoQiuAdapter extends BaseQuickAdapter<Forecast_DaXiaoQiu.CmyBean,BaseViewHolder> {



    public DaXiaoQiuAdapter(@LayoutRes int layoutResId, @Nullable List<Forecast_DaXiaoQiu.CmyBean> data) {
        super(layoutResId, data);
    }



    @Override
    protected void convert(BaseViewHolder helper, Forecast_DaXiaoQiu.CmyBean item) {
        bindCmy(helper,item);
    }

    protected void bindCmy(BaseViewHolder helper, Forecast_DaXiaoQiu.CmyBean item){
        // The "#0.00" pattern always shows two decimals and at least one integer digit.
        // DecimalFormat rounds half-even by default, so 0.5 becomes "0.50" and 1.875 becomes
        // "1.88".
        helper.setText(R.id.name,item.getName())
                .setText(R.id.tv01,new DecimalFormat("#0.00").format(item.getOdds1_s()))
                .setText(R.id.tv02,new DecimalFormat("#0.00").format(item.getOdds1_e()))
                .setText(R.id.disc01,item.getPk_s())
                .setText(R.id.disc02,item.getPk_e())
                .setText(R.id.tv03,new DecimalFormat("#0.00").format(item.getOdds2_s()))
                .setText(R.id.tv04,new DecimalFormat("#0.00").format(item.getOdds2_e()));
        TextView tv02 = (TextView) helper.getView(R.id.tv02);
        TextView tv04 = (TextView) helper.getView(R.id.tv04);
        TextView disc02 = (TextView) helper.getView(R.id.disc02);
        // The odds are compared with exact ==. Two values that differ only beyond the second
        // decimal are coloured as changed even though they print the same.
        if(item.getOdds1_s()<item.getOdds1_e()){
            tv02.setTextColor(mContext.getResources().getColor(R.color.red_app));
        }else if(item.getOdds1_s()==item.getOdds1_e()){
            tv02.setTextColor(mContext.getResources().getColor(R.color.black_9));
        }else{
            tv02.setTextColor(mContext.getResources().getColor(R.color.title_light));
        }
        // The line strings are compared by the numbers Dictionary.toHandicapValue returns for
        // them, not as text. The conversion runs again for the equality test.
        if(Dictionary.toHandicapValue(item.getPk_s())<Dictionary.toHandicapValue(item.getPk_e())){
            disc02.setTextColor(mContext.getResources().getColor(R.color.red_app));
        }else if(Dictionary.toHandicapValue(item.getPk_s())==Dictionary.toHandicapValue(item.getPk_e())){
            disc02.setTextColor(mContext.getResources().getColor(R.color.black_9));
        }else{
            disc02.setTextColor(mContext.getResources().getColor(R.color.title_light));
        }
        // odds2 follows the same three-way colouring as odds1, comparing the opening value with
        // the current one.
        if(item.getOdds2_s()<item.getOdds2_e()){
            tv04.setTextColor(mContext.getResources().getColor(R.color.red_app));
        }else if(item.getOdds2_s()==item.getOdds2_e()){
            tv04.setTextColor(mContext.getResources().getColor(R.color.black_9));
        }else{
            tv04.setTextColor(mContext.getResources().getColor(R.color.title_light));
        }
    }

}
