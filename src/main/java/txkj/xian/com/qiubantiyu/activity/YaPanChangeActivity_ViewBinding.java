/*
 * Binds YaPanChangeActivity's title, back icon, ListView and RecyclerView by id into its fields,
 * and nulls them on unbind under ButterKnife's Unbinder.
 */
package txkj.xian.com.qiubantiyu.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import txkj.xian.com.qiubantiyu.R;

public class YaPanChangeActivity_ViewBinding implements Unbinder {
  private YaPanChangeActivity target;

  @UiThread
  public YaPanChangeActivity_ViewBinding(YaPanChangeActivity target) {
    // Searches from the window's decor view when no root is given.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public YaPanChangeActivity_ViewBinding(YaPanChangeActivity target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.ivBack, "field 'ivBack'", ImageView.class);
    // listView and recyclerView must have exactly these types in the layout, or the lookup throws
    // with the quoted field name.
    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", ListView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    YaPanChangeActivity target = this.target;
    // Calling unbind a second time throws, since target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.ivBack = null;
    target.listView = null;
    target.recyclerView = null;
  }
}
