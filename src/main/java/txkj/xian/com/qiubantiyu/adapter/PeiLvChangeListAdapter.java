/*
 * Supplies an AdapterView with one left_item row per Forecast_OuPei.CmyBean and shows only its
 * name.
 */
package txkj.xian.com.qiubantiyu.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

import txkj.xian.com.qiubantiyu.R;
import txkj.xian.com.qiubantiyu.base.BaseActivity;
import txkj.xian.com.qiubantiyu.bean.Forecast_OuPei;

public class PeiLvChangeListAdapter extends BaseAdapter {

    private final List<Forecast_OuPei.CmyBean> beans;
    private LayoutInflater inflater;

    public PeiLvChangeListAdapter(BaseActivity activity, List<Forecast_OuPei.CmyBean> beans) {
        inflater = LayoutInflater.from(activity);
        this.beans = beans;
    }

    @Override
    public int getCount() {
        // A null list reports zero rows, so the view does not ask for items or rows from it.
        return beans == null ? 0 : beans.size();
    }

    @Override
    public Object getItem(int position) {
        return beans.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Row ids are just positions, so they carry no identity across data changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A fresh row is inflated on every call and convertView is ignored. String.valueOf turns a
        // null name into the text null.
        LinearLayout inflate = (LinearLayout) inflater.inflate(R.layout.left_item, parent, false);
        Forecast_OuPei.CmyBean bean = beans.get(position);
        TextView tv = (TextView) inflate.findViewById(R.id.tv);
        tv.setText(String.valueOf(bean.getName()));
        return inflate;
    }
}
