/*
 * Binds one MyList.OrderBean to each row: the order number, the teams as "mname vs dname", the
 * order style, time, payment and status. It then styles the info02 view and the status view from
 * the order status string. The status view is both a label and a click target, registered through
 * addOnClickListener.
 */
package txkj.xian.com.qiubantiyu.adapter;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.flyco.roundview.RoundTextView;

import java.util.List;

import txkj.xian.com.qiubantiyu.R;
import txkj.xian.com.qiubantiyu.bean.MyList;

public class MyListAdapter extends BaseQuickAdapter {


    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        bindOrder(helper,(MyList.OrderBean) item);
    }

    public MyListAdapter(@LayoutRes int layoutResId, @Nullable List data) {
        super(layoutResId, data);
    }

    protected void bindOrder(BaseViewHolder helper, MyList.OrderBean item) {
        helper.setText(R.id.orderNo, item.getOrder_no())
                .setText(R.id.team, item.getMname() + " vs " + item.getDname())
                .setText(R.id.info01, item.getOrder_style())
                .setText(R.id.time, item.getOrder_time())
                .setText(R.id.state, item.getOrderstatus())
                .addOnClickListener(R.id.state)
                .setText(R.id.num, item.getOrder_payment() + "");
        String orderstatus = item.getOrderstatus();
        TextView infoten = helper.getView(R.id.info02);
        // info02 depends on the status: 未支付 shows 待支付 in red, 已支付 shows the order forecast, and
        // 已关闭 shows 已关闭 in red. Any other status leaves info02 as the recycled row had it.
        switch (orderstatus) {
            case "未支付":
                infoten.setText("待支付");
                infoten.setTextColor(mContext.getResources().getColor(R.color.red_app));
                break;
            case "已支付":
                infoten.setText(item.getOrder_forecast());
                infoten.setTextColor(mContext.getResources().getColor(R.color.black_6));
                break;
            case "已关闭":
                infoten.setText("已关闭");
                infoten.setTextColor(mContext.getResources().getColor(R.color.red_app));
                break;
        }
        String orderstatus1 = item.getOrderstatus();
        RoundTextView stateTv = helper.getView(R.id.state);
        // Only 未支付 replaces the status text with 去支付 and enables the view, so only unpaid rows
        // deliver the state click. The other two statuses keep their status text, set the stroke
        // to transparent and disable the view, and Android does not fire click listeners on a
        // disabled view.
        if ("已支付".equals(orderstatus1)) {
            stateTv.setTextColor(mContext.getResources().getColor(R.color.black_6));
            stateTv.getDelegate().setStrokeColor(mContext.getResources().getColor(R.color.transparent));
            stateTv.setEnabled(false);
        } else if ("未支付".equals(orderstatus1)) {
            stateTv.setTextColor(mContext.getResources().getColor(R.color.title));
            stateTv.getDelegate().setStrokeColor(mContext.getResources().getColor(R.color.title));
            stateTv.setText("去支付");
            stateTv.setEnabled(true);
        } else if ("已关闭".equals(orderstatus1)) {
            stateTv.setTextColor(mContext.getResources().getColor(R.color.black_9));
            stateTv.getDelegate().setStrokeColor(mContext.getResources().getColor(R.color.transparent));
            stateTv.setEnabled(false);
        }
    }
}
