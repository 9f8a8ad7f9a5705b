/*
 * Binds the views of a YuCeForecastFragment_YP to its fields and later releases them. The
 * constructor looks up each view by resource id inside the given source view and assigns it
 * directly to the matching target field. unbind then sets each of those same fields back to null.
 * The two methods must stay in step: any field added to the constructor needs a matching null
 * assignment in unbind, or the fragment keeps a reference to its old views after unbinding.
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

/**
 * One instance serves one target and one inflated view, and it cannot be used again after unbind.
 */
public class YuCeForecastFragment_YP_ViewBinding implements Unbinder {
  /**
   * Fragment that receives the views. It is set in the constructor and cleared by unbind, so null
   * here means the bindings were already released.
   */
  private YuCeForecastFragment_YP target;

  /**
   * Must run on the UI thread once source holds the inflated layout, because every lookup searches
   * only source and its descendants.
   */
  @UiThread
  public YuCeForecastFragment_YP_ViewBinding(YuCeForecastFragment_YP target, View source) {
    this.target = target;

    // findRequiredViewAsType throws an IllegalStateException naming the quoted field if the id is
    // absent from source or the view is not of the given class. A layout change that drops or
    // retypes one of these views therefore fails here, at bind time, rather than later.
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
    target.mohu = Utils.findRequiredViewAsType(source, R.id.mohu, "field 'mohu'", ImageView.class);
    target.shuju = Utils.findRequiredViewAsType(source, R.id.shuju, "field 'shuju'", LinearLayout.class);
    // Bound as the app's own MyNestedScrollView, so the layout must declare that exact widget
    // class for this id.
    target.myScroll = Utils.findRequiredViewAsType(source, R.id.myScroll, "field 'myScroll'", MyNestedScrollView.class);
    target.llJc = Utils.findRequiredViewAsType(source, R.id.llJc, "field 'llJc'", LinearLayout.class);
    target.jc = Utils.findRequiredViewAsType(source, R.id.jc, "field 'jc'", TextView.class);
    target.loadData = Utils.findRequiredViewAsType(source, R.id.loadData, "field 'loadData'", LinearLayout.class);
    target.tableContent02 = Utils.findRequiredViewAsType(source, R.id.tableContent02, "field 'tableContent02'", RecyclerView.class);
    target.t9 = Utils.findRequiredViewAsType(source, R.id.t9, "field 't9'", LinearLayout.class);
    target.head0 = Utils.findRequiredViewAsType(source, R.id.head0, "field 'head0'", LinearLayout.class);
    // findRequiredView only checks that the id exists and returns a plain View without any type
    // check, so tv20 can be any widget in the layout.
    target.tv20 = Utils.findRequiredView(source, R.id.tv20, "field 'tv20'");
    target.tableContent00 = Utils.findRequiredViewAsType(source, R.id.tableContent00, "field 'tableContent00'", RecyclerView.class);
    target.info = Utils.findRequiredViewAsType(source, R.id.info, "field 'info'", TextView.class);
    target.info01 = Utils.findRequiredViewAsType(source, R.id.info01, "field 'info01'", TextView.class);
    target.rlTable00 = Utils.findRequiredViewAsType(source, R.id.rlTable00, "field 'rlTable00'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    YuCeForecastFragment_YP target = this.target;
    // A second unbind fails loudly here instead of doing nothing, because the first call already
    // nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The binding drops its own reference first, so it no longer holds the fragment even if a
    // later step throws.
    this.target = null;

    // Nulling these fields lets the old view tree be garbage collected while the fragment object
    // itself lives on. The list mirrors the constructor assignments one for one, in the same
    // order.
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
    target.mohu = null;
    target.shuju = null;
    target.myScroll = null;
    target.llJc = null;
    target.jc = null;
    target.loadData = null;
    target.tableContent02 = null;
    target.t9 = null;
    target.head0 = null;
    target.tv20 = null;
    target.tableContent00 = null;
    target.info = null;
    target.info01 = null;
    target.rlTable00 = null;
  }
}
