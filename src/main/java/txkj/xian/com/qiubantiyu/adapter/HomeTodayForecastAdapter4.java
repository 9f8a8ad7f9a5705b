/*
 * Binds one forecast row per TodayForecast.BasicBean: BaseQuickAdapter calls convert for each
 * position, and convert hands the work to bindTodayForecast. Compared with a plain time row, this
 * binding also fills a desc view and shows month, day and time. The steps run in order: texts and
 * click targets, bold team names, collected marker, league colour, then a status switch between
 * "vs" and a score in bifen. Then come the three forecast buttons, whose colour and enabled state
 * follow the start time, the status and the odds fields before the buy fields recolour them. Steps
 * that skip a view leave the recycled holder's previous value in it.
 */
package txkj.xian.com.qiubantiyu.adapter;

import android.graphics.Color;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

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

public class HomeTodayForecastAdapter4 extends BaseQuickAdapter<TodayForecast.BasicBean, BaseViewHolder> {

    /**
     * Delegates each bind to the protected bindTodayForecast, which is the single method to
     * override for a different row binding.
     */
    @Override
    protected void convert(BaseViewHolder helper, TodayForecast.BasicBean item) {
        bindTodayForecast(helper, item);
    }

    /**
     * The base class inflates this layout for each row, and it has to contain every id used in the
     * binding, including desc and bifen.
     */
    public HomeTodayForecastAdapter4(@LayoutRes int layoutResId, @Nullable List<TodayForecast.BasicBean> data) {
        super(layoutResId, data);
    }

