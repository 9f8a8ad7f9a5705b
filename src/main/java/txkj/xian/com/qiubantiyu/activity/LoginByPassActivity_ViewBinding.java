/*
 * Connects LoginByPassActivity's annotated view fields to its layout. The constructor looks up
 * each required id under a root view and stores the view, cast to the expected type, in the
 * activity's matching field. unbind reverses this by clearing the target and setting every one of
 * those fields back to null.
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

public class LoginByPassActivity_ViewBinding implements Unbinder {
    private LoginByPassActivity target;

    @UiThread
    public LoginByPassActivity_ViewBinding(LoginByPassActivity target) {
        // When no root is given, lookups start at the window's decor view, so the activity's
        // content view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public LoginByPassActivity_ViewBinding(LoginByPassActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType fails, naming the quoted field, if an id is missing or has a
        // different view type, so layout ids and field types must stay in step.
        target.ivBack = Utils.findRequiredViewAsType(source, R.id.ivBack, "field 'ivBack'", ImageView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
        target.userName = Utils.findRequiredViewAsType(source, R.id.userName, "field 'userName'", XEditText.class);
        target.passWord = Utils.findRequiredViewAsType(source, R.id.passWord, "field 'passWord'", XEditText.class);
        target.forgetPass = Utils.findRequiredViewAsType(source, R.id.forgetPass, "field 'forgetPass'", TextView.class);
        target.tvLogin = Utils.findRequiredViewAsType(source, R.id.tvLogin, "field 'tvLogin'", RoundTextView.class);
        target.login2 = Utils.findRequiredViewAsType(source, R.id.login2, "field 'login2'", TextView.class);
        target.register = Utils.findRequiredViewAsType(source, R.id.register, "field 'register'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        LoginByPassActivity target = this.target;
        // A second unbind throws, because the first call already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivBack = null;
        target.tvTitle = null;
        target.userName = null;
        target.passWord = null;
        target.forgetPass = null;
        target.tvLogin = null;
        target.login2 = null;
        target.register = null;
    }
}
