/*
 * Gives typed access to the TAP account activation detail layout: owner details, a member list,
 * radio buttons and spinners for the information source and resident type, and action buttons. It
 * also declares one bindable TapAccountDetailData variable. The protected constructor stores the
 * views that a concrete subclass finds. setData is abstract, so storing the data and refreshing
 * the bound views is left to that subclass, while getData returns the stored field. The inflate
 * and bind factories use the default binding component and forward to the deprecated overloads
 * that take a component.
 */
package vn.alralin.pama.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;

import vn.alralin.pama.R;
import vn.alralin.pama.models.active_tap_account.TapAccountDetailData;
import vn.alralin.pama.widgets.AppButton;
import vn.alralin.pama.widgets.AppTextView;

/**
 * Unlike the other layout bindings here, this one declares a variable, so a subclass must
 * implement setData.
 */
public abstract class FragmentTapActivationDetailBinding extends ViewDataBinding {
  @NonNull
  public final AppButton btnActive;

  @NonNull
  public final AppButton btnCancel;

  @NonNull
  public final CardView cardHostInfo;

  @NonNull
  public final LinearLayout layoutAction;

  @NonNull
  public final FrameLayout line;

  /**
   * A Fresco SimpleDraweeView, so the owner image is loaded through Fresco and not by setting a
   * bitmap directly.
   */
  @NonNull
  public final SimpleDraweeView ownerAvatar;

  /**
   * This radio button and rbtnUsingSystemInfo sit beside the two spinners with matching names;
   * nothing in this class links a button to its spinner or keeps only one of them checked.
   */
  @NonNull
  public final RadioButton radiobuttonUsingRegisterInfo;

  @NonNull
  public final RadioButton rbtnUsingSystemInfo;

  /**
   * The binding only exposes this list; the adapter and layout manager are set elsewhere.
   */
  @NonNull
  public final RecyclerView rvMemberList;

  @NonNull
  public final AppCompatSpinner spinnerUsingRegisterInfo;

  @NonNull
  public final AppCompatSpinner spinnerUsingSystemInfo;

  @NonNull
  public final AppCompatSpinner spnResidentType;

  @NonNull
  public final AppCompatTextView titleActivationInfo;

  @NonNull
  public final AppCompatTextView titleFullName;

  @NonNull
  public final AppCompatTextView titleHostInfo;

  @NonNull
  public final AppCompatTextView titleMemberInfo;

  @NonNull
  public final AppCompatTextView titlePhone;

  @NonNull
  public final AppCompatTextView titleRegistrationDate;

  @NonNull
  public final AppCompatTextView titleResidentType;

  /**
   * Owner and building text use the app's AppTextView, while the other labels use
   * AppCompatTextView.
   */
  @NonNull
  public final AppTextView tvBuilding;

  @NonNull
  public final AppCompatTextView tvMembers;

  @NonNull
  public final AppTextView tvOwnerEmail;

  @NonNull
  public final AppTextView tvOwnerName;

  @NonNull
  public final AppTextView tvOwnerPhone;

  @NonNull
  public final AppCompatTextView tvPhoneNumber;

  @NonNull
  public final AppCompatTextView tvRegistrationDate;

  @NonNull
  public final AppCompatTextView tvUsername;

  @Bindable
  protected TapAccountDetailData mData;

  /**
   * There are twenty-seven view parameters, and their order has to match the argument order in the
   * subclass constructor.
   */
  protected FragmentTapActivationDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppButton btnActive, AppButton btnCancel, CardView cardHostInfo,
      LinearLayout layoutAction, FrameLayout line, SimpleDraweeView ownerAvatar,
      RadioButton radiobuttonUsingRegisterInfo, RadioButton rbtnUsingSystemInfo,
      RecyclerView rvMemberList, AppCompatSpinner spinnerUsingRegisterInfo,
      AppCompatSpinner spinnerUsingSystemInfo, AppCompatSpinner spnResidentType,
      AppCompatTextView titleActivationInfo, AppCompatTextView titleFullName,
      AppCompatTextView titleHostInfo, AppCompatTextView titleMemberInfo,
      AppCompatTextView titlePhone, AppCompatTextView titleRegistrationDate,
      AppCompatTextView titleResidentType, AppTextView tvBuilding, AppCompatTextView tvMembers,
      AppTextView tvOwnerEmail, AppTextView tvOwnerName, AppTextView tvOwnerPhone,
      AppCompatTextView tvPhoneNumber, AppCompatTextView tvRegistrationDate,
      AppCompatTextView tvUsername) {
    // The local field count passed here tells ViewDataBinding how many observable fields the
    // subclass tracks.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnActive = btnActive;
    this.btnCancel = btnCancel;
    this.cardHostInfo = cardHostInfo;
    this.layoutAction = layoutAction;
    this.line = line;
    this.ownerAvatar = ownerAvatar;
    this.radiobuttonUsingRegisterInfo = radiobuttonUsingRegisterInfo;
    this.rbtnUsingSystemInfo = rbtnUsingSystemInfo;
    this.rvMemberList = rvMemberList;
    this.spinnerUsingRegisterInfo = spinnerUsingRegisterInfo;
    this.spinnerUsingSystemInfo = spinnerUsingSystemInfo;
    this.spnResidentType = spnResidentType;
    this.titleActivationInfo = titleActivationInfo;
    this.titleFullName = titleFullName;
    this.titleHostInfo = titleHostInfo;
    this.titleMemberInfo = titleMemberInfo;
    this.titlePhone = titlePhone;
    this.titleRegistrationDate = titleRegistrationDate;
    this.titleResidentType = titleResidentType;
    this.tvBuilding = tvBuilding;
    this.tvMembers = tvMembers;
    this.tvOwnerEmail = tvOwnerEmail;
    this.tvOwnerName = tvOwnerName;
    this.tvOwnerPhone = tvOwnerPhone;
    this.tvPhoneNumber = tvPhoneNumber;
    this.tvRegistrationDate = tvRegistrationDate;
    this.tvUsername = tvUsername;
  }

  /**
   * Passing null is allowed; what happens to the bound views then is decided by the subclass.
   */
  public abstract void setData(@Nullable TapAccountDetailData data);

  @Nullable
  public TapAccountDetailData getData() {
    return mData;
  }

  @NonNull
  public static FragmentTapActivationDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards to the overload that takes a component, passing the default one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTapActivationDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the activation detail layout and attaches it to root only when attachToRoot is
    // true.
    return ViewDataBinding.<FragmentTapActivationDetailBinding>inflateInternal(inflater, R.layout.fragment_tap_activation_detail, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentTapActivationDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTapActivationDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Builds the view tree without a parent and leaves it detached.
    return ViewDataBinding.<FragmentTapActivationDetailBinding>inflateInternal(inflater, R.layout.fragment_tap_activation_detail, null, false, component);
  }

  public static FragmentTapActivationDetailBinding bind(@NonNull View view) {
    // Binds to a view that already exists, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentTapActivationDetailBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast succeeds only for a view inflated from the activation detail layout.
    return (FragmentTapActivationDetailBinding)bind(component, view, R.layout.fragment_tap_activation_detail);
  }
}
