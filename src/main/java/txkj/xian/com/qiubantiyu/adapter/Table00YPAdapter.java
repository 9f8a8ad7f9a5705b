/*
 * Shows each row, given as a raw List of at least four values, in four TextViews. The first value
 * is cast to String and set directly. The next three may each be a Double or a String, and a
 * Double is shown as a whole number.
 */
package txkj.xian.com.qiubantiyu.adapter;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import txkj.xian.com.qiubantiyu.R;

public class Table00YPAdapter extends BaseQuickAdapter {

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        // The cast is unchecked, so each item must be a List whose first element is a String. A
        // shorter list throws IndexOutOfBoundsException.
        bindValues(helper, (List<Object>) item);
    }

    public Table00YPAdapter(@LayoutRes int layoutResId, @Nullable List data) {
        super(layoutResId, data);
    }

    protected void bindValues(BaseViewHolder holder, List<Object> list) {
        holder.setText(R.id.tv00, (String) list.get(0));

        TextView tv01 = holder.getView(R.id.tv01);
        TextView tv02 = holder.getView(R.id.tv02);
        TextView tv03 = holder.getView(R.id.tv03);
        //1
        if (list.get(1) instanceof Double) {
            // The int cast cuts off the fraction toward zero, so 3.0 shows "3" and 2.7 shows "2".
            // A value that is neither type runs no branch, and the view keeps the text it already
            // had.
            tv01.setText((int) (double) (Double) list.get(1) + "");
        } else if (list.get(1) instanceof String) {
            tv01.setText((String) list.get(1));
        }
        //2
        if (list.get(2) instanceof Double) {
            tv02.setText((int) (double) (Double) list.get(2) + "");
        } else if (list.get(2) instanceof String) {
            tv02.setText((String) list.get(2));
        }
        //3
        if (list.get(3) instanceof Double) {
            tv03.setText((int) (double) (Double) list.get(3) + "");
        } else if (list.get(3) instanceof String) {
            tv03.setText((String) list.get(3));
        }
    }
}
