/*
 * Binds each view field of Forecast02Activity to its view in the layout, then clears them again on
 * unbind. The constructor looks each view up by its R.id under a source view and assigns it to the
 * activity field. unbind sets every bound field back to null. The target field records whether
 * bindings are live, which is what makes a second unbind throw.
 */
package txkj.xian.com.qiubantiyu.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.CommonTabLayout;

import txkj.xian.com.qiubantiyu.R;

public class Forecast02Activity_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind nulls it before clearing the fields.
   */
  private Forecast02Activity target;

  @UiThread
  public Forecast02Activity_ViewBinding(Forecast02Activity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Forecast02Activity_ViewBinding(Forecast02Activity target, View source) {
    this.target = target;

    // Throws when the id is missing or the view is not of the given class; the quoted field name
    // goes into that error message.
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", CommonTabLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.ivBack, "field 'ivBack'", ImageView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    target.name1 = Utils.findRequiredViewAsType(source, R.id.name1, "field 'name1'", TextView.class);
    target.name2 = Utils.findRequiredViewAsType(source, R.id.name2, "field 'name2'", TextView.class);
    target.lev01 = Utils.findRequiredViewAsType(source, R.id.lev01, "field 'lev01'", TextView.class);
    target.lev02 = Utils.findRequiredViewAsType(source, R.id.lev02, "field 'lev02'", TextView.class);
    target.bifen = Utils.findRequiredViewAsType(source, R.id.bifen, "field 'bifen'", LinearLayout.class);
    target.state = Utils.findRequiredViewAsType(source, R.id.state, "field 'state'", TextView.class);
    target.bifen01 = Utils.findRequiredViewAsType(source, R.id.bifen01, "field 'bifen01'", TextView.class);
    target.bifen02 = Utils.findRequiredViewAsType(source, R.id.bifen02, "field 'bifen02'", TextView.class);
    target.vs = Utils.findRequiredViewAsType(source, R.id.vs, "field 'vs'", ImageView.class);
    // zhezhao is declared as a plain View, so no cast type is passed.
    target.zhezhao = Utils.findRequiredView(source, R.id.zhezhao, "field 'zhezhao'");
    target.logo01 = Utils.findRequiredViewAsType(source, R.id.logo01, "field 'logo01'", ImageView.class);
    target.logo02 = Utils.findRequiredViewAsType(source, R.id.logo02, "field 'logo02'", ImageView.class);
    target.llCollect = Utils.findRequiredViewAsType(source, R.id.llCollect, "field 'llCollect'", FrameLayout.class);
    target.collection_ok = Utils.findRequiredViewAsType(source, R.id.collection_ok, "field 'collection_ok'", ImageView.class);
    target.collection_no = Utils.findRequiredViewAsType(source, R.id.collection_no, "field 'collection_no'", ImageView.class);
    target.share = Utils.findRequiredViewAsType(source, R.id.share, "field 'share'", ImageView.class);
    target.root = Utils.findRequiredViewAsType(source, R.id.root, "field 'root'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Forecast02Activity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first means any later unbind call hits the check above.
    this.target = null;

    target.tabLayout = null;
    target.tvTitle = null;
    target.ivBack = null;
    target.time = null;
    target.name1 = null;
    target.name2 = null;
    target.lev01 = null;
    target.lev02 = null;
    target.bifen = null;
    target.state = null;
    target.bifen01 = null;
    target.bifen02 = null;
    target.vs = null;
    target.zhezhao = null;
    target.logo01 = null;
    target.logo02 = null;
    target.llCollect = null;
    target.collection_ok = null;
    target.collection_no = null;
    target.share = null;
    target.root = null;
  }
}
