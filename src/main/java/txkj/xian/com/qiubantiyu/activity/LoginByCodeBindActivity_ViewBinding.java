/*
 * Finds each view the activity's fields need by its id in a root view, casts it to the field's
 * type and assigns it to the activity; unbind sets those fields back to null. The binding keeps
 * the activity reference until unbind, which may run only once.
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

public class LoginByCodeBindActivity_ViewBinding implements Unbinder {
    private LoginByCodeBindActivity target;

    @UiThread
    public LoginByCodeBindActivity_ViewBinding(LoginByCodeBindActivity target) {
        // When no root is given, the activity window's decor view is searched, so the layout must
        // already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public LoginByCodeBindActivity_ViewBinding(LoginByCodeBindActivity target, View source) {
        this.target = target;

        // A missing id or a view of another type makes the required lookup fail; the quoted field
        // name identifies the field in that failure.
        target.ivBack = Utils.findRequiredViewAsType(source, R.id.ivBack, "field 'ivBack'", ImageView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
        target.phone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phone'", XEditText.class);
        target.code = Utils.findRequiredViewAsType(source, R.id.code, "field 'code'", XEditText.class);
        target.getCode = Utils.findRequiredViewAsType(source, R.id.getCode, "field 'getCode'", TextView.class);
        target.tvLogin = Utils.findRequiredViewAsType(source, R.id.tvLogin, "field 'tvLogin'", RoundTextView.class);
        target.login2 = Utils.findRequiredViewAsType(source, R.id.login2, "field 'login2'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        LoginByCodeBindActivity target = this.target;
        // A second unbind finds target null and throws rather than clearing the fields twice.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Drops the activity reference before nulling its view fields.
        this.target = null;

        target.ivBack = null;
        target.tvTitle = null;
        target.phone = null;
        target.code = null;
        target.getCode = null;
        target.tvLogin = null;
        target.login2 = null;
    }
}
