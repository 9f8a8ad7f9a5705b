/*
 * Butter Knife view binding for ResetPassFragment02: the constructor assigns the confirm button
 * and password field from the inflated view and throws if either ID is absent or has another type.
 * unbind clears both fields and the target, and it rejects a second call.
 */
package txkj.xian.com.qiubantiyu.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.roundview.RoundTextView;
import com.xw.repo.XEditText;

import txkj.xian.com.qiubantiyu.R;

public class ResetPassFragment02_ViewBinding implements Unbinder {
  private ResetPassFragment02 target;

  @UiThread
  public ResetPassFragment02_ViewBinding(ResetPassFragment02 target, View source) {
    this.target = target;

    target.tvOk = Utils.findRequiredViewAsType(source, R.id.tvOk, "field 'tvOk'", RoundTextView.class);
    target.password = Utils.findRequiredViewAsType(source, R.id.password, "field 'password'", XEditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ResetPassFragment02 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvOk = null;
    target.password = null;
  }
}
