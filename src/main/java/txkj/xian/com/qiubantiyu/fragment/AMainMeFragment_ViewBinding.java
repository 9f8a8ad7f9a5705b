/*
 * Fills the view fields of an AMainMeFragment from its inflated layout and clears them on unbind.
 * Each field is found by resource id under the source view and cast to its declared type. A
 * missing or mistyped view throws at construction and names the field. A second unbind throws,
 * because the first one sets the target to null.
 */
package txkj.xian.com.qiubantiyu.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import de.hdodenhof.circleimageview.CircleImageView;

import txkj.xian.com.qiubantiyu.R;

public class AMainMeFragment_ViewBinding implements Unbinder {
    /**
     * Null after unbind; it doubles as the already-cleared flag.
     */
    private AMainMeFragment target;

    @UiThread
    public AMainMeFragment_ViewBinding(AMainMeFragment target, View source) {
        this.target = target;

        // Every id the fragment binds must exist in its layout, or the lookup throws before the
        // fragment can use any field.
        target.login_ok = Utils.findRequiredViewAsType(source, R.id.login_ok, "field 'login_ok'", RelativeLayout.class);
        target.login_no = Utils.findRequiredViewAsType(source, R.id.login_no, "field 'login_no'", LinearLayout.class);
        target.login = Utils.findRequiredViewAsType(source, R.id.login, "field 'login'", CardView.class);
        target.register = Utils.findRequiredViewAsType(source, R.id.register, "field 'register'", CardView.class);
        target.ivHead = Utils.findRequiredViewAsType(source, R.id.ivHead, "field 'ivHead'", CircleImageView.class);
        target.nickName = Utils.findRequiredViewAsType(source, R.id.nickName, "field 'nickName'", TextView.class);
        target.phone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phone'", TextView.class);
        target.mycoll = Utils.findRequiredViewAsType(source, R.id.mycoll, "field 'mycoll'", LinearLayout.class);
        target.helper = Utils.findRequiredViewAsType(source, R.id.helper, "field 'helper'", LinearLayout.class);
        target.setting = Utils.findRequiredViewAsType(source, R.id.setting, "field 'setting'", LinearLayout.class);
        target.zan = Utils.findRequiredViewAsType(source, R.id.zan, "field 'zan'", LinearLayout.class);
    }

    /**
     * Clears the target reference first, then each field through a local copy, so the fragment
     * holds no views once this returns.
     */
    @Override
    @CallSuper
    public void unbind() {
        AMainMeFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.login_ok = null;
        target.login_no = null;
        target.login = null;
        target.register = null;
        target.ivHead = null;
        target.nickName = null;
        target.phone = null;
        target.mycoll = null;
        target.helper = null;
        target.setting = null;
        target.zan = null;
    }
}
