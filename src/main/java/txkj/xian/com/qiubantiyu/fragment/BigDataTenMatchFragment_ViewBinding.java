/*
 * Fills the view fields of a BigDataTenMatchFragment from its inflated layout and nulls them on
 * unbind. Each view is found by id under the source view and cast to its field's type. A missing
 * view throws and names the field. unbind works once; a second call throws.
 */
package txkj.xian.com.qiubantiyu.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.roundview.RoundTextView;
import com.ganxin.library.LoadDataLayout;
import com.tuyenmonkey.mkloader.MKLoader;

import txkj.xian.com.qiubantiyu.R;

public class BigDataTenMatchFragment_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which marks the bindings as cleared.
   */
  private BigDataTenMatchFragment target;

  @UiThread
  public BigDataTenMatchFragment_ViewBinding(BigDataTenMatchFragment target, View source) {
    this.target = target;

    // All six lookups run at construction, so the layout must contain every id.
    target.rvShow = Utils.findRequiredViewAsType(source, R.id.rvShow, "field 'rvShow'", RecyclerView.class);
    target.loading_progress = Utils
        .findRequiredViewAsType(source, R.id.loading_progress, "field 'loading_progress'", MKLoader.class);
    target.tabSPF = Utils.findRequiredViewAsType(source, R.id.tabSPF, "field 'tabSPF'", RoundTextView.class);
    target.tabYP = Utils.findRequiredViewAsType(source, R.id.tabYP, "field 'tabYP'", RoundTextView.class);
    target.tabDXQ = Utils.findRequiredViewAsType(source, R.id.tabDXQ, "field 'tabDXQ'", RoundTextView.class);
    target.loadDataLayout = Utils
        .findRequiredViewAsType(source, R.id.loadDataLayout, "field 'loadDataLayout'", LoadDataLayout.class);
  }

  /**
   * Nulls the target first, then every bound field, so no view stays referenced by the fragment.
   */
  @Override
  @CallSuper
  public void unbind() {
    BigDataTenMatchFragment target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.rvShow = null;
    target.loading_progress = null;
    target.tabSPF = null;
    target.tabYP = null;
    target.tabDXQ = null;
    target.loadDataLayout = null;
  }
}
