/*
 * Binds payment records to rows. bindPayRecord writes the price and the status and shows or hides
 * the time depending on whether pay_time is present. It then colours the status and toggles the
 * error description according to the status text. Every branch sets both visibility and colour, so
 * a reused row never keeps settings from an earlier record.
 */
package txkj.xian.com.qiubantiyu.adapter;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import txkj.xian.com.qiubantiyu.R;
import txkj.xian.com.qiubantiyu.bean.CZRecord;

public class CZRecordAdapter extends BaseQuickAdapter<CZRecord.RecordBean, BaseViewHolder> {


    public CZRecordAdapter(@LayoutRes int layoutResId, @Nullable List<CZRecord.RecordBean> data) {
        super(layoutResId, data);
    }
    @Override
    protected void convert(BaseViewHolder helper, CZRecord.RecordBean item) {
        bindPayRecord(helper,item);
    }

    protected void bindPayRecord(BaseViewHolder helper,CZRecord.RecordBean item){
        helper.setText(R.id.tvNum,item.getPay_price())
                .setText(R.id.tvState,item.getPay_status());
        String pay_time = item.getPay_time();
        TextView tvTime = (TextView) helper.getView(R.id.tvTime);
        // A null or empty time hides the view. Otherwise the text keeps characters 5 to 15, which
        // requires at least 16 characters. The explicit VISIBLE call is needed because a reused
        // row may have hidden this view for an earlier item.
        if(TextUtils.isEmpty(pay_time)){
            tvTime.setVisibility(View.GONE);
        }else{
            tvTime.setVisibility(View.VISIBLE);
            tvTime.setText(pay_time.substring(5,16));
        }
        // The status is read again and its view looked up here, so the colour choice below works
        // on the same value that was just written.
        String pay_status = item.getPay_status();
        TextView tvState = (TextView) helper.getView(R.id.tvState);
        View tvErrorDesc = helper.getView(R.id.tvErrorDesc);
        // Only "失败" shows the red colour and the error description. Every other status uses the
        // normal colour and hides it. Comparing against the literal tolerates a null status.
        if(!"失败".equals(pay_status)){
            tvState.setTextColor(mContext.getResources().getColor(R.color.title));
            tvErrorDesc.setVisibility(View.GONE);
        }else{
            tvState.setTextColor(mContext.getResources().getColor(R.color.red_app));
            tvErrorDesc.setVisibility(View.VISIBLE);
        }
    }
}
