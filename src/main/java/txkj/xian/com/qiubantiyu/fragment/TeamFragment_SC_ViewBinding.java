/*
 * ButterKnife-style binder for TeamFragment_SC: the constructor finds the four annotated views in
 * source and assigns them to the fragment's fields, and unbind nulls those fields and the stored
 * target. A second unbind throws IllegalStateException.
 */
package txkj.xian.com.qiubantiyu.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ganxin.library.LoadDataLayout;
import com.tuyenmonkey.mkloader.MKLoader;

import txkj.xian.com.qiubantiyu.R;

public class TeamFragment_SC_ViewBinding implements Unbinder {
  private TeamFragment_SC target;

  @UiThread
  public TeamFragment_SC_ViewBinding(TeamFragment_SC target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is missing or the view has another type; the quoted
    // field name is used in that error message.
    target.rvShow = Utils.findRequiredViewAsType(source, R.id.rvShow, "field 'rvShow'", RecyclerView.class);
    target.loadDataLayout = Utils.findRequiredViewAsType(source, R.id.loadDataLayout, "field 'loadDataLayout'", LoadDataLayout.class);
    target.timeSelect = Utils.findRequiredViewAsType(source, R.id.timeSelect, "field 'timeSelect'", RecyclerView.class);
    target.loading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loading'", MKLoader.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TeamFragment_SC target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before nulling the fields is what makes a repeated unbind hit the check
    // above.
    this.target = null;

    target.rvShow = null;
    target.loadDataLayout = null;
    target.timeSelect = null;
    target.loading = null;
  }
}
