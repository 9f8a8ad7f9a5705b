/*
 * Holds the attached view; getView returns null before attachView and after detachView.
 */
package txkj.xian.com.qiubantiyu.base;

public class BasePresenter <V extends BaseView> {

	private V view;

	public void attachView(V view) {
		this.view = view;
	}

	public void detachView() {
		this.view = null;
	}

	public V getView() {
		return view;
	}
}
