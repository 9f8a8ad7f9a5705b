/*
 * Binds one LiveBean per row of a match list. Each row gets the league name in the league colour,
 * the kick-off time, both team names with optional bracketed ranks, a collected/not-collected icon
 * pair and a handicap label built from the odds. It also gets red and yellow card badges, and a
 * status label plus score styled per status code. convert casts each item and hands it to
 * bindLive, so the data list must hold only LiveBean objects. Collection state is re-read from
 * SpUtils on every bind, and the two fields are overwritten by each bind.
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
import txkj.xian.com.qiubantiyu.bean.LiveBean;
import txkj.xian.com.qiubantiyu.utils.BiFenUtils;
import txkj.xian.com.qiubantiyu.utils.SpUtils;

public class TeamLiveAdapter2 extends BaseQuickAdapter {

    /**
     * Refers to the state view of the most recently bound row; every bindLive call reassigns it.
     */
    private TextView stateView;
    /**
     * Handicap text of the last bound row that had odds; it is written only inside the odds
     * branch, so rows without odds leave it unchanged.
     */
    private String oddsText;

    /**
     * layoutResId is the row layout inflated for every item; data may be null and is passed
     * straight to BaseQuickAdapter.
     */
    public TeamLiveAdapter2(@LayoutRes int layoutResId, @Nullable List data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        // Throws ClassCastException if an item in the list is not a LiveBean.
        bindLive(helper, (LiveBean) item);
    }

    protected void bindLive(BaseViewHolder holder, LiveBean live) {
        // substring(11, 16) keeps characters 11 to 15 of mdate, so mdate must be at least 16
        // characters; for a value shaped like 'yyyy-MM-dd HH:mm:ss' that is 'HH:mm'. Registering
        // R.id.collection sends its taps to the adapter's child-click listener rather than
        // handling them here.
        holder.setText(R.id.name, live.getLsname())
                .setText(R.id.time, live.getMdate().substring(11, 16))
                .setText(R.id.team01, live.getMname())
                .setText(R.id.team02, live.getDname())
                .addOnClickListener(R.id.collection);

        final ImageView ivCollectNo = holder.getView(R.id.collectNo);
        final ImageView ivCollectOk = holder.getView(R.id.collectOk);
        // The stored "coll_ids" string is tested for the row id followed by a comma; it defaults
        // to empty, so with nothing stored no row shows as collected. Example: stored "7,12," and
        // id 12 gives "12,", which is found, so collectOk is shown.
        String idsStr = (String) SpUtils.getInstance().get("coll_ids", "");
        // Each branch sets both icons, so exactly one of them is visible afterwards even on a
        // recycled row.
        if (idsStr.contains(live.getId() + ",")) {
            ivCollectNo.setVisibility(View.GONE);
            ivCollectOk.setVisibility(View.VISIBLE);
        } else {
            ivCollectNo.setVisibility(View.VISIBLE);
            ivCollectOk.setVisibility(View.GONE);
        }

        String mRank = live.getMrank();
        String dRank = live.getDrank();
        TextView tvRank1 = holder.getView(R.id.num01);
        TextView tvRank2 = holder.getView(R.id.num02);
        // A null or empty rank hides its label; both branches set visibility so a recycled row
        // cannot keep the previous match's rank.
        if (TextUtils.isEmpty(mRank)) {
            tvRank1.setVisibility(View.GONE);
        } else {
            tvRank1.setVisibility(View.VISIBLE);
            tvRank1.setText("[" + mRank + "]");
        }
        if (TextUtils.isEmpty(dRank)) {
            tvRank2.setVisibility(View.GONE);
        } else {
            tvRank2.setVisibility(View.VISIBLE);
            tvRank2.setText("[" + dRank + "]");
        }

        GifImageView ing = holder.getView(R.id.ing);
        TextView tvLsName = holder.getView(R.id.name);
        // Pad the league colour to six hex digits before parsing
        String colorStr = Integer.toHexString(live.getLscolor());
        // Example: lscolor 0x00FF00 gives hex "ff00", which is padded with two zeros to "00ff00"
        // and parsed as #00ff00; Color.parseColor accepts only six or eight hex digits after '#'.
        StringBuilder sb = new StringBuilder();
        if (colorStr.length() < 6) {
            int len = 6 - colorStr.length();
            for (int l = 0; l < len; l++) {
                sb.append("0");
            }
            colorStr = sb.toString() + colorStr;
            tvLsName.setTextColor(Color.parseColor("#" + colorStr));
        } else {
            tvLsName.setTextColor(Color.parseColor("#" + colorStr));
        }

        final TextView tvPan = holder.getView(R.id.pankou);
        int status = live.getStatus();

        // Only odds[0][1][1] is read, which is the handicap string; a null outer list or a null
        // first group makes the label INVISIBLE, so it keeps its space in the layout.
        List<List<List<Object>>> odds = live.getOdds();
        if (odds == null) {
            tvPan.setVisibility(View.INVISIBLE);
        } else {
            // get(0) requires the outer odds list to have at least one group.
            List<List<Object>> eds = odds.get(0);
            if (eds == null) {
                tvPan.setVisibility(View.INVISIBLE);
            } else {
                tvPan.setVisibility(View.VISIBLE);
                List<Object> yapan = eds.get(1);
                // The handicap entry is cast to String and must be non-empty, because its first
                // character is inspected next.
                String hadCp = (String) yapan.get(1);
                // A leading '受' is stripped and replaced by a minus sign in the shown text. A
                // value holding '/' is split in two, each side is converted with
                // BiFenUtils.convertScore, and the parts are rejoined with '/'. Example: "受a/b"
                // becomes "-" + convert(a) + "/" + convert(b).
                if ("受".equals(hadCp.substring(0, 1))) {
                    String hdpStr = hadCp.substring(1);
                    if (hdpStr.contains("/")) {
                        String[] hdpStrs = hdpStr.split("/");
                        oddsText = "-" + BiFenUtils.convertScore(hdpStrs[0]) + "/" + BiFenUtils.convertScore(hdpStrs[1]);
                    } else {
                        oddsText = "-" + BiFenUtils.convertScore(hdpStr);
                    }
                } else {
                    if (hadCp.contains("/")) {
                        String[] hdpStrs = hadCp.split("/");
                        oddsText = BiFenUtils.convertScore(hdpStrs[0]) + "/" + BiFenUtils.convertScore(hdpStrs[1]);
                    } else {
                        oddsText = BiFenUtils.convertScore(hadCp);
                    }
                }
                tvPan.setText(oddsText);
            }
        }

        RoundTextView roundRedHome = holder.getView(R.id.red01);
        RoundTextView roundYellowHome = holder.getView(R.id.yellow01);
        RoundTextView roundRedAway = holder.getView(R.id.red02);
        RoundTextView roundYellowAway = holder.getView(R.id.yellow02);
        // Cards are read by index as home yellow (0), home red (1), away yellow (2) and away red
        // (3), so the list needs at least four entries.
        List<Integer> cards = live.getCards();
        int redHome = cards.get(1);
        int yellowHome = cards.get(0);
        int redAway = cards.get(3);
        int yellowAway = cards.get(2);

        // A zero count hides its badge and any other count shows the number; each branch sets
        // visibility so badges from a recycled row do not linger.
        if (redAway == 0) {
            roundRedAway.setVisibility(View.GONE);
        } else {
            roundRedAway.setVisibility(View.VISIBLE);
            roundRedAway.setText(redAway + "");
        }
        if (redHome == 0) {
            roundRedHome.setVisibility(View.GONE);
        } else {
            roundRedHome.setVisibility(View.VISIBLE);
            roundRedHome.setText(redHome + "");
        }
        if (yellowAway == 0) {
            roundYellowAway.setVisibility(View.GONE);
        } else {
            roundYellowAway.setVisibility(View.VISIBLE);
            roundYellowAway.setText(yellowAway + "");
        }
        if (yellowHome == 0) {
            roundYellowHome.setVisibility(View.GONE);
        } else {
            roundYellowHome.setVisibility(View.VISIBLE);
            roundYellowHome.setText(yellowHome + "");
        }

        stateView = holder.getView(R.id.state);
        TextView tvScore = holder.getView(R.id.bifen);
        // Index 0 is the home score and index 2 the away score; index 1 is not read, so the list
        // needs at least three entries.
        List<Integer> scores = live.getScore();
        int scoreHome = scores.get(0);
        int scoreAway = scores.get(2);

        // The status code picks the label, score text and colours. Codes 0, 6 and 9 show "vs" in
        // normal weight, while 1 through 5 show "home:away" in bold. Only 1 and 3 show the ing
        // view and the match time, falling back to a fixed label when the time is empty. A code
        // outside these cases changes none of the state, score or ing views.
        switch (status) {
            case 0:
                ing.setVisibility(View.GONE);
                stateView.setText("未");
                stateView.setTextColor(mContext.getResources().getColor(R.color.black_2));
                tvScore.setText("vs");
                tvScore.setTextColor(mContext.getResources().getColor(R.color.black_9));
                tvScore.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                break;
            case 1:
                ing.setVisibility(View.VISIBLE);
                String time = live.getTime();
                if (TextUtils.isEmpty(time)) {
                    stateView.setText("上");
                } else {
                    stateView.setText(time);
                }
                tvScore.setText(scoreHome + ":" + scoreAway);
                stateView.setTextColor(mContext.getResources().getColor(R.color.title_light));
                tvScore.setTextColor(mContext.getResources().getColor(R.color.title_light));
                tvScore.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                break;
            case 2:
                ing.setVisibility(View.GONE);
                stateView.setText("中");
                tvScore.setText(scoreHome + ":" + scoreAway);
                stateView.setTextColor(mContext.getResources().getColor(R.color.title_light));
                tvScore.setTextColor(mContext.getResources().getColor(R.color.title_light));
                tvScore.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                break;
            case 3:
                ing.setVisibility(View.VISIBLE);
                String time3 = live.getTime();
                if (TextUtils.isEmpty(time3)) {
                    stateView.setText("下");
                } else {
                    stateView.setText(time3);
                }
                tvScore.setText(scoreHome + ":" + scoreAway);
                stateView.setTextColor(mContext.getResources().getColor(R.color.title_light));
                tvScore.setTextColor(mContext.getResources().getColor(R.color.title_light));
                tvScore.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                break;
            case 4:
                ing.setVisibility(View.GONE);
                stateView.setText("完");
                tvScore.setText(scoreHome + ":" + scoreAway);
                stateView.setTextColor(mContext.getResources().getColor(R.color.red_app));
                tvScore.setTextColor(mContext.getResources().getColor(R.color.red_app));
                tvScore.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                break;
            case 5:
                ing.setVisibility(View.GONE);
                stateView.setText("中断");
                tvScore.setText(scoreHome + ":" + scoreAway);
                stateView.setTextColor(mContext.getResources().getColor(R.color.red_app));
                tvScore.setTextColor(mContext.getResources().getColor(R.color.red_app));
                tvScore.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                break;
            case 6:
                ing.setVisibility(View.GONE);
                stateView.setText("改期");
                tvScore.setText("vs");
                stateView.setTextColor(mContext.getResources().getColor(R.color.red_app));
                tvScore.setTextColor(mContext.getResources().getColor(R.color.black_9));
                tvScore.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                break;
            case 9:
                ing.setVisibility(View.GONE);
                stateView.setText("待定");
                tvScore.setText("vs");
                tvScore.setTextColor(mContext.getResources().getColor(R.color.black_9));
                stateView.setTextColor(mContext.getResources().getColor(R.color.red_app));
                tvScore.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                break;
        }
    }

}
