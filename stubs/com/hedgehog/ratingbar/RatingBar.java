// Stand-in for the hedgehog RatingBar (com.hedgehog.ratingbar, served by no registry): a row of
// five stars drawn as dots, filled up to the star value (halves drawn half filled). Only the
// members the app calls.
package com.hedgehog.ratingbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

public class RatingBar extends View {
    private static final int STAR_COUNT = 5;
    private final Paint filled = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint empty = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float size;
    private float star;

    public RatingBar(Context context) {
        this(context, null);
    }

    /**
     * The attributes go only to View and are never read, so the star count, size and look are
     * fixed here, whereas the library takes them from layout attributes.
     */
    public RatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        size = 20 * getResources().getDisplayMetrics().density;
        filled.setColor(0xFFFFB300);
        empty.setColor(0xFFDDDDDD);
    }

    public void setStar(float starCount) {
        star = Math.max(0f, Math.min(STAR_COUNT, starCount));
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(resolveSize((int) (size * STAR_COUNT * 1.25f), widthMeasureSpec),
                resolveSize((int) size, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float r = size / 2f;
        for (int i = 0; i < STAR_COUNT; i++) {
            float cx = r + i * size * 1.25f;
            canvas.drawCircle(cx, r, r, empty);
            float part = Math.max(0f, Math.min(1f, star - i));
            if (part > 0f) {
                canvas.save();
                canvas.clipRect(new RectF(cx - r, 0, cx - r + size * part, size));
                canvas.drawCircle(cx, r, r, filled);
                canvas.restore();
            }
        }
    }
}
