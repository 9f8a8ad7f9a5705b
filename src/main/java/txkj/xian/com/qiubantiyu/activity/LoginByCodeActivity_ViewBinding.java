/*
 * Connects the activity's view fields to their layout views and clears them again. The
 * one-argument constructor searches the window's decor view. Each lookup finds a required view by
 * id and casts it to the field's type, failing with an exception that names the field if the view
 * is missing. unbind sets every field and its own reference to null.
 */
package txkj.xian.com.qiubantiyu.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.roundview.RoundTextView;
import com.xw.repo.XEditText;

import txkj.xian.com.qiubantiyu.R;

public class LoginByCodeActivity_ViewBinding implements Unbinder {

    private LoginByCodeActivity activity;

    @UiThread
    public LoginByCodeActivity_ViewBinding(LoginByCodeActivity activity) {
        // Searches the whole window, so it can only be used after the activity's content view has
        // been set.
        this(activity, activity.getWindow().getDecorView());
    }

    @UiThread
    public LoginByCodeActivity_ViewBinding(LoginByCodeActivity activity, View view) {
        this.activity = activity;
        activity.ivBack = Utils.findRequiredViewAsType(view, R.id.ivBack, "field 'ivBack'", ImageView.class);
        activity.tvTitle = Utils.findRequiredViewAsType(view, R.id.tvTitle, "field 'tvTitle'", TextView.class);
        activity.phone = Utils.findRequiredViewAsType(view, R.id.phone, "field 'phone'", XEditText.class);
        activity.code = Utils.findRequiredViewAsType(view, R.id.code, "field 'code'", XEditText.class);
        activity.getCode = Utils.findRequiredViewAsType(view, R.id.getCode, "field 'getCode'", TextView.class);
        activity.tvLogin = Utils.findRequiredViewAsType(view, R.id.tvLogin, "field 'tvLogin'", RoundTextView.class);
        activity.login2 = Utils.findRequiredViewAsType(view, R.id.login2, "field 'login2'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        LoginByCodeActivity target = activity;
        // Because the reference is cleared below, a second call to unbind throws here instead of
        // silently doing nothing.
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        activity = null;
        target.ivBack = null;
        target.tvTitle = null;
        target.phone = null;
        target.code = null;
        target.getCode = null;
        target.tvLogin = null;
        target.login2 = null;
    }
}
