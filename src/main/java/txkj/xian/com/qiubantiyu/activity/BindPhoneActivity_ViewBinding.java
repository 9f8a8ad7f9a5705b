/*
 * Connects BindPhoneActivity's seven view fields to views in its layout by id, and later clears
 * them. The one-argument constructor searches the activity window's decor view. The two-argument
 * constructor searches whatever root view it is given. unbind sets every field to null so the
 * activity no longer holds its views, and it may run only once.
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

public class BindPhoneActivity_ViewBinding implements Unbinder {
  private BindPhoneActivity target;

  @UiThread
  public BindPhoneActivity_ViewBinding(BindPhoneActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BindPhoneActivity_ViewBinding(BindPhoneActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws an exception naming the field if the id is missing from source
    // or the view has another type.
    target.userName = Utils.findRequiredViewAsType(source, R.id.userName, "field 'userName'", XEditText.class);
    target.code = Utils.findRequiredViewAsType(source, R.id.code, "field 'code'", XEditText.class);
    target.password1 = Utils.findRequiredViewAsType(source, R.id.password1, "field 'password1'", XEditText.class);
    target.tvRegister = Utils.findRequiredViewAsType(source, R.id.tvRegister, "field 'tvRegister'", RoundTextView.class);
    target.getCode = Utils.findRequiredViewAsType(source, R.id.getCode, "field 'getCode'", TextView.class);
    target.iVBack = Utils.findRequiredViewAsType(source, R.id.ivBack, "field 'iVBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BindPhoneActivity target = this.target;
    // A second unbind finds target already null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.userName = null;
    target.code = null;
    target.password1 = null;
    target.tvRegister = null;
    target.getCode = null;
    target.iVBack = null;
    target.tvTitle = null;
  }
}
