/*
 * Adds a solid divider after each RecyclerView item, below it in vertical lists and to its right
 * in horizontal ones. getItemOffsets reserves size pixels and onDraw paints that strip; both ask
 * hasDivider, so the last item can be left without one. Instances come from the Builder, which
 * converts resource dimensions and colors.
 */
package txkj.xian.com.qiubantiyu.common;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class LinearItemDecoration extends RecyclerView.ItemDecoration {
    private final int size;
    private final int margin;
    private final boolean includeLastDivider;
    private final Paint paint = new Paint();

    private LinearItemDecoration(Builder builder) {
        size = builder.size;
        margin = builder.margin;
        includeLastDivider = builder.includeLastDivider;
        paint.setColor(builder.color);
    }

    private boolean isVertical(RecyclerView parent) {
        RecyclerView.LayoutManager manager = parent.getLayoutManager();
        // Anything that is not a LinearLayoutManager counts as vertical; GridLayoutManager extends
        // LinearLayoutManager, so a grid's own orientation is used.
        return !(manager instanceof LinearLayoutManager) || ((LinearLayoutManager) manager).getOrientation() == LinearLayoutManager.VERTICAL;
    }

    private boolean hasDivider(View view, RecyclerView parent, RecyclerView.State state) {
        // Example with 5 items and the last divider off: positions 0 to 3 get a divider and
        // position 4 none. The state's item count follows the adapter, not the visible children.
        return includeLastDivider || parent.getChildAdapterPosition(view) < state.getItemCount() - 1;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (!hasDivider(view, parent, state)) {
            // Zero offsets let the last item sit flush when it has no divider.
            outRect.set(0, 0, 0, 0);
        } else if (isVertical(parent)) {
            outRect.set(0, 0, 0, size);
        } else {
            outRect.set(0, 0, size, 0);
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        boolean vertical = isVertical(parent);
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (!hasDivider(child, parent, state)) {
                continue;
            }
            if (vertical) {
                // The strip starts at the child's bottom edge, matching the offset reserved below
                // it, and is inset by margin at both ends.
                c.drawRect(child.getLeft() + margin, child.getBottom(), child.getRight() - margin, child.getBottom() + size, paint);
            } else {
                // Horizontal lists get the strip to the right of the child, inset by margin at the
                // top and bottom.
                c.drawRect(child.getRight(), child.getTop() + margin, child.getRight() + size, child.getBottom() - margin, paint);
            }
        }
    }

    public static class Builder {
        private final Context context;
        /**
         * size, margin and color stay 0 when unset, which means no divider space and a transparent
         * color.
         */
        private int size;
        private int margin;
        private int color;
        /**
         * Defaults to true, so every item, the last included, gets a divider unless this is turned
         * off.
         */
        private boolean includeLastDivider = true;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setSize(float size) {
            // The cast truncates toward zero, so 1.5f gives a 1-pixel divider and any value below
            // 1 gives none.
            this.size = (int) size;
            return this;
        }

        public Builder setSizeRes(int dimenRes) {
            this.size = context.getResources().getDimensionPixelSize(dimenRes);
            return this;
        }

        public Builder setColorRes(int colorRes) {
            this.color = ContextCompat.getColor(context, colorRes);
            return this;
        }

        public Builder setMarginRes(int dimenRes) {
            this.margin = context.getResources().getDimensionPixelSize(dimenRes);
            return this;
        }

        public Builder setIncludeLastDivider(boolean includeLastDivider) {
            this.includeLastDivider = includeLastDivider;
            return this;
        }

        public LinearItemDecoration build() {
            return new LinearItemDecoration(this);
        }
    }
}
