/*
 * Binds unstarted match picks into a RecyclerView and picks one of three row layouts from each
 * pick's order_style. The constructor installs a MultiTypeDelegate that turns order_style into a
 * view type and registers one layout per type. convert casts each item and passes it to bindMatch.
 * bindMatch fills the shared text fields, then, by view type, writes percentage labels and sizes
 * bar views as shares of a 290dp track.
 */
package txkj.xian.com.qiubantiyu.adapter;

import android.support.annotation.Nullable;
import android.widget.FrameLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.util.MultiTypeDelegate;
import com.flyco.roundview.RoundLinearLayout;

import java.util.List;

import txkj.xian.com.qiubantiyu.R;
import txkj.xian.com.qiubantiyu.bean.MyMatch;
import txkj.xian.com.qiubantiyu.utils.DisplayUtil;

public class MyMatchNoStartAdapter extends BaseQuickAdapter {

    /**
     * View type ids. Each is registered against its own layout in the constructor and is also a
     * case label in bindMatch, so the two must stay in step.
     */
    private static final int TYPE_SPF = 1;//胜平负
    private static final int TYPE_YP = 2;//亚盘
    private static final int TYPE_DXQ = 3;//大小球


    public MyMatchNoStartAdapter(@Nullable List data) {
        super(data);
        //多条目实现类
        MultiTypeDelegate<MyMatch.ReBean> multiTypeDelegate = new MultiTypeDelegate<MyMatch.ReBean>() {
            @Override
            protected int getItemType(MyMatch.ReBean dataBean) {
                return itemTypeForStyle(dataBean);
            }

            //根据玩法选择条目类型
            protected int itemTypeForStyle(MyMatch.ReBean dataBean) {
                // Any string other than the three known ones falls back to TYPE_SPF, null
                // included, because equals is called on the literal and returns false for null.
                int itemType = TYPE_SPF;
                String order_style = dataBean.getOrder_style();
                if ("胜平负".equals(order_style)) {
                    itemType = TYPE_SPF;
                } else if ("亚盘".equals(order_style)) {
                    itemType = TYPE_YP;
                } else if ("大小球".equals(order_style)) {
                    itemType = TYPE_DXQ;
                }
                return itemType;
            }

        };
        // The delegate has to be set first: getMultiTypeDelegate returns it, and the
        // registerItemType calls chain the type-to-layout pairs onto it.
        setMultiTypeDelegate(multiTypeDelegate);
        getMultiTypeDelegate().registerItemType(TYPE_SPF, R.layout.mymatch_nostart_rv_item_spf)
                .registerItemType(TYPE_YP, R.layout.mymatch_nostart_rv_item_yp)
                .registerItemType(TYPE_DXQ, R.layout.mymatch_nostart_rv_item_dxq);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        MyMatch.ReBean bean = (MyMatch.ReBean) item;
        bindMatch(helper, bean);
    }


    protected void bindMatch(BaseViewHolder helper, MyMatch.ReBean bean) {
        helper.setText(R.id.title, bean.getLsname())
                .setText(R.id.round, bean.getRounds())
                .setText(R.id.time, bean.getMdate())
                .setText(R.id.team01, bean.getMname())
                .setText(R.id.team02, bean.getDname())
                .setText(R.id.type, bean.getOrder_style())
                .setText(R.id.forecast, bean.getOrder_forecast());


        // Each branch looks up only views that its own layout provides, so the view type decides
        // which ids are safe to fetch.
        switch (helper.getItemViewType()) {
            case TYPE_SPF:
                helper.setText(R.id.tvs, bean.getGwin() + "%");
                helper.setText(R.id.tvp, bean.getGdraw() + "%");
                helper.setText(R.id.tvf, bean.getGlose() + "%");
                RoundLinearLayout colorS = helper.getView(R.id.color_s);
                RoundLinearLayout colorP = helper.getView(R.id.color_p);
                FrameLayout.LayoutParams layoutParamsP = (FrameLayout.LayoutParams) colorP.getLayoutParams();
                // Widths scale a 290dp track and multiply before dividing, so integer division
                // loses less. colorP spans win plus draw, and colorS spans win alone. Example:
                // with a 580px track, win 40 and draw 30 give colorP 580*70/100 = 406px and colorS
                // 580*40/100 = 232px.
                layoutParamsP.width = DisplayUtil.dpToPx(290.0F) * (bean.getGwin() + bean.getGdraw()) / 100;
                colorP.setLayoutParams(layoutParamsP);
                FrameLayout.LayoutParams layoutParamsS = (FrameLayout.LayoutParams) colorS.getLayoutParams();
                layoutParamsS.width = DisplayUtil.dpToPx(290.0F) * bean.getGwin() / 100;
                colorS.setLayoutParams(layoutParamsS);
                break;
            case TYPE_YP:
                RoundLinearLayout color_s = helper.getView(R.id.color_s);
                helper.setText(R.id.tvz, bean.getGhome() + "%");
                helper.setText(R.id.tvk, bean.getGguest() + "%");
                FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) color_s.getLayoutParams();
                // Ghome is a string that is parsed as an int for the width, so a value that is not
                // a whole number throws NumberFormatException. The label above shows the string as
                // it is.
                layoutParams.width = DisplayUtil.dpToPx(290.0F) * Integer.parseInt(bean.getGhome()) / 100;
                color_s.setLayoutParams(layoutParams);
                break;
            case TYPE_DXQ:
                RoundLinearLayout colors = helper.getView(R.id.color_s);
                helper.setText(R.id.tvd, bean.getGbig() + "%");
                helper.setText(R.id.tvx, bean.getGsmall() + "%");
                FrameLayout.LayoutParams layoutParams1 = (FrameLayout.LayoutParams) colors.getLayoutParams();
                // Same width rule as the TYPE_YP branch, driven by the parsed Gbig string.
                layoutParams1.width = DisplayUtil.dpToPx(290.0F) * Integer.parseInt(bean.getGbig()) / 100;
                colors.setLayoutParams(layoutParams1);
                break;
        }
    }

}
