/*
 * Binds eight views of an UpdatePhoneActivity from a view tree and nulls them on unbind, which may
 * run once per binding. The one-argument constructor uses the window decor view as the tree.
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

public class UpdatePhoneActivity_ViewBinding implements Unbinder {
  private UpdatePhoneActivity target;

  @UiThread
  public UpdatePhoneActivity_ViewBinding(UpdatePhoneActivity target) {
    // The decor view is the window's root, so all ids from the content layout are under it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UpdatePhoneActivity_ViewBinding(UpdatePhoneActivity target, View source) {
    this.target = target;

    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", NoScrollViewPager.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.ivBack, "field 'ivBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    // xian01 and xian02 are plain View fields, so the untyped lookup is used; it still throws when
    // the id is absent.
    target.xian01 = Utils.findRequiredView(source, R.id.xian01, "field 'xian01'");
    target.xian02 = Utils.findRequiredView(source, R.id.xian02, "field 'xian02'");
    target.icon02 = Utils.findRequiredViewAsType(source, R.id.icon02, "field 'icon02'", ImageView.class);
    target.icon03 = Utils.findRequiredViewAsType(source, R.id.icon03, "field 'icon03'", ImageView.class);
    target.tv02 = Utils.findRequiredViewAsType(source, R.id.tv02, "field 'tv02'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UpdatePhoneActivity target = this.target;
    // A null target marks bindings already cleared, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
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
