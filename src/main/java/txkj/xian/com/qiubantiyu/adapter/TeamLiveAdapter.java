/*
 * Binds Team_Live.LiveBean matches into list rows. Each row gets a league name tinted from an
 * integer color, teams, a kickoff time and a handicap line. It also gets red and yellow card
 * badges, a live state with a score, and an action button. The button label depends first on the
 * time to kickoff, then on getIsok and getStatus. A match whose id appears in the buyrates list
 * overrides it to "查看". Optional checkboxes keep their checked flags in an array indexed by
 * adapter position, so the flags outlive view recycling.
 */
package txkj.xian.com.qiubantiyu.adapter;

import android.graphics.Color;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.flyco.roundview.RoundTextView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import txkj.xian.com.qiubantiyu.R;
import txkj.xian.com.qiubantiyu.bean.Team_Live;
import txkj.xian.com.qiubantiyu.utils.BiFenUtils;
import txkj.xian.com.qiubantiyu.utils.DateUtils;

public class TeamLiveAdapter extends BaseQuickAdapter<Team_Live.LiveBean, BaseViewHolder> {
    /**
     * Written on every bind, so it holds the state view of whichever row was bound last.
     */
    private TextView state;
    private final boolean showCheckBox;
    /**
     * Holds one flag per data item. It is sized once from the list passed to the constructor.
     */
    private boolean[] checkedStates;
    private String pankouText;
    /**
     * Matches are looked up in this list with contains, so equality follows BuyratesBean.equals on
     * a bean that has only its id set.
     */
    private final List<Team_Live.BuyratesBean> buyrates;

    public TeamLiveAdapter(@LayoutRes int layoutResId, @Nullable List<Team_Live.LiveBean> data, List<Team_Live.BuyratesBean> buyrates, boolean showCheckBox) {
        super(layoutResId, data);
        this.showCheckBox = showCheckBox;
        this.buyrates = buyrates;
        // The data list is dereferenced here, so this constructor needs a non-null list.
        checkedStates = new boolean[data.size()];
    }


    @Override
    protected void convert(BaseViewHolder holder, Team_Live.LiveBean item) {
        bindLive(holder, item);
    }

