// Replacement for FlycoDialog 1.3.x (not served): alert dialog with a title, a message and one or more buttons.
package com.flyco.dialog.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.flyco.dialog.listener.OnBtnClickL;

public class NormalDialog extends Dialog {
    private final TextView titleView;
    private final TextView contentView;
    private final LinearLayout buttonRow;
    private String[] btnTexts = {"取消", "确定"};
    private int[] btnTextColors = {};
    private float[] btnTextSizes = {};
    private OnBtnClickL[] listeners = {};
    private float widthScale = 0.88f;

    public NormalDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        int pad = dp(15);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.WHITE);
        background.setCornerRadius(dp(5));
        root.setBackground(background);
        titleView = new TextView(context);
        titleView.setPadding(pad, pad, pad, 0);
        titleView.setTextColor(Color.BLACK);
        contentView = new TextView(context);
        contentView.setPadding(pad, pad, pad, pad);
        contentView.setTextColor(Color.DKGRAY);
        buttonRow = new LinearLayout(context);
        root.addView(titleView);
        root.addView(contentView);
        root.addView(buttonRow, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(45)));
        setContentView(root);
        style(0);
        refreshButtons();
    }

    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getContext().getResources().getDisplayMetrics());
    }

    public NormalDialog style(int style) {
        int gravity = style == 1 ? Gravity.CENTER : Gravity.START | Gravity.CENTER_VERTICAL;
        titleView.setGravity(gravity);
        contentView.setGravity(gravity);
        return this;
    }

    public NormalDialog title(String title) {
        titleView.setText(title);
        return this;
    }

    public NormalDialog titleTextSize(float size) {
        titleView.setTextSize(size);
        return this;
    }

    public NormalDialog titleTextColor(int color) {
        titleView.setTextColor(color);
        return this;
    }

    public NormalDialog content(String content) {
        contentView.setText(content);
        return this;
    }

    public NormalDialog contentTextSize(float size) {
        contentView.setTextSize(size);
        return this;
    }

    public NormalDialog contentTextColor(int color) {
        contentView.setTextColor(color);
        return this;
    }

    /**
     * Here the text count also sets the number of buttons. FlycoDialog takes that number from
     * btnNum and accepts only one to three texts.
     */
    public NormalDialog btnText(String... texts) {
        btnTexts = texts;
        refreshButtons();
        return this;
    }

    public NormalDialog btnTextColor(int... colors) {
        btnTextColors = colors;
        refreshButtons();
        return this;
    }

    public NormalDialog btnTextSize(float... sizes) {
        btnTextSizes = sizes;
        refreshButtons();
        return this;
    }

    public NormalDialog widthScale(float scale) {
        widthScale = scale;
        return this;
    }

    public void setOnBtnClickL(OnBtnClickL... listeners) {
        this.listeners = listeners;
    }

    private void refreshButtons() {
        buttonRow.removeAllViews();
        for (int i = 0; i < btnTexts.length; i++) {
            final int index = i;
            TextView button = new TextView(getContext());
            button.setGravity(Gravity.CENTER);
            button.setText(btnTexts[i]);
            button.setTextColor(i < btnTextColors.length ? btnTextColors[i] : Color.BLACK);
            button.setTextSize(i < btnTextSizes.length ? btnTextSizes[i] : 15f);
            button.setOnClickListener(v -> {
                if (index < listeners.length && listeners[index] != null) {
                    listeners[index].onBtnClick();
                } else {
                    dismiss();
                }
            });
            buttonRow.addView(button, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1));
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        int width = getContext().getResources().getDisplayMetrics().widthPixels;
        getWindow().setLayout((int) (width * widthScale), ViewGroup.LayoutParams.WRAP_CONTENT);
    }
}
