/*
 * Gives typed access to the name and value text views of the task detail row layout. Instances are
 * built either by inflating that layout or by binding to a view already inflated from it.
 * Overloads without a component argument delegate to the ones that take one, passing
 * DataBindingUtil's default component. Every path hands the same layout resource to the
 * ViewDataBinding helpers.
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
import vn.alralin.pama.widgets.AppTextView;

public abstract class LayoutItemTaskDetailBinding extends ViewDataBinding {
  @NonNull
  public final AppTextView textName;

  @NonNull
  public final AppTextView textValue;

  /**
   * The class is abstract, so this runs from a subclass, which passes in the views it located;
   * both fields then stay fixed for the binding's life.
   */
  protected LayoutItemTaskDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppTextView textName, AppTextView textValue) {
    super(_bindingComponent, _root, _localFieldCount);
    this.textName = textName;
    this.textValue = textValue;
  }

  @NonNull
  public static LayoutItemTaskDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated row is added to root; with false, root only supplies
    // layout parameters for the row's outermost view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutItemTaskDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @NonNull Object component) {
    return ViewDataBinding.<LayoutItemTaskDetailBinding>inflateInternal(inflater, R.layout.layout_item_task_detail, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutItemTaskDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutItemTaskDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutItemTaskDetailBinding>inflateInternal(inflater, R.layout.layout_item_task_detail, null, false, component);
  }

  public static LayoutItemTaskDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutItemTaskDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // No inflation happens here; the existing view hierarchy is wrapped in a binding chosen by
    // this layout id.
    return (LayoutItemTaskDetailBinding)bind(component, view, R.layout.layout_item_task_detail);
  }
}
