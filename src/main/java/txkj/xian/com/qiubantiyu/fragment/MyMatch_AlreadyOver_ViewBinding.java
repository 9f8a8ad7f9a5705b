/*
 * Assigns the fragment's RecyclerView and LoadDataLayout fields from the inflated view and clears
 * them on unbind. The fragment may use those fields only between the two calls.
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

public class MyMatch_AlreadyOver_ViewBinding implements Unbinder {
  private MyMatch_AlreadyOver target;

  @UiThread
  public MyMatch_AlreadyOver_ViewBinding(MyMatch_AlreadyOver target, View source) {
    this.target = target;

    // A missing id or a view of another type throws an exception that names the field, so the
    // constructor never leaves a field null.
    target.rvShow = Utils.findRequiredViewAsType(source, R.id.rvShow, "field 'rvShow'", RecyclerView.class);
    target.loadDataLayout = Utils.findRequiredViewAsType(source, R.id.loadDataLayout, "field 'loadDataLayout'", LoadDataLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyMatch_AlreadyOver target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind throw.
    this.target = null;

    target.rvShow = null;
    target.loadDataLayout = null;
  }
}
