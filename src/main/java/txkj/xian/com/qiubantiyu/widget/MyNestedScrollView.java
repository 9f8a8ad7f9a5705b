/*
 * A NestedScrollView whose scrolling can be switched off at runtime with setScrolls. While it is
 * off, the view intercepts no touches, consumes none and refuses nested scrolls from its children.
 * Events then go to the child views or back to the parent.
 */
package txkj.xian.com.qiubantiyu.widget;

import android.content.Context;
import android.support.v4.widget.NestedScrollView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class MyNestedScrollView extends NestedScrollView {
    /**
     * Starts true, so the view scrolls normally until it is turned off.
     */
    private boolean scrolls = true;

    public MyNestedScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setScrolls(boolean scrolls) {
        this.scrolls = scrolls;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return scrolls && super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return scrolls && super.onTouchEvent(ev);
    }

    @Override
    public boolean onStartNestedScroll(View child, View target, int axes, int type) {
        return scrolls && super.onStartNestedScroll(child, target, axes, type);
    }
}
