/*
 * Gives typed access to the two views of the activity_work_detail layout, a CoreToolbar and a
 * FrameLayout container, and supplies static factories that either inflate that layout or attach
 * to an already inflated view. Each public factory without a component argument forwards to its
 * deprecated twin with DataBindingUtil's default component. Both paths then end in
 * ViewDataBinding's inflateInternal or bind with R.layout.activity_work_detail.
 */
package vn.alralin.pama.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import vn.alralin.pama.R;
import vn.alralin.pama.mvvm.presentation.base.CoreToolbar;

public abstract class ActivityWorkDetailBinding extends ViewDataBinding {
    @NonNull

    public final CoreToolbar actionbar;
    @NonNull
    public final FrameLayout fragmentContainer;

    /**
     * Subclasses pass in views already resolved from the layout; the fields are final, so a
     * binding keeps the same view instances for its lifetime.
     */
    protected ActivityWorkDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
            CoreToolbar actionbar, FrameLayout fragmentContainer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionbar = actionbar;
        this.fragmentContainer = fragmentContainer;
    }

    @NonNull
    public static ActivityWorkDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityWorkDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true the inflated tree is added to root; with false, root only
        // supplies layout parameters, and a null root gives a detached tree.
        return ViewDataBinding.<ActivityWorkDetailBinding>inflateInternal(inflater, R.layout.activity_work_detail, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityWorkDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityWorkDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Passing a null root and false inflates a standalone tree that the caller must attach
        // itself, for example through setContentView.
        return ViewDataBinding.<ActivityWorkDetailBinding>inflateInternal(inflater, R.layout.activity_work_detail, null, false, component);
    }

    public static ActivityWorkDetailBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityWorkDetailBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes view is the root of an activity_work_detail tree, since bind resolves
        // the binding by that layout id.
        return (ActivityWorkDetailBinding)bind(component, view, R.layout.activity_work_detail);
    }
}
