/*
 * Wraps the activity_work_report layout, exposing its AppBarLayout, its Toolbar, the AppTextView
 * title and a FrameLayout container as final fields. Its static inflate and bind factories all
 * resolve against R.layout.activity_work_report. The overloads without a component argument
 * forward to the deprecated ones with DataBindingUtil's default component, and those call
 * ViewDataBinding's inflateInternal or bind. The class holds no data variables, so it only offers
 * typed access to these four views.
 */
package vn.alralin.pama.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;

import vn.alralin.pama.R;
import vn.alralin.pama.widgets.AppTextView;

public abstract class ActivityWorkReportBinding extends ViewDataBinding {
    @NonNull

    public final AppBarLayout actionbar;
    @NonNull
    public final FrameLayout container;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final AppTextView toolbarTitle;

    /**
     * Views arrive here already looked up from the inflated tree; the constructor only stores
     * them, so all four are set before any caller can reach them.
     */
    protected ActivityWorkReportBinding(Object _bindingComponent, View _root, int _localFieldCount,
            AppBarLayout actionbar, FrameLayout container, Toolbar toolbar,
            AppTextView toolbarTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionbar = actionbar;
        this.container = container;
        this.toolbar = toolbar;
        this.toolbarTitle = toolbarTitle;
    }

    @NonNull
    public static ActivityWorkReportBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityWorkReportBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // attachToRoot decides whether the new tree is added to root at once or only borrows
        // root's layout parameters; a null root always yields a detached tree.
        return ViewDataBinding.<ActivityWorkReportBinding>inflateInternal(inflater, R.layout.activity_work_report, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityWorkReportBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityWorkReportBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Inflates with no parent, so the returned root view has no parent layout parameters until
        // the caller attaches it.
        return ViewDataBinding.<ActivityWorkReportBinding>inflateInternal(inflater, R.layout.activity_work_report, null, false, component);
    }

    public static ActivityWorkReportBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityWorkReportBinding bind(@NonNull View view, @Nullable Object component) {
        // Only a view inflated from activity_work_report fits this type; the cast relies on bind
        // matching that layout id.
        return (ActivityWorkReportBinding)bind(component, view, R.layout.activity_work_report);
    }
}
