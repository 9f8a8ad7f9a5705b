/*
 * Attaches the views of an inflated layout to fields of an AMainIndexFragment and later detaches
 * them. The constructor looks up each view by its resource id in the given source view and casts
 * it to the field's type. The lookup helper throws, naming the field, if an id is missing or the
 * view has the wrong type. unbind can run only once: it drops the fragment reference, then nulls
 * every field it filled.
 */
package txkj.xian.com.qiubantiyu.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cooltechworks.views.shimmer.ShimmerRecyclerView;
import com.youth.banner.Banner;

import txkj.xian.com.qiubantiyu.R;

public class AMainIndexFragment_ViewBinding implements Unbinder {
  /**
   * The bound fragment; it stays non-null until unbind and is null after it, which is how a second
   * unbind is detected.
   */
  private AMainIndexFragment target;

  /**
   * Must run on the main thread after the layout is inflated, since every lookup needs its id
   * present under source.
   */
  @UiThread
  public AMainIndexFragment_ViewBinding(AMainIndexFragment target, View source) {
    this.target = target;

    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.rvTodayForecast = Utils
        .findRequiredViewAsType(source, R.id.rvTodayForecast, "field 'rvTodayForecast'", ShimmerRecyclerView.class);
    target.rvYesterdayShow = Utils
        .findRequiredViewAsType(source, R.id.rvYesterdayShow, "field 'rvYesterdayShow'", RecyclerView.class);
    // The field name differs from the id: titleLayout is filled from R.id.ll_title_content.
    target.titleLayout = Utils
        .findRequiredViewAsType(source, R.id.ll_title_content, "field 'titleLayout'", LinearLayout.class);
    target.scrollView = Utils
        .findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", NestedScrollView.class);
    target.top_title = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'top_title'", LinearLayout.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.more01 = Utils.findRequiredViewAsType(source, R.id.more01, "field 'more01'", TextView.class);
    target.more10 = Utils.findRequiredViewAsType(source, R.id.more10, "field 'more10'", TextView.class);
    target.title01 = Utils.findRequiredViewAsType(source, R.id.title01, "field 'title01'", TextView.class);
    target.title02 = Utils.findRequiredViewAsType(source, R.id.title02, "field 'title02'", TextView.class);
  }

  /**
   * Copies target to a local before nulling the field, so the fields below can still be cleared
   * through it and any later call sees null and throws.
   */
  @Override
  @CallSuper
  public void unbind() {
    AMainIndexFragment target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.banner = null;
    target.rvTodayForecast = null;
    target.rvYesterdayShow = null;
    target.titleLayout = null;
    target.scrollView = null;
    target.top_title = null;
    target.tv_title = null;
    target.more01 = null;
    target.more10 = null;
    target.title01 = null;
    target.title02 = null;
  }
}
