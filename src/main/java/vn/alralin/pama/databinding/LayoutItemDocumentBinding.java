/*
 * Declares the binding type for layout_item_document, which exposes a documentName text view and
 * one bindable variable of type File. The concrete subclass must implement setData. getData
 * returns whatever was last stored in mData. The inflate and bind overloads without a component
 * fetch DataBindingUtil.getDefaultComponent and pass it on. The deprecated overloads hand this
 * layout's id to the library's inflateInternal or bind.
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
import com.vn.alralin.domain.model.File;

import vn.alralin.pama.R;

/**
 * One file row of a document; the fragment sets the file and fills documentName itself.
 */
public abstract class LayoutItemDocumentBinding extends ViewDataBinding {
  /**
   * Taken from the inflated layout by the subclass constructor.
   */
  @NonNull
  public final AppCompatTextView documentName;

  @Bindable
  protected File mData;

  protected LayoutItemDocumentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatTextView documentName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.documentName = documentName;
  }

  /**
   * Implemented by the concrete binding, which is expected to store the value and schedule a
   * rebind.
   */
  public abstract void setData(@Nullable File data);

  @Nullable
  public File getData() {
    // Null until setData has been called with a value.
    return mData;
  }

  @NonNull
  public static LayoutItemDocumentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is null unless one was set through
    // DataBindingUtil.setDefaultComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutItemDocumentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the new row to root; false uses root only for layout parameters.
    return ViewDataBinding.<LayoutItemDocumentBinding>inflateInternal(inflater, R.layout.layout_item_document, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutItemDocumentBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, with the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutItemDocumentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The caller must add the returned root to a parent.
    return ViewDataBinding.<LayoutItemDocumentBinding>inflateInternal(inflater, R.layout.layout_item_document, null, false, component);
  }

  public static LayoutItemDocumentBinding bind(@NonNull View view) {
    // Binds a row already inflated from this layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutItemDocumentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds because the library creates the binding registered for this layout id.
    return (LayoutItemDocumentBinding)bind(component, view, R.layout.layout_item_document);
  }
}
