/*
 * Shows a news list with two row layouts chosen per item. Remarks equal to "1" select zixun0 with
 * title and picture; any other value selects zixun with title, like count, date, close button and
 * picture. The MultiTypeDelegate maps each item to a type and each type to its layout, and
 * bindNews switches on the holder's view type to fill only the views that layout holds. Both types
 * load the picture into R.id.image with Glide.
 */
package txkj.xian.com.qiubantiyu.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.util.MultiTypeDelegate;

import java.util.List;

import txkj.xian.com.qiubantiyu.R;
import txkj.xian.com.qiubantiyu.bean.NewsBean;

public class ZiXunAdapter extends BaseQuickAdapter {
    private boolean showImages;
    public static final int TYPE_NEWS_IMAGE = 1;
    public static final int TYPE_NEWS_FULL = 2;

    public ZiXunAdapter(@Nullable List<NewsBean> data, boolean showImages) {
        // No layout id is passed here because the delegate below supplies one layout per item
        // type.
        super(data);
        this.showImages = showImages;

        setMultiTypeDelegate(new MultiTypeDelegate(){
            @Override
            protected int getItemType(Object entity) {
                NewsBean newsBean = (NewsBean) entity;
                return resolveType(newsBean);
            }

            protected int resolveType(NewsBean newsBean) {
                // The literal is the receiver of equals, so a null remarks value falls through to
                // TYPE_NEWS_FULL instead of throwing.
                return "1".equals(newsBean.getRemarks()) ? TYPE_NEWS_IMAGE : TYPE_NEWS_FULL;
            }
        });

        // Registers the layout for each type that getItemType can return.
        getMultiTypeDelegate().registerItemType(TYPE_NEWS_IMAGE, R.layout.zixun0)
                .registerItemType(TYPE_NEWS_FULL, R.layout.zixun);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        bindNews(helper, (NewsBean) item);
    }

    protected void bindNews(BaseViewHolder holder, NewsBean news) {
        // The view type set by the delegate decides which views exist in this row, so each case
        // touches only ids present in its layout.
        switch (holder.getItemViewType()) {
            case TYPE_NEWS_IMAGE:
                holder.setText(R.id.title, news.getTitle());
                Glide.with(mContext).load(news.getImgAddr())
                        .into((ImageView) holder.getView(R.id.image));
                break;
            case TYPE_NEWS_FULL:
                // substring(0, 10) needs adtime of at least ten characters; for a 'yyyy-MM-dd…'
                // value it keeps the date. Taps on ivClose go to the adapter's child-click
                // listener.
                holder.setText(R.id.title, news.getTitle())
                        .setText(R.id.num, news.getZanNum() + "")
                        .setText(R.id.date, news.getAdtime().substring(0, 10))
                        .addOnClickListener(R.id.ivClose);

                Glide.with(mContext).load(news.getImgAddr())
                        .into((ImageView) holder.getView(R.id.image));

                break;
        }
    }

}
