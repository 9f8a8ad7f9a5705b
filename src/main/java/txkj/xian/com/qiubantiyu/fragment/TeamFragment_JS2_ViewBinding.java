/*
 * Butter Knife view binding for TeamFragment_JS2: the constructor finds the RecyclerView,
 * SmartRefreshLayout and LoadDataLayout by ID in the inflated view and assigns them to the
 * fragment's fields. It throws if any one is missing or has another type.
 */
package txkj.xian.com.qiubantiyu.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ganxin.library.LoadDataLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import txkj.xian.com.qiubantiyu.R;

public class TeamFragment_JS2_ViewBinding implements Unbinder {
  private TeamFragment_JS2 target;

  @UiThread
  public TeamFragment_JS2_ViewBinding(TeamFragment_JS2 target, View source) {
    this.target = target;

    target.rvShow = Utils.findRequiredViewAsType(source, R.id.rvShow, "field 'rvShow'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.loadDataLayout = Utils.findRequiredViewAsType(source, R.id.loadDataLayout, "field 'loadDataLayout'", LoadDataLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TeamFragment_JS2 target = this.target;
    // Clearing target first makes a repeated unbind throw. The three view fields are then nulled
    // so the fragment keeps no references to the released layout.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvShow = null;
    target.refreshLayout = null;
    target.loadDataLayout = null;
  }
}
