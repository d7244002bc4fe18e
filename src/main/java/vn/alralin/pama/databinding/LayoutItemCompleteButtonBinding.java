/*
 * Declares the binding type for layout_item_complete_button, whose only view, an
 * AppCompatTextView, is exposed as text. The inflate overloads without a component fetch
 * DataBindingUtil.getDefaultComponent and pass it to the matching deprecated overload. That
 * overload calls inflateInternal with this layout's id. bind(view) follows the same route, casting
 * what the library returns for a view from this layout.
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

public abstract class LayoutItemCompleteButtonBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView text;

  /**
   * _localFieldCount is how many observable fields the concrete binding tracks; text must be the
   * view from the inflated layout.
   */
  protected LayoutItemCompleteButtonBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatTextView text) {
    super(_bindingComponent, _root, _localFieldCount);
    this.text = text;
  }

  @NonNull
  public static LayoutItemCompleteButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is the one set through DataBindingUtil.setDefaultComponent, or null
    // when none was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutItemCompleteButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated view is added to root; with false, root only supplies
    // layout parameters.
    return ViewDataBinding.<LayoutItemCompleteButtonBinding>inflateInternal(inflater, R.layout.layout_item_complete_button, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutItemCompleteButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutItemCompleteButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and does not attach, so the caller must add the returned root
    // itself.
    return ViewDataBinding.<LayoutItemCompleteButtonBinding>inflateInternal(inflater, R.layout.layout_item_complete_button, null, false, component);
  }

  public static LayoutItemCompleteButtonBinding bind(@NonNull View view) {
    // Uses the default component, the same as the inflate overloads.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutItemCompleteButtonBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds because the library creates the binding class registered for this layout id.
    return (LayoutItemCompleteButtonBinding)bind(component, view, R.layout.layout_item_complete_button);
  }
}
