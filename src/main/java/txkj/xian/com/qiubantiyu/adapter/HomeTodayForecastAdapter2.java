/*
 * Binds one forecast row per TodayForecast.BasicBean: BaseQuickAdapter calls convert for each
 * position it shows, and convert passes the holder and item to bindTodayForecast, which writes
 * every view of the row. The binding runs in a fixed order: texts and click targets, team logos,
 * the collected marker, the league colour, the score or "vs" slot by match status, then the three
 * forecast buttons. Those buttons get their colour and enabled state from the start time, the
 * status and three odds fields, after which the buy fields may override their colour. Holders are
 * recycled, so any view a step leaves untouched keeps what an earlier item put there.
 */
package txkj.xian.com.qiubantiyu.adapter;

import android.graphics.Color;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.flyco.roundview.RoundTextView;

import java.util.List;

import txkj.xian.com.qiubantiyu.R;
import txkj.xian.com.qiubantiyu.bean.TodayForecast;
import txkj.xian.com.qiubantiyu.utils.DateUtils;

/**
 * @desc 今日预测子适配器
 **/

public class HomeTodayForecastAdapter2 extends BaseQuickAdapter<TodayForecast.BasicBean, BaseViewHolder> {

    /**
     * bindTodayForecast is protected, so a subclass can replace the row binding without changing
     * this hook.
     */
    @Override
    protected void convert(BaseViewHolder helper, TodayForecast.BasicBean item) {
        bindTodayForecast(helper, item);
    }

    /**
     * The base class inflates layoutResId for every row, so that layout must contain every view id
     * that bindTodayForecast looks up.
     */
    public HomeTodayForecastAdapter2(@LayoutRes int layoutResId, @Nullable List<TodayForecast.BasicBean> data) {
        super(layoutResId, data);

    }

