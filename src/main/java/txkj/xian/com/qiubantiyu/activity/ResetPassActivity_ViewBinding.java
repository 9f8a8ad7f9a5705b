/*
 * Connects ResetPassActivity's eight view fields to its layout and releases them in unbind. Each
 * view is found by id under the window decor view or under a given root. xian01 and xian02 use
 * findRequiredView because their fields are plain Views; the others are also cast to their
 * declared type. unbind throws if the binding was already cleared, then sets every field to null.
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
import txkj.xian.com.qiubantiyu.widget.NoScrollViewPager;

public class ResetPassActivity_ViewBinding implements Unbinder {
  private ResetPassActivity target;

  @UiThread
  public ResetPassActivity_ViewBinding(ResetPassActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ResetPassActivity_ViewBinding(ResetPassActivity target, View source) {
    this.target = target;

    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", NoScrollViewPager.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.ivBack, "field 'ivBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.xian01 = Utils.findRequiredView(source, R.id.xian01, "field 'xian01'");
    target.xian02 = Utils.findRequiredView(source, R.id.xian02, "field 'xian02'");
    target.icon02 = Utils.findRequiredViewAsType(source, R.id.icon02, "field 'icon02'", ImageView.class);
    target.icon03 = Utils.findRequiredViewAsType(source, R.id.icon03, "field 'icon03'", ImageView.class);
    target.tv02 = Utils.findRequiredViewAsType(source, R.id.tv02, "field 'tv02'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ResetPassActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so a later unbind call throws instead of running again.
    this.target = null;

    target.viewpager = null;
    target.ivBack = null;
    target.tvTitle = null;
    target.xian01 = null;
    target.xian02 = null;
    target.icon02 = null;
    target.icon03 = null;
    target.tv02 = null;
  }
}
