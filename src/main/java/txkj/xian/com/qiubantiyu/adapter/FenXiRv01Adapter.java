/*
 * Fills one standing row per item: the rank, the name and zcs as text, win, plain and lose joined
 * by slashes, jq and sq joined likewise, then jsq and tscore.
 */
package txkj.xian.com.qiubantiyu.adapter;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import txkj.xian.com.qiubantiyu.R;
import txkj.xian.com.qiubantiyu.bean.FenXi_BeiSaiPm;

public class FenXiRv01Adapter extends BaseQuickAdapter<FenXi_BeiSaiPm.CuprankBean,BaseViewHolder> {


    public FenXiRv01Adapter(@LayoutRes int layoutResId, @Nullable List<FenXi_BeiSaiPm.CuprankBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, FenXi_BeiSaiPm.CuprankBean item) {
        bindCuprank(helper,item);
    }

    protected void bindCuprank(BaseViewHolder helper, FenXi_BeiSaiPm.CuprankBean item){
        // Each number is concatenated with "" because BaseViewHolder.setText with an int would
        // treat it as a string resource id. A win of 3, plain of 1 and lose of 2 shows "3/1/2".
        helper.setText(R.id.tv01, item.getRank() + "")
                .setText(R.id.tv08,item.getName())
                .setText(R.id.tv02,item.getZcs()+"")
                .setText(R.id.tv03,item.getWin()+"/"+item.getPlain()+"/"+item.getLose())
                .setText(R.id.tv04,item.getJq()+"/"+item.getSq())
                .setText(R.id.tv05,item.getJsq()+"")
                .setText(R.id.tv06,item.getTscore()+"");
    }
}
