// Replacement for EasyPopup 1.1.x (not served): builder around an android.widget.PopupWindow with background dimming.
package com.zyyoona7.popup;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

public class EasyPopup {
    private Context context;
    private int layoutId;
    private int width = ViewGroup.LayoutParams.WRAP_CONTENT;
    private int height = ViewGroup.LayoutParams.WRAP_CONTENT;
    private int animationStyle;
    private boolean focusAndOutsideEnable = true;
    private boolean backgroundDimEnable;
    private float dimValue = 0.7f;
    private int dimColor = Color.BLACK;
    private ViewGroup dimView;
    private OnViewListener onViewListener;
    private PopupWindow popupWindow;
    private View contentView;
    private ViewGroup dimmedGroup;
    private ColorDrawable dimDrawable;

    public interface OnViewListener {
        void initViews(View view, EasyPopup popup);
    }

    public static EasyPopup create() {
        return new EasyPopup();
    }

    public EasyPopup setContext(Context context) {
        this.context = context;
        return this;
    }

    public EasyPopup setContentView(int layoutId) {
        this.layoutId = layoutId;
        return this;
    }

    public EasyPopup setContentView(Context context, int layoutId, int width, int height) {
        this.context = context;
        this.layoutId = layoutId;
        this.width = width;
        this.height = height;
        return this;
    }

    public EasyPopup setAnimationStyle(int animationStyle) {
        this.animationStyle = animationStyle;
        return this;
    }

    public EasyPopup setOnViewListener(OnViewListener onViewListener) {
        this.onViewListener = onViewListener;
        return this;
    }

    public EasyPopup setFocusAndOutsideEnable(boolean focusAndOutsideEnable) {
        this.focusAndOutsideEnable = focusAndOutsideEnable;
        return this;
    }

    public EasyPopup setBackgroundDimEnable(boolean backgroundDimEnable) {
        this.backgroundDimEnable = backgroundDimEnable;
        return this;
    }

    public EasyPopup setDimValue(float dimValue) {
        this.dimValue = dimValue;
        return this;
    }

    public EasyPopup setDimColor(int dimColor) {
        this.dimColor = dimColor;
        return this;
    }

    public EasyPopup setDimView(ViewGroup dimView) {
        this.dimView = dimView;
        return this;
    }

    public EasyPopup apply() {
        contentView = LayoutInflater.from(context).inflate(layoutId, null);
        popupWindow = new PopupWindow(contentView, width, height);
        if (animationStyle != 0) {
            popupWindow.setAnimationStyle(animationStyle);
        }
        popupWindow.setFocusable(focusAndOutsideEnable);
        popupWindow.setOutsideTouchable(focusAndOutsideEnable);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Dismissing only undoes the dimming here; this stub has no setOnDismissListener for
        // callers, as EasyPopup does.
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                if (dimmedGroup != null) {
                    dimmedGroup.getOverlay().remove(dimDrawable);
                    dimmedGroup = null;
                }
            }
        });
        if (onViewListener != null) {
            onViewListener.initViews(contentView, this);
        }
        return this;
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T findViewById(int id) {
        return (T) contentView.findViewById(id);
    }

    public void showAtLocation(View parent, int gravity, int x, int y) {
        dim(parent);
        popupWindow.showAtLocation(parent, gravity, x, y);
    }

    /**
     * yGravity: 0 centre, 1 above, 2 below, 3 align top, 4 align bottom;
     * xGravity: 0 centre, 1 left of, 2 right of, 3 align left, 4 align right.
     */
    public void showAtAnchorView(View anchor, int yGravity, int xGravity, int x, int y) {
        contentView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        int w = width > 0 ? width : contentView.getMeasuredWidth();
        int h = height > 0 ? height : contentView.getMeasuredHeight();
        int aw = anchor.getWidth();
        int ah = anchor.getHeight();
        int[] ys = {-(ah + h) / 2, -(ah + h), 0, -ah, -h};
        int[] xs = {(aw - w) / 2, -w, aw, 0, aw - w};
        dim(anchor);
        popupWindow.showAsDropDown(anchor, xs[xGravity] + x, ys[yGravity] + y, Gravity.NO_GRAVITY);
    }

    private void dim(View anchor) {
        if (!backgroundDimEnable || dimmedGroup != null) {
            return;
        }
        dimmedGroup = dimView != null ? dimView : (ViewGroup) anchor.getRootView();
        dimDrawable = new ColorDrawable(dimColor);
        dimDrawable.setBounds(0, 0, dimmedGroup.getWidth(), dimmedGroup.getHeight());
        dimDrawable.setAlpha((int) (255 * dimValue));
        dimmedGroup.getOverlay().add(dimDrawable);
    }

    public void dismiss() {
        if (popupWindow != null) {
            popupWindow.dismiss();
        }
    }
}
