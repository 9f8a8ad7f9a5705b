/*
 * Binds the six view fields of MatchFilterPK to the views with ids gvListRQ, gvListDXQ, allSelect,
 * allNotSelect, tvOk and num, and clears them on unbind, in ButterKnife's binder form.
 */
package txkj.xian.com.qiubantiyu.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.roundview.RoundTextView;

import txkj.xian.com.qiubantiyu.R;

public class MatchFilterPK_ViewBinding implements Unbinder {
  private MatchFilterPK target;

  @UiThread
  public MatchFilterPK_ViewBinding(MatchFilterPK target, View source) {
    this.target = target;

    // Each lookup fails if the view is missing or of the wrong type. The field tvNum is bound to
    // the id num, so the field name and the id differ.
    target.gvListRQ = Utils.findRequiredViewAsType(source, R.id.gvListRQ, "field 'gvListRQ'", GridView.class);
    target.gvListDXQ = Utils.findRequiredViewAsType(source, R.id.gvListDXQ, "field 'gvListDXQ'", GridView.class);
    target.allSelect = Utils.findRequiredViewAsType(source, R.id.allSelect, "field 'allSelect'", RoundTextView.class);
    target.allNotSelect = Utils.findRequiredViewAsType(source, R.id.allNotSelect, "field 'allNotSelect'", RoundTextView.class);
    target.tvOk = Utils.findRequiredViewAsType(source, R.id.tvOk, "field 'tvOk'", RoundTextView.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.num, "field 'tvNum'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MatchFilterPK target = this.target;
    // The target reference is dropped before the fields are nulled, so a second unbind call finds
    // null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.gvListRQ = null;
    target.gvListDXQ = null;
    target.allSelect = null;
    target.allNotSelect = null;
    target.tvOk = null;
    target.tvNum = null;
  }
}
