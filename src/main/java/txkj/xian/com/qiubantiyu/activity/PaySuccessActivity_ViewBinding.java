/*
 * Binds PaySuccessActivity's eight view fields by id and releases them on unbind, keeping a
 * reference to the activity until then. The two-argument constructor runs the lookups against any
 * root view, and the one-argument form passes it the window's decor view.
 */
package txkj.xian.com.qiubantiyu.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.roundview.RoundTextView;

import txkj.xian.com.qiubantiyu.R;

public class PaySuccessActivity_ViewBinding implements Unbinder {
  private PaySuccessActivity target;

  @UiThread
  public PaySuccessActivity_ViewBinding(PaySuccessActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PaySuccessActivity_ViewBinding(PaySuccessActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws with the quoted field description if the id is absent from
    // source or the view cannot be cast to the given class, so every id must exist in the layout
    // used.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.ivBack, "field 'ivBack'", ImageView.class);
    target.duizhen = Utils.findRequiredViewAsType(source, R.id.duizhen, "field 'duizhen'", TextView.class);
    target.type = Utils.findRequiredViewAsType(source, R.id.type, "field 'type'", TextView.class);
    target.tuijian = Utils.findRequiredViewAsType(source, R.id.tuijian, "field 'tuijian'", TextView.class);
    target.price = Utils.findRequiredViewAsType(source, R.id.price, "field 'price'", TextView.class);
    // tvComplete and tvList are looked up as RoundTextView, so the layout must declare those ids
    // with that view type for the cast to succeed.
    target.tvComplete = Utils.findRequiredViewAsType(source, R.id.tvComplete, "field 'tvComplete'", RoundTextView.class);
    target.tvList = Utils.findRequiredViewAsType(source, R.id.tvList, "field 'tvList'", RoundTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PaySuccessActivity target = this.target;
    // Unbinding twice throws, because target was nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.ivBack = null;
    target.duizhen = null;
    target.type = null;
    target.tuijian = null;
    target.price = null;
    target.tvComplete = null;
    target.tvList = null;
  }
}
