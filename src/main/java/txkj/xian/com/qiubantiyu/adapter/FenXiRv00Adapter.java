/*
 * Binds each row from a list of strings by index and registers a child click on tv05. Index 1 is
 * skipped: get(0), get(2), get(3) and get(4) fill tv01 to tv04, so every item needs at least five
 * entries.
 */
package txkj.xian.com.qiubantiyu.adapter;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import txkj.xian.com.qiubantiyu.R;

public class FenXiRv00Adapter extends BaseQuickAdapter<List<String>,BaseViewHolder> {


    public FenXiRv00Adapter(@LayoutRes int layoutResId, @Nullable List<List<String>> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, List<String> item) {
        bindRow(helper,item);
    }

    protected void bindRow(BaseViewHolder helper, List<String> item){
        // addOnClickListener only marks tv05 with the library, so its clicks go to whatever
        // child-click listener the caller sets on this adapter.
        helper.setText(R.id.tv01,item.get(0))
        .setText(R.id.tv02,item.get(2))
                .setText(R.id.tv03,item.get(3))
                .setText(R.id.tv04,item.get(4))
                .addOnClickListener(R.id.tv05);

    }
}
