/*
 * Assigns the back icon and title views to the activity's fields, looking them up in a given root
 * view or, through the one-argument constructor, in the window's decor view. unbind() clears both
 * fields and the target.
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

public class ManyQuestionActivity_ViewBinding implements Unbinder {
  private ManyQuestionActivity target;

  @UiThread
  public ManyQuestionActivity_ViewBinding(ManyQuestionActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ManyQuestionActivity_ViewBinding(ManyQuestionActivity target, View source) {
    this.target = target;

    target.ivBack = Utils.findRequiredViewAsType(source, R.id.ivBack, "field 'ivBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ManyQuestionActivity target = this.target;
    // A cleared target marks the binding as already undone, so calling unbind() twice throws
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
  }
}
