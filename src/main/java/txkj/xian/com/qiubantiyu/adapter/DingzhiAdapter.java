/*
 * Lists named items with one of two icons. Every row shows its name. The expanded flag fixed at
 * construction decides, for all rows alike, whether jia or jian is visible.
 */
package txkj.xian.com.qiubantiyu.adapter;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import txkj.xian.com.qiubantiyu.R;
import txkj.xian.com.qiubantiyu.bean.DingZhiBean;

public class DingzhiAdapter extends BaseQuickAdapter<DingZhiBean,BaseViewHolder> {

    /**
     * The flag is private, final and set once, so all rows share one icon state for the adapter's
     * whole life.
     */
    private final boolean expanded;

    public DingzhiAdapter(@LayoutRes int layoutResId, @Nullable List<DingZhiBean> data,boolean isExpad) {
        super(layoutResId, data);
        expanded = isExpad;
    }
    @Override
    protected void convert(BaseViewHolder helper, DingZhiBean item) {
        bindDingzhi(helper,item);
    }
    protected void bindDingzhi(BaseViewHolder helper, DingZhiBean item){
        helper.setText(R.id.tvName,item.getName());
        ImageView jia = (ImageView) helper.getView(R.id.jia);
        ImageView jian = (ImageView) helper.getView(R.id.jian);
        // Each branch sets both icons, so a reused row never ends with both or neither visible.
        if(expanded){
            jia.setVisibility(View.VISIBLE);
            jian.setVisibility(View.GONE);
        }else{
            jian.setVisibility(View.VISIBLE);
            jia.setVisibility(View.GONE);
        }
    }

}