    /**
     * 绑定赛事
     */
    protected void bindLive(BaseViewHolder holder, Team_Live.LiveBean item) {
        CheckBox checkBox = holder.getView(R.id.collection);
        if (showCheckBox) {
            checkBox.setVisibility(View.VISIBLE);
            int position = holder.getAdapterPosition();
            // The old listener is removed before the stored flag is restored. Otherwise setChecked
            // on a recycled view would fire that listener and write into the checkbox's earlier
            // position.
            checkBox.setOnCheckedChangeListener(null);
            checkBox.setChecked(checkedStates[position]);
            checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    // position is captured at bind time, so each listener updates the flag of the
                    // row it was bound for.
                    checkedStates[position] = isChecked;
                }
            });
        } else {
            checkBox.setVisibility(View.GONE);
        }

        // substring(11, 16) takes the HH:mm part of a "yyyy-MM-dd HH:mm:ss" date. The child click
        // listeners send taps on the checkbox and the button to the adapter's item-child click
        // handling.
        holder.setText(R.id.name, item.getSname())
                .setText(R.id.time, item.getMdate().substring(11, 16))
                .setText(R.id.num01, "[2]")
                .setText(R.id.team01, item.getMname())
                .setText(R.id.team02, item.getDname())
                .setText(R.id.num02, "[5]")
                .addOnClickListener(R.id.collection)
                .addOnClickListener(R.id.tvBtn);
        TextView tvName = holder.getView(R.id.name);
        // toHexString drops leading zeros, so the string is left-padded to six digits: 0xFF gives
        // "ff" and then "#0000ff". Eight digits, as from a negative int, are parsed as #AARRGGBB.
        // Other lengths make Color.parseColor throw.
        String bgColorStr = Integer.toHexString(item.getBgcolor());

        StringBuilder colorStr = new StringBuilder();
        if (bgColorStr.length() < 6) {
            int len = 6 - bgColorStr.length();
            for (int i = 0; i < len; i++) {
                colorStr.append("0");
            }
            tvName.setTextColor(Color.parseColor("#" + colorStr.toString() + bgColorStr));
        } else {
            tvName.setTextColor(Color.parseColor("#" + bgColorStr));
        }
        RoundTextView tvBtn = holder.getView(R.id.tvBtn);
        // 1000 * 60 * 60 * 12 is 43,200,000 ms, which fits in an int. Above this gap the button
        // always offers "预测". The status-based cases apply only at twelve hours or less.
        if (DateUtils.parseDateTime(item.getMdate()) - System.currentTimeMillis() > 1000 * 60 * 60 * 12) {
            //    如果距离比赛大于12小时，显示预测
            tvBtn.setText("预测");
            tvBtn.setTextColor(mContext.getResources().getColor(R.color.red_app));
            tvBtn.getDelegate().setStrokeColor(mContext.getResources().getColor(R.color.red_app));
            tvBtn.setEnabled(true);
        } else {
            //    当距离比赛小于等于12小时时
            switch (item.getIsok()) {
                case 0:
                    tvBtn.setText("预测");
                    tvBtn.setTextColor(mContext.getResources().getColor(R.color.black_6));
                    tvBtn.getDelegate().setStrokeColor(mContext.getResources().getColor(R.color.black_6));
                    tvBtn.setEnabled(false);
                    break;
                case 1:
                    if (item.getStatus() == 4) {
                        tvBtn.setText("查看");
                        tvBtn.setTextColor(mContext.getResources().getColor(R.color.title_light));
                        tvBtn.getDelegate().setStrokeColor(mContext.getResources().getColor(R.color.title_light));
                        tvBtn.setEnabled(true);
                    } else {
                        tvBtn.setText("预测");
                        tvBtn.setTextColor(mContext.getResources().getColor(R.color.red_app));
                        tvBtn.getDelegate().setStrokeColor(mContext.getResources().getColor(R.color.red_app));
                        tvBtn.setEnabled(true);
                    }
                    break;
            }
        }

        // This runs after the time rules, so a matching purchase record always wins and re-enables
        // the button as "查看".
        if (buyrates != null && buyrates.size() > 0) {
            Team_Live.BuyratesBean buyratesBean = new Team_Live.BuyratesBean();
            buyratesBean.setId(item.getId());
            if (buyrates.contains(buyratesBean)) {
                tvBtn.setText("查看");
                tvBtn.setTextColor(mContext.getResources().getColor(R.color.title_light));
                tvBtn.getDelegate().setStrokeColor(mContext.getResources().getColor(R.color.title_light));
                tvBtn.setEnabled(true);
            }
        }


        TextView pankou = holder.getView(R.id.pankou);
        int s = item.getStatus();
        String disc = item.getDisc();
        if (!TextUtils.isEmpty(disc)) {
            // When disc starts with "受", both halves of an "X/Y" value are passed with "受"
            // prepended. Otherwise neither half gets it. A value without "/" is passed
            // whole, once.
            if ("受".equals(disc.substring(0, 1))) {
                // Splitting on "/" uses only the first two parts. "受1/1.5" becomes
                // convertScore("受1") + "/" + convertScore("受1.5").
                String substring = disc.substring(1);
                if (substring.contains("/")) {
                    String[] split = substring.split("/");
                    pankouText = BiFenUtils.convertScore("受" + split[0]) + "/" + BiFenUtils.convertScore("受" + split[1]);
                } else {
                    pankouText = BiFenUtils.convertScore(disc);
                }
            } else {
                if (disc.contains("/")) {
                    String[] split = disc.split("/");
                    pankouText = BiFenUtils.convertScore(split[0]) + "/" + BiFenUtils.convertScore(split[1]);
                } else {
                    pankouText = BiFenUtils.convertScore(disc);
                }
            }
            pankou.setVisibility(View.VISIBLE);
            pankou.setText(pankouText);
        } else {
            // INVISIBLE hides the line but keeps its space in the layout. The card badges below
            // use GONE instead.
            pankou.setVisibility(View.INVISIBLE);
        }
        TextView red01 = holder.getView(R.id.red01);
        TextView yellow01 = holder.getView(R.id.yellow01);
        TextView red02 = holder.getView(R.id.red02);
        TextView yellow02 = holder.getView(R.id.yellow02);
        int mrcard = item.getMrcard();
        int mycard = item.getMycard();
        int drcard = item.getDrcard();
        int dycard = item.getDycard();
        // A count of zero removes the badge. Any other count, including a negative one, is shown
        // as its decimal text.
        if (drcard == 0) {
            red02.setVisibility(View.GONE);
        } else {
            red02.setVisibility(View.VISIBLE);
            red02.setText(drcard + "");
        }
        if (mrcard == 0) {
            red01.setVisibility(View.GONE);
        } else {
            red01.setVisibility(View.VISIBLE);
            red01.setText(mrcard + "");
        }
        if (dycard == 0) {
            yellow02.setVisibility(View.GONE);
        } else {
            yellow02.setVisibility(View.VISIBLE);
            yellow02.setText(dycard + "");
        }
        if (mycard == 0) {
            yellow01.setVisibility(View.GONE);
        } else {
            yellow01.setVisibility(View.VISIBLE);
            yellow01.setText(mycard + "");
        }

        state = holder.getView(R.id.state);
        TextView bifen = holder.getView(R.id.bifen);
        int jq = item.getJq();
        int sq = item.getSq();
        // The switch uses the status read earlier. Status 5 and unknown values change neither the
        // state nor the score view, so a recycled row keeps its old text and colours.
        switch (s) {
            case 0:
                state.setText("未");
                state.setTextColor(mContext.getResources().getColor(R.color.black_2));
                bifen.setText("vs");
                bifen.setTextColor(mContext.getResources().getColor(R.color.black_9));
                break;
            case 1:
                state.setText("上");
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                Date nt = null;
                try {
                    nt = sdf.parse(item.getMdate());
                    // The current time is formatted and parsed back with the same pattern, which
                    // drops milliseconds. Both times are read as local time.
                    long time = sdf.parse(DateUtils.formatDateTime(System.currentTimeMillis())).getTime();
                    // Whole minutes since kickoff, rounded down: 30.5 minutes shows "30'". Both
                    // branches below produce the same text.
                    long l = (time - nt.getTime()) / (60 * 1000);
                    if (l <= 45) {
                        state.setText(l + "'");
                    } else {
                        state.setText(l + "'");
                    }
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                bifen.setText(jq + ":" + sq);
                state.setTextColor(mContext.getResources().getColor(R.color.title_light));
                bifen.setTextColor(mContext.getResources().getColor(R.color.title_light));
                break;
            case 2:
                state.setText("中");
                bifen.setText(jq + ":" + sq);
                state.setTextColor(mContext.getResources().getColor(R.color.title_light));
                bifen.setTextColor(mContext.getResources().getColor(R.color.title_light));
                break;
            case 3:
                state.setText("下");
                SimpleDateFormat sdf1 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                Date nt1 = null;
                try {
                    nt1 = sdf1.parse(item.getMdate());
                    long time = sdf1.parse(DateUtils.formatDateTime(System.currentTimeMillis())).getTime();
                    // This also counts minutes from kickoff, so the break is included. 70 minutes
                    // after kickoff shows "70'".
                    long l = (time - nt1.getTime()) / (60 * 1000);
                    state.setText(l + "'");
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                bifen.setText(jq + ":" + sq);
                state.setTextColor(mContext.getResources().getColor(R.color.title_light));
                bifen.setTextColor(mContext.getResources().getColor(R.color.title_light));
                break;
            case 4:
                state.setText("完");
                bifen.setText(jq + ":" + sq);
                state.setTextColor(mContext.getResources().getColor(R.color.red_app));
                bifen.setTextColor(mContext.getResources().getColor(R.color.red_app));
                break;
            // A postponed match shows "vs" in red but leaves the state view's text color as it
            // was.
            case 6:
                state.setText("改期");
                bifen.setText("vs");
                bifen.setTextColor(mContext.getResources().getColor(R.color.red_app));
                break;
        }
    }
}
