/*
 * Declares the binding type for the note-editing item layout, exposing a single AppCompatEditText
 * named text, with factories that inflate the layout or wrap a view already built from it. Shorter
 * inflate and bind overloads fill in DataBindingUtil's default component and hand off to the
 * longer ones. The longer ones call inflateInternal or ViewDataBinding.bind with this layout's id
 * and cast the result.
 */
package vn.alralin.pama.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import vn.alralin.pama.R;

public abstract class LayoutItemEditNoteBinding extends ViewDataBinding {
  /**
   * Assigned once in the constructor; the implementation takes it from the root slot, so it is the
   * layout's root view.
   */
  @NonNull
  public final AppCompatEditText text;

  protected LayoutItemEditNoteBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatEditText text) {
    // The root and the subclass's count of observed fields go to the parent.
    super(_bindingComponent, _root, _localFieldCount);
    this.text = text;
  }

  @NonNull
  public static LayoutItemEditNoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component, then defers to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutItemEditNoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates layout_item_edit_note; root is used only as far as attachToRoot allows.
    return ViewDataBinding.<LayoutItemEditNoteBinding>inflateInternal(inflater, R.layout.layout_item_edit_note, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutItemEditNoteBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component and the parentless overload.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutItemEditNoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Without a parent and with attachToRoot false, the caller receives a detached root to add
    // itself.
    return ViewDataBinding.<LayoutItemEditNoteBinding>inflateInternal(inflater, R.layout.layout_item_edit_note, null, false, component);
  }

  public static LayoutItemEditNoteBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutItemEditNoteBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind builds the binding chosen by this layout id, and the result is cast to
    // this type.
    return (LayoutItemEditNoteBinding)bind(component, view, R.layout.layout_item_edit_note);
  }
}
