// Stand-in for TopSnackbar (com.androidadvance.topsnackbar, a library no registry serves): a bar
// with one message line shown at the top of the screen for a while, with an optional icon on its
// left. Only what the app calls. Its text view has the id snackbar_text, as in the library.
package com.androidadvance.topsnackbar;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;

public final class TSnackbar {
    public static final int LENGTH_INDEFINITE = -2;
    public static final int LENGTH_SHORT = -1;
    public static final int LENGTH_LONG = 0;

    private final ViewGroup parent;
    private final LinearLayout view;
    private final TextView text;
    private final int duration;

    private TSnackbar(ViewGroup parent, CharSequence message, int duration) {
        this.parent = parent;
        this.duration = duration;
        Context context = parent.getContext();
        view = new LinearLayout(context);
        view.setOrientation(LinearLayout.HORIZONTAL);
        view.setGravity(Gravity.CENTER_VERTICAL);
        view.setBackgroundColor(Color.parseColor("#323232"));
        int pad = dp(context, 12);
        view.setPadding(pad, pad, pad, pad);
        text = new TextView(context);
        text.setId(com.google.android.material.R.id.snackbar_text);
        text.setTextColor(Color.WHITE);
        text.setText(message);
        view.addView(text, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    public static TSnackbar make(View view, CharSequence text, int duration) {
        ViewGroup parent = findSuitableParent(view);
        if (parent == null) {
            throw new IllegalArgumentException("No suitable parent found from the given view. Please provide a valid view.");
        }
        return new TSnackbar(parent, text, duration);
    }

    public static TSnackbar make(View view, int resId, int duration) {
        return make(view, view.getResources().getText(resId), duration);
    }

    /** The nearest CoordinatorLayout, else the window's content frame, else the outermost frame. */
    private static ViewGroup findSuitableParent(View view) {
        ViewGroup fallback = null;
        while (view != null) {
            if (view instanceof CoordinatorLayout) return (ViewGroup) view;
            if (view instanceof FrameLayout) {
                if (view.getId() == android.R.id.content) return (ViewGroup) view;
                fallback = (ViewGroup) view;
            }
            ViewParent p = view.getParent();
            view = p instanceof View ? (View) p : null;
        }
        return fallback;
    }

    /** An icon left of the text, drawn sizeDp square. */
    public TSnackbar setIconLeft(int drawableRes, float sizeDp) {
        Drawable d = ContextCompat.getDrawable(view.getContext(), drawableRes);
        if (d != null) {
            int px = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, sizeDp, view.getResources().getDisplayMetrics());
            d = d.mutate();
            d.setBounds(0, 0, px, px);
        }
        Drawable[] old = text.getCompoundDrawables();
        text.setCompoundDrawables(d, old[1], old[2], old[3]);
        return this;
    }

    public TSnackbar setIconPadding(int padding) {
        text.setCompoundDrawablePadding(padding);
        return this;
    }

    public TSnackbar setText(CharSequence message) {
        text.setText(message);
        return this;
    }

    public View getView() {
        return view;
    }

    public boolean isShown() {
        return view.getParent() != null;
    }

    /**
     * The bar is added at once, with no slide-in animation and no queue, so two bars can show
     * together; the library animates it in and shows one at a time.
     */
    public void show() {
        ViewGroup.LayoutParams lp;
        if (parent instanceof CoordinatorLayout) {
            CoordinatorLayout.LayoutParams c = new CoordinatorLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            c.gravity = Gravity.TOP;
            lp = c;
        } else {
            lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP);
        }
        parent.addView(view, lp);
        if (duration != LENGTH_INDEFINITE) {
            view.postDelayed(this::dismiss, duration == LENGTH_SHORT ? 1500 : 2750);
        }
    }

    public void dismiss() {
        if (view.getParent() == parent) parent.removeView(view);
    }

    private static int dp(Context context, int dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density);
    }
}
