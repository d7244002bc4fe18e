/*
 * Binds the leave list layout to three views: a RecyclerView, a pull-to-refresh container and a
 * no-data view. It declares no bindable variables. The static factories either inflate
 * fragment_leave_management_list or wrap a view already built from it, filling in the default
 * component when none is given.
 */
package vn.alralin.pama.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import vn.alralin.pama.R;

/**
 * Holds only view references; with no model and no setter, content and visibility are left to the
 * code that uses the binding.
 */
public abstract class FragmentLeaveManagementListBinding extends ViewDataBinding {
  @NonNull
  public final View layoutNoData;

  @NonNull
  public final RecyclerView rcvLeaveManagement;

  @NonNull
  public final SwipeRefreshLayout swipeFreshLayout;

  /**
   * layoutNoData is typed as a plain View, so callers get only View methods on it without a cast.
   */
  protected FragmentLeaveManagementListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View layoutNoData, RecyclerView rcvLeaveManagement,
      SwipeRefreshLayout swipeFreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutNoData = layoutNoData;
    this.rcvLeaveManagement = rcvLeaveManagement;
    this.swipeFreshLayout = swipeFreshLayout;
  }

  /**
   * When attachToRoot is true the inflated list is also added to root; otherwise root, if given,
   * only provides layout parameters.
   */
  @NonNull
  public static FragmentLeaveManagementListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLeaveManagementListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentLeaveManagementListBinding>inflateInternal(inflater, R.layout.fragment_leave_management_list, root, attachToRoot, component);
  }

  /**
   * No parent is given, so the inflated root gets no layout parameters from a container and stays
   * detached.
   */
  @NonNull
  public static FragmentLeaveManagementListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLeaveManagementListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentLeaveManagementListBinding>inflateInternal(inflater, R.layout.fragment_leave_management_list, null, false, component);
  }

  public static FragmentLeaveManagementListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentLeaveManagementListBinding bind(@NonNull View view,
      @Nullable Object component) {
    // A cast is needed because the base bind returns a general binding; the layout id selects
    // which one to build.
    return (FragmentLeaveManagementListBinding)bind(component, view, R.layout.fragment_leave_management_list);
  }
}
