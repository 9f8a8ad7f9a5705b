// Replacement for MPAndroidChart 2.x (not served): the entries of one line with its colour and width.
package com.github.mikephil.charting.data;

import android.graphics.Color;

import java.util.List;

public class LineDataSet {
    private final List<Entry> yVals;
    private int color = Color.rgb(140, 234, 255);
    private float lineWidth = 1f;

    /**
     * The label is ignored here; MPAndroidChart keeps it for the legend.
     */
    public LineDataSet(List<Entry> yVals, String label) {
        this.yVals = yVals;
    }

    public List<Entry> getYVals() {
        return yVals;
    }

    public void setColor(int color) {
        this.color = color;
    }

    public int getColor() {
        return color;
    }

    public void setLineWidth(float lineWidth) {
        this.lineWidth = lineWidth;
    }

    public float getLineWidth() {
        return lineWidth;
    }
}
