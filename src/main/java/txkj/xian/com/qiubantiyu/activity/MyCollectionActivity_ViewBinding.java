/*
 * Assigns MyCollectionActivity's ivBack, tvTitle and rvShow fields from views looked up by id in a
 * root view, which defaults to the window's decor view; unbind nulls the same fields.
 */
package txkj.xian.com.qiubantiyu.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import txkj.xian.com.qiubantiyu.R;

public class MyCollectionActivity_ViewBinding implements Unbinder {
	private MyCollectionActivity target;

	@UiThread
	public MyCollectionActivity_ViewBinding(MyCollectionActivity target) {
		this(target, target.getWindow().getDecorView());
	}

	@UiThread
	public MyCollectionActivity_ViewBinding(MyCollectionActivity target, View source) {
		this.target = target;

		// Each lookup throws when the id is missing or the view has another type, naming the field
		// in the message.
		target.ivBack = Utils.findRequiredViewAsType(source, R.id.ivBack, "field 'ivBack'", ImageView.class);
		target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
		target.rvShow = Utils.findRequiredViewAsType(source, R.id.rvShow, "field 'rvShow'", RecyclerView.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		MyCollectionActivity target = this.target;
		// A second unbind throws, because the first call clears target.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.ivBack = null;
		target.tvTitle = null;
		target.rvShow = null;
	}
}
