/*
 * Connects the three views of a MatchFilterTab3Adapter.ViewHolder to its row layout and releases
 * them. The constructor looks up each id in the source view and assigns the typed view to the
 * holder field, and unbind nulls the same fields.
 */
package txkj.xian.com.qiubantiyu.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.roundview.RoundLinearLayout;

import txkj.xian.com.qiubantiyu.R;

public class MatchFilterTab3Adapter$ViewHolder_ViewBinding implements Unbinder {
  private MatchFilterTab3Adapter.ViewHolder target;

  @UiThread
  public MatchFilterTab3Adapter$ViewHolder_ViewBinding(MatchFilterTab3Adapter.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws an exception naming the field when the id is missing or the
    // view has another type.
    target.tab = Utils.findRequiredViewAsType(source, R.id.tab, "field 'tab'", RoundLinearLayout.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.num = Utils.findRequiredViewAsType(source, R.id.num, "field 'num'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MatchFilterTab3Adapter.ViewHolder target = this.target;
    // unbind may run only once: a second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tab = null;
    target.name = null;
    target.num = null;
  }
}
