/*
 * Typed binding for the activity_tap_activation layout, exposing its CoreToolbar as toolBar. The
 * inflate and bind overloads pass this layout id to ViewDataBinding and use DataBindingUtil's
 * default component when the caller gives none.
 */
package vn.alralin.pama.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import vn.alralin.pama.R;
import vn.alralin.pama.mvvm.presentation.base.CoreToolbar;

public abstract class ActivityTapActivationBinding extends ViewDataBinding {
  @NonNull
  public final CoreToolbar toolBar;

  /**
   * Stores the toolbar that the concrete subclass found; the final field cannot be reassigned
   * later.
   */
  protected ActivityTapActivationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CoreToolbar toolBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolBar = toolBar;
  }

  @NonNull
  public static ActivityTapActivationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true, the inflated tree is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTapActivationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityTapActivationBinding>inflateInternal(inflater, R.layout.activity_tap_activation, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityTapActivationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTapActivationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent and does not attach the tree, so the caller must add the root
    // view itself.
    return ViewDataBinding.<ActivityTapActivationBinding>inflateInternal(inflater, R.layout.activity_tap_activation, null, false, component);
  }

  public static ActivityTapActivationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityTapActivationBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the binding found for a view inflated from activity_tap_activation.
    return (ActivityTapActivationBinding)bind(component, view, R.layout.activity_tap_activation);
  }
}
