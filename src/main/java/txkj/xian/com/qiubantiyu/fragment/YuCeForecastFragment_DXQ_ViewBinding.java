/*
 * Connects a YuCeForecastFragment_DXQ instance to the views of an already inflated layout, and
 * later lets go of them. The constructor looks up each view by resource id under the given source
 * view and stores it in the matching field of the target. unbind then sets those same fields back
 * to null. The target field is the state the two methods share: the constructor sets it and unbind
 * empties it. So unbind can succeed once per binding, and only after the constructor has
 * completed.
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

import txkj.xian.com.qiubantiyu.R;
import txkj.xian.com.qiubantiyu.widget.MyNestedScrollView;

public class YuCeForecastFragment_DXQ_ViewBinding implements Unbinder {
  /**
   * The fragment whose fields are filled. It is non-null from construction until the first unbind
   * call, and that is how unbind tells a first call from a repeat.
   */
  private YuCeForecastFragment_DXQ target;

  /**
   * Must run on the main thread, like any other view access. source must be a view whose tree
   * holds every id below. Each lookup throws IllegalStateException naming the field if the id is
   * absent or the view is of another class. One bad view therefore aborts construction part way,
   * leaving earlier fields of the fragment set and later ones untouched.
   */
  @UiThread
  public YuCeForecastFragment_DXQ_ViewBinding(YuCeForecastFragment_DXQ target, View source) {
    // Kept so that unbind can reach the same fragment without the caller passing it again.
    this.target = target;

    // The order of lookups does not change the result, since each field depends only on its own id
    // and class.
    target.rootContent = Utils.findRequiredViewAsType(source, R.id.rootContent, "field 'rootContent'", LinearLayout.class);
    target.loading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loading'", LinearLayout.class);
    target.num01 = Utils.findRequiredViewAsType(source, R.id.num01, "field 'num01'", TextView.class);
    target.num02 = Utils.findRequiredViewAsType(source, R.id.num02, "field 'num02'", TextView.class);
    target.num03 = Utils.findRequiredViewAsType(source, R.id.num03, "field 'num03'", TextView.class);
    target.hongdou01 = Utils.findRequiredViewAsType(source, R.id.hongdou01, "field 'hongdou01'", TextView.class);
    target.hongdou02 = Utils.findRequiredViewAsType(source, R.id.hongdou02, "field 'hongdou02'", TextView.class);
    target.jieSuo = Utils.findRequiredViewAsType(source, R.id.jieSuo, "field 'jieSuo'", LinearLayout.class);
    target.suo = Utils.findRequiredViewAsType(source, R.id.suo, "field 'suo'", FrameLayout.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", RelativeLayout.class);
    // The layout must declare these ids with the roundview library's RoundLinearLayout class. A
    // plain LinearLayout fails the type check.
    target.ll01 = Utils.findRequiredViewAsType(source, R.id.ll01, "field 'll01'", RoundLinearLayout.class);
    target.ll02 = Utils.findRequiredViewAsType(source, R.id.ll02, "field 'll02'", RoundLinearLayout.class);
    target.bottom = Utils.findRequiredViewAsType(source, R.id.bottom, "field 'bottom'", LinearLayout.class);
    target.baifenbi_s = Utils.findRequiredViewAsType(source, R.id.baifenbi_s, "field 'baifenbi_s'", TextView.class);
    target.baifenbi_f = Utils.findRequiredViewAsType(source, R.id.baifenbi_f, "field 'baifenbi_f'", TextView.class);
    target.spf = Utils.findRequiredViewAsType(source, R.id.spf, "field 'spf'", LinearLayout.class);
    target.yinzhang = Utils.findRequiredViewAsType(source, R.id.yinzhang, "field 'yinzhang'", FrameLayout.class);
    target.color_s = Utils.findRequiredViewAsType(source, R.id.color_s, "field 'color_s'", RoundLinearLayout.class);
    target.zhun00 = Utils.findRequiredViewAsType(source, R.id.zhun00, "field 'zhun00'", ImageView.class);
    target.zhun01 = Utils.findRequiredViewAsType(source, R.id.zhun01, "field 'zhun01'", ImageView.class);
    target.zhun02 = Utils.findRequiredViewAsType(source, R.id.zhun02, "field 'zhun02'", ImageView.class);
    target.tvBH = Utils.findRequiredViewAsType(source, R.id.tvBH, "field 'tvBH'", TextView.class);
    target.tvGZ = Utils.findRequiredViewAsType(source, R.id.tvGZ, "field 'tvGZ'", TextView.class);
    target.mohu = Utils.findRequiredViewAsType(source, R.id.mohu, "field 'mohu'", ImageView.class);
    target.tit01 = Utils.findRequiredViewAsType(source, R.id.tit01, "field 'tit01'", TextView.class);
    target.tit02 = Utils.findRequiredViewAsType(source, R.id.tit02, "field 'tit02'", TextView.class);
    target.tv01 = Utils.findRequiredViewAsType(source, R.id.tv01, "field 'tv01'", TextView.class);
    target.tv02 = Utils.findRequiredViewAsType(source, R.id.tv02, "field 'tv02'", TextView.class);
    target.tv11 = Utils.findRequiredViewAsType(source, R.id.tv11, "field 'tv11'", TextView.class);
    target.tv12 = Utils.findRequiredViewAsType(source, R.id.tv12, "field 'tv12'", TextView.class);
    target.tvlie = Utils.findRequiredViewAsType(source, R.id.tvlie, "field 'tvlie'", TextView.class);
    target.titleTxt = Utils.findRequiredViewAsType(source, R.id.titleTxt, "field 'titleTxt'", TextView.class);
    target.tishi01 = Utils.findRequiredViewAsType(source, R.id.tishi01, "field 'tishi01'", TextView.class);
    target.tishi02 = Utils.findRequiredViewAsType(source, R.id.tishi02, "field 'tishi02'", TextView.class);
    target.shuju = Utils.findRequiredViewAsType(source, R.id.shuju, "field 'shuju'", LinearLayout.class);
    // The app's own MyNestedScrollView is required for this id. A platform or support
    // NestedScrollView of another class would fail the cast check.
    target.myScroll = Utils.findRequiredViewAsType(source, R.id.myScroll, "field 'myScroll'", MyNestedScrollView.class);
    // This is the support-library RecyclerView, so the layout must declare
    // android.support.v7.widget.RecyclerView for this id and for tableContent00.
    target.tableContent02 = Utils.findRequiredViewAsType(source, R.id.tableContent02, "field 'tableContent02'", RecyclerView.class);
    target.loadData = Utils.findRequiredViewAsType(source, R.id.loadData, "field 'loadData'", LinearLayout.class);
    target.t9 = Utils.findRequiredViewAsType(source, R.id.t9, "field 't9'", LinearLayout.class);
    target.head0 = Utils.findRequiredViewAsType(source, R.id.head0, "field 'head0'", LinearLayout.class);
    // Bound with findRequiredView, which only checks that the id exists and does no cast. The
    // field therefore receives a plain View, and the layout may declare any view class for tv20.
    target.tv20 = Utils.findRequiredView(source, R.id.tv20, "field 'tv20'");
    target.tableContent00 = Utils.findRequiredViewAsType(source, R.id.tableContent00, "field 'tableContent00'", RecyclerView.class);
    target.info = Utils.findRequiredViewAsType(source, R.id.info, "field 'info'", TextView.class);
    target.info01 = Utils.findRequiredViewAsType(source, R.id.info01, "field 'info01'", TextView.class);
    target.rlTable00 = Utils.findRequiredViewAsType(source, R.id.rlTable00, "field 'rlTable00'", RelativeLayout.class);
    target.llJc = Utils.findRequiredViewAsType(source, R.id.llJc, "field 'llJc'", LinearLayout.class);
    target.jc = Utils.findRequiredViewAsType(source, R.id.jc, "field 'jc'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    YuCeForecastFragment_DXQ target = this.target;
    // A repeated call throws instead of silently doing nothing. This makes double-unbind bugs in
    // the caller visible.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Emptied before the fields are reset, so the guard above trips on every later call. The local
    // copy is what the assignments below use.
    this.target = null;

    // Each field set in the constructor is reset here, so the fragment no longer keeps these views
    // reachable. A field added to or removed from one method must be changed in the other as well.
    target.rootContent = null;
    target.loading = null;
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
    target.baifenbi_f = null;
    target.spf = null;
    target.yinzhang = null;
    target.color_s = null;
    target.zhun00 = null;
    target.zhun01 = null;
    target.zhun02 = null;
    target.tvBH = null;
    target.tvGZ = null;
    target.mohu = null;
    target.tit01 = null;
    target.tit02 = null;
    target.tv01 = null;
    target.tv02 = null;
    target.tv11 = null;
    target.tv12 = null;
    target.tvlie = null;
    target.titleTxt = null;
    target.tishi01 = null;
    target.tishi02 = null;
    target.shuju = null;
    target.myScroll = null;
    target.tableContent02 = null;
    target.loadData = null;
    target.t9 = null;
    target.head0 = null;
    // Cleared like the typed fields, even though it was found with the untyped lookup.
    target.tv20 = null;
    target.tableContent00 = null;
    target.info = null;
    target.info01 = null;
    target.rlTable00 = null;
    target.llJc = null;
    target.jc = null;
  }
}
