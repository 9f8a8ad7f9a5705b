/*
 * Binds the views of a MatchFilterSH2 from an inflated layout and releases them again through the
 * Unbinder contract. The constructor assigns each annotated field from the source view; unbind
 * nulls the same fields and can run only once per instance.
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

public class MatchFilterSH2_ViewBinding implements Unbinder {
  private MatchFilterSH2 target;

  @UiThread
  public MatchFilterSH2_ViewBinding(MatchFilterSH2 target, View source) {
    this.target = target;

    // Each lookup fails with an exception naming the field if the id is missing from the layout or
    // its view has a different type.
    target.gvList = Utils.findRequiredViewAsType(source, R.id.gvList, "field 'gvList'", GridView.class);
    target.hot = Utils.findRequiredViewAsType(source, R.id.hot, "field 'hot'", RoundTextView.class);
    target.allSelect = Utils.findRequiredViewAsType(source, R.id.allSelect, "field 'allSelect'", RoundTextView.class);
    target.allNotSelect = Utils.findRequiredViewAsType(source, R.id.allNotSelect, "field 'allNotSelect'", RoundTextView.class);
    target.rlOk = Utils.findRequiredViewAsType(source, R.id.rlOk, "field 'rlOk'", RoundLinearLayout.class);
    target.tvOk = Utils.findRequiredViewAsType(source, R.id.tvOk, "field 'tvOk'", TextView.class);
    // The tvNum field is bound to the view whose id is R.id.num, not an id matching its own name.
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.num, "field 'tvNum'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MatchFilterSH2 target = this.target;
    // Clearing target first makes a second unbind call throw instead of nulling the fields again.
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
