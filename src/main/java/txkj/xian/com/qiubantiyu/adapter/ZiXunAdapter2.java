/*
 * Single-layout news list: each NewsBean row shows the title, like count, a ten-character date and
 * a Glide-loaded picture, and it forwards ivClose taps to the adapter's child-click listener. It
 * fills the same views as the full-row type of ZiXunAdapter.
 */
package txkj.xian.com.qiubantiyu.adapter;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import txkj.xian.com.qiubantiyu.R;
import txkj.xian.com.qiubantiyu.bean.NewsBean;

public class ZiXunAdapter2 extends BaseQuickAdapter {
    private boolean showImages;

    public ZiXunAdapter2(@LayoutRes int layoutResId, @Nullable List<NewsBean> data, boolean showImages) {
        super(layoutResId, data);
        this.showImages = showImages;
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        bindNews(helper, (NewsBean) item);
    }

    protected void bindNews(BaseViewHolder holder, NewsBean news) {
        // The like count becomes text by appending an empty string, and adtime must be at least
        // ten characters for the date substring.
        holder.setText(R.id.title, news.getTitle())
                .setText(R.id.num, news.getZanNum() + "")
                .setText(R.id.date, news.getAdtime().substring(0, 10))
                .addOnClickListener(R.id.ivClose);

        Glide.with(mContext).load(news.getImgAddr())
                .into((ImageView) holder.getView(R.id.image));

        final ImageView iv = holder.getView(R.id.ivClose);

    }

}
