/*
 * Fills one match-detail card per item. bindDetail writes the title, the time, both teams, the
 * score and three groups of percentages, odds and lines. It then shows one of two icons according
 * to ouwin and resizes four bars. Each bar's width is a share of the value DisplayUtil.dpToPx(290)
 * returns. That share comes from the same percentages shown as text, so each bar agrees with its
 * label.
 */
package txkj.xian.com.qiubantiyu.adapter;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.flyco.roundview.RoundLinearLayout;

import java.util.List;

import txkj.xian.com.qiubantiyu.R;
import txkj.xian.com.qiubantiyu.bean.WeekSelectDetail;
import txkj.xian.com.qiubantiyu.utils.DisplayUtil;

public class BigDataWeekSelectDetailAdapter extends BaseQuickAdapter<WeekSelectDetail.ListBean,BaseViewHolder>{


    public BigDataWeekSelectDetailAdapter(@LayoutRes int layoutResId, @Nullable List<WeekSelectDetail.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, WeekSelectDetail.ListBean item) {
        bindDetail(helper,item);
    }

    protected void bindDetail(BaseViewHolder helper,WeekSelectDetail.ListBean item){
        // The time keeps the first 16 characters of mdate, so mdate must be at least that long.
        // The score is jq and sq joined by a colon, so 2 and 1 show "2:1".
        helper.setText(R.id.title,item.getMatch())
                .setText(R.id.time,item.getMdate().substring(0,16))
                .setText(R.id.team01,item.getMname())
                .setText(R.id.bifen,item.getJq()+":"+item.getSq())
                .setText(R.id.team02,item.getDname())
                .setText(R.id.spf_s,item.getGwin()+"%")
                .setText(R.id.spf_p,item.getGdraw()+"%")
                .setText(R.id.spf_f,item.getGlose()+"%")
                .setText(R.id.ou01,item.getOwin())
                .setText(R.id.ou02,item.getOdraw())
                .setText(R.id.ou03,item.getOlose())
                .setText(R.id.yp_z,item.getGhome()+"%")
                .setText(R.id.yp_k,item.getGguest()+"%")
                .setText(R.id.ya,item.getPk())
                .setText(R.id.dxq_d,item.getGbig()+"%")
                .setText(R.id.dxq_x,item.getGsmall()+"%")
                .setText(R.id.dxq,item.getDpk());
        ImageView ivS = (ImageView) helper.getView(R.id.ivs);
        ImageView ivC = (ImageView) helper.getView(R.id.ivc);
        int ouwin = item.getOuwin();
             // Only values 1 and 2 change the icons: 1 shows ivs and hides ivc, 2 does the
             // reverse, and any other value leaves both as they are.
             switch (ouwin){
                 case 1:
                     ivS.setVisibility(View.VISIBLE);
                     ivC.setVisibility(View.GONE);
                     break;
                 case 2:
                     ivC.setVisibility(View.VISIBLE);
                     ivS.setVisibility(View.GONE);
                     break;
             }


        RoundLinearLayout ou_s = (RoundLinearLayout) helper.getView(R.id.ou_s);
        RoundLinearLayout ou_p = (RoundLinearLayout) helper.getView(R.id.ou_p);
        FrameLayout.LayoutParams layoutParams2 = (FrameLayout.LayoutParams) ou_p.getLayoutParams();
        // ou_p spans the gwin plus gdraw share and ou_s the gwin share alone. With gwin 40 and
        // gdraw 30, ou_p is 70% of the full width and ou_s is 40%.
        layoutParams2.width = (int) (DisplayUtil.dpToPx(290) * (item.getGwin()+item.getGdraw()) / 100);
        ou_p.setLayoutParams(layoutParams2);

        FrameLayout.LayoutParams layoutParams1 = (FrameLayout.LayoutParams) ou_s.getLayoutParams();
        layoutParams1.width = (int) (DisplayUtil.dpToPx(290) * (item.getGwin()) / 100);
        ou_s.setLayoutParams(layoutParams1);

        // The ya_s bar uses only ghome and the dxq_s bar only gbig. The gguest and gsmall shares
        // appear as text but set no width.
        RoundLinearLayout ya = (RoundLinearLayout) helper.getView(R.id.ya_s);
        FrameLayout.LayoutParams layoutParams3 = (FrameLayout.LayoutParams) ya.getLayoutParams();
        layoutParams3.width = (int) (DisplayUtil.dpToPx(290) * (item.getGhome()) / 100);
        ya.setLayoutParams(layoutParams3);

        RoundLinearLayout dxq_s = (RoundLinearLayout) helper.getView(R.id.dxq_s);
        FrameLayout.LayoutParams layoutParams4 = (FrameLayout.LayoutParams) dxq_s.getLayoutParams();
        layoutParams4.width = (int) (DisplayUtil.dpToPx(290) * (item.getGbig()) / 100);
        dxq_s.setLayoutParams(layoutParams4);
    }
}