    protected void bindTodayForecast(BaseViewHolder helper, TodayForecast.BasicBean item) {
        // substring(5, 16) cuts a yyyy-MM-dd HH:mm:ss value down to MM-dd HH:mm, and it throws if
        // mdate is shorter than 16 characters. The team labels use rank1 or rank2 when non-empty,
        // otherwise mname or dname. Taps on the collect area and the three forecast buttons are
        // passed to the adapter's child-click listener with the row position.
        helper.setText(R.id.name, item.getLsname())
                .setText(R.id.desc, item.getDesc())
                .setText(R.id.time, item.getMdate().substring(5, 16))
                .setText(R.id.team01, !TextUtils.isEmpty(item.getRank1()) ? item.getRank1() : item.getMname())
                .setText(R.id.team02, !TextUtils.isEmpty(item.getRank2()) ? item.getRank2() : item.getDname())
                .addOnClickListener(R.id.collection)
                .addOnClickListener(R.id.forecast01)
                .addOnClickListener(R.id.forecast02)
                .addOnClickListener(R.id.forecast03);

        final TextView tvTeam01 = helper.getView(R.id.team01);
        final TextView tvTeam02 = helper.getView(R.id.team02);
        // Fake bold is painted on the current typeface of both team names.
        tvTeam01.getPaint().setFakeBoldText(true);
        tvTeam02.getPaint().setFakeBoldText(true);

        // Shows collectOk only when colle is 1 and collectNo otherwise, setting both icons every
        // time.
        int isCollected = item.getColle();

        ImageView imgNo = helper.getView(R.id.collectNo);
        ImageView imgOk = helper.getView(R.id.collectOk);
        if (isCollected == 1) {
            imgOk.setVisibility(View.VISIBLE);
            imgNo.setVisibility(View.GONE);
        } else {
            imgOk.setVisibility(View.GONE);
            imgNo.setVisibility(View.VISIBLE);
        }

        //联赛名字
        final TextView tvLeagueName = helper.getView(R.id.name);
        //  设置颜色
        String color = Integer.toHexString(item.getColor());
        // The hex form of the colour int loses its leading zeros, so zeros are added up to six
        // digits. For example, 0x0000aa gives "aa", four zeros are added, and the result is
        // "#0000aa". Strings of eight digits skip padding and are parsed as alpha followed by RGB.
        StringBuilder sb = new StringBuilder();
        if (color.length() < 6) {
            int len = 6 - color.length();
            for (int i = 0; i < len; i++) {
                sb.append("0");
            }
            tvLeagueName.setTextColor(Color.parseColor("#" + sb.toString() + color));
        } else
            tvLeagueName.setTextColor(Color.parseColor("#" + color));

        final TextView tvVs = helper.getView(R.id.vs);
        final TextView tvBiFen = helper.getView(R.id.bifen);

        // Statuses 0, 6, 7 and 9 show "vs". Status 4 shows the score jq - sq, spaced with two
        // blanks on each side, in red_app, and 1, 2, 3 and 5 show it in title_light. Unlisted
        // statuses leave both views as the recycled row had them.
        int matchState = item.getStatus();//比赛状态
        switch (matchState) {
            case 0: {
                tvVs.setVisibility(View.VISIBLE);
                tvBiFen.setVisibility(View.GONE);
            }
            break;
            case 6:
            case 7:
            case 9: {
                tvVs.setVisibility(View.VISIBLE);
                tvBiFen.setVisibility(View.GONE);
            }
            break;
            case 4: {
                tvVs.setVisibility(View.GONE);
                tvBiFen.setVisibility(View.VISIBLE);
                tvBiFen.setText(item.getJq() + "  -  " + item.getSq());
                tvBiFen.setTextColor(mContext.getResources().getColor(R.color.red_app));
            }
            break;
            case 1:
            case 5:
            case 2:
            case 3: {
                tvVs.setVisibility(View.GONE);
                tvBiFen.setVisibility(View.VISIBLE);
                tvBiFen.setText(item.getJq() + "  -  " + item.getSq());
                tvBiFen.setTextColor(mContext.getResources().getColor(R.color.title_light));
            }
            break;
        }

        //预测
        final RoundTextView tvForecast01 = helper.getView(R.id.forecast01);
        final RoundTextView tvForecast02 = helper.getView(R.id.forecast02);
        final RoundTextView tvForecast03 = helper.getView(R.id.forecast03);
        // 43200000 ms equals 12 hours. For example, a start 20 hours away gives 72000000, which
        // exceeds it; a start 30 minutes away gives 1800000, which goes to the else branch.
        double it = DateUtils.parseDateTime(item.getMdate());
        if (it - System.currentTimeMillis() > 43200000)  //判断比赛开始时间
        {//距开始超过12小时

            // Every button is red_app whether or not its odds field is null.
            tvForecast01.setTextColor(mContext.getResources().getColor(R.color.red_app));
            tvForecast01.getDelegate().setStrokeColor(mContext.getResources().getColor(R.color.red_app));

            tvForecast02.setTextColor(mContext.getResources().getColor(R.color.red_app));
            tvForecast02.getDelegate().setStrokeColor(mContext.getResources().getColor(R.color.red_app));

            tvForecast03.setTextColor(mContext.getResources().getColor(R.color.red_app));
            tvForecast03.getDelegate().setStrokeColor(mContext.getResources().getColor(R.color.red_app));
            //可点击的
            tvForecast01.setEnabled(true);
            tvForecast02.setEnabled(true);
            tvForecast03.setEnabled(true);

        } else {
            // The first button depends on owin, the second on ohome and the third on obig. A
            // non-null field keeps its button enabled, in title_light under status 4 and in
            // red_app in the branch below. A null field gives forecast_color and a disabled
            // button.
            if (matchState == 4) {
                if (item.getOwin() != null) {
                    tvForecast01.setTextColor(mContext.getResources().getColor(R.color.title_light));
                    tvForecast01.getDelegate().setStrokeColor(mContext.getResources().getColor(R.color.title_light));
                    tvForecast01.setEnabled(true);
                } else {
                    tvForecast01.setTextColor(mContext.getResources().getColor(R.color.forecast_color));
                    tvForecast01.getDelegate().setStrokeColor(mContext.getResources().getColor(R.color.forecast_color));
                    tvForecast01.setEnabled(false);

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

                // Identical null checks to the status-4 branch, with red_app as the colour for a
                // present field.
                if (item.getOwin() != null) {
                    tvForecast01.setTextColor(mContext.getResources().getColor(R.color.red_app));
                    tvForecast01.getDelegate().setStrokeColor(mContext.getResources().getColor(R.color.red_app));
                    tvForecast01.setEnabled(true);
                } else {
                    tvForecast01.setTextColor(mContext.getResources().getColor(R.color.forecast_color));
                    tvForecast01.getDelegate().setStrokeColor(mContext.getResources().getColor(R.color.forecast_color));
                    tvForecast01.setEnabled(false);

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


        // Runs after all branches, so its colour takes precedence. A non-empty buy_ou, buy_ya or
        // buy_dx recolours the first, second or third button title_light but keeps the enabled
        // state already set.
        String buyW = item.getBuy_ou();
        String buyP = item.getBuy_ya();
        String buyO = item.getBuy_dx();

        if (!TextUtils.isEmpty(buyW)) {
            tvForecast01.setTextColor(mContext.getResources().getColor(R.color.title_light));
            tvForecast01.getDelegate().setStrokeColor(mContext.getResources().getColor(R.color.title_light));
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
