/*
 * Resolves WeekSelectDetailActivity's title, back icon, LoadDataLayout and list by id and stores
 * them in its fields, then nulls them in unbind. The activity stays referenced until then.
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

import txkj.xian.com.qiubantiyu.R;

public class WeekSelectDetailActivity_ViewBinding implements Unbinder {
  private WeekSelectDetailActivity target;

  @UiThread
  public WeekSelectDetailActivity_ViewBinding(WeekSelectDetailActivity target) {
    // The single-argument form searches from the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WeekSelectDetailActivity_ViewBinding(WeekSelectDetailActivity target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.ivBack, "field 'ivBack'", ImageView.class);
    // The loadDataLayout id must belong to a LoadDataLayout, or this lookup throws with the quoted
    // field name before rvShow is even looked up.
    target.loadDataLayout = Utils.findRequiredViewAsType(source, R.id.loadDataLayout, "field 'loadDataLayout'", LoadDataLayout.class);
    target.rvShow = Utils.findRequiredViewAsType(source, R.id.rvShow, "field 'rvShow'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WeekSelectDetailActivity target = this.target;
    // Unbinding twice throws, since the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.ivBack = null;
    target.loadDataLayout = null;
    target.rvShow = null;
  }
}
