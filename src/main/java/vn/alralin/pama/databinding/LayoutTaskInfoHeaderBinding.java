/*
 * Gives typed access to the five text views of the task info header layout and carries one
 * bindable WorkDetailData item. A caller inflates or binds the layout through the static
 * factories, then hands the item to setItem, and getItem reads back the protected mItem field.
 * Subclasses implement setItem, so how the item reaches the views is decided there. As with the
 * other layouts, the factories without a component forward DataBindingUtil's default component.
 */
package vn.alralin.pama.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.vn.alralin.domain.model.WorkDetailData;

import vn.alralin.pama.R;

public abstract class LayoutTaskInfoHeaderBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView taskName;

  @NonNull
  public final AppCompatTextView titleBuildingName;

  @NonNull
  public final AppCompatTextView titleTaskInfo;

  @NonNull
  public final AppCompatTextView titleTaskName;

  @NonNull
  public final AppCompatTextView txtBuildingName;

  @Bindable
  protected WorkDetailData mItem;

  /**
   * The five text views come in alphabetical order by field name and must match what the subclass
   * passes; swapping two AppCompatTextView arguments would still compile but wire the wrong views.
   */
  protected LayoutTaskInfoHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView taskName, AppCompatTextView titleBuildingName,
      AppCompatTextView titleTaskInfo, AppCompatTextView titleTaskName,
      AppCompatTextView txtBuildingName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.taskName = taskName;
    this.titleBuildingName = titleBuildingName;
    this.titleTaskInfo = titleTaskInfo;
    this.titleTaskName = titleTaskName;
    this.txtBuildingName = txtBuildingName;
  }

  /**
   * Nullable, so callers may pass null to clear the item; the concrete subclass defines what that
   * does to the views.
   */
  public abstract void setItem(@Nullable WorkDetailData item);

  @Nullable
  public WorkDetailData getItem() {
    // Hands back the same reference held in mItem, not a copy.
    return mItem;
  }

  @NonNull
  public static LayoutTaskInfoHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutTaskInfoHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @NonNull Object component) {
    // Carries the header layout's resource id into the shared helper; attachToRoot decides whether
    // the header is added to root.
    return ViewDataBinding.<LayoutTaskInfoHeaderBinding>inflateInternal(inflater, R.layout.layout_task_info_header, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutTaskInfoHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutTaskInfoHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the header comes back detached and the caller places it.
    return ViewDataBinding.<LayoutTaskInfoHeaderBinding>inflateInternal(inflater, R.layout.layout_task_info_header, null, false, component);
  }

  public static LayoutTaskInfoHeaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutTaskInfoHeaderBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view inflated from layout_task_info_header; after binding, the item still has to be
    // supplied through setItem.
    return (LayoutTaskInfoHeaderBinding)bind(component, view, R.layout.layout_task_info_header);
  }
}
