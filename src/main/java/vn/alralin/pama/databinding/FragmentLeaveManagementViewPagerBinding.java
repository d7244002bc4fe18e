/*
 * Binds the leave management pager screen: a toolbar, a search field with a clear icon, filter and
 * date-filter controls with a label, a tab strip and a ViewPager2. It declares no bindable
 * variables, so it only exposes the views. The static factories inflate
 * fragment_leave_management_view_pager, or wrap a view already inflated from it. When no component
 * is given, they pass DataBindingUtil.getDefaultComponent().
 */
package vn.alralin.pama.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import vn.alralin.pama.R;
import vn.alralin.pama.mvvm.presentation.base.CoreToolbar;

/**
 * All fields are final and assigned once by the constructor, so each stays tied to the same view
 * for the life of the binding.
 */
public abstract class FragmentLeaveManagementViewPagerBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView btnClearTextFilter;

  /**
   * btnFilter is a LinearLayout, not a button widget, and txtBtnFilter is a separate text view, so
   * click handling and label updates go to two different fields.
   */
  @NonNull
  public final LinearLayout btnFilter;

  @NonNull
  public final AppCompatImageView btnFilterDate;

  @NonNull
  public final AppCompatEditText edtSearch;

  @NonNull
  public final ConstraintLayout layoutTextFilter;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final CoreToolbar toolbar;

  @NonNull
  public final AppCompatTextView txtBtnFilter;

  @NonNull
  public final ViewPager2 viewpager;

  /**
   * The two AppCompatImageView arguments, btnClearTextFilter and btnFilterDate, share a type, so
   * swapping them would compile but wire the wrong icon into each field.
   */
  protected FragmentLeaveManagementViewPagerBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView btnClearTextFilter, LinearLayout btnFilter,
      AppCompatImageView btnFilterDate, AppCompatEditText edtSearch,
      ConstraintLayout layoutTextFilter, TabLayout tabLayout, CoreToolbar toolbar,
      AppCompatTextView txtBtnFilter, ViewPager2 viewpager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnClearTextFilter = btnClearTextFilter;
    this.btnFilter = btnFilter;
    this.btnFilterDate = btnFilterDate;
    this.edtSearch = edtSearch;
    this.layoutTextFilter = layoutTextFilter;
    this.tabLayout = tabLayout;
    this.toolbar = toolbar;
    this.txtBtnFilter = txtBtnFilter;
    this.viewpager = viewpager;
  }

  /**
   * When attachToRoot is true the inflated screen is also added to root; when false, root, if
   * given, only supplies layout parameters.
   */
  @NonNull
  public static FragmentLeaveManagementViewPagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLeaveManagementViewPagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentLeaveManagementViewPagerBinding>inflateInternal(inflater, R.layout.fragment_leave_management_view_pager, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and does not attach, leaving placement to the caller.
   */
  @NonNull
  public static FragmentLeaveManagementViewPagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLeaveManagementViewPagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentLeaveManagementViewPagerBinding>inflateInternal(inflater, R.layout.fragment_leave_management_view_pager, null, false, component);
  }

  /**
   * The view passed in is expected to come from fragment_leave_management_view_pager, the layout
   * id that the base bind is given.
   */
  public static FragmentLeaveManagementViewPagerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentLeaveManagementViewPagerBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Casts the general binding returned by the base bind to this type.
    return (FragmentLeaveManagementViewPagerBinding)bind(component, view, R.layout.fragment_leave_management_view_pager);
  }
}
