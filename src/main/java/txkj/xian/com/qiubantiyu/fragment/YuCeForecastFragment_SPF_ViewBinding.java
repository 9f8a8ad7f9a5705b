/*
 * Connects a YuCeForecastFragment_SPF instance to the views of an inflated layout, and releases
 * them again. The constructor finds each view by id under source, checks its class and stores it
 * in the fragment field of the same name. unbind walks the same list and nulls each field. Both
 * methods rely on the target reference: construction sets it and the first unbind clears it, so a
 * binding can be unbound only once.
 */
package txkj.xian.com.qiubantiyu.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.roundview.RoundLinearLayout;
import com.flyco.tablayout.CommonTabLayout;

import txkj.xian.com.qiubantiyu.R;
import txkj.xian.com.qiubantiyu.widget.MyNestedScrollView;

public class YuCeForecastFragment_SPF_ViewBinding implements Unbinder {
  /**
   * Non-null only between construction and the first unbind. unbind reads it both to reach the
   * fragment and to reject a second call.
   */
  private YuCeForecastFragment_SPF target;

  /**
   * Call on the main thread with source being the root of a layout that contains every id below. A
   * missing id or a view of the wrong class throws IllegalStateException with the quoted field
   * name. Fields looked up before the failure stay assigned on the fragment.
   */
  @UiThread
  public YuCeForecastFragment_SPF_ViewBinding(YuCeForecastFragment_SPF target, View source) {
    this.target = target;

    // Unlike the DXQ binding, loading is looked up before rootContent. Each lookup is independent,
    // so this order has no visible effect.
    target.loading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loading'", LinearLayout.class);
    target.rootContent = Utils.findRequiredViewAsType(source, R.id.rootContent, "field 'rootContent'", LinearLayout.class);
    target.num01 = Utils.findRequiredViewAsType(source, R.id.num01, "field 'num01'", TextView.class);
    target.num02 = Utils.findRequiredViewAsType(source, R.id.num02, "field 'num02'", TextView.class);
    target.num03 = Utils.findRequiredViewAsType(source, R.id.num03, "field 'num03'", TextView.class);
    target.hongdou01 = Utils.findRequiredViewAsType(source, R.id.hongdou01, "field 'hongdou01'", TextView.class);
    target.hongdou02 = Utils.findRequiredViewAsType(source, R.id.hongdou02, "field 'hongdou02'", TextView.class);
    target.jieSuo = Utils.findRequiredViewAsType(source, R.id.jieSuo, "field 'jieSuo'", LinearLayout.class);
    target.suo = Utils.findRequiredViewAsType(source, R.id.suo, "field 'suo'", FrameLayout.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", RelativeLayout.class);
    target.ll01 = Utils.findRequiredViewAsType(source, R.id.ll01, "field 'll01'", RoundLinearLayout.class);
    target.ll02 = Utils.findRequiredViewAsType(source, R.id.ll02, "field 'll02'", RoundLinearLayout.class);
    target.bottom = Utils.findRequiredViewAsType(source, R.id.bottom, "field 'bottom'", LinearLayout.class);
    target.baifenbi_s = Utils.findRequiredViewAsType(source, R.id.baifenbi_s, "field 'baifenbi_s'", TextView.class);
    // The middle percentage and colour views, baifenbi_p and color_p, are required in this layout.
    // A layout shared with a binding that lacks them must still include these ids.
    target.baifenbi_p = Utils.findRequiredViewAsType(source, R.id.baifenbi_p, "field 'baifenbi_p'", TextView.class);
    target.baifenbi_f = Utils.findRequiredViewAsType(source, R.id.baifenbi_f, "field 'baifenbi_f'", TextView.class);
    target.spf = Utils.findRequiredViewAsType(source, R.id.spf, "field 'spf'", LinearLayout.class);
    target.yinzhang = Utils.findRequiredViewAsType(source, R.id.yinzhang, "field 'yinzhang'", FrameLayout.class);
    target.color_p = Utils.findRequiredViewAsType(source, R.id.color_p, "field 'color_p'", RoundLinearLayout.class);
    target.color_s = Utils.findRequiredViewAsType(source, R.id.color_s, "field 'color_s'", RoundLinearLayout.class);
    // rlSelect, sselect and cselect must be a RelativeLayout and two ImageViews respectively, or
    // the cast check fails.
    target.rlSelect = Utils.findRequiredViewAsType(source, R.id.rlSelect, "field 'rlSelect'", RelativeLayout.class);
    target.sselect = Utils.findRequiredViewAsType(source, R.id.sselect, "field 'sselect'", ImageView.class);
    target.cselect = Utils.findRequiredViewAsType(source, R.id.cselect, "field 'cselect'", ImageView.class);
    target.zhun00 = Utils.findRequiredViewAsType(source, R.id.zhun00, "field 'zhun00'", ImageView.class);
    target.zhun01 = Utils.findRequiredViewAsType(source, R.id.zhun01, "field 'zhun01'", ImageView.class);
    target.zhun02 = Utils.findRequiredViewAsType(source, R.id.zhun02, "field 'zhun02'", ImageView.class);
    target.tvBH = Utils.findRequiredViewAsType(source, R.id.tvBH, "field 'tvBH'", TextView.class);
    target.tvGZ = Utils.findRequiredViewAsType(source, R.id.tvGZ, "field 'tvGZ'", TextView.class);
    target.titleTxt = Utils.findRequiredViewAsType(source, R.id.titleTxt, "field 'titleTxt'", TextView.class);
    target.tishi01 = Utils.findRequiredViewAsType(source, R.id.tishi01, "field 'tishi01'", TextView.class);
    target.tishi02 = Utils.findRequiredViewAsType(source, R.id.tishi02, "field 'tishi02'", TextView.class);
    target.mohu = Utils.findRequiredViewAsType(source, R.id.mohu, "field 'mohu'", ImageView.class);
    target.shuju = Utils.findRequiredViewAsType(source, R.id.shuju, "field 'shuju'", LinearLayout.class);
    // Requires the app's MyNestedScrollView class for myScroll rather than any other scroll
    // container.
    target.myScroll = Utils.findRequiredViewAsType(source, R.id.myScroll, "field 'myScroll'", MyNestedScrollView.class);
    // Both tables use the support-library RecyclerView, so the layout must declare that exact
    // class for tableContent01 and tableContent02.
    target.tableContent01 = Utils.findRequiredViewAsType(source, R.id.tableContent01, "field 'tableContent01'", RecyclerView.class);
    target.tableContent02 = Utils.findRequiredViewAsType(source, R.id.tableContent02, "field 'tableContent02'", RecyclerView.class);
    target.loadData = Utils.findRequiredViewAsType(source, R.id.loadData, "field 'loadData'", LinearLayout.class);
    target.tvSPF = Utils.findRequiredViewAsType(source, R.id.tvSPF, "field 'tvSPF'", TextView.class);
    target.t9 = Utils.findRequiredViewAsType(source, R.id.t9, "field 't9'", LinearLayout.class);
    target.info = Utils.findRequiredViewAsType(source, R.id.info, "field 'info'", TextView.class);
    // The tab strip must be the flyco tablayout library's CommonTabLayout, because the lookup
    // casts to that class.
    target.tablayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tablayout'", CommonTabLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    YuCeForecastFragment_SPF target = this.target;
    // Throws on a repeated call, because the reference below was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that any later call hits the guard. The local variable keeps
    // the fragment reachable for the resets.
    this.target = null;

    // Resets every field the constructor assigned, in the same order. Any field added to the
    // constructor needs a matching line here, or the fragment keeps holding that view.
    target.loading = null;
    target.rootContent = null;
    target.num01 = null;
    target.num02 = null;
    target.num03 = null;
    target.hongdou01 = null;
    target.hongdou02 = null;
    target.jieSuo = null;
    target.suo = null;
    target.content = null;
    target.ll01 = null;
    target.ll02 = null;
    target.bottom = null;
    target.baifenbi_s = null;
    target.baifenbi_p = null;
    target.baifenbi_f = null;
    target.spf = null;
    target.yinzhang = null;
    target.color_p = null;
    target.color_s = null;
    target.rlSelect = null;
    target.sselect = null;
    target.cselect = null;
    target.zhun00 = null;
    target.zhun01 = null;
    target.zhun02 = null;
    target.tvBH = null;
    target.tvGZ = null;
    target.titleTxt = null;
    target.tishi01 = null;
    target.tishi02 = null;
    target.mohu = null;
    target.shuju = null;
    target.myScroll = null;
    target.tableContent01 = null;
    target.tableContent02 = null;
    target.loadData = null;
    target.tvSPF = null;
    target.t9 = null;
    target.info = null;
    // The last reset. After this the fragment holds none of the views bound above, and this
    // binding holds no reference to the fragment.
    target.tablayout = null;
  }
}
