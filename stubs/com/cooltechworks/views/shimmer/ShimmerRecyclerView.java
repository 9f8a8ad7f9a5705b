// Replacement for ShimmerRecyclerView (not served): shows grey placeholder rows until the real adapter is back.
package com.cooltechworks.views.shimmer;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

public class ShimmerRecyclerView extends RecyclerView {
    private static final int PLACEHOLDER_COUNT = 10;

    private Adapter actualAdapter;
    private boolean shimmerShowing;

    public ShimmerRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void showShimmerAdapter() {
        if (!shimmerShowing) {
            actualAdapter = getAdapter();
            shimmerShowing = true;
        }
        super.setAdapter(new PlaceholderAdapter());
    }

    public void hideShimmerAdapter() {
        if (shimmerShowing) {
            shimmerShowing = false;
            super.setAdapter(actualAdapter);
        }
    }

    /**
     * Static grey rows; the library shows animated shimmer rows built from a demo layout.
     */
    private static class PlaceholderAdapter extends Adapter<ViewHolder> {
        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            float density = parent.getResources().getDisplayMetrics().density;
            View row = new View(parent.getContext());
            MarginLayoutParams params = new MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) (80 * density));
            params.setMargins((int) (12 * density), (int) (6 * density), (int) (12 * density), (int) (6 * density));
            row.setLayoutParams(new LayoutParams(params));
            row.setBackgroundColor(Color.parseColor("#EEEEEE"));
            return new ViewHolder(row) {
            };
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
        }

        @Override
        public int getItemCount() {
            return PLACEHOLDER_COUNT;
        }
    }
}
