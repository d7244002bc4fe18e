/*
 * Gives typed access to the leaving-history layout, which holds a RecyclerView and a view for the
 * empty state, and provides inflate and bind factories for it. A concrete subclass finds the views
 * and passes them to the protected constructor. The short overloads fill in the default binding
 * component and then forward to the deprecated overloads, which take the component explicitly.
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

import vn.alralin.pama.R;

public abstract class FragmentLeavingHistoryBinding extends ViewDataBinding {
  /**
   * Declared as a plain View, so callers can change its visibility but get no typed access to its
   * children.
   */
  @NonNull
  public final View layoutNoData;

  @NonNull
  public final RecyclerView rcvLeavingHistory;

  /**
   * Stores the two views that were already looked up; no variables are declared.
   */
  protected FragmentLeavingHistoryBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View layoutNoData, RecyclerView rcvLeavingHistory) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutNoData = layoutNoData;
    this.rcvLeavingHistory = rcvLeavingHistory;
  }

  @NonNull
  public static FragmentLeavingHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards to the overload that takes a component, passing the default one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLeavingHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the leaving-history layout and, when attachToRoot is true, adds it to root.
    return ViewDataBinding.<FragmentLeavingHistoryBinding>inflateInternal(inflater, R.layout.fragment_leaving_history, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentLeavingHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLeavingHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Creates the view tree with no parent and leaves it unattached.
    return ViewDataBinding.<FragmentLeavingHistoryBinding>inflateInternal(inflater, R.layout.fragment_leaving_history, null, false, component);
  }

  public static FragmentLeavingHistoryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentLeavingHistoryBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast expects a view that came from the leaving-history layout.
    return (FragmentLeavingHistoryBinding)bind(component, view, R.layout.fragment_leaving_history);
  }
}
