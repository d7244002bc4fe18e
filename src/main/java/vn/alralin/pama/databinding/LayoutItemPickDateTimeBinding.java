/*
 * Gives typed access to the start-date and end-date text views of the date-range item layout. It
 * builds that access either by inflating the layout or by attaching to a view already inflated
 * from it. Each overload without a component argument forwards to its deprecated twin, passing the
 * globally set default component. So every path ends in a ViewDataBinding helper keyed by this one
 * layout resource.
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

public abstract class LayoutItemPickDateTimeBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView textEndDate;

  @NonNull
  public final AppCompatTextView textStartDate;

  /**
   * Called once the views have been located. The two text views are stored as final fields and are
   * never reassigned.
   */
  protected LayoutItemPickDateTimeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView textEndDate, AppCompatTextView textStartDate) {
    super(_bindingComponent, _root, _localFieldCount);
    this.textEndDate = textEndDate;
    this.textStartDate = textStartDate;
  }

  @NonNull
  public static LayoutItemPickDateTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true, the inflated tree is added to root. If root is null, the view gets
    // no parent layout params and is attached nowhere.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutItemPickDateTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Deprecated so that callers use the default component. The component argument can still
    // replace it for this one inflation.
    return ViewDataBinding.<LayoutItemPickDateTimeBinding>inflateInternal(inflater, R.layout.layout_item_pick_date_time, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutItemPickDateTimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutItemPickDateTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so the caller must add getRoot() to a container
    // itself.
    return ViewDataBinding.<LayoutItemPickDateTimeBinding>inflateInternal(inflater, R.layout.layout_item_pick_date_time, null, false, component);
  }

  public static LayoutItemPickDateTimeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutItemPickDateTimeBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a layout_item_pick_date_time tree, since the result is cast to
    // this class.
    return (LayoutItemPickDateTimeBinding)bind(component, view, R.layout.layout_item_pick_date_time);
  }
}
