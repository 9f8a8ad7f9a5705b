/*
 * Binds MatchFilterSH's tab strip and view pager by id from the inflated layout, and nulls both
 * fields on unbind, which throws if the binding was already cleared.
 */
package txkj.xian.com.qiubantiyu.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;

import txkj.xian.com.qiubantiyu.R;

public class MatchFilterSH_ViewBinding implements Unbinder {
  private MatchFilterSH target;

  @UiThread
  public MatchFilterSH_ViewBinding(MatchFilterSH target, View source) {
    this.target = target;

    // Both views are required, so a missing id or a view of another type makes the constructor
    // throw.
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", SlidingTabLayout.class);
    target.vpShow = Utils.findRequiredViewAsType(source, R.id.vpShow, "field 'vpShow'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MatchFilterSH target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.vpShow = null;
  }
}
