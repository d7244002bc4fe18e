/*
 * Typed binding for the activity_tap_account_detail layout; each public final field holds one view
 * from that layout, covering user, owner and member details, radio buttons, spinners and action
 * buttons. A concrete subclass finds the views and passes them to the protected constructor, which
 * only stores them. The static inflate and bind overloads all pass this layout id to
 * ViewDataBinding, and they use DataBindingUtil's default component when none is given.
 */
package vn.alralin.pama.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;

import vn.alralin.pama.R;
import vn.alralin.pama.widgets.AppButton;
import vn.alralin.pama.widgets.AppTextView;

public abstract class ActivityTapAccountDetailBinding extends ViewDataBinding {
  @NonNull
  public final AppButton btnActive;

  @NonNull
  public final AppButton btnCancel;

  @NonNull
  public final LinearLayout layoutAction;

  /**
   * Typed as a plain View, so a caller needs a cast to use any widget-specific methods.
   */
  @NonNull
  public final View navBar;

  /**
   * A Fresco SimpleDraweeView, which is given an image URI to load rather than a ready bitmap.
   */
  @NonNull
  public final SimpleDraweeView ownerAvatar;

  @NonNull
  public final RadioButton rbtUsingRegisterInfo;

  @NonNull
  public final RadioButton rbtUsingSystemInfo;

  @NonNull
  public final RelativeLayout rootView;

  /**
   * Shows no rows until a caller sets an adapter and a layout manager on it.
   */
  @NonNull
  public final RecyclerView rvMemberList;

  @NonNull
  public final AppCompatSpinner spinnerUsingRegisterInfo;

  @NonNull
  public final AppCompatSpinner spinnerUsingSystemInfo;

  /**
   * A plain Spinner, unlike the two AppCompatSpinner fields above.
   */
  @NonNull
  public final Spinner spnResidentType;

  @NonNull
  public final AppCompatTextView titleActivationInfo;

  @NonNull
  public final AppTextView titleEmail;

  @NonNull
  public final AppTextView tvBuilding;

  @NonNull
  public final AppTextView tvMembers;

  @NonNull
  public final AppTextView tvOwnerEmail;

  @NonNull
  public final AppTextView tvOwnerName;

  @NonNull
  public final AppTextView tvOwnerPhone;

  @NonNull
  public final AppTextView tvPhoneNumber;

  @NonNull
  public final AppTextView tvRegistrationDate;

  @NonNull
  public final AppTextView tvUsername;

  @NonNull
  public final ConstraintLayout twoWayDecentralization;

  /**
   * The parameter order must match the order in which ActivityTapAccountDetailBindingImpl casts
   * the slots of its bindings array into this call.
   */
  protected ActivityTapAccountDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppButton btnActive, AppButton btnCancel, LinearLayout layoutAction,
      View navBar, SimpleDraweeView ownerAvatar, RadioButton rbtUsingRegisterInfo,
      RadioButton rbtUsingSystemInfo, RelativeLayout rootView, RecyclerView rvMemberList,
      AppCompatSpinner spinnerUsingRegisterInfo, AppCompatSpinner spinnerUsingSystemInfo,
      Spinner spnResidentType, AppCompatTextView titleActivationInfo, AppTextView titleEmail,
      AppTextView tvBuilding, AppTextView tvMembers, AppTextView tvOwnerEmail,
      AppTextView tvOwnerName, AppTextView tvOwnerPhone, AppTextView tvPhoneNumber,
      AppTextView tvRegistrationDate, AppTextView tvUsername,
      ConstraintLayout twoWayDecentralization) {
    // _localFieldCount is the number of observable fields the binding tracks, and the
    // implementation passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnActive = btnActive;
    this.btnCancel = btnCancel;
    this.layoutAction = layoutAction;
    this.navBar = navBar;
    this.ownerAvatar = ownerAvatar;
    this.rbtUsingRegisterInfo = rbtUsingRegisterInfo;
    this.rbtUsingSystemInfo = rbtUsingSystemInfo;
    this.rootView = rootView;
    this.rvMemberList = rvMemberList;
    this.spinnerUsingRegisterInfo = spinnerUsingRegisterInfo;
    this.spinnerUsingSystemInfo = spinnerUsingSystemInfo;
    this.spnResidentType = spnResidentType;
    this.titleActivationInfo = titleActivationInfo;
    this.titleEmail = titleEmail;
    this.tvBuilding = tvBuilding;
    this.tvMembers = tvMembers;
    this.tvOwnerEmail = tvOwnerEmail;
    this.tvOwnerName = tvOwnerName;
    this.tvOwnerPhone = tvOwnerPhone;
    this.tvPhoneNumber = tvPhoneNumber;
    this.tvRegistrationDate = tvRegistrationDate;
    this.tvUsername = tvUsername;
    this.twoWayDecentralization = twoWayDecentralization;
  }

  @NonNull
  public static ActivityTapAccountDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component; with attachToRoot true, the tree is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTapAccountDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.activity_tap_account_detail and returns its binding, whether or not the
    // tree was attached to root.
    return ViewDataBinding.<ActivityTapAccountDetailBinding>inflateInternal(inflater, R.layout.activity_tap_account_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityTapAccountDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes through the overload that inflates with no parent and does not attach the tree.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTapAccountDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent, no layout params from a parent are applied to the inflated root.
    return ViewDataBinding.<ActivityTapAccountDetailBinding>inflateInternal(inflater, R.layout.activity_tap_account_detail, null, false, component);
  }

  public static ActivityTapAccountDetailBinding bind(@NonNull View view) {
    // Wraps an existing view tree using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityTapAccountDetailBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Works only on a view inflated from activity_tap_account_detail; the binding found by that
    // layout id is cast to this type.
    return (ActivityTapAccountDetailBinding)bind(component, view, R.layout.activity_tap_account_detail);
  }
}
