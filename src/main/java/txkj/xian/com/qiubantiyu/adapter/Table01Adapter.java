/*
 * Shows each Table01 item as one list row by chaining four setText calls on the holder: the name
 * and three more getter values.
 */
package txkj.xian.com.qiubantiyu.adapter;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import txkj.xian.com.qiubantiyu.R;
import txkj.xian.com.qiubantiyu.bean.Table01;

public class Table01Adapter extends BaseQuickAdapter {

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        // Items must be Table01 instances. Anything else throws ClassCastException here.
        bindRow(helper, (Table01) item);
    }

    public Table01Adapter(@LayoutRes int layoutResId, @Nullable List data) {
        super(layoutResId, data);
    }

    protected void bindRow(BaseViewHolder help, Table01 item) {
        help.setText(R.id.tvName, item.getName())
                .setText(R.id.tvS, item.getSheng())
                .setText(R.id.tvP, item.getPing())
                .setText(R.id.tvF, item.getFu());
    }
}
