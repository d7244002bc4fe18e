/*
 * Gives typed access to the views of the leave-management date-filter layout, with factory methods
 * that inflate or bind that layout. The protected constructor stores views that a concrete
 * subclass has already found. Callers use inflate to create new views, or bind to attach to views
 * that already exist. The non-deprecated overloads fill in the default binding component and then
 * delegate to the deprecated overloads, which take the component explicitly.
 */
package vn.alralin.pama.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import vn.alralin.pama.R;

/**
 * Holds final references only and declares no bindable variables.
 */
public abstract class FragmentLeaveManagemtDateFilterBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView btnApply;

  @NonNull
  public final AppCompatImageView btnClearDateFilter;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final FrameLayout line;

  /**
   * Refers to a LinearLayout in the layout that has the id root_view, which is separate from the
   * binding's own root view.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView title;

  @NonNull
  public final AppCompatTextView txtFromDate;

  @NonNull
  public final AppCompatTextView txtToDate;

  /**
   * The subclass passes in the views it looked up, and this constructor only stores them; the
   * layout-specific count of observable fields is passed on to ViewDataBinding.
   */
  protected FragmentLeaveManagemtDateFilterBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatTextView btnApply, AppCompatImageView btnClearDateFilter,
      Guideline guideline, FrameLayout line, LinearLayout rootView, AppCompatTextView title,
      AppCompatTextView txtFromDate, AppCompatTextView txtToDate) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnApply = btnApply;
    this.btnClearDateFilter = btnClearDateFilter;
    this.guideline = guideline;
    this.line = line;
    this.rootView = rootView;
    this.title = title;
    this.txtFromDate = txtFromDate;
    this.txtToDate = txtToDate;
  }

  @NonNull
  public static FragmentLeaveManagemtDateFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls through to the four-argument overload with the default component that DataBindingUtil
    // holds.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLeaveManagemtDateFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the date-filter layout resource and returns its binding. With
    // attachToRoot true, the new view is also added to root.
    return ViewDataBinding.<FragmentLeaveManagemtDateFilterBinding>inflateInternal(inflater, R.layout.fragment_leave_managemt_date_filter, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentLeaveManagemtDateFilterBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds the layout without a parent, so any layout parameters must be supplied by the caller
    // later.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLeaveManagemtDateFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attach set to false yields a detached view tree.
    return ViewDataBinding.<FragmentLeaveManagemtDateFilterBinding>inflateInternal(inflater, R.layout.fragment_leave_managemt_date_filter, null, false, component);
  }

  public static FragmentLeaveManagemtDateFilterBinding bind(@NonNull View view) {
    // Binds to a view that already exists, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentLeaveManagemtDateFilterBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only if the view was inflated from the date-filter layout.
    return (FragmentLeaveManagemtDateFilterBinding)bind(component, view, R.layout.fragment_leave_managemt_date_filter);
  }
}
