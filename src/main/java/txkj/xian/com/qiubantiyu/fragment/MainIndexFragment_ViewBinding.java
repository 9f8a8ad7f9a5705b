/*
 * Connects a MainIndexFragment to its layout by finding each listed view in the root view by id
 * and storing it in the matching field, and unbind clears every one of those fields. Lookups run
 * in order, and the first missing or mistyped view stops binding with an exception. After unbind,
 * target is null and a second call throws IllegalStateException, so the fragment must not read
 * these fields once unbound.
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
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tuyenmonkey.mkloader.MKLoader;
import com.youth.banner.Banner;

import txkj.xian.com.qiubantiyu.R;

public class MainIndexFragment_ViewBinding implements Unbinder {
    private MainIndexFragment target;

    @UiThread
    public MainIndexFragment_ViewBinding(MainIndexFragment target, View source) {
        this.target = target;

        // Banner, list and loader views are cast to their library types here, so a layout that
        // uses a different class for one of these ids fails at this point.
        target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
        target.recycleViewTop = Utils.findRequiredViewAsType(source, R.id.recycleViewTop, "field 'recycleViewTop'", RecyclerView.class);
        // rvTodayForecast must be a ShimmerRecyclerView in the layout, unlike the other lists,
        // which are plain RecyclerViews.
        target.rvTodayForecast = Utils.findRequiredViewAsType(source, R.id.rvTodayForecast, "field 'rvTodayForecast'", ShimmerRecyclerView.class);
        target.rvYesterdayShow = Utils.findRequiredViewAsType(source, R.id.rvYesterdayShow, "field 'rvYesterdayShow'", RecyclerView.class);
        target.rvWeekData = Utils.findRequiredViewAsType(source, R.id.rvWeekData, "field 'rvWeekData'", RecyclerView.class);
        // loading_progress is typed as MKLoader, so the view under that id has to be of that
        // class.
        target.loading_progress = Utils.findRequiredViewAsType(source, R.id.loading_progress, "field 'loading_progress'", MKLoader.class);
        target.tabSPF = Utils.findRequiredViewAsType(source, R.id.tabSPF, "field 'tabSPF'", LinearLayout.class);
        target.tabYP = Utils.findRequiredViewAsType(source, R.id.tabYP, "field 'tabYP'", LinearLayout.class);
        target.tabDXQ = Utils.findRequiredViewAsType(source, R.id.tabDXQ, "field 'tabDXQ'", LinearLayout.class);
        // titleLayout is read from ll_title_content; it is the only field in this binding whose
        // name differs from its id.
        target.titleLayout = Utils.findRequiredViewAsType(source, R.id.ll_title_content, "field 'titleLayout'", LinearLayout.class);
        target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", NestedScrollView.class);
        target.top_title = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'top_title'", LinearLayout.class);
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        target.more01 = Utils.findRequiredViewAsType(source, R.id.more01, "field 'more01'", TextView.class);
        target.more02 = Utils.findRequiredViewAsType(source, R.id.more02, "field 'more02'", TextView.class);
        target.more10 = Utils.findRequiredViewAsType(source, R.id.more10, "field 'more10'", TextView.class);
        target.title01 = Utils.findRequiredViewAsType(source, R.id.title01, "field 'title01'", TextView.class);
        target.title02 = Utils.findRequiredViewAsType(source, R.id.title02, "field 'title02'", TextView.class);
        target.title03 = Utils.findRequiredViewAsType(source, R.id.title03, "field 'title03'", TextView.class);
        target.tvspf = Utils.findRequiredViewAsType(source, R.id.tvspf, "field 'tvspf'", TextView.class);
        // vspf, vyp and vdxq are fetched with findRequiredView and kept as plain View, so any view
        // class is accepted for those ids, though each id must still exist.
        target.vspf = Utils.findRequiredView(source, R.id.vspf, "field 'vspf'");
        target.tvyp = Utils.findRequiredViewAsType(source, R.id.tvyp, "field 'tvyp'", TextView.class);
        target.vyp = Utils.findRequiredView(source, R.id.vyp, "field 'vyp'");
        target.tvdxq = Utils.findRequiredViewAsType(source, R.id.tvdxq, "field 'tvdxq'", TextView.class);
        target.vdxq = Utils.findRequiredView(source, R.id.vdxq, "field 'vdxq'");
        target.zuoriloading = Utils.findRequiredViewAsType(source, R.id.zuoriloading, "field 'zuoriloading'", LinearLayout.class);
        // refreshLayout is typed as SmartRefreshLayout, so the layout must use that class under
        // this id.
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MainIndexFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first marks the binding as spent; the local copy is then used to null
        // each field.
        this.target = null;

        // Every field set in the constructor is nulled here so the fragment holds no views after
        // unbinding. A field added to the constructor needs a matching line here.
        target.banner = null;
        target.recycleViewTop = null;
        target.rvTodayForecast = null;
        target.rvYesterdayShow = null;
        target.rvWeekData = null;
        target.loading_progress = null;
        target.tabSPF = null;
        target.tabYP = null;
        target.tabDXQ = null;
        target.titleLayout = null;
        target.scrollView = null;
        target.top_title = null;
        target.tv_title = null;
        target.more01 = null;
        target.more02 = null;
        target.more10 = null;
        target.title01 = null;
        target.title02 = null;
        target.title03 = null;
        target.tvspf = null;
        target.vspf = null;
        target.tvyp = null;
        target.vyp = null;
        target.tvdxq = null;
        target.vdxq = null;
        target.zuoriloading = null;
        target.refreshLayout = null;
    }
}
