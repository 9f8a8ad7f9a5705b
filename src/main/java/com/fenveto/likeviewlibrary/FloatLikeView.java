/*
 * Draws one like icon in a view whose size and icon placement come from a Builder, then lays it
 * over another view and animates it away. Callers build it with an Activity, pass the target to
 * setAttachedView, and add it to a parent that uses FrameLayout layout params. The first measure
 * pass copies the target's position into the view's margins. Calling start then floats the view
 * upward while fading it out, and detaches it from the given parent when the animation ends.
 */
package com.fenveto.likeviewlibrary;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class FloatLikeView extends View {

  Builder builder;

  float tiltAngle;

  private View attachedView;

  Drawable likeDrawable;

  /**
   * Set after the first measure so the margins are copied only once; later layout passes,
   * including the one that setLayoutParams requests, leave them alone.
   */
  boolean positioned;

  private void loadIcon() {
    this.likeDrawable =
        getResources().getDrawable(R.drawable.ic_messages_like_selected);
  }

  public FloatLikeView(Context context, AttributeSet attrs,
                       int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    loadIcon();
  }

  public FloatLikeView(Context context, AttributeSet attrs) {
    super(context, attrs);
    loadIcon();
  }

  public FloatLikeView(Context context) {
    super(context);
    loadIcon();
  }

  public FloatLikeView(Builder builder) {
    super(builder.activity);
    this.builder = builder;
    loadIcon();
  }

  @Override
  protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    // Ignores the parent's measure specs and always takes the builder's width and height.
    setMeasuredDimension(builder.width, builder.height);
    positionNearAttachedView();
  }

  @Override
  protected void onDraw(Canvas canvas) {
    // The icon is a size-by-size square whose top-left corner is (x + offsetX, y) inside the view,
    // e.g. x 10, offsetX 5, y 0 and size 40 give bounds 15,0,55,40.
    likeDrawable.setBounds(builder.x + builder.offsetX, builder.y,
        (int) builder.size + builder.offsetX + builder.x, (int) builder.size + builder.y);
    likeDrawable.draw(canvas);
  }

  public void setAttachedView(View attachedView) {
    this.attachedView = attachedView;
  }

  // Places this view over the attached view, once, in the parent's coordinates
  private void positionNearAttachedView() {

    if (!positioned) {
      Rect r = new Rect();
      attachedView.getGlobalVisibleRect(r);
      int[] screenLocation = new int[2];
      ((ViewGroup) getParent()).getLocationOnScreen(screenLocation);
      r.offset(-screenLocation[0], -screenLocation[1]);

      int top = r.top;
      int left = r.left;

      // Needs FrameLayout layout params, a ViewGroup parent and a prior setAttachedView call
      // before the first measure.
      FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) this.getLayoutParams();
      params.topMargin = top;
      params.leftMargin = left;
      this.setLayoutParams(params);
    }

    positioned = true;

  }


  public void start(final ViewGroup parent) {
    // Rises 200 pixels above its laid-out position while fading to fully transparent, both over
    // 300 ms.
    ObjectAnimator oa1 = ObjectAnimator.ofFloat(this, View.TRANSLATION_Y, -200f);
    ObjectAnimator oa2 = ObjectAnimator.ofFloat(this, View.ALPHA, 0f);
    AnimatorSet set = new AnimatorSet();
    set.playTogether(oa1, oa2);
    set.setDuration(300);
    set.start();
    set.addListener(new Animator.AnimatorListener() {
      @Override
      public void onAnimationStart(Animator animation) {

      }

      @Override
      public void onAnimationEnd(Animator animation) {
        // Removal goes through the parent passed to start, once both animations finish.
        parent.removeView(FloatLikeView.this);
      }

      @Override
      public void onAnimationCancel(Animator animation) {

      }

      @Override
      public void onAnimationRepeat(Animator animation) {

      }
    });
  }

  /**
   * Builder for {@link FloatLikeView}
   */
  public static class Builder {
    float size;
    float scale;
    int spacing;
    int x;
    int y;
    int padding;
    int margin;
    int height;
    int width;
    int offsetX;
    Activity activity;

    public Builder setSize(float size) {
      this.size = size;
      return this;
    }

    public Builder setScale(float scale) {
      this.scale = scale;
      return this;
    }

    public Builder setSpacing(int spacing) {
      this.spacing = spacing;
      return this;
    }

    public Builder setX(int x) {
      this.x = x;
      return this;
    }

    public Builder setY(int y) {
      this.y = y;
      return this;
    }

    public Builder setPadding(int padding) {
      this.padding = padding;
      return this;
    }

    public Builder setMargin(int margin) {
      this.margin = margin;
      return this;
    }

    public Builder setHeight(int height) {
      this.height = height;
      return this;
    }

    public Builder setWidth(int width) {
      this.width = width;
      return this;
    }

    public Builder setOffsetX(int offsetX) {
      this.offsetX = offsetX;
      return this;
    }

    public Builder setActivity(Activity activity) {
      this.activity = activity;
      return this;
    }

    /**
     * The activity serves as the view's context, so setActivity must come before build.
     */
    public FloatLikeView build() {
      return new FloatLikeView(this);
    }

  }
}
