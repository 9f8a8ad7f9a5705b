/*
 * Binds one past match, a FenXi_HistoryJZ.HistoryBean, per row. Each row shows the date, the
 * competition name, both team names and the score, plus a colored result label and a second label
 * built from d_max_disc and yamain. The team passed to the constructor is colored differently
 * wherever it appears in either team slot.
 */
package txkj.xian.com.qiubantiyu.adapter;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import txkj.xian.com.qiubantiyu.R;
import txkj.xian.com.qiubantiyu.bean.FenXi_HistoryJZ;

public class FenXiRv04Adapter extends BaseQuickAdapter<FenXi_HistoryJZ.HistoryBean, BaseViewHolder> {

    /**
     * Matched with contains, so a row's team name is highlighted when it is any substring of this
     * text, including an empty name. It must be non-null because contains is called on it.
     */
    private final String highlightTeam;

    public FenXiRv04Adapter(@LayoutRes int layoutResId, @Nullable List<FenXi_HistoryJZ.HistoryBean> data, String highlightTeam) {
        super(layoutResId, data);
        this.highlightTeam = highlightTeam;
    }

    @Override
    protected void convert(BaseViewHolder helper, FenXi_HistoryJZ.HistoryBean item) {
        bindHistoryItem(helper, item);
    }

    protected void bindHistoryItem(BaseViewHolder helper, FenXi_HistoryJZ.HistoryBean item) {
        // substring(2,10) drops the first two characters of the date and keeps the next eight, so
        // mdate needs at least ten characters.
        helper.setText(R.id.time, item.getMdate().substring(2,10))
                .setText(R.id.title, item.getSname())
                .setText(R.id.team01, item.getMname())
                .setText(R.id.bifen, item.getJq()+":"+item.getSq())
                .setText(R.id.team02, item.getDname());

        final TextView end = helper.getView(R.id.end);
        final String textEnd = item.getEnd();
        // A switch on a String throws NullPointerException when end is null. Values other than the
        // three listed labels keep the view's current color.
        switch (textEnd) {
            case "胜":
                end.setTextColor(mContext.getResources().getColor(R.color.red_app));
                break;
            case "平":
                end.setTextColor(mContext.getResources().getColor(R.color.green));
                break;
            case "负":
                end.setTextColor(mContext.getResources().getColor(R.color.title_light));
                break;
        }
        end.setText(textEnd);

        final TextView dx = helper.getView(R.id.dx);
        final String head_dx = item.getD_max_disc();
        final String yamain = item.getYamain();
        // An empty yamain shows --. Otherwise d_max_disc is placed in front of it when present, so
        // disc "0.5" with label L shows "0.5L", while an empty disc shows L alone.
        if (TextUtils.isEmpty(yamain)) {
            dx.setText("--");
        } else {
            if (TextUtils.isEmpty(head_dx)) {
                dx.setText(yamain);
            } else {
                dx.setText(head_dx + yamain);
            }
        }
        // A color is chosen only for the three known labels; the -- case and any other label keep
        // the current color.
        if (!TextUtils.isEmpty(yamain)) {
            switch (yamain) {
                case "输":
                    dx.setTextColor(mContext.getResources().getColor(R.color.title_light));
                    break;
                case "赢":
                    dx.setTextColor(mContext.getResources().getColor(R.color.red_app));
                    break;
                case "走":
                    dx.setTextColor(mContext.getResources().getColor(R.color.green));
                    break;
            }
        }

        final String mname = item.getMname();
        final String dname = item.getDname();

        final TextView team01View = helper.getView(R.id.team01);
        final TextView team02View = helper.getView(R.id.team02);

        if (highlightTeam.contains(mname)){
            team01View.setTextColor(mContext.getResources().getColor(R.color.title));
        } else {
            team01View.setTextColor(mContext.getResources().getColor(R.color.black_2));
        }
        if (highlightTeam.contains(dname)){
            team02View.setTextColor(mContext.getResources().getColor(R.color.title));
        } else {
            team02View.setTextColor(mContext.getResources().getColor(R.color.black_2));
        }
    }
}
