/*
 * Draws a filled triangle that fills the drawable's bounds, pointing up when built with TOP and
 * down for any other direction value. The path is rebuilt from the current bounds on every draw,
 * so resizing the drawable reshapes the triangle.
 */
package txkj.xian.com.qiubantiyu.common;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

public class TriangleDrawable extends Drawable {
    public static final int TOP = 12;

    private final int direction;
    /**
     * Anti-aliasing smooths the slanted edges.
     */
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public TriangleDrawable(int direction, int color) {
        this.direction = direction;
        paint.setColor(color);
    }

    @Override
    public void draw(Canvas canvas) {
        Rect b = getBounds();
        Path path = new Path();
        if (direction == TOP) {
            // Apex at the top centre, base along the bottom edge; exactCenterX keeps the apex
            // centred when the width is odd.
            path.moveTo(b.exactCenterX(), b.top);
            path.lineTo(b.right, b.bottom);
            path.lineTo(b.left, b.bottom);
        } else {
            // Base along the top edge, apex at the bottom centre.
            path.moveTo(b.left, b.top);
            path.lineTo(b.right, b.top);
            path.lineTo(b.exactCenterX(), b.bottom);
        }
        path.close();
        canvas.drawPath(path, paint);
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        // Pixels outside the triangle stay transparent, so the drawable is never opaque.
        return PixelFormat.TRANSLUCENT;
    }
}
