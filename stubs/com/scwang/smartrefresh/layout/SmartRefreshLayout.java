// Replacement for SmartRefreshLayout 1.x (not served): pull the content down past the header's height and release to refresh.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.scwang.smartrefresh.layout.api.DefaultRefreshHeaderCreator;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/**
 * Only pull-down refresh is handled here, with no load-more, no footer and no nested scrolling,
 * unlike SmartRefreshLayout.
 */
public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {
    private static DefaultRefreshHeaderCreator headerCreator;

    private final int headerHeight;
    private final int touchSlop;
    private RefreshHeader refreshHeader;
    private View content;
    private int[] primaryColors;
    private OnRefreshListener onRefreshListener;
    private RefreshState state = RefreshState.None;
    private float downY;
    private boolean dragging;

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The header height is fixed at 60dp, and no attribute changes it, whereas
        // SmartRefreshLayout reads srlHeaderHeight.
        headerHeight = (int) (60 * context.getResources().getDisplayMetrics().density);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public static void setDefaultRefreshHeaderCreator(DefaultRefreshHeaderCreator creator) {
        headerCreator = creator;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        content = getChildAt(0);
        refreshHeader = headerCreator != null ? headerCreator.createRefreshHeader(getContext(), this) : new ClassicsHeader(getContext());
        if (primaryColors != null) {
            refreshHeader.setPrimaryColors(primaryColors);
        }
        addView(refreshHeader.getView(), 0, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, headerHeight, Gravity.TOP));
        moveTo(0);
    }

    @Override
    public RefreshLayout setPrimaryColorsId(int... primaryColorId) {
        primaryColors = new int[primaryColorId.length];
        for (int i = 0; i < primaryColorId.length; i++) {
            primaryColors[i] = ContextCompat.getColor(getContext(), primaryColorId[i]);
        }
        if (refreshHeader != null) {
            refreshHeader.setPrimaryColors(primaryColors);
        }
        return this;
    }

    public RefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        onRefreshListener = listener;
        return this;
    }

    /**
     * Only this overload exists here, while SmartRefreshLayout also has finishRefresh() and
     * finishRefresh(int delayed).
     */
    public RefreshLayout finishRefresh(boolean success) {
        if (state == RefreshState.Refreshing) {
            setState(RefreshState.RefreshFinish);
            postDelayed(new Runnable() {
                @Override
                public void run() {
                    moveTo(0);
                    setState(RefreshState.None);
                }
            }, refreshHeader.onFinish(this, success));
        }
        return this;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (state != RefreshState.None) {
            return false;
        }
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = ev.getY();
            dragging = false;
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE && ev.getY() - downY > touchSlop && !canScrollUp(content)) {
            dragging = true;
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (state != RefreshState.None && !dragging) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                dragging = true;
                int offset = (int) Math.max(0, (ev.getY() - downY) / 2);
                moveTo(offset);
                setState(offset >= headerHeight ? RefreshState.ReleaseToRefresh : RefreshState.PullDownToRefresh);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                if (state == RefreshState.ReleaseToRefresh && ev.getActionMasked() == MotionEvent.ACTION_UP) {
                    moveTo(headerHeight);
                    setState(RefreshState.Refreshing);
                    if (onRefreshListener != null) {
                        onRefreshListener.onRefresh(this);
                    }
                } else {
                    moveTo(0);
                    setState(RefreshState.None);
                }
                return true;
        }
        return super.onTouchEvent(ev);
    }

    private boolean canScrollUp(View view) {
        if (view == null || view.getVisibility() != View.VISIBLE) {
            return false;
        }
        if (view.canScrollVertically(-1)) {
            return true;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (canScrollUp(group.getChildAt(i))) {
                    return true;
                }
            }
        }
        return false;
    }

    private void setState(RefreshState newState) {
        if (state != newState) {
            RefreshState oldState = state;
            state = newState;
            refreshHeader.onStateChanged(this, oldState, newState);
        }
    }

    /**
     * The header and content jump to the offset at once here, while SmartRefreshLayout animates
     * the rebound and the move to the refresh position.
     */
    private void moveTo(int offset) {
        View header = refreshHeader.getView();
        header.setVisibility(offset > 0 ? View.VISIBLE : View.INVISIBLE);
        header.setTranslationY(offset - headerHeight);
        if (content != null) {
            content.setTranslationY(offset);
        }
    }
}
