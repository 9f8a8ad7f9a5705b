/*
 * Binds the sixteen view fields of SettingActivity to views found by id under a source view, and
 * clears those same fields again in unbind. The activity can rely on these fields only between the
 * constructor and unbind.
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
import com.suke.widget.SwitchButton;

import txkj.xian.com.qiubantiyu.R;

/**
 * rvLoginOut : 退出登录
 */
public class SettingActivity_ViewBinding implements Unbinder {
  private SettingActivity target;

  @UiThread
  public SettingActivity_ViewBinding(SettingActivity target) {
    // This convenience form searches the activity's whole window, using its decor view as the
    // source.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingActivity_ViewBinding(SettingActivity target, View source) {
    this.target = target;

    // Each lookup fails at bind time if the id is absent or the view has another type, and the
    // quoted field name appears in that error message.
    target.rvLoginOut = Utils.findRequiredViewAsType(source, R.id.rvLoginOut, "field 'rvLoginOut'", RoundTextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.ivBack, "field 'ivBack'", ImageView.class);
    target.sb1 = Utils.findRequiredViewAsType(source, R.id.sb1, "field 'sb1'", SwitchButton.class);
    target.sb2 = Utils.findRequiredViewAsType(source, R.id.sb2, "field 'sb2'", SwitchButton.class);
    target.sb3 = Utils.findRequiredViewAsType(source, R.id.sb3, "field 'sb3'", SwitchButton.class);
    target.sb4 = Utils.findRequiredViewAsType(source, R.id.sb4, "field 'sb4'", SwitchButton.class);
    target.tvVersion = Utils.findRequiredViewAsType(source, R.id.tvVersion, "field 'tvVersion'", TextView.class);
    target.checkVersion = Utils.findRequiredViewAsType(source, R.id.checkVersion, "field 'checkVersion'", LinearLayout.class);
    target.share = Utils.findRequiredViewAsType(source, R.id.share, "field 'share'", LinearLayout.class);
    target.about = Utils.findRequiredViewAsType(source, R.id.about, "field 'about'", LinearLayout.class);
    target.xieyi = Utils.findRequiredViewAsType(source, R.id.xieyi, "field 'xieyi'", LinearLayout.class);
    target.change = Utils.findRequiredViewAsType(source, R.id.change, "field 'change'", LinearLayout.class);
    target.root = Utils.findRequiredViewAsType(source, R.id.root, "field 'root'", LinearLayout.class);
    target.switch_confirm = Utils.findRequiredViewAsType(source, R.id.switch_confirm, "field 'switch_confirm'", SwitchButton.class);
    target.kg = Utils.findRequiredViewAsType(source, R.id.kg, "field 'kg'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingActivity target = this.target;
    // A second unbind call throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field drops the activity's references to its views, so any of them read after
    // unbind is null.
    target.rvLoginOut = null;
    target.tvTitle = null;
    target.ivBack = null;
    target.sb1 = null;
    target.sb2 = null;
    target.sb3 = null;
    target.sb4 = null;
    target.tvVersion = null;
    target.checkVersion = null;
    target.share = null;
    target.about = null;
    target.xieyi = null;
    target.change = null;
    target.root = null;
    target.switch_confirm = null;
    target.kg = null;
  }
}
