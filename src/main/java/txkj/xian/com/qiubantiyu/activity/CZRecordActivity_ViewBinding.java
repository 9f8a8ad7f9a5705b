/*
 * Connects CZRecordActivity's list, back button, title and LoadDataLayout fields to views by id,
 * and clears them in unbind. The one-argument constructor searches the activity window's decor
 * view; the other searches the root it is given. A second unbind throws.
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

public class CZRecordActivity_ViewBinding implements Unbinder {
  private CZRecordActivity target;

  @UiThread
  public CZRecordActivity_ViewBinding(CZRecordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CZRecordActivity_ViewBinding(CZRecordActivity target, View source) {
    this.target = target;

    // Throws an exception naming the field if the id is missing or the view is not of the
    // requested type.
    target.recycleView = Utils.findRequiredViewAsType(source, R.id.recycleView, "field 'recycleView'", RecyclerView.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.ivBack, "field 'ivBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.loadDataLayout = Utils.findRequiredViewAsType(source, R.id.loadDataLayout, "field 'loadDataLayout'", LoadDataLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CZRecordActivity target = this.target;
    // Guards against a repeat call: target is already null after the first unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycleView = null;
    target.ivBack = null;
    target.tvTitle = null;
    target.loadDataLayout = null;
  }
}
