/*
 * Butter Knife binding for AMyZanActivity: it finds the back button, title and RecyclerView by id
 * and assigns them to the activity, and unbind clears them again.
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

import txkj.xian.com.qiubantiyu.R;

public class AMyZanActivity_ViewBinding implements Unbinder {
  private AMyZanActivity target;

  @UiThread
  public AMyZanActivity_ViewBinding(AMyZanActivity target) {
    // Uses the window's decor view as the search root when no view is passed.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AMyZanActivity_ViewBinding(AMyZanActivity target, View source) {
    this.target = target;

    target.ivBack = Utils.findRequiredViewAsType(source, R.id.ivBack, "field 'ivBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.rvShow = Utils.findRequiredViewAsType(source, R.id.rvShow, "field 'rvShow'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AMyZanActivity target = this.target;
    // The target is set to null first, so calling unbind a second time throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.rvShow = null;
  }
}
