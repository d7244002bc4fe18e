/*
 * Binds the fragment_department_of_management layout, exposing a SearchView, a RecyclerView and a
 * LinearLayout named rootView as final fields. Static inflate overloads build the view tree from
 * that layout, and bind wraps a tree that is already inflated. The overloads without a component
 * parameter substitute DataBindingUtil's default component and forward to the deprecated variants,
 * which call ViewDataBinding's inflateInternal or bind. The class declares no data variables, so
 * it serves only as a typed holder for these views.
 */
package vn.alralin.pama.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import vn.alralin.pama.R;

public abstract class FragmentDepartmentOfManagementBinding extends ViewDataBinding {
    @NonNull

    public final RecyclerView rcvDepartment;
    @NonNull
    public final LinearLayout rootView;
    @NonNull
    public final SearchView searchView;

    /**
     * Stores the three resolved views; the superclass keeps _root, which is what getRoot returns,
     * separately from the rootView field.
     */
    protected FragmentDepartmentOfManagementBinding(Object _bindingComponent, View _root,
            int _localFieldCount, RecyclerView rcvDepartment, LinearLayout rootView,
            SearchView searchView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rcvDepartment = rcvDepartment;
        this.rootView = rootView;
        this.searchView = searchView;
    }

    @NonNull
    public static FragmentDepartmentOfManagementBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentDepartmentOfManagementBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Root and attachToRoot follow LayoutInflater rules: true adds the tree to root, false
        // uses root only for layout parameters, and a null root leaves the tree detached.
        return ViewDataBinding.<FragmentDepartmentOfManagementBinding>inflateInternal(inflater, R.layout.fragment_department_of_management, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentDepartmentOfManagementBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentDepartmentOfManagementBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // No parent is given, so the tree is returned unattached for the caller to place, for
        // example as a fragment's view.
        return ViewDataBinding.<FragmentDepartmentOfManagementBinding>inflateInternal(inflater, R.layout.fragment_department_of_management, null, false, component);
    }

    public static FragmentDepartmentOfManagementBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentDepartmentOfManagementBinding bind(@NonNull View view,
            @Nullable Object component) {
        // The cast assumes view is the root of a fragment_department_of_management tree, because
        // bind resolves the binding by that layout id.
        return (FragmentDepartmentOfManagementBinding)bind(component, view, R.layout.fragment_department_of_management);
    }
}
