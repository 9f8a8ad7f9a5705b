/*
 * Attaches the views of YuCeFenXiFragment's layout to that fragment's fields, and later clears
 * them. The constructor looks up each view id under the given root view, casts it to the field's
 * type and assigns it; unbind() sets every one of those fields back to null and forgets the
 * fragment. The constructor has to run before the fragment touches any of these fields, and
 * unbind() may run only once per binding, because a second call throws.
 */
package txkj.xian.com.qiubantiyu.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.roundview.RoundTextView;

import txkj.xian.com.qiubantiyu.R;

public class YuCeFenXiFragment_ViewBinding implements Unbinder {
  /**
   * Fragment whose fields are filled in; it is non-null from construction until unbind(), and null
   * afterwards marks the binding as cleared.
   */
  private YuCeFenXiFragment target;

  /**
   * Must run on the main thread. Each findRequiredViewAsType call searches source for the id and
   * throws if the view is missing or is not of the requested class, so a layout without any of
   * these ids fails here rather than later.
   */
  @UiThread
  public YuCeFenXiFragment_ViewBinding(YuCeFenXiFragment target, View source) {
    this.target = target;

    // The string argument names the field in the error message when the lookup fails.
    target.root = Utils.findRequiredViewAsType(source, R.id.root, "field 'root'", NestedScrollView.class);
    // Seven RecyclerViews, rvShow00 through rvShow06, each bound from the id of the same name.
    target.rvShow00 = Utils.findRequiredViewAsType(source, R.id.rvShow00, "field 'rvShow00'", RecyclerView.class);
    target.rvShow01 = Utils.findRequiredViewAsType(source, R.id.rvShow01, "field 'rvShow01'", RecyclerView.class);
    target.rvShow02 = Utils.findRequiredViewAsType(source, R.id.rvShow02, "field 'rvShow02'", RecyclerView.class);
    target.rvShow03 = Utils.findRequiredViewAsType(source, R.id.rvShow03, "field 'rvShow03'", RecyclerView.class);
    target.rvShow04 = Utils.findRequiredViewAsType(source, R.id.rvShow04, "field 'rvShow04'", RecyclerView.class);
    target.rvShow05 = Utils.findRequiredViewAsType(source, R.id.rvShow05, "field 'rvShow05'", RecyclerView.class);
    target.rvShow06 = Utils.findRequiredViewAsType(source, R.id.rvShow06, "field 'rvShow06'", RecyclerView.class);
    // Two LinearLayouts in this layout, ll here and gs further down, are bound from ids of the
    // same names.
    target.ll = Utils.findRequiredViewAsType(source, R.id.ll, "field 'll'", LinearLayout.class);
    target.mName = Utils.findRequiredViewAsType(source, R.id.mName, "field 'mName'", TextView.class);
    target.dName = Utils.findRequiredViewAsType(source, R.id.dName, "field 'dName'", TextView.class);
    // Four CheckBoxes bound to ctm, ctg, csm and csg; the cast to CheckBox fails if the layout
    // declares another widget type under these ids.
    target.ctm = Utils.findRequiredViewAsType(source, R.id.ctm, "field 'ctm'", CheckBox.class);
    target.ctg = Utils.findRequiredViewAsType(source, R.id.ctg, "field 'ctg'", CheckBox.class);
    target.csm = Utils.findRequiredViewAsType(source, R.id.csm, "field 'csm'", CheckBox.class);
    target.csg = Utils.findRequiredViewAsType(source, R.id.csg, "field 'csg'", CheckBox.class);
    // Four plain TextViews: noData00, noData1, noData2 and noData.
    target.noData00 = Utils.findRequiredViewAsType(source, R.id.noData00, "field 'noData00'", TextView.class);
    target.noData1 = Utils.findRequiredViewAsType(source, R.id.noData1, "field 'noData1'", TextView.class);
    target.noData2 = Utils.findRequiredViewAsType(source, R.id.noData2, "field 'noData2'", TextView.class);
    target.noData = Utils.findRequiredViewAsType(source, R.id.noData, "field 'noData'", TextView.class);
    target.tv01 = Utils.findRequiredViewAsType(source, R.id.tv01, "field 'tv01'", TextView.class);
    target.tv02 = Utils.findRequiredViewAsType(source, R.id.tv02, "field 'tv02'", TextView.class);
    // These fields use RoundTextView from the flyco roundview library, so the layout must declare
    // that class or a subclass of it for the cast to succeed.
    target.tabAll = Utils.findRequiredViewAsType(source, R.id.tabAll, "field 'tabAll'", RoundTextView.class);
    target.tabTSS = Utils.findRequiredViewAsType(source, R.id.tabTSS, "field 'tabTSS'", RoundTextView.class);
    target.tabTZK = Utils.findRequiredViewAsType(source, R.id.tabTZK, "field 'tabTZK'", RoundTextView.class);
    target.gs = Utils.findRequiredViewAsType(source, R.id.gs, "field 'gs'", LinearLayout.class);
    // Four more RoundTextViews: mnum10, mnum20, dnum10 and dnum20.
    target.mnum10 = Utils.findRequiredViewAsType(source, R.id.mnum10, "field 'mnum10'", RoundTextView.class);
    target.mnum20 = Utils.findRequiredViewAsType(source, R.id.mnum20, "field 'mnum20'", RoundTextView.class);
    target.dnum10 = Utils.findRequiredViewAsType(source, R.id.dnum10, "field 'dnum10'", RoundTextView.class);
    target.dnum20 = Utils.findRequiredViewAsType(source, R.id.dnum20, "field 'dnum20'", RoundTextView.class);
    // Three rows of five TextViews each: tvnum100, tvnum101 and tvnum102, each with the suffixes
    // _01, _name, _sheng, _ping and _fu, for fifteen lookups in all.
    target.tvnum100_01 = Utils.findRequiredViewAsType(source, R.id.tvnum100_01, "field 'tvnum100_01'", TextView.class);
    target.tvnum100_name = Utils.findRequiredViewAsType(source, R.id.tvnum100_name, "field 'tvnum100_name'", TextView.class);
    target.tvnum100_sheng = Utils.findRequiredViewAsType(source, R.id.tvnum100_sheng, "field 'tvnum100_sheng'", TextView.class);
    target.tvnum100_ping = Utils.findRequiredViewAsType(source, R.id.tvnum100_ping, "field 'tvnum100_ping'", TextView.class);
    target.tvnum100_fu = Utils.findRequiredViewAsType(source, R.id.tvnum100_fu, "field 'tvnum100_fu'", TextView.class);
    target.tvnum101_01 = Utils.findRequiredViewAsType(source, R.id.tvnum101_01, "field 'tvnum101_01'", TextView.class);
    target.tvnum101_name = Utils.findRequiredViewAsType(source, R.id.tvnum101_name, "field 'tvnum101_name'", TextView.class);
    target.tvnum101_sheng = Utils.findRequiredViewAsType(source, R.id.tvnum101_sheng, "field 'tvnum101_sheng'", TextView.class);
    target.tvnum101_ping = Utils.findRequiredViewAsType(source, R.id.tvnum101_ping, "field 'tvnum101_ping'", TextView.class);
    target.tvnum101_fu = Utils.findRequiredViewAsType(source, R.id.tvnum101_fu, "field 'tvnum101_fu'", TextView.class);
    target.tvnum102_01 = Utils.findRequiredViewAsType(source, R.id.tvnum102_01, "field 'tvnum102_01'", TextView.class);
    target.tvnum102_name = Utils.findRequiredViewAsType(source, R.id.tvnum102_name, "field 'tvnum102_name'", TextView.class);
    target.tvnum102_sheng = Utils.findRequiredViewAsType(source, R.id.tvnum102_sheng, "field 'tvnum102_sheng'", TextView.class);
    target.tvnum102_ping = Utils.findRequiredViewAsType(source, R.id.tvnum102_ping, "field 'tvnum102_ping'", TextView.class);
    target.tvnum102_fu = Utils.findRequiredViewAsType(source, R.id.tvnum102_fu, "field 'tvnum102_fu'", TextView.class);
    // Last lookup; if an earlier one throws, the fields after it remain unassigned.
    target.bspm = Utils.findRequiredViewAsType(source, R.id.bspm, "field 'bspm'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    YuCeFenXiFragment target = this.target;
    // A second unbind() finds target already null and throws instead of failing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The binding drops its own reference first, so it no longer holds the fragment even though
    // the fields are cleared afterwards through the local copy.
    this.target = null;

    // Every field the constructor set is set back to null, so the fragment holds no view
    // references after its view is gone; any later read of these fields returns null.
    target.root = null;
    target.rvShow00 = null;
    target.rvShow01 = null;
    target.rvShow02 = null;
    target.rvShow03 = null;
    target.rvShow04 = null;
    target.rvShow05 = null;
    target.rvShow06 = null;
    target.ll = null;
    target.mName = null;
    target.dName = null;
    target.ctm = null;
    target.ctg = null;
    target.csm = null;
    target.csg = null;
    target.noData00 = null;
    target.noData1 = null;
    target.noData2 = null;
    target.noData = null;
    target.tv01 = null;
    target.tv02 = null;
    target.tabAll = null;
    target.tabTSS = null;
    target.tabTZK = null;
    target.gs = null;
    target.mnum10 = null;
    target.mnum20 = null;
    target.dnum10 = null;
    target.dnum20 = null;
    target.tvnum100_01 = null;
    target.tvnum100_name = null;
    target.tvnum100_sheng = null;
    target.tvnum100_ping = null;
    target.tvnum100_fu = null;
    target.tvnum101_01 = null;
    target.tvnum101_name = null;
    target.tvnum101_sheng = null;
    target.tvnum101_ping = null;
    target.tvnum101_fu = null;
    target.tvnum102_01 = null;
    target.tvnum102_name = null;
    target.tvnum102_sheng = null;
    target.tvnum102_ping = null;
    target.tvnum102_fu = null;
    target.bspm = null;
  }
}
