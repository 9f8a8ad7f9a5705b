/*
 * Shows finished matches, using one of three row layouts chosen by order style, then fills shared
 * text fields plus style-specific percentage bars and result icons. The constructor installs a
 * MultiTypeDelegate that maps each ReBean to type 4, 5 or 6 and registers a layout for each type.
 * bindOverMatch then reads helper.getItemViewType() to decide which views to look up, so each
 * branch touches only the ids of its own layout. Bar widths are parts of the pixel width
 * DisplayUtil.dpToPx gives for 290, scaled by whole-number percentages.
 */
package txkj.xian.com.qiubantiyu.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.util.MultiTypeDelegate;
import com.flyco.roundview.RoundLinearLayout;

import java.util.List;

import txkj.xian.com.qiubantiyu.R;
import txkj.xian.com.qiubantiyu.bean.MyMatch;
import txkj.xian.com.qiubantiyu.utils.DisplayUtil;

public class MyMatchAlreadyOverAdapter extends BaseQuickAdapter {
    /**
     * Type codes returned by resolveType and matched in bindOverMatch; each needs a layout
     * registered in the constructor.
     */
    private static final int SPF_TYPE = 4;
    private static final int YP_TYPE = 5;
    private static final int DXQ_TYPE = 6;

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        bindOverMatch(helper, (MyMatch.ReBean) item);
    }


    /**
     * No single layout is passed to super. Each row's layout comes from the item type registered
     * below, so the delegate and all three registrations are set here, before any row is created.
     */
    public MyMatchAlreadyOverAdapter(@Nullable List data) {
        super(data);
        setMultiTypeDelegate(new MultiTypeDelegate() {

            @Override
            protected int getItemType(Object item) {
                return resolveType((MyMatch.ReBean) item);
            }

            protected int resolveType(MyMatch.ReBean item) {
                // Matching uses exact string equality, so a null style or any other spelling gets
                // SPF_TYPE.
                String order_style = item.getOrder_style();
                if ("胜平负".equals(order_style)) {
                    return SPF_TYPE;
                } else if ("亚盘".equals(order_style)) {
                    return YP_TYPE;
                } else if ("大小球".equals(order_style)) {
                    return DXQ_TYPE;
                }
                // Any other style falls back to the 胜平负 layout; only 4, 5 and 6 are registered below.
                return SPF_TYPE;
            }
        });
        this.getMultiTypeDelegate()
                .registerItemType(SPF_TYPE, R.layout.mymatch_alreadyover_rv_item_spf)
                .registerItemType(YP_TYPE, R.layout.mymatch_alreadyover_rv_item_yp)
                .registerItemType(DXQ_TYPE, R.layout.mymatch_alreadyover_rv_item_dxq);
    }

    protected void bindOverMatch(BaseViewHolder helper, MyMatch.ReBean item) {
        helper.setText(R.id.title, item.getLsname())//比赛名称
                .setText(R.id.round, item.getRounds())//场次
                .setText(R.id.time, item.getMdate())//比赛时间
                .setText(R.id.team01, item.getMname())//主队 名称
                .setText(R.id.bifen1, item.getJq() + "")//主队 比分
                .setText(R.id.bifen2, item.getSq() + "")//客队 比分
                .setText(R.id.team02, item.getDname())//客队 名称
                .setText(R.id.type, item.getOrder_style())//玩法
                .setText(R.id.forecast, item.getOrder_forecast());//预测
        ImageView returnBack = helper.getView(R.id.returnBack);
        // Only isreturn equal to 0 hides returnBack; any other value shows it.
        if (item.getIsreturn() == 0)//判断是不是退款
            returnBack.setVisibility(View.GONE);
        else returnBack.setVisibility(View.VISIBLE);

        // This is the type resolveType returned for this item, so it also decides which layout's
        // views exist in the branch below.
        int itemViewType = helper.getItemViewType();
        switch (itemViewType) {
            case SPF_TYPE://胜平负
                helper.setText(R.id.tvs, item.getGwin() + "%")
                        .setText(R.id.tvp, item.getGdraw() + "%")
                        .setText(R.id.tvf, item.getGlose() + "%");
                RoundLinearLayout colorequal = helper.getView(R.id.color_s);
                RoundLinearLayout colorv = helper.getView(R.id.color_p);
                // Widths are cumulative: color_p spans gwin+gdraw percent and color_s only gwin
                // percent. If dpToPx(290) returned 870, then gwin 40 and gdraw 30 give 870*70/100
                // = 609 and 870*40/100 = 348 pixels. Multiplying before dividing keeps the integer
                // result from truncating to zero.
                FrameLayout.LayoutParams paramsv = (FrameLayout.LayoutParams) colorv.getLayoutParams();
//                用户胜+平的总宽度
                paramsv.width = (DisplayUtil.dpToPx(290) * (item.getGwin() + item.getGdraw()) / 100);
                colorv.setLayoutParams(paramsv);
                FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) colorequal.getLayoutParams();
//                用户胜的总宽度
                params.width = DisplayUtil.dpToPx(290) * item.getGwin() / 100;
                colorequal.setLayoutParams(params);
                ImageView zhun00 = helper.getView(R.id.zhun00);
                ImageView zhun01 = helper.getView(R.id.zhun01);
                ImageView zhun02 = helper.getView(R.id.zhun02);
                // isaim 0, 1 and 2 each show one of zhun00, zhun01 and zhun02 and hide the other
                // two. Other values leave all three as they were.
                switch (item.getIsaim()) {
                    case 0:
                        zhun00.setVisibility(View.VISIBLE);
                        zhun01.setVisibility(View.GONE);
                        zhun02.setVisibility(View.GONE);
                        break;
                    case 1:
                        zhun00.setVisibility(View.GONE);
                        zhun01.setVisibility(View.VISIBLE);
                        zhun02.setVisibility(View.GONE);

                        break;
                    case 2:
                        zhun00.setVisibility(View.GONE);
                        zhun01.setVisibility(View.GONE);
                        zhun02.setVisibility(View.VISIBLE);

                        break;
                }
                break;
            case DXQ_TYPE://大小球
                RoundLinearLayout colorS = helper.getView(R.id.color_s);
                helper.setText(R.id.tvd, item.getGbig() + "%")
                        .setText(R.id.tvx, item.getGsmall() + "%");

                // gbig is parsed as an int for the bar, so it must be a whole-number string. For
                // example, "55" with dpToPx(290) at 870 gives 870*55/100 = 478 pixels.
                FrameLayout.LayoutParams pa = (FrameLayout.LayoutParams) colorS.getLayoutParams();
                pa.width = (DisplayUtil.dpToPx(290)  * Integer.parseInt(item.getGbig()) / 100);
                colorS.setLayoutParams(pa);
                ImageView zhun = helper.getView(R.id.zhun);
                ImageView lose = helper.getView(R.id.lose);
                ImageView zoushui = helper.getView(R.id.zoushui);
                // isaim 0 shows zoushui. isaim 1 counts as a hit only for the 大球 forecast, and
                // isaim 2 only for 小球; a hit shows zhun, otherwise lose shows. Other values change
                // none of the three.
                switch (item.getIsaim()) {
                    case 0://走水
                        zhun.setVisibility(View.GONE);
                        lose.setVisibility(View.GONE);
                        zoushui.setVisibility(View.VISIBLE);

                        break;
                    case 1:
                        if ("大球".equals(item.getOrder_forecast())) {
                            zhun.setVisibility(View.VISIBLE);
                            lose.setVisibility(View.GONE);
                            zoushui.setVisibility(View.GONE);
                        } else {
                            zhun.setVisibility(View.GONE);
                            lose.setVisibility(View.VISIBLE);
                            zoushui.setVisibility(View.GONE);
                        }
                        break;
                    case 2:
                        if ("小球".equals(item.getOrder_forecast())) {
                            zhun.setVisibility(View.VISIBLE);
                            lose.setVisibility(View.GONE);
                            zoushui.setVisibility(View.GONE);
                        } else {
                            zhun.setVisibility(View.GONE);
                            lose.setVisibility(View.VISIBLE);
                            zoushui.setVisibility(View.GONE);
                        }
                        break;
                }
                break;
            case YP_TYPE://亚盘
                RoundLinearLayout yColors = helper.getView(R.id.color_s);
                helper.setText(R.id.tvz, item.getGhome() + "%")
                        .setText(R.id.tvk, item.getGguest() + "%");
                FrameLayout.LayoutParams yparams = (FrameLayout.LayoutParams) yColors.getLayoutParams();
                // ghome is parsed the same way as gbig, so it must also be a whole-number string.
                yparams.width = (DisplayUtil.dpToPx(290) * Integer.parseInt(item.getGhome()) / 100);
                yColors.setLayoutParams(yparams);
                ImageView zhun1 = helper.getView(R.id.zhun);
                ImageView lose1 = helper.getView(R.id.lose);
                ImageView zoushui1 = helper.getView(R.id.zoushui);
                Integer isaimY = item.getIsaim();
                // A null isaim returns with the three icons untouched. This is the last step of
                // the branch, so the return skips nothing else.
                if (isaimY == null) return;
                // Same mapping as the 大小球 branch, with 主赢 matched by isaim 1 and 客赢 by isaim 2.
                switch (isaimY) {
                    case 0://走水
                        zhun1.setVisibility(View.GONE);
                        lose1.setVisibility(View.GONE);
                        zoushui1.setVisibility(View.VISIBLE);
                        break;
                    case 1:
                        if ("主赢".equals(item.getOrder_forecast())) {
                            zhun1.setVisibility(View.VISIBLE);
                            lose1.setVisibility(View.GONE);
                            zoushui1.setVisibility(View.GONE);
                        } else {
                            zhun1.setVisibility(View.GONE);
                            lose1.setVisibility(View.VISIBLE);
                            zoushui1.setVisibility(View.GONE);
                        }
                        break;
                    case 2:
                        if ("客赢".equals(item.getOrder_forecast())) {
                            zhun1.setVisibility(View.VISIBLE);
                            lose1.setVisibility(View.GONE);
                            zoushui1.setVisibility(View.GONE);
                        } else {
                            zhun1.setVisibility(View.GONE);
                            lose1.setVisibility(View.VISIBLE);
                            zoushui1.setVisibility(View.GONE);
                        }
                        break;
                }
                break;
        }
    }
}
