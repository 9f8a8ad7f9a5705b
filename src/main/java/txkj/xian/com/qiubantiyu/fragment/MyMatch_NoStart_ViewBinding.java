/*
 * Binds the two list views of a MyMatch_NoStart from its inflated layout and releases them on
 * unbind. Bind on the UI thread once the layout exists, and unbind only once.
 */
package txkj.xian.com.qiubantiyu.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ganxin.library.LoadDataLayout;

import txkj.xian.com.qiubantiyu.R;

public class MyMatch_NoStart_ViewBinding implements Unbinder {
  private MyMatch_NoStart target;

  @UiThread
  public MyMatch_NoStart_ViewBinding(MyMatch_NoStart target, View source) {
    this.target = target;

    // Throws with the field name if the id is missing or the view has the wrong type, so both
    // fields are non-null after construction.
    target.rvShow = Utils.findRequiredViewAsType(source, R.id.rvShow, "field 'rvShow'", RecyclerView.class);
    target.loadDataLayout = Utils.findRequiredViewAsType(source, R.id.loadDataLayout, "field 'loadDataLayout'", LoadDataLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyMatch_NoStart target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first turns a repeated unbind into the exception above.
    this.target = null;

    target.rvShow = null;
    target.loadDataLayout = null;
  }
}
