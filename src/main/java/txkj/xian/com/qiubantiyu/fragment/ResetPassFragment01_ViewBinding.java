/*
 * Butter Knife view binding for ResetPassFragment01: the constructor looks up the next button, the
 * code button and the two text fields in the inflated view and assigns them to the fragment. It
 * throws if any ID is missing or has another type.
 */
package txkj.xian.com.qiubantiyu.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.roundview.RoundTextView;

import txkj.xian.com.qiubantiyu.R;

public class ResetPassFragment01_ViewBinding implements Unbinder {
  private ResetPassFragment01 target;

  @UiThread
  public ResetPassFragment01_ViewBinding(ResetPassFragment01 target, View source) {
    this.target = target;

    target.tvNext = Utils.findRequiredViewAsType(source, R.id.tvNext, "field 'tvNext'", RoundTextView.class);
    target.getCode = Utils.findRequiredViewAsType(source, R.id.getCode, "field 'getCode'", TextView.class);
    target.phone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phone'", EditText.class);
    target.code = Utils.findRequiredViewAsType(source, R.id.code, "field 'code'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ResetPassFragment01 target = this.target;
    // A second unbind call throws, and the fields are nulled so the fragment keeps no view
    // references afterwards.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvNext = null;
    target.getCode = null;
    target.phone = null;
    target.code = null;
  }
}
