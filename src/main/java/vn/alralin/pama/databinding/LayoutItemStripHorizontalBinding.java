/*
 * Offers typed access to the EpoxyRecyclerView of the horizontal strip item layout. The binding is
 * made by inflating the layout or by binding a view inflated from it elsewhere. Each
 * default-component overload looks up DataBindingUtil's default component and forwards to the
 * deprecated overload, which calls ViewDataBinding with R.layout.layout_item_strip_horizontal.
 */
package vn.alralin.pama.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.epoxy.EpoxyRecyclerView;

import vn.alralin.pama.R;

public abstract class LayoutItemStripHorizontalBinding extends ViewDataBinding {
  @NonNull
  public final EpoxyRecyclerView recyclerView;

  /**
   * The recycler view is kept in a public final field so holders can configure it after inflation.
   */
  protected LayoutItemStripHorizontalBinding(Object _bindingComponent, View _root,
      int _localFieldCount, EpoxyRecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
  }

  @NonNull
  public static LayoutItemStripHorizontalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Inflate and optionally attach to root, using the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutItemStripHorizontalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Deprecated because it accepts an arbitrary component object in place of the registered
    // default.
    return ViewDataBinding.<LayoutItemStripHorizontalBinding>inflateInternal(inflater, R.layout.layout_item_strip_horizontal, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutItemStripHorizontalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutItemStripHorizontalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The returned root has no parent; callers attach it themselves.
    return ViewDataBinding.<LayoutItemStripHorizontalBinding>inflateInternal(inflater, R.layout.layout_item_strip_horizontal, null, false, component);
  }

  public static LayoutItemStripHorizontalBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutItemStripHorizontalBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Casting the looked-up binding means the view must come from layout_item_strip_horizontal.
    return (LayoutItemStripHorizontalBinding)bind(component, view, R.layout.layout_item_strip_horizontal);
  }
}
