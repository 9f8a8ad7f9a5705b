/*
 * The view side a presenter calls: show or hide loading, and show toast messages.
 */
package txkj.xian.com.qiubantiyu.base;

public interface BaseView {

	void showLoading();

	void showToast(String msg);

	void hideLoading();
}