    protected void bindTodayForecast(BaseViewHolder helper, TodayForecast.BasicBean item) {
        // Team labels use rank1 or rank2 when they are non-empty and fall back to mname or dname.
        // The time takes characters 11 to 15 of mdate, so a value laid out as yyyy-MM-dd HH:mm:ss
        // shows HH:mm, and an mdate shorter than 16 characters makes substring throw. The
        // addOnClickListener calls send taps on the collect area and the three forecast buttons to
        // the adapter's child-click listener, together with the row position.
        helper.setText(R.id.name, item.getLsname())
                .setText(R.id.time, item.getMdate().substring(11, 16))
                .setText(R.id.team01, !TextUtils.isEmpty(item.getRank1()) ? item.getRank1() : item.getMname())
                .setText(R.id.team02, !TextUtils.isEmpty(item.getRank2()) ? item.getRank2() : item.getDname())
                .addOnClickListener(R.id.collection)
                .addOnClickListener(R.id.forecast01)
                .addOnClickListener(R.id.forecast02)
                .addOnClickListener(R.id.forecast03);

        // Logos load asynchronously into the recycled ImageViews, and the request is tied to the
        // adapter's context.
        Glide.with(mContext).load(item.getMlog()).into((ImageView) helper.getView(R.id.ivTeam01));
        Glide.with(mContext).load(item.getDlog()).into((ImageView) helper.getView(R.id.ivTeam02));

        final TextView tvTeam01 = helper.getView(R.id.team01);
        final TextView tvTeam02 = helper.getView(R.id.team02);
        // Fake bold draws a synthetic bold weight on the current typeface instead of switching
        // fonts.
        tvTeam01.getPaint().setFakeBoldText(true);
        tvTeam02.getPaint().setFakeBoldText(true);

        // A colle of exactly 1 shows the collected icon, and any other value shows the
        // not-collected one; the two icons are always set as opposites.
        helper.getView(R.id.collectOk).setVisibility(item.getColle() == 1 ? View.VISIBLE : View.GONE);
        helper.getView(R.id.collectNo).setVisibility(item.getColle() == 1 ? View.GONE : View.VISIBLE);

        //联赛名字
        final TextView tvLeagueName = helper.getView(R.id.name);
        //  设置颜色
        String color = Integer.toHexString(item.getColor());
        // toHexString drops leading zeros, so the string is left-padded to six digits before
        // parseColor. For example, 255 gives "ff", len is 4, and the result is "#0000ff". An
        // eight-digit value such as a negative int passes through unpadded, and parseColor reads
        // it as alpha followed by RGB.
        StringBuilder sb = new StringBuilder();
        if (color.length() < 6) {
            int len = 6 - color.length();
            for (int i = 0; i < len; i++) {
                sb.append("0");
            }
            tvLeagueName.setTextColor(Color.parseColor("#" + sb.toString() + color));
        } else
            tvLeagueName.setTextColor(Color.parseColor("#" + color));

        final TextView tvBiFen01 = helper.getView(R.id.bifen01);
        final TextView tvVs = helper.getView(R.id.vs);

        // Statuses 0 and 6 show "vs" and hide the score. Status 4 shows jq - sq in red_app, and 1,
        // 2 and 3 show it in title_light. For any other status neither view changes, so both keep
        // the previous item's state.
        int matchState = item.getStatus();//比赛状态
        switch (matchState) {
            case 0:
            case 6: {
                tvVs.setVisibility(View.VISIBLE);
                tvBiFen01.setVisibility(View.GONE);
            }
            break;
            case 4: {
                tvVs.setVisibility(View.GONE);
                tvBiFen01.setVisibility(View.VISIBLE);
                tvBiFen01.setText(item.getJq() + " - " + item.getSq());
                tvBiFen01.setTextColor(mContext.getResources().getColor(R.color.red_app));
            }
            break;
            case 1:
            case 2:
            case 3: {
                tvVs.setVisibility(View.GONE);
                tvBiFen01.setVisibility(View.VISIBLE);
                tvBiFen01.setText(item.getJq() + " - " + item.getSq());
                tvBiFen01.setTextColor(mContext.getResources().getColor(R.color.title_light));
            }
            break;
        }


        //预测
        final RoundTextView tvForecast = helper.getView(R.id.forecast01);
        final RoundTextView tvForecast02 = helper.getView(R.id.forecast02);
        final RoundTextView tvForecast03 = helper.getView(R.id.forecast03);
        // 43200000 is 12 × 60 × 60 × 1000 milliseconds. A start 13 hours away leaves about
        // 46800000, so that row takes this branch. A start 11 hours away, or one that has already
        // passed, falls to the else branch.
        double it = DateUtils.parseDateTime(item.getMdate());
        if (it - System.currentTimeMillis() > 43200000)  //判断比赛开始时间
        {//距开始超过12小时

            // Far enough ahead, all three buttons are red_app and tappable, whatever the status
            // and whether or not the odds fields are present.
            tvForecast.setTextColor(mContext.getResources().getColor(R.color.red_app));
            tvForecast.getDelegate().setStrokeColor(mContext.getResources().getColor(R.color.red_app));
            tvForecast.setEnabled(true);

            tvForecast02.setTextColor(mContext.getResources().getColor(R.color.red_app));
            tvForecast02.getDelegate().setStrokeColor(mContext.getResources().getColor(R.color.red_app));
            tvForecast02.setEnabled(true);

            tvForecast03.setTextColor(mContext.getResources().getColor(R.color.red_app));
            tvForecast03.getDelegate().setStrokeColor(mContext.getResources().getColor(R.color.red_app));
            tvForecast03.setEnabled(true);

        } else {
            // Each button follows its own field: owin for the first, ohome for the second and obig
            // for the third. A present field gives title_light under status 4 and red_app
            // otherwise, and the button stays enabled. A null field gives forecast_color and
            // disables the button in both cases.
            if (matchState == 4) {
                if (item.getOwin() != null) {
                    tvForecast.setTextColor(mContext.getResources().getColor(R.color.title_light));
                    tvForecast.getDelegate().setStrokeColor(mContext.getResources().getColor(R.color.title_light));
                    tvForecast.setEnabled(true);
                } else {
                    tvForecast.setTextColor(mContext.getResources().getColor(R.color.forecast_color));
                    tvForecast.getDelegate().setStrokeColor(mContext.getResources().getColor(R.color.forecast_color));
                    tvForecast.setEnabled(false);

                }

                if (item.getOhome() != null) {
                    tvForecast02.setTextColor(mContext.getResources().getColor(R.color.title_light));
                    tvForecast02.getDelegate().setStrokeColor(mContext.getResources().getColor(R.color.title_light));
                    tvForecast02.setEnabled(true);
                } else {
                    tvForecast02.setTextColor(mContext.getResources().getColor(R.color.forecast_color));
                    tvForecast02.getDelegate().setStrokeColor(mContext.getResources().getColor(R.color.forecast_color));
                    tvForecast02.setEnabled(false);
                }

                if (item.getObig() != null) {
                    tvForecast03.setTextColor(mContext.getResources().getColor(R.color.title_light));
                    tvForecast03.getDelegate().setStrokeColor(mContext.getResources().getColor(R.color.title_light));
                    tvForecast03.setEnabled(true);
                } else {
                    tvForecast03.setTextColor(mContext.getResources().getColor(R.color.forecast_color));
                    tvForecast03.getDelegate().setStrokeColor(mContext.getResources().getColor(R.color.forecast_color));
                    tvForecast03.setEnabled(false);
                }
            } else {

                if (item.getOwin() != null) {
                    tvForecast.setTextColor(mContext.getResources().getColor(R.color.red_app));
                    tvForecast.getDelegate().setStrokeColor(mContext.getResources().getColor(R.color.red_app));
                    tvForecast.setEnabled(true);
                } else {
                    tvForecast.setTextColor(mContext.getResources().getColor(R.color.forecast_color));
                    tvForecast.getDelegate().setStrokeColor(mContext.getResources().getColor(R.color.forecast_color));
                    tvForecast.setEnabled(false);

                }

                if (item.getOhome() != null) {
                    tvForecast02.setTextColor(mContext.getResources().getColor(R.color.red_app));
                    tvForecast02.getDelegate().setStrokeColor(mContext.getResources().getColor(R.color.red_app));
                    tvForecast02.setEnabled(true);
                } else {
                    tvForecast02.setTextColor(mContext.getResources().getColor(R.color.forecast_color));
                    tvForecast02.getDelegate().setStrokeColor(mContext.getResources().getColor(R.color.forecast_color));
                    tvForecast02.setEnabled(false);
                }

                if (item.getObig() != null) {
                    tvForecast03.setTextColor(mContext.getResources().getColor(R.color.red_app));
                    tvForecast03.getDelegate().setStrokeColor(mContext.getResources().getColor(R.color.red_app));
                    tvForecast03.setEnabled(true);
                } else {
                    tvForecast03.setTextColor(mContext.getResources().getColor(R.color.forecast_color));
                    tvForecast03.getDelegate().setStrokeColor(mContext.getResources().getColor(R.color.forecast_color));
                    tvForecast03.setEnabled(false);
                }
            }
        }

        // These checks run last, so they override the colours chosen above. A non-empty buy_ou,
        // buy_ya or buy_dx turns the first, second or third button title_light and leaves its
        // enabled state as it is.
        String buyW = item.getBuy_ou();
        String buyP = item.getBuy_ya();
        String buyO = item.getBuy_dx();

        if (!TextUtils.isEmpty(buyW)) {
            tvForecast.setTextColor(mContext.getResources().getColor(R.color.title_light));
            tvForecast.getDelegate().setStrokeColor(mContext.getResources().getColor(R.color.title_light));
        }
        if (!TextUtils.isEmpty(buyP)) {
            tvForecast02.setTextColor(mContext.getResources().getColor(R.color.title_light));
            tvForecast02.getDelegate().setStrokeColor(mContext.getResources().getColor(R.color.title_light));
        }
        if (!TextUtils.isEmpty(buyO)) {
            tvForecast03.setTextColor(mContext.getResources().getColor(R.color.title_light));
            tvForecast03.getDelegate().setStrokeColor(mContext.getResources().getColor(R.color.title_light));
        }
    }


}
