/*
 * ButterKnife binding for TongpeiAdapter.ViewHolder: the constructor finds the tab view in the row
 * and assigns it to the holder, and unbind clears that field again.
 */
package txkj.xian.com.qiubantiyu.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.roundview.RoundTextView;

import txkj.xian.com.qiubantiyu.R;

public class TongpeiAdapter$ViewHolder_ViewBinding implements Unbinder {
  private TongpeiAdapter.ViewHolder target;

  @UiThread
  public TongpeiAdapter$ViewHolder_ViewBinding(TongpeiAdapter.ViewHolder target, View source) {
    this.target = target;

    // Throws if the row has no R.id.tab view or if that view is not a RoundTextView.
    target.tab = Utils.findRequiredViewAsType(source, R.id.tab, "field 'tab'", RoundTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TongpeiAdapter.ViewHolder target = this.target;
    // unbind works once: the first call nulls target, and any later call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tab = null;
  }
}
