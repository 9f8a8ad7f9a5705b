/*
 * Connects AIShaiXuanActivity's @BindView fields to the views in its layout and releases them
 * again. The constructor looks up each id under a root view and assigns the view, cast to the
 * field's type, to the matching field. unbind sets those fields back to null.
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

public class AIShaiXuanActivity_ViewBinding implements Unbinder {
  private AIShaiXuanActivity target;

  @UiThread
  public AIShaiXuanActivity_ViewBinding(AIShaiXuanActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AIShaiXuanActivity_ViewBinding(AIShaiXuanActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is absent or of another type; the quoted field
    // name appears in that error.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.ivBack, "field 'ivBack'", ImageView.class);
    target.gvList = Utils.findRequiredViewAsType(source, R.id.gvList, "field 'gvList'", GridView.class);
    target.hot = Utils.findRequiredViewAsType(source, R.id.hot, "field 'hot'", RoundTextView.class);
    target.allSelect = Utils.findRequiredViewAsType(source, R.id.allSelect, "field 'allSelect'", RoundTextView.class);
    target.allNotSelect = Utils.findRequiredViewAsType(source, R.id.allNotSelect, "field 'allNotSelect'", RoundTextView.class);
    target.rlOk = Utils.findRequiredViewAsType(source, R.id.rlOk, "field 'rlOk'", RoundLinearLayout.class);
    // Field and id names differ here: tvOk is bound to id tvOkk, and tvNum to id num.
    target.tvOk = Utils.findRequiredViewAsType(source, R.id.tvOkk, "field 'tvOk'", TextView.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.num, "field 'tvNum'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AIShaiXuanActivity target = this.target;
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
