/*
 * Finds the fragment's three required views in the given layout by id and assigns them to its
 * fields. unbind later sets those fields back to null. Utils.findRequiredViewAsType fails if a
 * view is missing or has the wrong type.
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

public class MyListFragment_TYPE1_ViewBinding implements Unbinder {
  private MyListFragment_TYPE1 target;

  @UiThread
  public MyListFragment_TYPE1_ViewBinding(MyListFragment_TYPE1 target, View source) {
    this.target = target;

    target.rvShow = Utils.findRequiredViewAsType(source, R.id.rvShow, "field 'rvShow'", RecyclerView.class);
    target.loadDataLayout = Utils.findRequiredViewAsType(source, R.id.loadDataLayout, "field 'loadDataLayout'", LoadDataLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyListFragment_TYPE1 target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Setting the fields to null is what the fragment's callbacks detect when they check
    // refreshLayout for null.
    target.rvShow = null;
    target.loadDataLayout = null;
    target.refreshLayout = null;
  }
}
