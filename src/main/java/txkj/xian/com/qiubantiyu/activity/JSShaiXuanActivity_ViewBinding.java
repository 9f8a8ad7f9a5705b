/*
 * Binds JSShaiXuanActivity's title, back arrow, SlidingTabLayout and ViewPager by id, and releases
 * them in unbind. The one-argument constructor searches the activity window's decor view.
 * findRequiredViewAsType throws with the field name when an id is missing or its view has another
 * type. unbind clears target first, so a second call throws, and then sets each field to null.
 */
package txkj.xian.com.qiubantiyu.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;

import txkj.xian.com.qiubantiyu.R;

public class JSShaiXuanActivity_ViewBinding implements Unbinder {
  private JSShaiXuanActivity target;

  @UiThread
  public JSShaiXuanActivity_ViewBinding(JSShaiXuanActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public JSShaiXuanActivity_ViewBinding(JSShaiXuanActivity target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.ivBack, "field 'ivBack'", ImageView.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", SlidingTabLayout.class);
    target.vpShow = Utils.findRequiredViewAsType(source, R.id.vpShow, "field 'vpShow'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    JSShaiXuanActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.ivBack = null;
    target.tabLayout = null;
    target.vpShow = null;
  }
}
