/*
 * Binds one recent match, a FenXi_JinQiZhanJi.RecentBean, per row using the same views as the
 * past-match list. It behaves differently in three ways. The label prefix comes from the numeric
 * y_disc, the -- case resets its color to black_2, and a team is highlighted only on an exact name
 * match.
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
import txkj.xian.com.qiubantiyu.bean.FenXi_JinQiZhanJi;

public class FenXiRv05Adapter extends BaseQuickAdapter<FenXi_JinQiZhanJi.RecentBean, BaseViewHolder> {
    /**
     * Compared with equals against each row's team names, so it must be non-null, and only an
     * identical name is highlighted.
     */
    private final String highlightTeam;

    public FenXiRv05Adapter(@LayoutRes int layoutResId, @Nullable List<FenXi_JinQiZhanJi.RecentBean> data, String highlightTeam) {
        super(layoutResId, data);
        this.highlightTeam = highlightTeam;
    }

    @Override
    protected void convert(BaseViewHolder helper, FenXi_JinQiZhanJi.RecentBean item) {
        bindRecentItem(helper, item);
    }

    protected void bindRecentItem(BaseViewHolder helper, FenXi_JinQiZhanJi.RecentBean item) {
        // mdate needs at least ten characters; characters 2 through 9 are shown.
        helper.setText(R.id.time, item.getMdate().substring(2,10))
                .setText(R.id.title, item.getSname())
                .setText(R.id.team01, item.getMname())
                .setText(R.id.bifen, item.getJq()+":"+item.getSq())
                .setText(R.id.team02, item.getDname());

        final TextView end = helper.getView(R.id.end);
        final String textEnd = item.getEnd();
        // end must not be null for the String switch. Unmatched values leave the color from the
        // previous binding of this recycled view.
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
        final double head_dx = item.getY_disc();
        final String yamain = item.getYamain();
        // A zero y_disc is written as "0" instead of the double's own text "0.0". Other values use
        // Java's double formatting, so 0.25 with label L shows "0.25L" and -0.5 shows "-0.5L".
        if (TextUtils.isEmpty(yamain)) {
            dx.setText("--");
            // Resetting to black_2 here stops a recycled view from showing an earlier row's label
            // color next to --.
            dx.setTextColor(mContext.getResources().getColor(R.color.black_2));
        } else {
            if (head_dx==0) {
                dx.setText("0"+yamain);
            } else {
                dx.setText(head_dx + yamain);
            }
        }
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

        // Each team view gets an explicit color in both branches, so recycled rows never keep an
        // earlier highlight.
        if (highlightTeam.equals(mname)){
            team01View.setTextColor(mContext.getResources().getColor(R.color.title));
        } else {
            team01View.setTextColor(mContext.getResources().getColor(R.color.black_2));
        }
        if (highlightTeam.equals(dname)){
            team02View.setTextColor(mContext.getResources().getColor(R.color.title));
        } else {
            team02View.setTextColor(mContext.getResources().getColor(R.color.black_2));
        }
    }
}
