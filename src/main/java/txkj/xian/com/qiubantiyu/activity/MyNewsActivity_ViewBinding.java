/*
 * Fills MyNewsActivity's title, back-button and list fields by looking up their ids, and nulls
 * them again on unbind under ButterKnife's Unbinder contract.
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

import txkj.xian.com.qiubantiyu.R;

public class MyNewsActivity_ViewBinding implements Unbinder {
  private MyNewsActivity target;

  @UiThread
  public MyNewsActivity_ViewBinding(MyNewsActivity target) {
    // The one-argument form searches from the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyNewsActivity_ViewBinding(MyNewsActivity target, View source) {
    this.target = target;

    // Each lookup throws, naming the quoted field, if the id is missing or the view is of another
    // type.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.ivBack, "field 'ivBack'", ImageView.class);
    target.rvShow = Utils.findRequiredViewAsType(source, R.id.rvShow, "field 'rvShow'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyNewsActivity target = this.target;
    // Clearing target first makes any later unbind call throw here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.ivBack = null;
    target.rvShow = null;
  }
}
