/*
 * Wires MatchFilterSH3's seven view fields to views found by id in the inflated layout, and nulls
 * them again on unbind. The constructor throws through Utils.findRequiredViewAsType if an id is
 * missing or holds another view type, and unbind works only once per binding.
 */
package txkj.xian.com.qiubantiyu.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.roundview.RoundLinearLayout;
import com.flyco.roundview.RoundTextView;

import txkj.xian.com.qiubantiyu.R;

public class MatchFilterSH3_ViewBinding implements Unbinder {
  private MatchFilterSH3 target;

  @UiThread
  public MatchFilterSH3_ViewBinding(MatchFilterSH3 target, View source) {
    this.target = target;

    target.gvList = Utils.findRequiredViewAsType(source, R.id.gvList, "field 'gvList'", GridView.class);
    target.hot = Utils.findRequiredViewAsType(source, R.id.hot, "field 'hot'", RoundTextView.class);
    target.allSelect = Utils.findRequiredViewAsType(source, R.id.allSelect, "field 'allSelect'", RoundTextView.class);
    target.allNotSelect = Utils.findRequiredViewAsType(source, R.id.allNotSelect, "field 'allNotSelect'", RoundTextView.class);
    target.rlOk = Utils.findRequiredViewAsType(source, R.id.rlOk, "field 'rlOk'", RoundLinearLayout.class);
    target.tvOk = Utils.findRequiredViewAsType(source, R.id.tvOk, "field 'tvOk'", TextView.class);
    // The tvNum field is bound to the view with id num, not to an id named after the field.
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.num, "field 'tvNum'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MatchFilterSH3 target = this.target;
    // A second unbind throws because target was already nulled; clearing target before the fields
    // marks the binding as spent.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.gvList = null;
    target.hot = null;
    target.allSelect = null;
    target.allNotSelect = null;
    target.rlOk = null;
    target.tvOk = null;
    target.tvNum = null;
  }
}
