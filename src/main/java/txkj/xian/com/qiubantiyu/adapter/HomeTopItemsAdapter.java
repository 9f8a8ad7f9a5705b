/*
 * Binds home-screen shortcut entries into a list: convert casts each raw item to HomeTopItemBean
 * and passes it to bindItem, which sets the name text and loads the icon with Glide.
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
import txkj.xian.com.qiubantiyu.bean.HomeTopItemBean;

public class HomeTopItemsAdapter extends BaseQuickAdapter {

    public HomeTopItemsAdapter(@LayoutRes int layoutResId, @Nullable List data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        // Every list item must be a HomeTopItemBean, or this cast throws ClassCastException.
        bindItem(helper, (HomeTopItemBean) item);
    }

    protected void bindItem(BaseViewHolder holder, HomeTopItemBean bean) {
        holder.setText(R.id.tvName, bean.getName());
        // Integer.valueOf yields a boxed Integer, so Glide uses its load(Integer) overload and
        // treats the value as a drawable resource id, not a URL.
        Glide.with(mContext).load(Integer.valueOf(bean.getImage())).into((ImageView) holder.getView(R.id.image));
    }
}
