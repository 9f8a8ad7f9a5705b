/*
 * Attaches ten views from a YuCeOuPeiFragment layout to that fragment's fields, and later detaches
 * them. The constructor finds each view in the given root by id and casts it to the type of its
 * field. unbind then sets those same fields to null and drops its own reference to the fragment,
 * so a binding can be cleared only once.
 */
package txkj.xian.com.qiubantiyu.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.roundview.RoundTextView;
import com.ganxin.library.LoadDataLayout;

import txkj.xian.com.qiubantiyu.R;

public class YuCeOuPeiFragment_ViewBinding implements Unbinder {
  /**
   * Held only until unbind; null means the bindings have already been cleared.
   */
  private YuCeOuPeiFragment target;

  @UiThread
  public YuCeOuPeiFragment_ViewBinding(YuCeOuPeiFragment target, View source) {
    this.target = target;

    // ButterKnife's required lookup throws if source has no view with this id or the view is not
    // of the given class; the quoted field name is used in that error message.
    target.rvShow = Utils.findRequiredViewAsType(source, R.id.rvShow, "field 'rvShow'", RecyclerView.class);
    target.loading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loading'", LinearLayout.class);
    target.tabZL = Utils.findRequiredViewAsType(source, R.id.tabZL, "field 'tabZL'", RoundTextView.class);
    target.tabAll = Utils.findRequiredViewAsType(source, R.id.tabAll, "field 'tabAll'", RoundTextView.class);
    target.tabMy = Utils.findRequiredViewAsType(source, R.id.tabMy, "field 'tabMy'", RoundTextView.class);
    target.loadDataLayout = Utils.findRequiredViewAsType(source, R.id.loadDataLayout, "field 'loadDataLayout'", LoadDataLayout.class);
    target.dingzhi = Utils.findRequiredViewAsType(source, R.id.dingzhi, "field 'dingzhi'", RelativeLayout.class);
    target.t02 = Utils.findRequiredViewAsType(source, R.id.t02, "field 't02'", TextView.class);
    target.tableTitle = Utils.findRequiredViewAsType(source, R.id.tableTitle, "field 'tableTitle'", LinearLayout.class);
    target.iconDZ = Utils.findRequiredViewAsType(source, R.id.iconDZ, "field 'iconDZ'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    YuCeOuPeiFragment target = this.target;
    // A second call fails here, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing each field stops the fragment from holding references into the bound view tree.
    target.rvShow = null;
    target.loading = null;
    target.tabZL = null;
    target.tabAll = null;
    target.tabMy = null;
    target.loadDataLayout = null;
    target.dingzhi = null;
    target.t02 = null;
    target.tableTitle = null;
    target.iconDZ = null;
  }
}
