/*
 * Binds DingzhiActivity's five view fields, including the two lists and the RoundTextView OK
 * button, and releases them in unbind. When only the activity is passed, lookups go through its
 * decor view. A missing id, or a view of another type, makes findRequiredViewAsType throw with the
 * field name. unbind can run once: it clears target, then each field.
 */
package txkj.xian.com.qiubantiyu.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.roundview.RoundTextView;

import txkj.xian.com.qiubantiyu.R;

public class DingzhiActivity_ViewBinding implements Unbinder {
  private DingzhiActivity target;

  @UiThread
  public DingzhiActivity_ViewBinding(DingzhiActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DingzhiActivity_ViewBinding(DingzhiActivity target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.ivBack, "field 'ivBack'", ImageView.class);
    target.rvSelected = Utils.findRequiredViewAsType(source, R.id.rvSelected, "field 'rvSelected'", RecyclerView.class);
    target.rvAll = Utils.findRequiredViewAsType(source, R.id.rvAll, "field 'rvAll'", RecyclerView.class);
    target.tvOk = Utils.findRequiredViewAsType(source, R.id.tvOk, "field 'tvOk'", RoundTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DingzhiActivity target = this.target;
    // This null check is what turns a repeated unbind into an exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.ivBack = null;
    target.rvSelected = null;
    target.rvAll = null;
    target.tvOk = null;
  }
}
