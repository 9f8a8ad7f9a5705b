// Replacement for MPAndroidChart 2.x (not served): draws each data set of its LineData as a polyline, plus the description.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;

public class LineChart extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private String description = "";
    private LineData data;

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setDescription(String description) {
        this.description = description;
        invalidate();
    }

    public void setData(LineData data) {
        this.data = data;
        invalidate();
    }

    /**
     * Only the lines and the description are drawn in this stub; MPAndroidChart also draws axes,
     * grid lines, a legend and value circles by default.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        float density = getResources().getDisplayMetrics().density;
        float pad = 16 * density;
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.GRAY);
        paint.setTextSize(12 * density);
        paint.setTextAlign(Paint.Align.RIGHT);
        canvas.drawText(description, getWidth() - pad, getHeight() - pad / 2, paint);
        if (data == null) {
            return;
        }
        float min = Float.MAX_VALUE, max = -Float.MAX_VALUE;
        int maxIndex = Math.max(data.getXVals() == null ? 0 : data.getXVals().size() - 1, 1);
        for (LineDataSet set : data.getDataSets()) {
            for (Entry e : set.getYVals()) {
                min = Math.min(min, e.getVal());
                max = Math.max(max, e.getVal());
                maxIndex = Math.max(maxIndex, e.getXIndex());
            }
        }
        float range = max > min ? max - min : 1;
        float w = getWidth() - 2 * pad, h = getHeight() - 3 * pad;
        paint.setStyle(Paint.Style.STROKE);
        for (LineDataSet set : data.getDataSets()) {
            Path path = new Path();
            boolean first = true;
            for (Entry e : set.getYVals()) {
                float x = pad + w * e.getXIndex() / maxIndex;
                float y = pad + h * (max - e.getVal()) / range;
                if (first) {
                    path.moveTo(x, y);
                } else {
                    path.lineTo(x, y);
                }
                first = false;
            }
            paint.setColor(set.getColor());
            paint.setStrokeWidth(set.getLineWidth() * density);
            canvas.drawPath(path, paint);
        }
    }
}
