/*
 * Lists changes in odds and line, colouring each row against the next item in the list. bindImzs
 * writes odds1, disc, odds2 and the date, then compares this row with the entry at position + 1.
 * items is the list reference given to the constructor, and lookups by adapter position read from
 * it. Those lookups therefore match the displayed rows only while the adapter shows that same
 * list.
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
import txkj.xian.com.qiubantiyu.bean.DaXiaoQiuChange;
import txkj.xian.com.qiubantiyu.utils.Dictionary;

public class DaXiaoQiuChangeAdapter extends BaseQuickAdapter<DaXiaoQiuChange.ImzsBean,BaseViewHolder> {

    /**
     * Holds the same reference as the constructor's data. The empty list created here is always
     * replaced in the constructor.
     */
    private List<DaXiaoQiuChange.ImzsBean> items = new ArrayList<>();

    public DaXiaoQiuChangeAdapter(@LayoutRes int layoutResId, @Nullable List<DaXiaoQiuChange.ImzsBean> data) {
        super(layoutResId, data);
        items = data;
    }
    @Override
    protected void convert(BaseViewHolder helper, DaXiaoQiuChange.ImzsBean item) {
        bindImzs(helper,item);
    }
    protected void bindImzs(BaseViewHolder helper, DaXiaoQiuChange.ImzsBean item){
        // The date keeps characters 5 to 15 of cdate, so cdate needs at least 16 characters.
        helper.setText(R.id.sheng,item.getOdds1()+"")
                .setText(R.id.ping, item.getDisc())
                .setText(R.id.fu,item.getOdds2()+"")
                .setText(R.id.date, item.getCdate().substring(5,16));
        TextView sheng = (TextView) helper.getView(R.id.sheng);
        TextView ping = (TextView) helper.getView(R.id.ping);
        TextView fu = (TextView) helper.getView(R.id.fu);

        // getAdapterPosition can be negative when the holder has no current position. Neither
        // branch below matches in that case, so the colours stay as they were.
        int position = helper.getAdapterPosition();

        // Red means this row's value is higher than the next item's, black_9 means equal and
        // title_light means lower. An odds1 of 0.95 above a next odds1 of 0.90 shows red. The last
        // item has nothing after it, and a one-item list has nothing to compare with, so both show
        // every value in black_9.
        if(items.size()>1){
            if(position>=0 && position<items.size()-1){
                double o1 = items.get(position + 1).getOdds1();
                String disc = items.get(position + 1).getDisc();
                double o2 = items.get(position + 1).getOdds2();
                if(item.getOdds1()>o1){
                    sheng.setTextColor(mContext.getResources().getColor(R.color.red_app));
                }else if(item.getOdds1()==o1){
                    sheng.setTextColor(mContext.getResources().getColor(R.color.black_9));
                }else{
                    sheng.setTextColor(mContext.getResources().getColor(R.color.title_light));
                }
                // The disc strings go through Dictionary.toHandicapValue before comparing, so
                // their order follows the returned numbers rather than the text.
                if(Dictionary.toHandicapValue(item.getDisc()) > Dictionary.toHandicapValue(disc)){
                    ping.setTextColor(mContext.getResources().getColor(R.color.red_app));
                }else if(Dictionary.toHandicapValue(item.getDisc()) == Dictionary.toHandicapValue(disc)){
                    ping.setTextColor(mContext.getResources().getColor(R.color.black_9));
                }else{
                    ping.setTextColor(mContext.getResources().getColor(R.color.title_light));
                }
                if(item.getOdds2()>o2){
                    fu.setTextColor(mContext.getResources().getColor(R.color.red_app));
                }else if(item.getOdds2()==o2){
                    fu.setTextColor(mContext.getResources().getColor(R.color.black_9));
                }else{
                    fu.setTextColor(mContext.getResources().getColor(R.color.title_light));
                }
            }else if(position==items.size()-1){
                sheng.setTextColor(mContext.getResources().getColor(R.color.black_9));
                ping.setTextColor(mContext.getResources().getColor(R.color.black_9));
                fu.setTextColor(mContext.getResources().getColor(R.color.black_9));
            }

        }else{
            sheng.setTextColor(mContext.getResources().getColor(R.color.black_9));
            ping.setTextColor(mContext.getResources().getColor(R.color.black_9));
            fu.setTextColor(mContext.getResources().getColor(R.color.black_9));
        }

    }
}
