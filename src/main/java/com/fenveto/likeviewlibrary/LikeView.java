/*
 * A like button built on TextView: a click flips the liked state, moves the shown count by one,
 * floats a small icon up over the activity when liking, and then tells the listener. hasLike and
 * likeCount hold the state, and setHasLike and setLikeCount each redraw only their own part, so
 * code that sets data from outside should call both.
 */
package com.fenveto.likeviewlibrary;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

public class LikeView extends TextView {

  /**
   * Current liked state, read by the click handler before it is flipped.
   */
  private boolean hasLike;

  /**
   * The count shown as text; it starts at 0, but no text is set until setLikeCount is called.
   */
  private int likeCount;

  private OnLikeListeners onLikeListeners;

  public LikeView(Context context, AttributeSet attrs) {
    super(context, attrs);
    setGravity(Gravity.CENTER_VERTICAL);
    setCompoundDrawablePadding(Util.dpToPx(context, 4));
    setOnClickListener(new OnClickListener() {
      @Override
      public void onClick(View v) {
        // isClickAnti is the state before the click, so true means this click removes a like:
        // liked with 6 becomes unliked with 5, while unliked with 5 becomes liked with 6 and
        // floats the icon.
        boolean isClickAnti = hasLike;
        setHasLike(!hasLike);
        setLikeCount(likeCount + (isClickAnti ? -1 : 1));
        if (!isClickAnti) {
          floatUp();
        }
        if (onLikeListeners != null) {
          onLikeListeners.like(isClickAnti);
        }
      }
    });
    // Draws the unliked icon and gray text, so the view has an icon before any data is set.
    setHasLike(false);
  }

  public void setHasLike(boolean hasLike) {
    this.hasLike = hasLike;
    // mutate gives this drawable its own state, so the gray filter set below does not tint other
    // users of the same resource.
    Drawable icon = getResources().getDrawable(R.drawable.ic_messages_like_selected).mutate();
    if (!hasLike) {
      icon.setColorFilter(Color.LTGRAY, PorterDuff.Mode.SRC_IN);
    }
    int size = Util.dpToPx(getContext(), 20);
    // setCompoundDrawables draws nothing without bounds, so both sides are set to 20dp here.
    icon.setBounds(0, 0, size, size);
    setCompoundDrawables(icon, null, null, null);
    setTextColor(hasLike ? Color.parseColor("#E8413B") : Color.GRAY);
  }

  public void setLikeCount(int likeCount) {
    this.likeCount = likeCount;
    setText(String.valueOf(likeCount));
  }

  public void setOnLikeListeners(OnLikeListeners onLikeListeners) {
    this.onLikeListeners = onLikeListeners;
  }

  private void floatUp() {
    // An Activity is needed to reach its content frame; any other context skips the float without
    // any message.
    if (!(getContext() instanceof Activity)) {
      return;
    }
    Activity activity = (Activity) getContext();
    ViewGroup parent = (ViewGroup) activity.findViewById(android.R.id.content);
    int size = Util.dpToPx(activity, 20);
    FloatLikeView floatLikeView = new FloatLikeView.Builder().setActivity(activity)
        .setSize(size).setWidth(size).setHeight(size).build();
    floatLikeView.setAttachedView(this);
    // Adding it to the content frame makes it draw over the activity layout, sized 20dp like the
    // icon.
    parent.addView(floatLikeView, new FrameLayout.LayoutParams(size, size));
    floatLikeView.start(parent);
  }

  public interface OnLikeListeners {
    void like(boolean isClickAnti);
  }
}
