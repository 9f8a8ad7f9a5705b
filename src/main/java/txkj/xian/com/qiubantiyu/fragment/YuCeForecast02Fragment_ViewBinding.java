/*
 * Attaches the three tab buttons of YuCeForecast02Fragment's layout to its fields and clears them
 * again. The constructor looks each one up by id under the root view and throws if one is missing
 * or is not a RoundTextView. unbind() sets the three fields back to null and drops the fragment,
 * and it may be called only once.
 */
package txkj.xian.com.qiubantiyu.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.roundview.RoundTextView;

import txkj.xian.com.qiubantiyu.R;

public class YuCeForecast02Fragment_ViewBinding implements Unbinder {
  private YuCeForecast02Fragment target;

  @UiThread
  public YuCeForecast02Fragment_ViewBinding(YuCeForecast02Fragment target, View source) {
    this.target = target;

    target.tabSPF = Utils.findRequiredViewAsType(source, R.id.tabSPF, "field 'tabSPF'", RoundTextView.class);
    target.tabYP = Utils.findRequiredViewAsType(source, R.id.tabYP, "field 'tabYP'", RoundTextView.class);
    target.tabDXQ = Utils.findRequiredViewAsType(source, R.id.tabDXQ, "field 'tabDXQ'", RoundTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    YuCeForecast02Fragment target = this.target;
    // A second call throws because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabSPF = null;
    target.tabYP = null;
    target.tabDXQ = null;
  }
}
