/*
 * Types the text view of the small title row layout and provides the inflate and bind factories
 * for it. The factories without a component supply DataBindingUtil's default component. All paths
 * pass layout_item_title_small to a ViewDataBinding helper, which creates the concrete binding.
 * The text view comes in once through the constructor and never changes.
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

public abstract class LayoutItemTitleSmallBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView text;

  /**
   * Called from a subclass, which passes the text view it mapped from the inflated tree.
   */
  protected LayoutItemTitleSmallBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView text) {
    super(_bindingComponent, _root, _localFieldCount);
    this.text = text;
  }

  @NonNull
  public static LayoutItemTitleSmallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutItemTitleSmallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @NonNull Object component) {
    // Both inflate overloads that take a parent meet here; attachToRoot decides whether the row is
    // added to root or root only supplies layout parameters.
    return ViewDataBinding.<LayoutItemTitleSmallBinding>inflateInternal(inflater, R.layout.layout_item_title_small, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutItemTitleSmallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutItemTitleSmallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses no parent at all, so the row's outermost layout_ attributes take effect only once it is
    // added somewhere.
    return ViewDataBinding.<LayoutItemTitleSmallBinding>inflateInternal(inflater, R.layout.layout_item_title_small, null, false, component);
  }

  public static LayoutItemTitleSmallBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutItemTitleSmallBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view that already exists; no inflation is done and the view must come from
    // layout_item_title_small.
    return (LayoutItemTitleSmallBinding)bind(component, view, R.layout.layout_item_title_small);
  }
}
