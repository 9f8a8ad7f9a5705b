/*
 * Binds MyMatch2Activity's back arrow, title, LoadDataLayout, SmartRefreshLayout and list by id,
 * and releases them in unbind. The one-argument constructor looks them up in the window's decor
 * view. findRequiredViewAsType throws with the field name when an id is missing or the view is of
 * another type.
 */
package txkj.xian.com.qiubantiyu.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ganxin.library.LoadDataLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import txkj.xian.com.qiubantiyu.R;

public class MyMatch2Activity_ViewBinding implements Unbinder {
  private MyMatch2Activity target;

  @UiThread
  public MyMatch2Activity_ViewBinding(MyMatch2Activity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyMatch2Activity_ViewBinding(MyMatch2Activity target, View source) {
    this.target = target;

    target.ivBack = Utils.findRequiredViewAsType(source, R.id.ivBack, "field 'ivBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.loadDataLayout = Utils.findRequiredViewAsType(source, R.id.loadDataLayout, "field 'loadDataLayout'", LoadDataLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    // The rvShow field is filled from the view whose id is vpShow, so that id in the layout must
    // belong to a RecyclerView.
    target.rvShow = Utils.findRequiredViewAsType(source, R.id.vpShow, "field 'rvShow'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyMatch2Activity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind throw rather than set the fields to null again.
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.loadDataLayout = null;
    target.refreshLayout = null;
    target.rvShow = null;
  }
}
