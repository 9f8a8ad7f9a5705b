/*
 * Connects FilterTabs to its layout. The constructor finds the grid, the three buttons and the
 * counter text in the root view and assigns them to the fragment's fields, and unbind sets them
 * back to null. A binding can be cleared only once; calling unbind again throws
 * IllegalStateException.
 */
package txkj.xian.com.qiubantiyu.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.roundview.RoundTextView;

import txkj.xian.com.qiubantiyu.R;

public class FilterTabs_ViewBinding implements Unbinder {
    private FilterTabs target;

    @UiThread
    public FilterTabs_ViewBinding(FilterTabs target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing or the view has another type, so FilterTabs
        // never starts with one of these fields unset.
        target.gvList = Utils.findRequiredViewAsType(source, R.id.gvList, "field 'gvList'", GridView.class);
        target.allSelect = Utils.findRequiredViewAsType(source, R.id.allSelect, "field 'allSelect'", RoundTextView.class);
        target.allNotSelect = Utils.findRequiredViewAsType(source, R.id.allNotSelect, "field 'allNotSelect'", RoundTextView.class);
        target.tvOk = Utils.findRequiredViewAsType(source, R.id.tvOk, "field 'tvOk'", RoundTextView.class);
        // The counter field tvNum is bound from the view with id num, so here the field name and
        // the id differ.
        target.tvNum = Utils.findRequiredViewAsType(source, R.id.num, "field 'tvNum'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        FilterTabs target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.gvList = null;
        target.allSelect = null;
        target.allNotSelect = null;
        target.tvOk = null;
        target.tvNum = null;
    }
}
