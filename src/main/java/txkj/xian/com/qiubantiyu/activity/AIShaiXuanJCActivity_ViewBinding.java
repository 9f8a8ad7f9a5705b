/*
 * Butter Knife binding for AIShaiXuanJCActivity: the constructor looks up each required view by id
 * under a root view and stores it in the activity's field, and unbind sets those fields back to
 * null.
 */
package txkj.xian.com.qiubantiyu.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.roundview.RoundLinearLayout;
import com.flyco.roundview.RoundTextView;

import txkj.xian.com.qiubantiyu.R;

public class AIShaiXuanJCActivity_ViewBinding implements Unbinder {
  private AIShaiXuanJCActivity target;

  @UiThread
  public AIShaiXuanJCActivity_ViewBinding(AIShaiXuanJCActivity target) {
    // With no root given, the window's decor view is used, so the whole layout is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AIShaiXuanJCActivity_ViewBinding(AIShaiXuanJCActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if a view is missing or has the wrong type, so a layout
    // without one of these ids fails at bind time.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.ivBack, "field 'ivBack'", ImageView.class);
    target.gvList = Utils.findRequiredViewAsType(source, R.id.gvList, "field 'gvList'", GridView.class);
    target.hot = Utils.findRequiredViewAsType(source, R.id.hot, "field 'hot'", RoundTextView.class);
    target.allSelect = Utils.findRequiredViewAsType(source, R.id.allSelect, "field 'allSelect'", RoundTextView.class);
    target.allNotSelect = Utils.findRequiredViewAsType(source, R.id.allNotSelect, "field 'allNotSelect'", RoundTextView.class);
    target.rlOk = Utils.findRequiredViewAsType(source, R.id.rlOk, "field 'rlOk'", RoundLinearLayout.class);
    // Field names and ids differ here: tvOk comes from tvOkk and tvNum from num.
    target.tvOk = Utils.findRequiredViewAsType(source, R.id.tvOkk, "field 'tvOk'", TextView.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.num, "field 'tvNum'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AIShaiXuanJCActivity target = this.target;
    // The target is cleared before the fields, so a second unbind throws instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.ivBack = null;
    target.gvList = null;
    target.hot = null;
    target.allSelect = null;
    target.allNotSelect = null;
    target.rlOk = null;
    target.tvOk = null;
    target.tvNum = null;
  }
}
