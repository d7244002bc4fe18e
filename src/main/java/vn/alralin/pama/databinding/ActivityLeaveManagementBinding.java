/*
 * Typed binding for the activity_leave_management layout, exposing its fragment container and
 * progress bar as fields. The static inflate and bind methods all pass that layout id to
 * ViewDataBinding, and the overloads without a component argument use DataBindingUtil's default
 * component. inflate builds a new view tree, while bind wraps a tree that was already inflated
 * from this layout.
 */
package vn.alralin.pama.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import vn.alralin.pama.R;

public abstract class ActivityLeaveManagementBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout fragmentContainer;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * The fields are final, so the view references are fixed once a concrete subclass calls this
   * constructor.
   */
  protected ActivityLeaveManagementBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout fragmentContainer, ProgressBar progressBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fragmentContainer = fragmentContainer;
    this.progressBar = progressBar;
  }

  @NonNull
  public static ActivityLeaveManagementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component; with attachToRoot true, the inflated tree is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLeaveManagementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityLeaveManagementBinding>inflateInternal(inflater, R.layout.activity_leave_management, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityLeaveManagementBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes through the overload that inflates with no parent and does not attach the tree.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLeaveManagementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityLeaveManagementBinding>inflateInternal(inflater, R.layout.activity_leave_management, null, false, component);
  }

  public static ActivityLeaveManagementBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLeaveManagementBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from activity_leave_management, because the binding is looked up by that
    // layout id and then cast to this type.
    return (ActivityLeaveManagementBinding)bind(component, view, R.layout.activity_leave_management);
  }
}
