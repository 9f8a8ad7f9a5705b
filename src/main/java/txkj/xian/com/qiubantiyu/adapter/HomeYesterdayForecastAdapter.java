/*
 * Shows match prediction cards. convert casts each item to YesterdayForecast.SloganBean, and
 * bindItem fills in the league name, part of the date, both team names and logos, the slogan and
 * the percentage. It then picks the centre score text and its color from the status code.
 */
package txkj.xian.com.qiubantiyu.adapter;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import txkj.xian.com.qiubantiyu.R;
import txkj.xian.com.qiubantiyu.bean.YesterdayForecast;

public class HomeYesterdayForecastAdapter extends BaseQuickAdapter {

    public HomeYesterdayForecastAdapter(@LayoutRes int layoutResId, @Nullable List data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        bindItem(helper, (YesterdayForecast.SloganBean) item);
    }

    protected void bindItem(BaseViewHolder helper, YesterdayForecast.SloganBean item) {
        // getMdate() must be at least 16 characters long, because substring(5, 16) keeps the
        // eleven characters at indexes 5 through 15; a shorter string throws
        // StringIndexOutOfBoundsException.
        helper.setText(R.id.title, item.getSname())
                .setText(R.id.time, item.getMdate().substring(5, 16))
                .setText(R.id.team01, item.getMname())
                .setText(R.id.team02, item.getDname())
                .setText(R.id.desc, item.getSlogan())
                .setText(R.id.num, item.getPer());
        Glide.with(mContext).load(item.getMlog()).into((ImageView) helper.getView(R.id.ivTeam01));
        Glide.with(mContext).load(item.getDlog()).into((ImageView) helper.getView(R.id.ivTeam02));
        TextView bifen = helper.getView(R.id.bifen);
        int status = item.getStatus();
        // Status 4 shows the two goal fields as "jq - sq" in red_app, and statuses 1 to 3 show the
        // same score in title_light. Any other status shows " VS " in black_6, and every branch
        // sets the color so a recycled row keeps no old color.
        if (status == 4) {
            bifen.setText(item.getJq() + " - " + item.getSq());
            bifen.setTextColor(mContext.getResources().getColor(R.color.red_app));
        } else if (status == 1 || status == 2 || status == 3) {
            bifen.setText(item.getJq() + " - " + item.getSq());
            bifen.setTextColor(mContext.getResources().getColor(R.color.title_light));
        } else {
            bifen.setText(" VS ");
            bifen.setTextColor(mContext.getResources().getColor(R.color.black_6));
        }
    }

}
