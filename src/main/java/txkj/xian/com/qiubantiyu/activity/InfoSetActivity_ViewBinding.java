/*
 * Binds InfoSetActivity's eight view fields by id, including the avatar CircleImageView, the phone
 * and password rows and the logout button, and releases them in unbind. When only the activity is
 * passed, lookups run on its window's decor view. findRequiredViewAsType throws, naming the field,
 * if an id is absent or the view has another type.
 */
package txkj.xian.com.qiubantiyu.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.roundview.RoundTextView;
import de.hdodenhof.circleimageview.CircleImageView;

import txkj.xian.com.qiubantiyu.R;

public class InfoSetActivity_ViewBinding implements Unbinder {
  private InfoSetActivity target;

  @UiThread
  public InfoSetActivity_ViewBinding(InfoSetActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InfoSetActivity_ViewBinding(InfoSetActivity target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.ivBack, "field 'ivBack'", ImageView.class);
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.ivHead, "field 'ivHead'", CircleImageView.class);
    target.nickName = Utils.findRequiredViewAsType(source, R.id.nickName, "field 'nickName'", TextView.class);
    target.phone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phone'", TextView.class);
    target.llPhone = Utils.findRequiredViewAsType(source, R.id.llPhone, "field 'llPhone'", LinearLayout.class);
    target.llPass = Utils.findRequiredViewAsType(source, R.id.llPass, "field 'llPass'", LinearLayout.class);
    target.rvLoginOut = Utils.findRequiredViewAsType(source, R.id.rvLoginOut, "field 'rvLoginOut'", RoundTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InfoSetActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so a second unbind throws instead of setting the fields
    // to null again.
    this.target = null;

    target.tvTitle = null;
    target.ivBack = null;
    target.ivHead = null;
    target.nickName = null;
    target.phone = null;
    target.llPhone = null;
    target.llPass = null;
    target.rvLoginOut = null;
  }
}
