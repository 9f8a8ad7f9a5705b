/*
 * Adds a presenter to BaseActivity: attachPresenter creates it with createPresenter and attaches
 * this activity as its view, and onDestroy detaches it before the base teardown.
 */
package txkj.xian.com.qiubantiyu.base;

public abstract class BaseMvpActivity<V extends BaseView, P extends BasePresenter<V>> extends BaseActivity {

    private P presenter;

    @Override
    protected void attachPresenter() {
        this.presenter = createPresenter();
        if (presenter != null) {
            // The cast fails with ClassCastException if the subclass does not implement BaseView.
            presenter.attachView((V) this);
        }
    }

    protected abstract P createPresenter();

    protected P getPresenter() {
        return presenter;
    }



    @Override
    protected void onDestroy() {
        if (presenter != null)
            presenter.detachView();
        super.onDestroy();
    }
}
