/*
 * Binds each weekly list entry to a row: convert forwards every item to bindListItem, which writes
 * the abstract text into tvTitle and the date into tvDate.
 */
package txkj.xian.com.qiubantiyu.adapter;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import txkj.xian.com.qiubantiyu.R;
import txkj.xian.com.qiubantiyu.bean.BigDataWeek;

public class BigDataWeekAdapter extends BaseQuickAdapter<BigDataWeek.ListBean,BaseViewHolder> {


    public BigDataWeekAdapter(@LayoutRes int layoutResId, @Nullable List<BigDataWeek.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, BigDataWeek.ListBean item) {
        bindListItem(helper,item);
    }

    protected void bindListItem(BaseViewHolder helper, BigDataWeek.ListBean item){
        // Both values are set as given, with no formatting or null handling in this adapter.
        helper.setText(R.id.tvTitle,item.getAbstractX())
                .setText(R.id.tvDate,item.getDate());
    }
}
