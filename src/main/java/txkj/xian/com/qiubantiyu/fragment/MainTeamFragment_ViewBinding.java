/*
 * Connects MainTeamFragment's pager, tab bar, header and two filter buttons to views in its
 * layout. The constructor finds each by id and type and assigns the field; unbind nulls them
 * again.
 */
package txkj.xian.com.qiubantiyu.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SegmentTabLayout;

import txkj.xian.com.qiubantiyu.R;

public class MainTeamFragment_ViewBinding implements Unbinder {
  private MainTeamFragment target;

  /**
   * Required typed lookups: a missing id or a wrong view class makes binding fail here.
   */
  @UiThread
  public MainTeamFragment_ViewBinding(MainTeamFragment target, View source) {
    this.target = target;

    target.vpShow = Utils.findRequiredViewAsType(source, R.id.vpShow, "field 'vpShow'", ViewPager.class);
    target.tabs = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'tabs'", SegmentTabLayout.class);
    target.team_title = Utils.findRequiredViewAsType(source, R.id.team_title, "field 'team_title'", LinearLayout.class);
    target.shaiXuan_js = Utils.findRequiredViewAsType(source, R.id.shaiXuan_js, "field 'shaiXuan_js'", TextView.class);
    target.shaiXuan_wc = Utils.findRequiredViewAsType(source, R.id.shaiXuan_wc, "field 'shaiXuan_wc'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainTeamFragment target = this.target;
    // Calling unbind twice throws, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vpShow = null;
    target.tabs = null;
    target.team_title = null;
    target.shaiXuan_js = null;
    target.shaiXuan_wc = null;
  }
}
