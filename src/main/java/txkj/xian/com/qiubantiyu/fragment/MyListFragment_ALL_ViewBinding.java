/*
 * Connects MyListFragment_ALL's three view fields to views found by id in the inflated layout and
 * clears them again on unbind. The constructor requires each view to exist with the expected type;
 * unbind nulls the fields, which is why the fragment's network callbacks check refreshLayout
 * before touching any view.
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

public class MyListFragment_ALL_ViewBinding implements Unbinder {
  private MyListFragment_ALL target;

  @UiThread
  public MyListFragment_ALL_ViewBinding(MyListFragment_ALL target, View source) {
    this.target = target;

    target.rvShow = Utils.findRequiredViewAsType(source, R.id.rvShow, "field 'rvShow'", RecyclerView.class);
    target.loadDataLayout = Utils.findRequiredViewAsType(source, R.id.loadDataLayout, "field 'loadDataLayout'", LoadDataLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyListFragment_ALL target = this.target;
    // A second unbind throws instead of silently succeeding, because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvShow = null;
    target.loadDataLayout = null;
    target.refreshLayout = null;
  }
}
