/*
 * Shows a title-less dialog built from dialog_loading with a single text line. The constructor
 * fills the text, and setInfo can replace it while the dialog stays open.
 */
package txkj.xian.com.qiubantiyu.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;
import android.widget.TextView;

import txkj.xian.com.qiubantiyu.R;

public class LoadingDialog extends Dialog {
    private final TextView tvInfo;

    public LoadingDialog(Context context, String info) {
        super(context);
        // Window features must be requested before setContentView, or the platform throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_loading);
        tvInfo = (TextView) findViewById(R.id.tvLoadingInfo);
        setInfo(info);
    }

    public void setInfo(String info) {
        tvInfo.setText(info);
    }
}
