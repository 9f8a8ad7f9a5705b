/*
 * Looks up the four views that UpdatePhoneFragment01 marks with @BindView in the inflated root and
 * writes them into its fields, then nulls them on unbind. Utils.findRequiredViewAsType throws if
 * an id is missing or the view has another type, and names the field in its message.
 */
package txkj.xian.com.qiubantiyu.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.roundview.RoundTextView;
import com.xw.repo.XEditText;

import txkj.xian.com.qiubantiyu.R;

public class UpdatePhoneFragment01_ViewBinding implements Unbinder {
  private UpdatePhoneFragment01 target;

  @UiThread
  public UpdatePhoneFragment01_ViewBinding(UpdatePhoneFragment01 target, View source) {
    this.target = target;

    target.code = Utils.findRequiredViewAsType(source, R.id.code, "field 'code'", XEditText.class);
    target.getCode = Utils.findRequiredViewAsType(source, R.id.getCode, "field 'getCode'", TextView.class);
    target.tvNext = Utils.findRequiredViewAsType(source, R.id.tvNext, "field 'tvNext'", RoundTextView.class);
    target.username = Utils.findRequiredViewAsType(source, R.id.username, "field 'username'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UpdatePhoneFragment01 target = this.target;
    // The target is cleared before the fields, so a second unbind fails here instead of repeating.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.code = null;
    target.getCode = null;
    target.tvNext = null;
    target.username = null;
  }
}
