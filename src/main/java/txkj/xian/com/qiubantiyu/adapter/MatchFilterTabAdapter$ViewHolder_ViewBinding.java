/*
 * Connects the single rounded text view of a MatchFilterTabAdapter.ViewHolder to its row. The
 * constructor looks up the required id and casts it to RoundTextView, and unbind clears the field
 * again.
 */
package txkj.xian.com.qiubantiyu.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.roundview.RoundTextView;

import txkj.xian.com.qiubantiyu.R;

public class MatchFilterTabAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MatchFilterTabAdapter.ViewHolder target;

  @UiThread
  public MatchFilterTabAdapter$ViewHolder_ViewBinding(MatchFilterTabAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.tab = Utils.findRequiredViewAsType(source, R.id.tab, "field 'tab'", RoundTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MatchFilterTabAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // A second unbind call finds target already null and throws IllegalStateException.
    this.target = null;

    target.tab = null;
  }
}
