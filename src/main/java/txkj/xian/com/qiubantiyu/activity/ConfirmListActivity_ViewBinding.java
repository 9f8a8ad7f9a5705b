/*
 * Binds the views of ConfirmListActivity by id and clears them again. The constructors look up
 * each of the thirteen views under a source view, by default the window's decor view, cast it and
 * store it in the activity's package-visible fields. unbind sets those same fields back to null
 * and may run only once.
 */
package txkj.xian.com.qiubantiyu.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import txkj.xian.com.qiubantiyu.R;

public class ConfirmListActivity_ViewBinding implements Unbinder {
    /**
     * Held until unbind, which uses its null state to detect a second call.
     */
    private ConfirmListActivity target;

    @UiThread
    public ConfirmListActivity_ViewBinding(ConfirmListActivity target) {
        // Uses the whole decor view as the search root, so every id has to exist somewhere in the
        // activity's window.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ConfirmListActivity_ViewBinding(ConfirmListActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType finds the view and casts it to the given class; the description
        // names the field in the error raised when the view is missing or has another type.
        target.ivBack = Utils.findRequiredViewAsType(source, R.id.ivBack, "field 'ivBack'", ImageView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
        target.tvConfirm = Utils.findRequiredViewAsType(source, R.id.tvConfirm, "field 'tvConfirm'", TextView.class);
        target.team01 = Utils.findRequiredViewAsType(source, R.id.team01, "field 'team01'", TextView.class);
        target.team02 = Utils.findRequiredViewAsType(source, R.id.team02, "field 'team02'", TextView.class);
        target.type = Utils.findRequiredViewAsType(source, R.id.type, "field 'type'", TextView.class);
        target.price = Utils.findRequiredViewAsType(source, R.id.price, "field 'price'", TextView.class);
        target.price02 = Utils.findRequiredViewAsType(source, R.id.price02, "field 'price02'", TextView.class);
        target.yue = Utils.findRequiredViewAsType(source, R.id.yue, "field 'yue'", TextView.class);
        target.info = Utils.findRequiredViewAsType(source, R.id.info, "field 'info'", TextView.class);
        target.loading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loading'", LinearLayout.class);
        target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", LinearLayout.class);
        target.noConfirm = Utils.findRequiredViewAsType(source, R.id.noConfirm, "field 'noConfirm'", CheckBox.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ConfirmListActivity target = this.target;
        // A second call to unbind fails at once instead of doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The reference is dropped before the fields are cleared, so the binder no longer keeps
        // the activity reachable.
        this.target = null;

        target.ivBack = null;
        target.tvTitle = null;
        target.tvConfirm = null;
        target.team01 = null;
        target.team02 = null;
        target.type = null;
        target.price = null;
        target.price02 = null;
        target.yue = null;
        target.info = null;
        target.loading = null;
        target.content = null;
        target.noConfirm = null;
    }
}
