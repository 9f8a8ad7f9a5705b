/*
 * Spaces the items of a RecyclerView grid evenly and paints the gaps in one color. getItemOffsets
 * splits each horizontal spacing between neighbouring cells by column, and onDraw fills the
 * reserved offsets around every child. Instances come only from the Builder, which turns dimension
 * and color resources into pixels and a color value.
 */
package txkj.xian.com.qiubantiyu.common;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class GridItemDecoration extends RecyclerView.ItemDecoration {
    private final int horizontalSpacing;
    private final int verticalSpacing;
    private final boolean includeEdge;
    private final Paint paint = new Paint();

    private GridItemDecoration(Builder builder) {
        horizontalSpacing = builder.horizontalSpacing;
        verticalSpacing = builder.verticalSpacing;
        includeEdge = builder.includeEdge;
        paint.setColor(builder.color);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        RecyclerView.LayoutManager manager = parent.getLayoutManager();
        // Any other layout manager counts as one column, so with edges included each item gets the
        // full spacing on both sides.
        int spanCount = manager instanceof GridLayoutManager ? ((GridLayoutManager) manager).getSpanCount() : 1;
        int position = parent.getChildAdapterPosition(view);
        // The column comes from the position alone, so it matches the layout only when every item
        // spans one column.
        int column = position % spanCount;
        if (includeEdge) {
            // Example with spacing 30 and 3 columns: left/right are 30/10, 20/20 and 10/30, so
            // both outer edges get 30 and each inner gap is 10+20 = 30.
            outRect.left = horizontalSpacing - column * horizontalSpacing / spanCount;
            outRect.right = (column + 1) * horizontalSpacing / spanCount;
            // Only the first row gets a top gap while every row gets a bottom gap, so rows are
            // separated by exactly one spacing.
            outRect.top = position < spanCount ? verticalSpacing : 0;
            outRect.bottom = verticalSpacing;
        } else {
            // Example with spacing 30 and 3 columns: left/right are 0/20, 10/10 and 20/0, so the
            // outer edges get nothing and the inner gaps stay 30; integer division can drop a
            // pixel when the spacing is not divisible by the column count.
            outRect.left = column * horizontalSpacing / spanCount;
            outRect.right = horizontalSpacing - (column + 1) * horizontalSpacing / spanCount;
            // Rows after the first get the gap above them, so no space lands above the first row
            // or below the last.
            outRect.top = position >= spanCount ? verticalSpacing : 0;
        }
    }

    /**
     * Painted before the children, so the color shows only in the gaps around them.
     */
    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        Rect bounds = new Rect();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            // The bounds include the offsets set above plus margins, so the four rectangles cover
            // exactly the space between those bounds and the child.
            parent.getDecoratedBoundsWithMargins(child, bounds);
            c.drawRect(bounds.left, bounds.top, child.getLeft(), bounds.bottom, paint);
            c.drawRect(child.getRight(), bounds.top, bounds.right, bounds.bottom, paint);
            // Side strips span the full height, while the top and bottom strips span only the
            // child's width, so no corner is painted twice.
            c.drawRect(child.getLeft(), bounds.top, child.getRight(), child.getTop(), paint);
            c.drawRect(child.getLeft(), child.getBottom(), child.getRight(), bounds.bottom, paint);
        }
    }

    /**
     * Unset values stay 0: no spacing, a fully transparent color, and includeEdge false.
     */
    public static class Builder {
        private final Context context;
        private int horizontalSpacing;
        private int verticalSpacing;
        private int color;
        private boolean includeEdge;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setHorizontalSpacingRes(int dimenRes) {
            horizontalSpacing = context.getResources().getDimensionPixelSize(dimenRes);
            return this;
        }

        public Builder setVerticalSpacingRes(int dimenRes) {
            verticalSpacing = context.getResources().getDimensionPixelSize(dimenRes);
            return this;
        }

        public Builder setColorRes(int colorRes) {
            color = ContextCompat.getColor(context, colorRes);
            return this;
        }

        public Builder setIncludeEdge(boolean includeEdge) {
            this.includeEdge = includeEdge;
            return this;
        }

        public GridItemDecoration build() {
            return new GridItemDecoration(this);
        }
    }
}
