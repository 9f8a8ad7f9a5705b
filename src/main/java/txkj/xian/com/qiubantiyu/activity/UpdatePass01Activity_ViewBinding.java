/*
 * Fills the seven view fields of an UpdatePass01Activity from a view tree and nulls them again on
 * unbind. The one-argument constructor passes the window's decor view to the two-argument one,
 * where every lookup happens. unbind works once per binding.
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

public class UpdatePass01Activity_ViewBinding implements Unbinder {
  private UpdatePass01Activity target;

  @UiThread
  public UpdatePass01Activity_ViewBinding(UpdatePass01Activity target) {
    // The decor view holds the activity's whole content, so every id below resolves under it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UpdatePass01Activity_ViewBinding(UpdatePass01Activity target, View source) {
    this.target = target;

    target.ivBack = Utils.findRequiredViewAsType(source, R.id.ivBack, "field 'ivBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.forgetPass = Utils.findRequiredViewAsType(source, R.id.forgetPass, "field 'forgetPass'", TextView.class);
    target.oldPass = Utils.findRequiredViewAsType(source, R.id.oldPass, "field 'oldPass'", XEditText.class);
    target.newPass01 = Utils.findRequiredViewAsType(source, R.id.newPass01, "field 'newPass01'", XEditText.class);
    target.newPass02 = Utils.findRequiredViewAsType(source, R.id.newPass02, "field 'newPass02'", XEditText.class);
    // The layout id is tvOk2 while the field is tvOk.
    target.tvOk = Utils.findRequiredViewAsType(source, R.id.tvOk2, "field 'tvOk'", RoundTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UpdatePass01Activity target = this.target;
    // Clearing target first makes a second unbind throw instead of nulling the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.forgetPass = null;
    target.oldPass = null;
    target.newPass01 = null;
    target.newPass02 = null;
    target.tvOk = null;
  }
}
