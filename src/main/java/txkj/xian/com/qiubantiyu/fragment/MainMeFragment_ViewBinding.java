/*
 * Connects MainMeFragment's annotated fields to views in its inflated layout and clears them
 * again. The constructor looks up each of the twelve ids in the source view and assigns it to the
 * matching field; unbind sets the same fields back to null.
 */
package txkj.xian.com.qiubantiyu.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.roundview.RoundTextView;

import de.hdodenhof.circleimageview.CircleImageView;

import txkj.xian.com.qiubantiyu.R;

public class MainMeFragment_ViewBinding implements Unbinder {
  private MainMeFragment target;

  /**
   * Each lookup is required and typed, so an id absent from the layout or bound to another view
   * class makes binding fail at once instead of leaving a null field.
   */
  @UiThread
  public MainMeFragment_ViewBinding(MainMeFragment target, View source) {
    this.target = target;

    target.rvMeItem = Utils.findRequiredViewAsType(source, R.id.rvMeItem, "field 'rvMeItem'", RecyclerView.class);
    target.top_title = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'top_title'", LinearLayout.class);
    target.recharge = Utils.findRequiredViewAsType(source, R.id.recharge, "field 'recharge'", RoundTextView.class);
    target.login_01 = Utils.findRequiredViewAsType(source, R.id.login_01, "field 'login_01'", LinearLayout.class);
    target.login_02 = Utils.findRequiredViewAsType(source, R.id.login_02, "field 'login_02'", LinearLayout.class);
    target.login_03 = Utils.findRequiredViewAsType(source, R.id.login_03, "field 'login_03'", LinearLayout.class);
    target.ivNews = Utils.findRequiredViewAsType(source, R.id.ivNews, "field 'ivNews'", ImageView.class);
    target.ivSetting = Utils.findRequiredViewAsType(source, R.id.ivSetting, "field 'ivSetting'", ImageView.class);
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.ivHead, "field 'ivHead'", CircleImageView.class);
    target.nickName = Utils.findRequiredViewAsType(source, R.id.nickName, "field 'nickName'", TextView.class);
    target.phone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phone'", TextView.class);
    target.hdNum = Utils.findRequiredViewAsType(source, R.id.hdNum, "field 'hdNum'", TextView.class);
  }

  /**
   * Drops the fragment reference before nulling its fields, so views are not used after the layout
   * is torn down.
   */
  @Override
  @CallSuper
  public void unbind() {
    MainMeFragment target = this.target;
    // A second unbind finds target already null and throws, so each binding can be cleared only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvMeItem = null;
    target.top_title = null;
    target.recharge = null;
    target.login_01 = null;
    target.login_02 = null;
    target.login_03 = null;
    target.ivNews = null;
    target.ivSetting = null;
    target.ivHead = null;
    target.nickName = null;
    target.phone = null;
    target.hdNum = null;
  }
}
