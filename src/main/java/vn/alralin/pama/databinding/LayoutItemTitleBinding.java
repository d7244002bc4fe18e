/*
 * Types the one text view of the title row layout and provides factories that inflate that layout
 * or wrap an existing view from it. The overloads without a component pass DataBindingUtil's
 * default component to the overloads that take one. Those overloads call a ViewDataBinding helper
 * with the title layout's resource id. A subclass supplies the text view through the constructor.
 */
package vn.alralin.pama.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import vn.alralin.pama.R;

public abstract class LayoutItemTitleBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView text;

  /**
   * Protected and the class abstract, so the text view arrives from a subclass that has already
   * located it in the inflated tree.
   */
  protected LayoutItemTitleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView text) {
    super(_bindingComponent, _root, _localFieldCount);
    this.text = text;
  }

  @NonNull
  public static LayoutItemTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutItemTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @NonNull Object component) {
    // Every inflate overload with a parent argument converges here, carrying the title layout id
    // into the shared helper.
    return ViewDataBinding.<LayoutItemTitleBinding>inflateInternal(inflater, R.layout.layout_item_title, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutItemTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutItemTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutItemTitleBinding>inflateInternal(inflater, R.layout.layout_item_title, null, false, component);
  }

  public static LayoutItemTitleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutItemTitleBinding bind(@NonNull View view, @Nullable Object component) {
    // Returns the view wrapped as a title binding; it fails unless the view was inflated from
    // layout_item_title.
    return (LayoutItemTitleBinding)bind(component, view, R.layout.layout_item_title);
  }
}
