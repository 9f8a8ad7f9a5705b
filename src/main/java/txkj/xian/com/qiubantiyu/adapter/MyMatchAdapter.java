/*
 * Binds one MyMatch.ReBean to each row of a match list: league, time, teams, order style and
 * forecast. The match status then chooses which state views appear. Status 0 shows 未 plus R.id.wu;
 * 1 to 3 show the gif in place of the state text; 5, 6 and 9 show only R.id.wu. Status 4 shows 完
 * in red and, when isaim is present, picks one of three result icons (R.id.tui, R.id.zhun,
 * R.id.zou) from isaim, the order style and the forecast text.
 */
package txkj.xian.com.qiubantiyu.adapter;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import pl.droidsonroids.gif.GifImageView;

import txkj.xian.com.qiubantiyu.R;
import txkj.xian.com.qiubantiyu.bean.MyMatch;

public class MyMatchAdapter extends BaseQuickAdapter {


    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        // Items must be MyMatch.ReBean; any other type fails this cast.
        bindMatch(helper,(MyMatch.ReBean) item);
    }

    public MyMatchAdapter(@LayoutRes int layoutResId, @Nullable List data) {
        super(layoutResId, data);
    }

    protected void bindMatch(BaseViewHolder helper, MyMatch.ReBean item) {
        // time shows characters 5 to 15 of mdate, so mdate needs at least 16 characters. Short
        // team names are used unless null, so an empty short name is still shown as it is.
        helper.setText(R.id.name, item.getLsname())
                .setText(R.id.time, item.getMdate().substring(5, 16))
                .setText(R.id.team1, item.getMtshort()==null?item.getMname():item.getMtshort())
                .setText(R.id.team2, item.getDtshort()==null?item.getDname():item.getDtshort())
                .setText(R.id.wf, item.getOrder_style())
                .setText(R.id.yc, item.getOrder_forecast())
                .addOnClickListener(R.id.collection);
        // 比赛状态
        TextView stateView = helper.getView(R.id.ww);
        GifImageView ing = helper.getView(R.id.jin);
        ImageView ziyuan02ImageView = helper.getView(R.id.zou);
        ImageView ziyuan01ImageView = helper.getView(R.id.tui);
        ImageView duihao = helper.getView(R.id.zhun);
        TextView wuxu = helper.getView(R.id.wu);

        // Unlisted codes change nothing, so views keep whatever a recycled row set.
        int status = item.getStatus();
//        未开始 0，进行中 1、2、3，完场 4，中断 5，改期 6，待定 9
        switch (status) {
            // Every case other than 4 hides all three result icons, so a recycled finished row
            // does not leave one showing.
            case 0://未开始
                ing.setVisibility(View.GONE);
                stateView.setVisibility(View.VISIBLE);
                stateView.setText("未");
                stateView.setTextColor(mContext.getResources().getColor(R.color.black_6));
                wuxu.setVisibility(View.VISIBLE);
                ziyuan01ImageView.setVisibility(View.GONE);
                duihao.setVisibility(View.GONE);
                ziyuan02ImageView.setVisibility(View.GONE);
                break;
            case 1://进行中
            case 2:
            case 3:
                ing.setVisibility(View.VISIBLE);
                stateView.setVisibility(View.GONE);
                wuxu.setVisibility(View.VISIBLE);
                ziyuan01ImageView.setVisibility(View.GONE);
                duihao.setVisibility(View.GONE);
                ziyuan02ImageView.setVisibility(View.GONE);
                break;
            case 4://完场

                // isaim is an Integer and may be null. The null check below runs before any of the
                // switches unbox it.
                Integer isaim = item.getIsaim();
                ing.setVisibility(View.GONE);
                stateView.setVisibility(View.VISIBLE);
                stateView.setText("完");
                stateView.setTextColor(mContext.getResources().getColor(R.color.red_app));
                wuxu.setVisibility(View.GONE);
                String order_style = item.getOrder_style();
                // A null isaim hides all three icons, whatever the order style.
                if (isaim==null){
                    ziyuan01ImageView.setVisibility(View.GONE);
                    duihao.setVisibility(View.GONE);
                    ziyuan02ImageView.setVisibility(View.GONE);
                }else {
                    // Under 胜平负, isaim 0 shows R.id.tui and both 1 and 2 show R.id.zhun; R.id.zou
                    // is not used for this style. An isaim outside 0 to 2, or a style other than
                    // the three handled here, leaves the icons as the recycled row had them.
                    if ("胜平负".equals(order_style)) {
                        switch (isaim) {
                            case 0:
                                ziyuan01ImageView.setVisibility(View.VISIBLE);
                                duihao.setVisibility(View.GONE);
                                ziyuan02ImageView.setVisibility(View.GONE);
                                break;
                            case 1:
                            case 2:
                                ziyuan01ImageView.setVisibility(View.GONE);
                                duihao.setVisibility(View.VISIBLE);
                                ziyuan02ImageView.setVisibility(View.GONE);
                                break;
                        }
                    } else if ("让球".equals(order_style)) {
                        // Under 让球, isaim 0 shows R.id.zou. isaim 1 shows R.id.zhun only when the
                        // forecast is 主赢, and isaim 2 only when it is 客赢; otherwise R.id.tui
                        // shows. For example, isaim 2 with forecast 主赢 shows R.id.tui.
                        switch (isaim) {
                            case 0:
                                ziyuan01ImageView.setVisibility(View.GONE);
                                duihao.setVisibility(View.GONE);
                                ziyuan02ImageView.setVisibility(View.VISIBLE);
                                break;
                            case 1:
                                if ("主赢".equals(item.getOrder_forecast())) {
                                    //显示对号
                                    ziyuan01ImageView.setVisibility(View.GONE);
                                    duihao.setVisibility(View.VISIBLE);
                                    ziyuan02ImageView.setVisibility(View.GONE);
                                } else {
                                    ziyuan01ImageView.setVisibility(View.VISIBLE);
                                    duihao.setVisibility(View.GONE);
                                    ziyuan02ImageView.setVisibility(View.GONE);
                                }
                                break;
                            case 2:
                                if ("客赢".equals(item.getOrder_forecast())) {
                                    //显示对号
                                    ziyuan01ImageView.setVisibility(View.GONE);
                                    duihao.setVisibility(View.VISIBLE);
                                    ziyuan02ImageView.setVisibility(View.GONE);
                                } else {
                                    ziyuan01ImageView.setVisibility(View.VISIBLE);
                                    duihao.setVisibility(View.GONE);
                                    ziyuan02ImageView.setVisibility(View.GONE);
                                }
                                break;
                        }
                    } else if ("进球".equals(order_style)) {
                        // 进球 follows the same pattern as 让球, with 大球 matched by isaim 1 and 小球 by
                        // isaim 2.
                        switch (isaim) {
                            case 0:
                                ziyuan01ImageView.setVisibility(View.GONE);
                                duihao.setVisibility(View.GONE);
                                ziyuan02ImageView.setVisibility(View.VISIBLE);
                                break;
                            case 1:
                                if ("大球".equals(item.getOrder_forecast())) {
                                    //显示对号
                                    ziyuan01ImageView.setVisibility(View.GONE);
                                    duihao.setVisibility(View.VISIBLE);
                                    ziyuan02ImageView.setVisibility(View.GONE);
                                } else {
                                    ziyuan01ImageView.setVisibility(View.VISIBLE);
                                    duihao.setVisibility(View.GONE);
                                    ziyuan02ImageView.setVisibility(View.GONE);
                                }
                                break;
                            case 2:
                                if ("小球".equals(item.getOrder_forecast())) {
                                    //显示对号
                                    ziyuan01ImageView.setVisibility(View.GONE);
                                    duihao.setVisibility(View.VISIBLE);
                                    ziyuan02ImageView.setVisibility(View.GONE);
                                } else {
                                    ziyuan01ImageView.setVisibility(View.VISIBLE);
                                    duihao.setVisibility(View.GONE);
                                    ziyuan02ImageView.setVisibility(View.GONE);
                                }
                                break;
                        }
                    }
                }
                break;
            // Codes 5, 6 and 9 hide both the gif and the state text, leaving R.id.wu as the only
            // state view shown.
            case 5:
            case 6:
            case 9:
                ing.setVisibility(View.GONE);
                stateView.setVisibility(View.GONE);
                wuxu.setVisibility(View.VISIBLE);
                ziyuan01ImageView.setVisibility(View.GONE);
                duihao.setVisibility(View.GONE);
                ziyuan02ImageView.setVisibility(View.GONE);
                break;
        }
    }
}
