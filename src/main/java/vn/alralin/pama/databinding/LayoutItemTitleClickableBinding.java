/*
 * Exposes the image button and text view of the clickable title row layout as typed final fields,
 * and provides static factories for that layout. Each factory either inflates
 * layout_item_title_clickable or wraps a view already inflated from it, through a ViewDataBinding
 * helper. The overloads without a component argument fill in DataBindingUtil's default component.
 * Subclasses pass the located image view and text view to the constructor in that order.
 */
package vn.alralin.pama.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import vn.alralin.pama.R;

public abstract class LayoutItemTitleClickableBinding extends ViewDataBinding {
  @NonNull
  public final ImageView button;

  @NonNull
  public final AppCompatTextView text;

  /**
   * The argument order must match what the subclass passes; both views arrive already located in
   * the inflated tree.
   */
  protected LayoutItemTitleClickableBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView button, AppCompatTextView text) {
    super(_bindingComponent, _root, _localFieldCount);
    this.button = button;
    this.text = text;
  }

  @NonNull
  public static LayoutItemTitleClickableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutItemTitleClickableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @NonNull Object component) {
    // Inflates the clickable title layout under root; with attachToRoot false, root only
    // contributes layout parameters.
    return ViewDataBinding.<LayoutItemTitleClickableBinding>inflateInternal(inflater, R.layout.layout_item_title_clickable, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutItemTitleClickableBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutItemTitleClickableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and attachToRoot false: the caller receives a detached row and must add it to a
    // parent.
    return ViewDataBinding.<LayoutItemTitleClickableBinding>inflateInternal(inflater, R.layout.layout_item_title_clickable, null, false, component);
  }

  public static LayoutItemTitleClickableBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutItemTitleClickableBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only for views inflated from layout_item_title_clickable.
    return (LayoutItemTitleClickableBinding)bind(component, view, R.layout.layout_item_title_clickable);
  }
}
