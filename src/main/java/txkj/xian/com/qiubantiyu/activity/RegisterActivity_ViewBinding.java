/*
 * Connects RegisterActivity's ten view fields to the views of its layout and releases them again.
 * The one-argument constructor searches the activity's window decor view, and the two-argument one
 * searches any given root. Each view is found by its id and cast to its field's type;
 * ButterKnife's Utils fails with a message naming the field if a view is missing or of the wrong
 * type. unbind sets every field to null and can succeed only once.
 */
package txkj.xian.com.qiubantiyu.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.roundview.RoundTextView;
import com.xw.repo.XEditText;

import txkj.xian.com.qiubantiyu.R;

public class RegisterActivity_ViewBinding implements Unbinder {
  private RegisterActivity target;

  @UiThread
  public RegisterActivity_ViewBinding(RegisterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegisterActivity_ViewBinding(RegisterActivity target, View source) {
    this.target = target;

    target.userName = Utils.findRequiredViewAsType(source, R.id.userName, "field 'userName'", XEditText.class);
    target.code = Utils.findRequiredViewAsType(source, R.id.code, "field 'code'", XEditText.class);
    target.password1 = Utils.findRequiredViewAsType(source, R.id.password1, "field 'password1'", XEditText.class);
    target.checkbox = Utils.findRequiredViewAsType(source, R.id.checkbox, "field 'checkbox'", CheckBox.class);
    target.haveUsername = Utils.findRequiredViewAsType(source, R.id.haveUsername, "field 'haveUsername'", TextView.class);
    target.tvRegister = Utils.findRequiredViewAsType(source, R.id.tvRegister, "field 'tvRegister'", RoundTextView.class);
    target.getCode = Utils.findRequiredViewAsType(source, R.id.getCode, "field 'getCode'", TextView.class);
    target.iVBack = Utils.findRequiredViewAsType(source, R.id.ivBack, "field 'iVBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.xieyi = Utils.findRequiredViewAsType(source, R.id.xieyi, "field 'xieyi'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RegisterActivity target = this.target;
    // A second call finds target already cleared and throws, rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first marks this binding as spent before the fields are released.
    this.target = null;

    target.userName = null;
    target.code = null;
    target.password1 = null;
    target.checkbox = null;
    target.haveUsername = null;
    target.tvRegister = null;
    target.getCode = null;
    target.iVBack = null;
    target.tvTitle = null;
    target.xieyi = null;
  }
}
