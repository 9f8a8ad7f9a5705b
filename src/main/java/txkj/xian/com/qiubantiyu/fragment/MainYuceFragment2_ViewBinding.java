/*
 * Fills the fragment's view fields from the inflated layout by id, failing with a message naming
 * the field if a view is missing or of the wrong type. unbind clears the same fields so the
 * fragment holds no views after teardown, and a second call throws because the target has already
 * been released.
 */
package txkj.xian.com.qiubantiyu.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SegmentTabLayout;

import txkj.xian.com.qiubantiyu.R;

public class MainYuceFragment2_ViewBinding implements Unbinder {
  private MainYuceFragment2 target;

  @UiThread
  public MainYuceFragment2_ViewBinding(MainYuceFragment2 target, View source) {
    this.target = target;

    target.shaiXuan_all = Utils.findRequiredViewAsType(source, R.id.shaiXuan_all, "field 'shaiXuan_all'", TextView.class);
    target.shaiXuan_jc = Utils.findRequiredViewAsType(source, R.id.shaiXuan_jc, "field 'shaiXuan_jc'", TextView.class);
    target.team_title = Utils.findRequiredViewAsType(source, R.id.team_title, "field 'team_title'", LinearLayout.class);
    target.collection = Utils.findRequiredViewAsType(source, R.id.collection, "field 'collection'", TextView.class);
    // circle is bound as a plain View with no type cast, matching its declared field type.
    target.circle = Utils.findRequiredView(source, R.id.circle, "field 'circle'");
    target.tab = Utils.findRequiredViewAsType(source, R.id.tab, "field 'tab'", SegmentTabLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainYuceFragment2 target = this.target;
    // Clearing target first makes repeated unbind calls fail fast instead of nulling fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.shaiXuan_all = null;
    target.shaiXuan_jc = null;
    target.team_title = null;
    target.collection = null;
    target.circle = null;
    target.tab = null;
  }
}
