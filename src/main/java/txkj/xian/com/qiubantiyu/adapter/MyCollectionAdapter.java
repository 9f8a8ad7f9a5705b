/*
 * Binds one TodayForecast.BasicBean to each row of a BaseQuickAdapter list. convert casts the item
 * and passes it to bindForecast. bindForecast fills the league name, time, team labels and collect
 * icon, then sets the name's color from the bean's color, formats the pk label and shows the
 * card-count badges. Last, a switch on the status code sets the state text, the score text, their
 * colors, the typeface and the animated gif.
 */
package txkj.xian.com.qiubantiyu.adapter;

import android.graphics.Color;
import android.graphics.Typeface;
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

import pl.droidsonroids.gif.GifImageView;

import txkj.xian.com.qiubantiyu.R;
import txkj.xian.com.qiubantiyu.bean.TodayForecast;
import txkj.xian.com.qiubantiyu.utils.BiFenUtils;

public class MyCollectionAdapter extends BaseQuickAdapter {
    //    未开始 0，进行中 1、2、3，完场 4，中断 5，改期 6，待定 9
    private TextView stateView;
    /**
     * This field and stateView above are written during each bind and read in the same call.
     * Afterward stateView points at the last row bound. score keeps the last non-empty pk text,
     * because rows with an empty pk never write it.
     */
    private String score;

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        // Items must be TodayForecast.BasicBean; any other type fails this cast.
        bindForecast(helper, (TodayForecast.BasicBean) item);
    }

    /**
     * layoutResId is the row layout used for every item, so it must hold every view id that
     * bindForecast looks up.
     */
    public MyCollectionAdapter(@LayoutRes int layoutResId, @Nullable List data) {
        super(layoutResId, data);
    }

    protected void bindForecast(BaseViewHolder helper, TodayForecast.BasicBean item) {
        // time shows characters 11 to 15 of mdate, so mdate must be at least 16 characters long.
        // Each team slot shows the rank text, or the team name when the rank is null or empty.
        // Clicks on the collection view go to the adapter's item-child click listener.
        helper.setText(R.id.name, item.getLsname())
                .setText(R.id.time, item.getMdate().substring(11, 16))
                .setText(R.id.team01, !TextUtils.isEmpty(item.getRank1()) ? item.getRank1() : item.getMname())
                .setText(R.id.team02, !TextUtils.isEmpty(item.getRank2()) ? item.getRank2() : item.getDname())
                .addOnClickListener(R.id.collection);

        TodayForecast.BasicBean bean = item;
        int colle = bean.getColle();
        ImageView collectNo = helper.getView(R.id.collectNo);
        ImageView collectOk = helper.getView(R.id.collectOk);
        // Only colle equal to 1 shows collectOk; every other value, 0 included, shows collectNo.
        // Exactly one of the two is visible after this step.
        if (colle == 1) {
            collectOk.setVisibility(View.VISIBLE);
            collectNo.setVisibility(View.GONE);
        } else {
            collectOk.setVisibility(View.GONE);
            collectNo.setVisibility(View.VISIBLE);
        }
        GifImageView ing = helper.getView(R.id.ing);
        TextView mName = helper.getView(R.id.name);
        // toHexString drops leading zeros, so short values are left-padded to six digits: 255
        // gives "ff", which becomes "0000ff" and is parsed as #0000ff. A value with its top byte
        // set gives eight digits, and parseColor reads those as ARGB.
        String hexString = Integer.toHexString(bean.getColor());
        StringBuilder sb = new StringBuilder();
        if (hexString.length() < 6) {
            int length = hexString.length();
            int len_count = 6 - length;
            for (int i = 0; i < len_count; i++) {
                sb.append("0");
            }
            String finalColor = sb.toString() + hexString;
            mName.setTextColor(Color.parseColor("#" + finalColor));
        } else mName.setTextColor(Color.parseColor("#" + hexString));
        TextView pankou = helper.getView(R.id.pankou);
        int status = bean.getStatus();//未开始 0，进行中 1、2、3，完场 4，中断 5，改期 6，待定 9
        String pk = bean.getPk();
        // A null or empty pk makes the label INVISIBLE rather than GONE, so it keeps its space and
        // the row layout does not shift.
        if (TextUtils.isEmpty(pk))
            pankou.setVisibility(View.INVISIBLE);
        else {
            pankou.setVisibility(View.VISIBLE);
            // A leading 受 becomes a minus sign in front of the converted text. "受X/Y" becomes "-"
            // + convertScore(X) + "/" + convertScore(Y), with the sign only on the first part.
            // Without 受 the same split runs with no sign.
            if ("受".equals(pk.substring(0, 1))) {
                String substring = pk.substring(1);
                if (substring.contains("/")) {
                    String[] split = substring.split("/");
                    score = "-" + BiFenUtils.convertScore(split[0]) + "/" + BiFenUtils.convertScore(split[1]);
                } else {
                    score = "-" + BiFenUtils.convertScore(substring);
                }
            } else {
                if (pk.contains("/")) {
                    String[] split = pk.split("/");
                    score = BiFenUtils.convertScore(split[0]) + "/" + BiFenUtils.convertScore(split[1]);
                } else {
                    score = BiFenUtils.convertScore(pk);
                }
            }
            pankou.setText(score);
        }
        RoundTextView red01 = helper.getView(R.id.red01);
        RoundTextView yellow01 = helper.getView(R.id.yellow01);
        RoundTextView red02 = helper.getView(R.id.red02);
        RoundTextView yellow02 = helper.getView(R.id.yellow02);
        int mrcard = bean.getMrcard();
        int mycard = bean.getMycard();
        int drcard = bean.getDrcard();
        int dycard = bean.getDycard();
        // Each badge is hidden when its count is 0 and otherwise shows the count as text. mrcard
        // and mycard feed the 01 badges; drcard and dycard feed the 02 badges.
        if (drcard == 0) {
            red02.setVisibility(View.GONE);
        } else {
            red02.setVisibility(View.VISIBLE);
            red02.setText("" + drcard);
        }
        if (mrcard == 0) {
            red01.setVisibility(View.GONE);
        } else {
            red01.setVisibility(View.VISIBLE);
            red01.setText("" + mrcard);
        }
        if (dycard == 0) {
            yellow02.setVisibility(View.GONE);
        } else {
            yellow02.setVisibility(View.VISIBLE);
            yellow02.setText("" + dycard);
        }
        if (mycard == 0) {
            yellow01.setVisibility(View.GONE);
        } else {
            yellow01.setVisibility(View.VISIBLE);
            yellow01.setText("" + mycard);
        }
        stateView = helper.getView(R.id.state);
        TextView bifen = helper.getView(R.id.bifen);
        int jq = bean.getJq();
        int sq = bean.getSq();
        // Every listed case sets the gif, state text, score text, both colors and the typeface.
        // Rows are reused, so a case that skipped one of these would show the previous row's
        // value. Codes not listed, such as 7 or 8, change none of these views.
        switch (status) {
//            未开始 0
            case 0:
                ing.setVisibility(View.GONE);
                stateView.setText("未");
                stateView.setTextColor(mContext.getResources().getColor(R.color.black_2));
                bifen.setText("vs");
                bifen.setTextColor(mContext.getResources().getColor(R.color.black_9));
                bifen.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                break;
//            进行中 1、2、3
            case 1:
                // Codes 1 and 3 show the gif and the bean's time, or "--" when the time is null or
                // empty. Code 2 shows 中 with no gif. All three show the score as jq:sq in bold;
                // for example, 2 and 1 give "2:1".
                ing.setVisibility(View.VISIBLE);
                String time1 = bean.getTime();
                if (TextUtils.isEmpty(time1)) {
                    stateView.setText("--");
                } else {
                    stateView.setText(time1);
                }
                bifen.setText(jq + ":" + sq);
                stateView.setTextColor(mContext.getResources().getColor(R.color.title_light));
                bifen.setTextColor(mContext.getResources().getColor(R.color.title_light));
                bifen.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                break;
            case 2:
                ing.setVisibility(View.GONE);
                stateView.setText("中");
                bifen.setText(jq + ":" + sq);
                stateView.setTextColor(mContext.getResources().getColor(R.color.title_light));
                bifen.setTextColor(mContext.getResources().getColor(R.color.title_light));
                bifen.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                break;
            case 3:
                ing.setVisibility(View.VISIBLE);
                String time = bean.getTime();
                if (TextUtils.isEmpty(time)) {
                    stateView.setText("--");
                } else {
                    stateView.setText(time);
                }
                bifen.setText(jq + ":" + sq);
                stateView.setTextColor(mContext.getResources().getColor(R.color.title_light));
                bifen.setTextColor(mContext.getResources().getColor(R.color.title_light));
                bifen.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                break;
//            完场 4
            case 4:
                // Codes 4 and 5 show the score in red. Codes 6 and 9 go back to "vs" in normal
                // weight, with only the state text in red.
                ing.setVisibility(View.GONE);
                stateView.setText("完");
                bifen.setText(jq + ":" + sq);
                stateView.setTextColor(mContext.getResources().getColor(R.color.red_app));//红色 系统颜色
                bifen.setTextColor(mContext.getResources().getColor(R.color.red_app));
                bifen.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                break;
//            中断 5,
            case 5:
                ing.setVisibility(View.GONE);
                stateView.setText("中断");
                bifen.setText(jq + ":" + sq);
                stateView.setTextColor(mContext.getResources().getColor(R.color.red_app));//红色 系统颜色
                bifen.setTextColor(mContext.getResources().getColor(R.color.red_app));
                bifen.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                break;
//            改期 6,
            case 6:
                ing.setVisibility(View.GONE);
                stateView.setText("改期");
                bifen.setText("vs");
                stateView.setTextColor(mContext.getResources().getColor(R.color.red_app));//红色 系统颜色
                bifen.setTextColor(mContext.getResources().getColor(R.color.black_9));
                bifen.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                break;
//            待定 9
            case 9:
                ing.setVisibility(View.GONE);
                stateView.setText("待定");
                bifen.setText("vs");
                bifen.setTextColor(mContext.getResources().getColor(R.color.black_9));
                stateView.setTextColor(mContext.getResources().getColor(R.color.red_app));//红色 系统颜色
                bifen.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                break;
        }
    }
}
