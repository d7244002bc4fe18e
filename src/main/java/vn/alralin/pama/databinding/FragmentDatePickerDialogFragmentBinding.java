/*
 * Binds the fragment_date_picker_dialog_fragment layout, holding its OK button, its DatePicker and
 * a FrameLayout named line as final fields. Callers get an instance in one of two ways: by
 * inflating the layout through one of four inflate overloads, or by attaching to an existing root
 * view through bind. The component-free overloads fill in DataBindingUtil's default component
 * before delegating to the deprecated ones. Every path names
 * R.layout.fragment_date_picker_dialog_fragment, so the fields refer to views of that layout.
 */
package vn.alralin.pama.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import vn.alralin.pama.R;

public abstract class FragmentDatePickerDialogFragmentBinding extends ViewDataBinding {
    @NonNull

    public final AppCompatButton btnOk;
    @NonNull
    public final DatePicker datePicker;
    @NonNull
    public final FrameLayout line;

    /**
     * Stores the three views resolved by the caller; the superclass receives the root view and the
     * count of observed local fields.
     */
    protected FragmentDatePickerDialogFragmentBinding(Object _bindingComponent, View _root,
            int _localFieldCount, AppCompatButton btnOk, DatePicker datePicker, FrameLayout line) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnOk = btnOk;
        this.datePicker = datePicker;
        this.line = line;
    }

    @NonNull
    public static FragmentDatePickerDialogFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentDatePickerDialogFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Passing attachToRoot true adds the dialog tree to root immediately; false leaves
        // attaching to the caller while still using root's layout parameters.
        return ViewDataBinding.<FragmentDatePickerDialogFragmentBinding>inflateInternal(inflater, R.layout.fragment_date_picker_dialog_fragment, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentDatePickerDialogFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentDatePickerDialogFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // A null root with false gives a detached tree that the caller attaches elsewhere, such as
        // the content of a dialog.
        return ViewDataBinding.<FragmentDatePickerDialogFragmentBinding>inflateInternal(inflater, R.layout.fragment_date_picker_dialog_fragment, null, false, component);
    }

    public static FragmentDatePickerDialogFragmentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentDatePickerDialogFragmentBinding bind(@NonNull View view,
            @Nullable Object component) {
        // The cast holds only when view is the root of this layout, because bind looks the binding
        // up by the layout id.
        return (FragmentDatePickerDialogFragmentBinding)bind(component, view, R.layout.fragment_date_picker_dialog_fragment);
    }
}
