/*
 * Gives typed access to the views of the leave-day response dialog: its title, close and send
 * buttons, a text input with an error label and a length counter. The class stores the views a
 * concrete subclass finds and offers inflate and bind factories for this layout. The
 * non-deprecated overloads pass the default binding component on to the deprecated ones, which
 * call into ViewDataBinding.
 */
package vn.alralin.pama.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import vn.alralin.pama.R;
import vn.alralin.pama.widgets.AppEditText;

/**
 * Declares no bindable variables, so the views are filled in from code and not by binding
 * expressions.
 */
public abstract class FragmentResponseLeaveDayDialogBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView btnClose;

  @NonNull
  public final AppCompatButton btnSend;

  @NonNull
  public final FrameLayout line;

  /**
   * Uses the app's own AppEditText widget instead of a standard AppCompat view.
   */
  @NonNull
  public final AppEditText txtContentDialog;

  @NonNull
  public final AppCompatTextView txtContentError;

  @NonNull
  public final AppCompatTextView txtLengthInputNumber;

  @NonNull
  public final AppCompatTextView txtTitleContentDialog;

  @NonNull
  public final AppCompatTextView txtTitleDialog;

  /**
   * The order of parameters fixes which slot of the subclass's bindings array fills each field, so
   * both sides have to change together.
   */
  protected FragmentResponseLeaveDayDialogBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView btnClose, AppCompatButton btnSend,
      FrameLayout line, AppEditText txtContentDialog, AppCompatTextView txtContentError,
      AppCompatTextView txtLengthInputNumber, AppCompatTextView txtTitleContentDialog,
      AppCompatTextView txtTitleDialog) {
    // The local field count from the subclass is passed to ViewDataBinding, which uses it for
    // observable fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnClose = btnClose;
    this.btnSend = btnSend;
    this.line = line;
    this.txtContentDialog = txtContentDialog;
    this.txtContentError = txtContentError;
    this.txtLengthInputNumber = txtLengthInputNumber;
    this.txtTitleContentDialog = txtTitleContentDialog;
    this.txtTitleDialog = txtTitleDialog;
  }

  @NonNull
  public static FragmentResponseLeaveDayDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component and forwards to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentResponseLeaveDayDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the dialog layout and adds it to root only if attachToRoot is true.
    return ViewDataBinding.<FragmentResponseLeaveDayDialogBinding>inflateInternal(inflater, R.layout.fragment_response_leave_day_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentResponseLeaveDayDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Chains to the two-argument overload with the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentResponseLeaveDayDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and leaves the result detached.
    return ViewDataBinding.<FragmentResponseLeaveDayDialogBinding>inflateInternal(inflater, R.layout.fragment_response_leave_day_dialog, null, false, component);
  }

  public static FragmentResponseLeaveDayDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentResponseLeaveDayDialogBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Valid only for a view inflated from the response dialog layout; the cast depends on that.
    return (FragmentResponseLeaveDayDialogBinding)bind(component, view, R.layout.fragment_response_leave_day_dialog);
  }
}
