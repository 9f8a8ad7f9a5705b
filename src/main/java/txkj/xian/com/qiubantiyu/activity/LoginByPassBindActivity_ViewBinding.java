/*
 * Looks up six views (back icon, title, two XEditText inputs, a round button and a second text) in
 * a root view and assigns them to the activity's package-visible fields, and clears them again in
 * unbind(). The one-argument constructor uses the window's decor view as the root and passes it to
 * the two-argument constructor.
 */
package txkj.xian.com.qiubantiyu.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.roundview.RoundTextView;
import com.xw.repo.XEditText;

import txkj.xian.com.qiubantiyu.R;

public class LoginByPassBindActivity_ViewBinding implements Unbinder {
  private LoginByPassBindActivity target;

  @UiThread
  public LoginByPassBindActivity_ViewBinding(LoginByPassBindActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginByPassBindActivity_ViewBinding(LoginByPassBindActivity target, View source) {
    this.target = target;

    // Each lookup fails fast: Utils.findRequiredViewAsType throws if the id is missing or the view
    // is not of the given class, and the quoted field name appears in the error message.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.ivBack, "field 'ivBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.userName = Utils.findRequiredViewAsType(source, R.id.userName, "field 'userName'", XEditText.class);
    target.passWord = Utils.findRequiredViewAsType(source, R.id.passWord, "field 'passWord'", XEditText.class);
    target.tvLogin = Utils.findRequiredViewAsType(source, R.id.tvLogin, "field 'tvLogin'", RoundTextView.class);
    target.login2 = Utils.findRequiredViewAsType(source, R.id.login2, "field 'login2'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginByPassBindActivity target = this.target;
    // The target reference is the only record of an active binding, so a second unbind() call
    // reaches this line with null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.userName = null;
    target.passWord = null;
    target.tvLogin = null;
    target.login2 = null;
  }
}
