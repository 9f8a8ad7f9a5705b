/*
 * Looks up XieYiActivity's title and back icon by id and stores them in its fields, then clears
 * them in unbind, so the activity is referenced only while bound.
 */
package txkj.xian.com.qiubantiyu.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import txkj.xian.com.qiubantiyu.R;

public class XieYiActivity_ViewBinding implements Unbinder {
  private XieYiActivity target;

  @UiThread
  public XieYiActivity_ViewBinding(XieYiActivity target) {
    // When no root is given, the search starts from the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public XieYiActivity_ViewBinding(XieYiActivity target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    // Throws with the quoted field name if ivBack is missing or is not an ImageView.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.ivBack, "field 'ivBack'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    XieYiActivity target = this.target;
    // A repeated unbind finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.ivBack = null;
  }
}
