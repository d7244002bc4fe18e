/*
 * One child plays each of two roles, chosen once after inflation: the first child is the view
 * behind and the last is the front view. Measuring sizes the row to its largest child, then forces
 * the front view to the row's full size. Layout pins the view behind to the right edge. A
 * ViewDragHelper drags only the front view, between 0 and minus the width of the view behind, and
 * on release settles it fully open or fully shut. mIsOpened holds that target, so later layout
 * passes and close use the same position.
 */
package vn.alralin.pama.widgets;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.view.ViewCompat;
import androidx.customview.widget.ViewDragHelper;

/**
 * A row whose front view (the last child) slides left to show the view behind it (the first
 * child, laid out at the right edge), e.g. a task's start and finish buttons.
 */
public class SwipeRevealLayout extends ViewGroup {
    /**
     * Its measured width is also how far the front view can slide.
     */
    private View mSecondaryView;
    private View mMainView;
    /**
     * Set to the target as soon as a drag is released, so it can read true while the slide is
     * still running.
     */
    private boolean mIsOpened = false;
    private final ViewDragHelper mDragHelper;

    public SwipeRevealLayout(Context context) {
        this(context, null);
    }

    public SwipeRevealLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mDragHelper = ViewDragHelper.create(this, 1.0f, new ViewDragHelper.Callback() {
            @Override
            public boolean tryCaptureView(View child, int pointerId) {
                // Only the front view can be dragged; a touch that starts on the view behind goes
                // to that view's own buttons.
                return child == mMainView;
            }

            @Override
            public int clampViewPositionHorizontal(View child, int left, int dx) {
                // Holds the left edge between minus the reveal width and 0. With a 200 px view
                // behind, a drag to -300 stops at -200 and a drag to +50 stops at 0.
                return Math.max(-revealWidth(), Math.min(left, 0));
            }

            @Override
            public int getViewHorizontalDragRange(View child) {
                // A non-zero range lets the helper treat a horizontal move as a drag; with a range
                // of 0, nothing can be dragged.
                return revealWidth();
            }

            @Override
            public void onViewReleased(View releasedChild, float xvel, float yvel) {
                // Any fling to the left opens the row and any fling to the right shuts it. With no
                // velocity, the front view's position decides: with a 200 px reveal, a left of
                // -120 opens and -80 shuts.
                boolean open = xvel < 0 || (xvel == 0 && -releasedChild.getLeft() > revealWidth() / 2);
                mIsOpened = open;
                mDragHelper.settleCapturedViewAt(open ? -revealWidth() : 0, 0);
                // Without this invalidate, computeScroll is not called and the settle never moves.
                ViewCompat.postInvalidateOnAnimation(SwipeRevealLayout.this);
            }
        });
    }

    private int revealWidth() {
        // Before measuring, or with no children, the width is 0 and the row cannot be opened.
        return mSecondaryView == null ? 0 : mSecondaryView.getMeasuredWidth();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        mSecondaryView = getChildAt(0);
        // With a single child, both fields point at it, and onLayout then skips the view-behind
        // step.
        mMainView = getChildAt(getChildCount() - 1);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = 0;
        int height = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            LayoutParams lp = child.getLayoutParams();
            // A MATCH_PARENT child gets the parent's own spec unchanged, not one built by
            // getChildMeasureSpec.
            int childWidth = lp.width == LayoutParams.MATCH_PARENT ? widthMeasureSpec
                    : getChildMeasureSpec(widthMeasureSpec, 0, lp.width);
            child.measure(childWidth, getChildMeasureSpec(heightMeasureSpec, 0, lp.height));
            width = Math.max(width, child.getMeasuredWidth());
            height = Math.max(height, child.getMeasuredHeight());
        }
        // Must be set before the second pass, which reads getMeasuredWidth and getMeasuredHeight.
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
        // The view behind takes the row's height, the front view the row's width and height.
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // The view behind keeps the width from the first pass, so that width alone sets how
            // far the row opens.
            int childWidth = child == mMainView ? getMeasuredWidth() : child.getMeasuredWidth();
            child.measure(MeasureSpec.makeMeasureSpec(childWidth, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(getMeasuredHeight(), MeasureSpec.EXACTLY));
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int width = r - l;
        if (mSecondaryView != null && mSecondaryView != mMainView) {
            mSecondaryView.layout(width - mSecondaryView.getMeasuredWidth(), 0, width, mSecondaryView.getMeasuredHeight());
        }
        if (mMainView != null) {
            // Without this, any relayout, such as a text change, would snap an open row back shut.
            int left = mIsOpened ? -revealWidth() : 0;
            mMainView.layout(left, 0, left + mMainView.getMeasuredWidth(), mMainView.getMeasuredHeight());
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Taps stay with the children; the helper takes the gesture only once it turns into a drag
        // on the front view.
        return mDragHelper.shouldInterceptTouchEvent(ev);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        mDragHelper.processTouchEvent(event);
        // Returning true keeps the rest of the gesture coming here even when no child took the
        // down event.
        return true;
    }

    @Override
    public void computeScroll() {
        // Each frame moves the settle one step and asks for the next frame until it ends.
        if (mDragHelper.continueSettling(true)) {
            ViewCompat.postInvalidateOnAnimation(this);
        }
    }

    public boolean isOpened() {
        return mIsOpened;
    }

    /** Slides the front view back over the view behind it. */
    public void close(boolean animation) {
        mIsOpened = false;
        if (mMainView == null) return;
        // smoothSlideViewTo answers false when the view is already at 0, and then the else branch
        // runs with an offset of 0.
        if (animation && mDragHelper.smoothSlideViewTo(mMainView, 0, 0)) {
            ViewCompat.postInvalidateOnAnimation(this);
        } else {
            // abort ends any running settle at its end point first, so the offset below is
            // measured from the view's final place.
            mDragHelper.abort();
            // Moves the view straight back to 0 without a layout pass.
            mMainView.offsetLeftAndRight(-mMainView.getLeft());
        }
    }
}
