/*
 * Shows one bookmaker per row: two rows of three odds, two return rates and two rows of three jskl
 * values, each with two decimals. After filling the text, bindOdds colors each second-row cell by
 * comparing it with the first-row cell in the same column. The comparison uses the raw Double
 * values, not the formatted text.
 */
package txkj.xian.com.qiubantiyu.adapter;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.text.DecimalFormat;
import java.util.List;

import txkj.xian.com.qiubantiyu.R;
import txkj.xian.com.qiubantiyu.bean.Forecast_OuPei;

public class OuPeiAdapter extends BaseQuickAdapter {

    public OuPeiAdapter(@LayoutRes int layoutResId, @Nullable List data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        Forecast_OuPei.CmyBean bean = (Forecast_OuPei.CmyBean) item;
        bindOdds(helper,bean);
    }


    protected void bindOdds(BaseViewHolder helper, Forecast_OuPei.CmyBean bean) {
        // Assumes odds and jskl each hold at least two lists of at least three values, and retra
        // at least two values. Anything shorter throws IndexOutOfBoundsException, and a null list
        // throws NullPointerException.
        List<List<Double>> odds = bean.getOdds();//赔率数组
        List<List<Double>> jskl = bean.getJskl();
        List<Double> retra = bean.getRetra();//返还率
        helper.setText(R.id.name,bean.getName());

        // '#0.00' keeps at least one integer digit and exactly two decimals, so 2.5 shows as 2.50
        // and 1.876 as 1.88.
        helper.setText(R.id.op01_01,new DecimalFormat("#0.00").format(odds.get(0).get(0)));
        helper.setText(R.id.op01_02,new DecimalFormat("#0.00").format(odds.get(0).get(1)));
        helper.setText(R.id.op01_03,new DecimalFormat("#0.00").format(odds.get(0).get(2)));

        helper.setText(R.id.op02_01,new DecimalFormat("#0.00").format(odds.get(1).get(0)));
        helper.setText(R.id.op02_02,new DecimalFormat("#0.00").format(odds.get(1).get(1)));
        helper.setText(R.id.op02_03,new DecimalFormat("#0.00").format(odds.get(1).get(2)));

        // '#00.00' pads to two integer digits before the percent sign, so 5.3 becomes 05.30% and
        // 93.456 becomes 93.46%.
        helper.setText(R.id.fhl01,new DecimalFormat("#00.00").format(retra.get(0)) + "%");
        helper.setText(R.id.fhl02, new DecimalFormat("#00.00").format(retra.get(1)) + "%");

        // '##0.00' has a minimum of one integer digit, so it formats like '#0.00': 0.9 shows as
        // 0.90.
        helper.setText(R.id.kl01_01,new DecimalFormat("##0.00").format(jskl.get(0).get(0)));
        helper.setText(R.id.kl01_02,new DecimalFormat("##0.00").format(jskl.get(0).get(1)));
        helper.setText(R.id.kl01_03,new DecimalFormat("##0.00").format(jskl.get(0).get(2)));

        helper.setText(R.id.kl02_01,new DecimalFormat("##0.00").format(jskl.get(1).get(0)));
        helper.setText(R.id.kl02_02,new DecimalFormat("##0.00").format(jskl.get(1).get(1)));
        helper.setText(R.id.kl02_03,new DecimalFormat("##0.00").format(jskl.get(1).get(2)));

        // Only the second-row cells and the second return rate are recolored. The first row keeps
        // the color its layout gives it.
        TextView view_op201 = helper.getView(R.id.op02_01);
        TextView view_op202 = helper.getView(R.id.op02_02);
        TextView view_op203 = helper.getView(R.id.op02_03);

        TextView view_kl101 = helper.getView(R.id.kl02_01);
        TextView view_kl102 = helper.getView(R.id.kl02_02);
        TextView view_kl103 = helper.getView(R.id.kl02_03);
        TextView fhl02_04 = helper.getView(R.id.fhl02);

        // Column rule: if the first-row value is below the second, the cell gets red_app; equal
        // gives black_9; above gives title_light. Example: 1.85 against 1.90 gives i < 0, so the
        // second-row cell turns red_app. Since the values are unrounded, 1.854 and 1.851 both
        // display as 1.85 yet still count as different.
        int i = odds.get(0).get(0).compareTo(odds.get(1).get(0));
        if (i<0){
            view_op201.setTextColor(mContext.getResources().getColor(R.color.red_app));
        }else if (i==0){
            view_op201.setTextColor(mContext.getResources().getColor(R.color.black_9));
        }else {
            view_op201.setTextColor(mContext.getResources().getColor(R.color.title_light));
        }
        int j = odds.get(0).get(1).compareTo(odds.get(1).get(1));
        if (j<0){
            view_op202.setTextColor(mContext.getResources().getColor(R.color.red_app));
        }else if (j==0){
            view_op202.setTextColor(mContext.getResources().getColor(R.color.black_9));
        }else {
            view_op202.setTextColor(mContext.getResources().getColor(R.color.title_light));
        }
        int k = odds.get(0).get(2).compareTo(odds.get(1).get(2));
        if (k<0){
            view_op203.setTextColor(mContext.getResources().getColor(R.color.red_app));
        }else if (k==0){
            view_op203.setTextColor(mContext.getResources().getColor(R.color.black_9));
        }else {
            view_op203.setTextColor(mContext.getResources().getColor(R.color.title_light));
        }
        // The same three-way rule applies to the two return rates and colors only fhl02.
        int l = retra.get(0).compareTo(retra.get(1));
        if (l<0){
            fhl02_04.setTextColor(mContext.getResources().getColor(R.color.red_app));
        }else if (l==0){
            fhl02_04.setTextColor(mContext.getResources().getColor(R.color.black_9));
        }else {
            fhl02_04.setTextColor(mContext.getResources().getColor(R.color.title_light));
        }
        // The same rule applies again to each jskl column and colors the second-row cells kl02_01
        // to kl02_03.
        int m = jskl.get(0).get(0).compareTo(jskl.get(1).get(0));
        if (m<0){
            view_kl101.setTextColor(mContext.getResources().getColor(R.color.red_app));
        }else if (m==0){
            view_kl101.setTextColor(mContext.getResources().getColor(R.color.black_9));
        }else {
            view_kl101.setTextColor(mContext.getResources().getColor(R.color.title_light));
        }
        int n = jskl.get(0).get(1).compareTo(jskl.get(1).get(1));
        if (n<0){
            view_kl102.setTextColor(mContext.getResources().getColor(R.color.red_app));
        }else if (n==0){
            view_kl102.setTextColor(mContext.getResources().getColor(R.color.black_9));
        }else {
            view_kl102.setTextColor(mContext.getResources().getColor(R.color.title_light));
        }
        int o = jskl.get(0).get(2).compareTo(jskl.get(1).get(2));
        if (o<0){
            view_kl103.setTextColor(mContext.getResources().getColor(R.color.red_app));
        }else if (o==0){
            view_kl103.setTextColor(mContext.getResources().getColor(R.color.black_9));
        }else {
            view_kl103.setTextColor(mContext.getResources().getColor(R.color.title_light));
        }

    }
}
