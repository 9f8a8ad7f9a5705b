/*
 * Gives the adapter library's load-more footer a custom layout plus the ids of its loading, failed
 * and end views, which the library shows one at a time as the load state changes. Each id must
 * exist inside view_load_more.
 */
package txkj.xian.com.qiubantiyu.common;

import com.chad.library.adapter.base.loadmore.LoadMoreView;

import txkj.xian.com.qiubantiyu.R;

public class CustomLoadMoreView extends LoadMoreView {

    @Override
    public int getLayoutId() {
        return R.layout.view_load_more;
    }

    @Override
    protected int getLoadingViewId() {
        return R.id.load_more_loading;
    }

    @Override
    protected int getLoadFailViewId() {
        return R.id.load_more_fail;
    }

    @Override
    protected int getLoadEndViewId() {
        return R.id.load_more_end;
    }
}
