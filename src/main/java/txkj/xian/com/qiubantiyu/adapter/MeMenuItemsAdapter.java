/*
 * Binds the menu entries on the "me" page. Like HomeTopItemsAdapter, it casts each item to
 * HomeTopItemBean, sets the name and loads the icon as a resource id through Glide; it also shows
 * or hides a label badge.
 */
package txkj.xian.com.qiubantiyu.adapter;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import txkj.xian.com.qiubantiyu.R;
import txkj.xian.com.qiubantiyu.bean.HomeTopItemBean;

public class MeMenuItemsAdapter extends BaseQuickAdapter {

    public MeMenuItemsAdapter(@LayoutRes int layoutResId, @Nullable List data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        bindItem(helper, (HomeTopItemBean) item);
    }

    protected void bindItem(BaseViewHolder holder, HomeTopItemBean bean) {
        holder.setText(R.id.tvName, bean.getName());
        ImageView imageView = holder.getView(R.id.image);
        Glide.with(mContext).load(Integer.valueOf(bean.getImage())).into(imageView);
        ImageView label = holder.getView(R.id.label);
        // Both branches set the visibility, so a reused row never keeps a label from an earlier
        // item; GONE also removes the label's layout space.
        if (bean.isShowLabel()) {
            label.setVisibility(View.VISIBLE);
        }else{
            label.setVisibility(View.GONE);
        }
    }
}
