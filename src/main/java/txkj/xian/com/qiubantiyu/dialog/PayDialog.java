/*
 * Builds a payment chooser that sits at the bottom and spans the full width. The caller sets the
 * amount and a listener through chained setters, then shows the dialog. Any of the three buttons
 * closes it; the two payment buttons report a type code to the listener, and cancel reports
 * nothing.
 */
package txkj.xian.com.qiubantiyu.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import java.util.Locale;

import txkj.xian.com.qiubantiyu.R;

public class PayDialog extends Dialog implements View.OnClickListener {
    private final TextView tvAmount;
    private OnPayClickListener listener;

    public interface OnPayClickListener {
        void onPayClick(int type);
    }

    public PayDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_pay);
        Window window = getWindow();
        // Gravity and layout are set on the window, which pins the dialog to the bottom edge
        // across the whole screen width.
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        tvAmount = (TextView) findViewById(R.id.tvPayAmount);
        findViewById(R.id.tvPayWx).setOnClickListener(this);
        findViewById(R.id.tvPayAli).setOnClickListener(this);
        findViewById(R.id.tvPayCancel).setOnClickListener(this);
    }

    public PayDialog setAmount(double amount, double discount) {
        // Shows the difference with two decimals, e.g. amount 30 and discount 5 give ¥25.00;
        // Locale.CHINA keeps the dot as the decimal separator.
        tvAmount.setText(String.format(Locale.CHINA, "¥%.2f", amount - discount));
        return this;
    }

    public PayDialog setOnPayClickListener(OnPayClickListener listener) {
        this.listener = listener;
        return this;
    }

    @Override
    public void onClick(View v) {
        // Dismisses first, so the dialog closes even when there is no listener or cancel was
        // pressed.
        dismiss();
        if (listener == null || v.getId() == R.id.tvPayCancel) {
            return;
        }
        // tvPayWx maps to 0; any other clicked view, which here can only be tvPayAli, maps to 1.
        listener.onPayClick(v.getId() == R.id.tvPayWx ? 0 : 1);
    }
}
