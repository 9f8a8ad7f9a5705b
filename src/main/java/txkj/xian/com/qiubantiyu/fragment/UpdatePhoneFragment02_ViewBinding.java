/*
 * Looks up the four views that UpdatePhoneFragment02 marks with @BindView (phone, code, getCode,
 * tvOk) in the inflated root and writes them into its fields, then nulls them on unbind. A missing
 * id or a view of the wrong type makes the constructor throw, naming the field.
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

public class UpdatePhoneFragment02_ViewBinding implements Unbinder {
  private UpdatePhoneFragment02 target;

  @UiThread
  public UpdatePhoneFragment02_ViewBinding(UpdatePhoneFragment02 target, View source) {
    this.target = target;

    target.phone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phone'", XEditText.class);
    target.code = Utils.findRequiredViewAsType(source, R.id.code, "field 'code'", XEditText.class);
    target.getCode = Utils.findRequiredViewAsType(source, R.id.getCode, "field 'getCode'", TextView.class);
    target.tvOk = Utils.findRequiredViewAsType(source, R.id.tvOk, "field 'tvOk'", RoundTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UpdatePhoneFragment02 target = this.target;
    // The target is cleared before the fields, so calling unbind a second time fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.phone = null;
    target.code = null;
    target.getCode = null;
    target.tvOk = null;
  }
}
