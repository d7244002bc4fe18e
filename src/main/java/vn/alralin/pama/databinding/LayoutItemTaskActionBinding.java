/*
 * Exposes the action and name text views of the task action row layout as typed fields, and offers
 * static factories that either inflate that layout or wrap a view already inflated from it. Every
 * factory ends in a ViewDataBinding helper given the same layout resource. The overloads without a
 * component argument fill in DataBindingUtil's default component. Both fields are final and set
 * once in the constructor, so callers read them directly after inflate or bind returns.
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

public abstract class LayoutItemTaskActionBinding extends ViewDataBinding {
  @NonNull
  public final AppTextView textAction;

  @NonNull
  public final AppTextView textName;

  protected LayoutItemTaskActionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppTextView textAction, AppTextView textName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.textAction = textAction;
    this.textName = textName;
  }

  @NonNull
  public static LayoutItemTaskActionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, which stays null unless one has been registered through
    // DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutItemTaskActionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @NonNull Object component) {
    return ViewDataBinding.<LayoutItemTaskActionBinding>inflateInternal(inflater, R.layout.layout_item_task_action, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutItemTaskActionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutItemTaskActionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent with attachToRoot false, so the row comes back detached and the caller
    // must add it to a parent itself.
    return ViewDataBinding.<LayoutItemTaskActionBinding>inflateInternal(inflater, R.layout.layout_item_task_action, null, false, component);
  }

  public static LayoutItemTaskActionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutItemTaskActionBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from layout_item_task_action; the layout id
    // tells the helper which binding type to produce.
    return (LayoutItemTaskActionBinding)bind(component, view, R.layout.layout_item_task_action);
  }
}
