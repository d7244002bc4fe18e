/*
 * Draws divider lines between RecyclerView items and reserves room for them. The factory methods
 * pick an orientation and either the theme's list divider, when the divider resource is 0, or a
 * given drawable with a set thickness and edge insets. The constructor resolves these values once.
 * getItemOffsets adds the thickness below or to the right of each item. onDrawOver then paints the
 * drawable into that gap for every attached child except the last, spanning the parent minus its
 * insets.
 */
package vn.alralin.pama.library;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class DividerItemDecoration extends RecyclerView.ItemDecoration {
    /**
     * Theme attribute read when no divider resource is given; index 0 holds the list divider
     * drawable.
     */
    public final int[] ATTRS = new int[]{android.R.attr.listDivider};

    public static final int HORIZONTAL_LIST = LinearLayoutManager.HORIZONTAL;
    public static final int VERTICAL_LIST = LinearLayoutManager.VERTICAL;
    /**
     * Fallback thickness in pixels when a custom drawable comes with a width or height of 0.
     */
    private static final int DIVIDER_HEIGHT = 1, DIVIDER_WIDTH = 1;

    private final Drawable mDivider;
    private final int mHeight;
    private final int mWidth;

    /**
     * Insets from the parent's edges. The value 0 means the parent's padding is used instead, so
     * an explicit 0 cannot be told apart from an unset inset.
     */
    private int mLeft;
    private int mRight;
    private int mTop;
    private int mBottom;

    private int mOrientation;

    /**
     * Builds a horizontal-list decoration: a bar width pixels thick to the right of each item,
     * inset top and bottom from the parent. The left and right insets stay 0.
     */
    public static DividerItemDecoration getHorizontalInstance(Context context, int divider, int width,
            int height, int top, int bottom) {
        return new DividerItemDecoration(context, DividerItemDecoration.HORIZONTAL_LIST,
                divider, width, height, 0, top, 0, bottom);
    }

    public static DividerItemDecoration getHorizontalInstance(Context context) {
        return new DividerItemDecoration(context, DividerItemDecoration.VERTICAL_LIST,
                0, 0, 0, 0, 0, 0, 0);
    }

    /**
     * Builds a vertical-list decoration: a line height pixels thick below each item, inset left
     * and right from the parent.
     */
    public static DividerItemDecoration getVerticalInstance(Context context, int divider, int width,
            int height, int left, int right) {
        return new DividerItemDecoration(context, DividerItemDecoration.VERTICAL_LIST,
                divider, width, height, left, 0, right, 0);
    }

    private DividerItemDecoration(Context context, int orientation, int divider, int width,
            int height, int left, int top, int right, int bottom) {
        // With divider 0 the theme drawable is used at its own size and all insets stay 0, so the
        // parent's padding bounds the lines; the width and height arguments are ignored.
        if (divider == 0) {
            final TypedArray a = context.obtainStyledAttributes(ATTRS);
            mDivider = a.getDrawable(0);
            a.recycle();
            mHeight = mDivider.getIntrinsicHeight();
            mWidth = mDivider.getIntrinsicWidth();
        } else {
            mDivider = ContextCompat.getDrawable(context, divider);
            // Example: height 0 gives 1 px, height 3 gives 3 px.
            mHeight = (height != 0) ? height : DIVIDER_HEIGHT;
            mWidth = (width != 0) ? width : DIVIDER_WIDTH;

            this.mLeft = left;
            this.mTop = top;
            this.mRight = right;
            this.mBottom = bottom;
        }
        setOrientation(orientation);
    }

    /**
     * Only the two LinearLayoutManager orientations are accepted; any other value throws.
     */
    public void setOrientation(int orientation) {
        if (orientation != HORIZONTAL_LIST && orientation != VERTICAL_LIST) {
            throw new IllegalArgumentException("invalid orientation");
        }
        mOrientation = orientation;
    }

    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        if (mOrientation == VERTICAL_LIST) {
            drawVertical(c, parent);
        } else {
            drawHorizontal(c, parent);
        }
    }

    public void drawVertical(Canvas c, RecyclerView parent) {
        // Example: a parent 1080 wide with right padding 16 and mRight 0 gives right = 1064; with
        // mRight 24 it gives 1056.
        final int left = (mLeft == 0) ? parent.getPaddingLeft() : mLeft;
        final int right = parent.getWidth() - ((mRight == 0) ? parent.getPaddingRight() : mRight);

        final int childCount = parent.getChildCount();
        // The loop stops before the last attached child, so no line is drawn after it. Only views
        // currently laid out are visited.
        for (int i = 0; i < childCount - 1; i++) {
            final View child = parent.getChildAt(i);
            final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            // The line starts just past the child's bottom margin and runs mHeight down, into the
            // gap that getItemOffsets reserved.
            final int top = child.getBottom() + params.bottomMargin;
            final int bottom = top + mHeight;

            mDivider.setBounds(left, top, right, bottom);
            mDivider.draw(c);
        }
    }

    public void drawHorizontal(Canvas c, RecyclerView parent) {
        final int top = (mTop == 0) ? parent.getPaddingTop() : mTop;
        final int bottom = parent.getHeight() - ((mBottom == 0) ? parent.getPaddingBottom() : mBottom);

        final int childCount = parent.getChildCount();
        for (int i = 0; i < childCount - 1; i++) {
            final View child = parent.getChildAt(i);
            final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            // Mirrors drawVertical: the bar starts past the child's right margin and is mWidth
            // wide.
            final int left = child.getRight() + params.rightMargin;
            final int right = left + mWidth;

            mDivider.setBounds(left, top, right, bottom);
            mDivider.draw(c);
        }
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (mOrientation == VERTICAL_LIST) {
            // Every item, the last one included, gets the full thickness added below it, or to its
            // right in the other orientation.
            outRect.set(0, 0, 0, mHeight);
        } else {
            outRect.set(0, 0, mWidth, 0);
        }
    }
}
