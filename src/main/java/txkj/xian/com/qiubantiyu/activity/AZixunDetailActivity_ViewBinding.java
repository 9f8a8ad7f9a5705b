/*
 * Looks up the back button, title, web view and like view of an AZixunDetailActivity by id and
 * stores them in its fields, then clears those fields on unbind. The one-argument constructor
 * searches the activity's window decor view, so it needs the content view to be set first.
 */
package txkj.xian.com.qiubantiyu.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenveto.likeviewlibrary.LikeView;

import txkj.xian.com.qiubantiyu.R;

public class AZixunDetailActivity_ViewBinding implements Unbinder {
  private AZixunDetailActivity target;

  @UiThread
  public AZixunDetailActivity_ViewBinding(AZixunDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AZixunDetailActivity_ViewBinding(AZixunDetailActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view is of another class, and the message
    // names the field.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.ivBack, "field 'ivBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
    target.likeNum = Utils.findRequiredViewAsType(source, R.id.likeNum, "field 'likeNum'", LikeView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // unbind works only once: the target reference is cleared first, so a second call finds null
    // and throws IllegalStateException.
    AZixunDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.webView = null;
    target.likeNum = null;
  }
}
