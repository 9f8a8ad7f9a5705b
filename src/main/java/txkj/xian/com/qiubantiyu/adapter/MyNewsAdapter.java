/*
 * Binds MyNews items into rows with a fixed layout: convert casts each item, and bindNews fills
 * the title, content and date.
 */
package txkj.xian.com.qiubantiyu.adapter;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import txkj.xian.com.qiubantiyu.R;
import txkj.xian.com.qiubantiyu.bean.MyNews;

public class MyNewsAdapter extends BaseQuickAdapter {

    public MyNewsAdapter(@LayoutRes int layoutResId, @Nullable List data) {
        super(layoutResId, data);
    }


    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        MyNews myNews = (MyNews) item;
        bindNews(helper, myNews);
    }

    protected void bindNews(BaseViewHolder helper, MyNews bean) {
        // Registers tvDetail as a child click target, so a tap on it reaches the adapter's
        // item-child click listener rather than the row's item click.
        helper.setText(R.id.tvTitle, bean.getTitle())
                .setText(R.id.tvContent, bean.getContent())
                .setText(R.id.tvDate, bean.getDate())
                .addOnClickListener(R.id.tvDetail);
    }

}
