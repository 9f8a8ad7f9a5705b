/*
 * Copies six views from a layout tree into the matching fields of a ShouQuanActivity and later
 * clears them. The one-argument constructor takes the activity's window decor view as the tree and
 * hands off to the two-argument one, which does every lookup. unbind nulls the same six fields and
 * may run only once per binding.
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

import de.hdodenhof.circleimageview.CircleImageView;

import txkj.xian.com.qiubantiyu.R;

public class ShouQuanActivity_ViewBinding implements Unbinder {
  private ShouQuanActivity target;

  @UiThread
  public ShouQuanActivity_ViewBinding(ShouQuanActivity target) {
    // The decor view is the root of the whole window, so every id from the activity's content view
    // can be found under it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShouQuanActivity_ViewBinding(ShouQuanActivity target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.ivBack, "field 'ivBack'", ImageView.class);
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.ivHead, "field 'ivHead'", CircleImageView.class);
    // The layout id is nickName while the field is nickname.
    target.nickname = Utils.findRequiredViewAsType(source, R.id.nickName, "field 'nickname'", TextView.class);
    target.bind_old = Utils.findRequiredViewAsType(source, R.id.bind_old, "field 'bind_old'", RoundTextView.class);
    target.bind_new = Utils.findRequiredViewAsType(source, R.id.bind_new, "field 'bind_new'", RoundTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShouQuanActivity target = this.target;
    // A null target means unbind already ran, so a second call throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.ivBack = null;
    target.ivHead = null;
    target.nickname = null;
    target.bind_old = null;
    target.bind_new = null;
  }
}
