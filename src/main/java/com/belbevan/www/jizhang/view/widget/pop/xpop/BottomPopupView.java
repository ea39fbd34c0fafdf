/*
 * Shows an inflated layout as a bottom sheet over a half-transparent backdrop added to the
 * activity's decor view, and lets the finger drag it down. show() builds the view tree once, and
 * slide() animates the content's translationY over 250 ms. Every dragged or animated position
 * passes through moveTo(), which hands the open fraction to onScroll. dismiss() slides the content
 * down by its own height and then removes the popup from its parent.
 */
package com.belbevan.www.jizhang.view.widget.pop.xpop;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * A popup that slides the layout of getImplLayoutId() up from the bottom of the activity over a
 * dimmed backdrop. Dragging the content down reports the open fraction to onScroll (1 = fully
 * open); releasing past a third of its height, tapping the backdrop or dismiss() closes it.
 */
public class BottomPopupView extends FrameLayout {

    /**
     * Null until show() inflates it. show() returns early once it is set, and dismiss() does
     * nothing while it is null.
     */
    private View content;
    private float downY;

    public BottomPopupView(Context context) {
        super(context);
    }

    protected int getImplLayoutId() {
        return 0;
    }

    /**
     * Called once the content is inflated and attached to the activity window.
     */
    protected void onCreate() {
    }

    protected void onScroll(float fraction) {
    }

    @SuppressLint("ClickableViewAccessibility")
    public BottomPopupView show() {
        if (content != null) {
            return this;
        }
        setBackgroundColor(0x80000000);
        setOnClickListener(v -> dismiss());
        // The layout is inflated against this view without being attached, so it gets its own
        // layout params, whose height the next line reuses.
        content = LayoutInflater.from(getContext()).inflate(getImplLayoutId(), this, false);
        addView(content, new LayoutParams(LayoutParams.MATCH_PARENT, content.getLayoutParams().height, Gravity.BOTTOM));
        ((ViewGroup) ((Activity) getContext()).getWindow().getDecorView()).addView(this, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        // The drag offset is measured from the raw Y of the last ACTION_DOWN and clamped at 0, so
        // the content never rises above where it rests: down at 800 and a move to 950 give
        // translationY 150.
        content.setOnTouchListener((v, event) -> {
            switch (event.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    downY = event.getRawY();
                    break;
                case MotionEvent.ACTION_MOVE:
                    moveTo(Math.max(0, event.getRawY() - downY));
                    break;
                default:
                    // Any other action, such as up or cancel, settles the drag. For content 600 px
                    // tall, a drag past 200 px dismisses and anything shorter slides back to 0.
                    if (v.getTranslationY() > v.getHeight() / 3f) {
                        dismiss();
                    } else {
                        slide(0, null);
                    }
            }
            // Consuming every event keeps the MOVE events coming and stops touches on the content
            // from reaching the backdrop's dismiss listener.
            return true;
        });
        onCreate();
        // Height is 0 before the first layout, so the content stays hidden until the posted step
        // can place it exactly its height below the bottom and slide it up.
        content.setVisibility(INVISIBLE);
        content.post(() -> {
            content.setTranslationY(content.getHeight());
            content.setVisibility(VISIBLE);
            slide(0, null);
        });
        return this;
    }

    public void dismiss() {
        if (content == null) {
            return;
        }
        slide(content.getHeight(), () -> {
            if (getParent() != null) {
                ((ViewGroup) getParent()).removeView(this);
            }
        });
    }

    private void moveTo(float translationY) {
        content.setTranslationY(translationY);
        // Skips the callback while the height is 0 so there is no division by it. With height 400
        // and translationY 100 the fraction is 0.75.
        if (content.getHeight() > 0) {
            onScroll(1 - translationY / content.getHeight());
        }
    }

    private void slide(float to, Runnable end) {
        // Starting from the current translation lets a slide carry on from wherever a drag left
        // the content.
        ValueAnimator animator = ValueAnimator.ofFloat(content.getTranslationY(), to);
        animator.setDuration(250);
        animator.addUpdateListener(animation -> moveTo((float) animation.getAnimatedValue()));
        // Only dismiss() passes an end action; show() and the release after a short drag pass
        // null.
        if (end != null) {
            animator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    end.run();
                }
            });
        }
        animator.start();
    }
}
