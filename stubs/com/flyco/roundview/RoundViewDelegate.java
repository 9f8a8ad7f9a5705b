// Replacement for FlycoRoundView 1.1.x (not served): background of a round view as a GradientDrawable.
package com.flyco.roundview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.View;

public class RoundViewDelegate {
    private final View view;
    private int backgroundColor;
    private int strokeColor;
    private int strokeWidth;
    private float cornerRadius;

    public RoundViewDelegate(View view, Context context, AttributeSet attrs) {
        this.view = view;
        backgroundColor = (int) attr(context, attrs, "rv_backgroundColor", false);
        strokeColor = (int) attr(context, attrs, "rv_strokeColor", false);
        strokeWidth = (int) attr(context, attrs, "rv_strokeWidth", true);
        cornerRadius = attr(context, attrs, "rv_cornerRadius", true);
        update();
    }

    private static float attr(Context context, AttributeSet attrs, String name, boolean dimension) {
        int id = context.getResources().getIdentifier(name, "attr", context.getPackageName());
        if (attrs == null || id == 0) {
            return 0;
        }
        TypedArray a = context.obtainStyledAttributes(attrs, new int[]{id});
        float value = dimension ? a.getDimension(0, 0) : a.getColor(0, 0);
        a.recycle();
        return value;
    }

    public void setBackgroundColor(int backgroundColor) {
        this.backgroundColor = backgroundColor;
        update();
    }

    public void setStrokeColor(int strokeColor) {
        this.strokeColor = strokeColor;
        update();
    }

    /**
     * Builds one plain drawable with no pressed state; the library builds a selector with pressed
     * colours.
     */
    private void update() {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(backgroundColor);
        drawable.setCornerRadius(cornerRadius);
        drawable.setStroke(strokeWidth, strokeColor);
        view.setBackground(drawable);
    }
}
