/*
 * Binds the fragment_emlpyee_leaving_history layout, exposing a back button image, a FrameLayout
 * named line, a TabLayout and a ViewPager2 as final fields. Static inflate overloads create the
 * tree from that layout, and bind wraps an existing one. The overloads without a component
 * argument use DataBindingUtil's default component and forward to the deprecated variants, which
 * call ViewDataBinding's inflateInternal or bind. The class declares no data variables, so it only
 * offers typed access to these four views.
 */
package vn.alralin.pama.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import vn.alralin.pama.R;

public abstract class FragmentEmlpyeeLeavingHistoryBinding extends ViewDataBinding {
    @NonNull

    public final AppCompatImageView btnBackButton;
    @NonNull
    public final FrameLayout line;
    @NonNull
    public final TabLayout tabLayout;
    @NonNull
    public final ViewPager2 viewpager;

    /**
     * Stores the four views resolved from the tree; the superclass keeps the root view that
     * getRoot returns and the count of observed fields.
     */
    protected FragmentEmlpyeeLeavingHistoryBinding(Object _bindingComponent, View _root,
            int _localFieldCount, AppCompatImageView btnBackButton, FrameLayout line,
            TabLayout tabLayout, ViewPager2 viewpager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnBackButton = btnBackButton;
        this.line = line;
        this.tabLayout = tabLayout;
        this.viewpager = viewpager;
    }

    @NonNull
    public static FragmentEmlpyeeLeavingHistoryBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentEmlpyeeLeavingHistoryBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true the tree joins root at once; with false, root only lends layout
        // parameters, and a null root gives a standalone tree.
        return ViewDataBinding.<FragmentEmlpyeeLeavingHistoryBinding>inflateInternal(inflater, R.layout.fragment_emlpyee_leaving_history, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentEmlpyeeLeavingHistoryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentEmlpyeeLeavingHistoryBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Inflates with no parent, so the caller attaches the returned root itself, for example as
        // a fragment's view.
        return ViewDataBinding.<FragmentEmlpyeeLeavingHistoryBinding>inflateInternal(inflater, R.layout.fragment_emlpyee_leaving_history, null, false, component);
    }

    public static FragmentEmlpyeeLeavingHistoryBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentEmlpyeeLeavingHistoryBinding bind(@NonNull View view,
            @Nullable Object component) {
        // The cast expects view to be the root of a fragment_emlpyee_leaving_history tree, since
        // bind resolves the binding by that layout id.
        return (FragmentEmlpyeeLeavingHistoryBinding)bind(component, view, R.layout.fragment_emlpyee_leaving_history);
    }
}
