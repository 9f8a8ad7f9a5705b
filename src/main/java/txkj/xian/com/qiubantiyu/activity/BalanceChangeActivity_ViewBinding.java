/*
 * Finds the title bar, back and more buttons, title, RecyclerView and LoadDataLayout of a
 * BalanceChangeActivity by id and assigns them to its fields. After unbind those fields are null
 * again. The one-argument constructor searches the activity's window decor view, so the content
 * view must already be set.
 */
package txkj.xian.com.qiubantiyu.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ganxin.library.LoadDataLayout;

import txkj.xian.com.qiubantiyu.R;

public class BalanceChangeActivity_ViewBinding implements Unbinder {
  private BalanceChangeActivity target;

  @UiThread
  public BalanceChangeActivity_ViewBinding(BalanceChangeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BalanceChangeActivity_ViewBinding(BalanceChangeActivity target, View source) {
    this.target = target;

    // Every lookup throws if the id is missing or the view has another class, naming the field, so
    // the activity's request and popup code can use these fields without null checks.
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rlTitle, "field 'rlTitle'", RelativeLayout.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.ivBack, "field 'ivBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.rvShow = Utils.findRequiredViewAsType(source, R.id.rvShow, "field 'rvShow'", RecyclerView.class);
    target.ivMore = Utils.findRequiredViewAsType(source, R.id.ivMore, "field 'ivMore'", ImageView.class);
    target.loadDataLayout = Utils.findRequiredViewAsType(source, R.id.loadDataLayout, "field 'loadDataLayout'", LoadDataLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BalanceChangeActivity target = this.target;
    // A repeated unbind throws IllegalStateException, because the target was set to null the first
    // time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlTitle = null;
    target.ivBack = null;
    target.tvTitle = null;
    target.rvShow = null;
    target.ivMore = null;
    target.loadDataLayout = null;
  }
}
