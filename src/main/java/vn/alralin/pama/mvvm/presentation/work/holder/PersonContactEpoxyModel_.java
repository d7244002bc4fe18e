/*
 * Adds a chainable setter interface on top of PersonContactEpoxyModel, where avatar URL, role
 * text, name text and a phone click listener are stored through the superclass setters. Each
 * setter calls onMutation() first, then writes the value and returns this so calls can be chained.
 * Four optional lifecycle listeners are held here; the bind, unbind and visibility callbacks
 * forward to them around the superclass handling. After addTo(), the pre-bind and post-bind checks
 * report any change made since the add, so configure a model fully before adding it. equals and
 * hashCode compare text values by content but listeners only by whether they are set.
 */
package vn.alralin.pama.mvvm.presentation.work.holder;

import android.view.View;
import android.view.ViewParent;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelClickListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.airbnb.epoxy.WrappedEpoxyModelClickListener;

import vn.alralin.pama.R;

/**
 * Implements the builder interface so every setter returns this concrete type for chaining.
 */
public class PersonContactEpoxyModel_ extends PersonContactEpoxyModel
    implements GeneratedModel<PersonContactEpoxyModel.ChildHolder>, PersonContactEpoxyModelBuilder {
  /**
   * Null means no callback; reset() clears it, and equals/hashCode look only at whether it is set.
   */
  private OnModelBoundListener<PersonContactEpoxyModel_, PersonContactEpoxyModel.ChildHolder> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<PersonContactEpoxyModel_, PersonContactEpoxyModel.ChildHolder> onModelUnboundListener_epoxyGeneratedModel;
  private OnModelVisibilityStateChangedListener<PersonContactEpoxyModel_, PersonContactEpoxyModel.ChildHolder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
  private OnModelVisibilityChangedListener<PersonContactEpoxyModel_, PersonContactEpoxyModel.ChildHolder> onModelVisibilityChangedListener_epoxyGeneratedModel;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Runs after the controller add, so the later bind-time checks compare against the state the
    // model had when it was added.
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder viewHolder, final PersonContactEpoxyModel.ChildHolder object, final int position) {
    // Detects a setter called after addTo(); position is passed to the check alongside the
    // message.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final PersonContactEpoxyModel.ChildHolder object, int position) {
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      // The listener runs before the check below, so a listener that changes the model is reported
      // as a change during bind.
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public PersonContactEpoxyModel_ onBind(
      OnModelBoundListener<PersonContactEpoxyModel_, PersonContactEpoxyModel.ChildHolder> listener) {
    // onMutation() comes before the assignment, so a change to a model that may not be changed is
    // handled before any field is written.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(PersonContactEpoxyModel.ChildHolder object) {
    // The superclass cleanup runs first, and the unbind listener sees the holder after that
    // cleanup.
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public PersonContactEpoxyModel_ onUnbind(
      OnModelUnboundListener<PersonContactEpoxyModel_, PersonContactEpoxyModel.ChildHolder> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState,
      final PersonContactEpoxyModel.ChildHolder object) {
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public PersonContactEpoxyModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<PersonContactEpoxyModel_, PersonContactEpoxyModel.ChildHolder> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, final PersonContactEpoxyModel.ChildHolder object) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public PersonContactEpoxyModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<PersonContactEpoxyModel_, PersonContactEpoxyModel.ChildHolder> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public PersonContactEpoxyModel_ avatarUrl(String avatarUrl) {
    onMutation();
    super.setAvatarUrl(avatarUrl);
    return this;
  }

  public String avatarUrl() {
    return super.getAvatarUrl();
  }

  @Override
  public PersonContactEpoxyModel_ textRole(String textRole) {
    onMutation();
    super.setTextRole(textRole);
    return this;
  }

  public String textRole() {
    return super.getTextRole();
  }

  @Override
  public PersonContactEpoxyModel_ textName(String textName) {
    onMutation();
    super.setTextName(textName);
    return this;
  }

  public String textName() {
    return super.getTextName();
  }

  @Override
  public PersonContactEpoxyModel_ onPhoneClick(
      final OnModelClickListener<PersonContactEpoxyModel_, PersonContactEpoxyModel.ChildHolder> onPhoneClick) {
    onMutation();
    // Null clears the listener; otherwise the model-aware listener is wrapped as a
    // View.OnClickListener so the superclass stores a single type.
    if (onPhoneClick == null) {
      super.setOnPhoneClick(null);
    } else {
      super.setOnPhoneClick(new WrappedEpoxyModelClickListener<>(onPhoneClick));
    }
    return this;
  }

  @Override
  public PersonContactEpoxyModel_ onPhoneClick(View.OnClickListener onPhoneClick) {
    onMutation();
    super.setOnPhoneClick(onPhoneClick);
    return this;
  }

  public View.OnClickListener onPhoneClick() {
    return super.getOnPhoneClick();
  }

  @Override
  public PersonContactEpoxyModel_ id(long id) {
    // Unlike the property setters, the id, layout and show overloads call no onMutation() here;
    // they delegate and only narrow the return type.
    super.id(id);
    return this;
  }

  @Override
  public PersonContactEpoxyModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public PersonContactEpoxyModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public PersonContactEpoxyModel_ id(CharSequence id) {
    super.id(id);
    return this;
  }

  @Override
  public PersonContactEpoxyModel_ id(CharSequence id, CharSequence... idSuffixes) {
    super.id(id, idSuffixes);
    return this;
  }

  @Override
  public PersonContactEpoxyModel_ id(CharSequence id, long idSuffix) {
    super.id(id, idSuffix);
    return this;
  }

  @Override
  public PersonContactEpoxyModel_ layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public PersonContactEpoxyModel_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public PersonContactEpoxyModel_ show() {
    super.show();
    return this;
  }

  @Override
  public PersonContactEpoxyModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public PersonContactEpoxyModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected PersonContactEpoxyModel.ChildHolder createNewHolder(ViewParent parent) {
    // A new empty holder for each created view; the parent is not used.
    return new PersonContactEpoxyModel.ChildHolder();
  }

  @Override
  public PersonContactEpoxyModel_ reset() {
    // Clears every listener and property before super.reset(), leaving the model as if freshly
    // built.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    super.setAvatarUrl(null);
    super.setTextRole(null);
    super.setTextName(null);
    super.setOnPhoneClick(null);
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof PersonContactEpoxyModel_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    PersonContactEpoxyModel_ that = (PersonContactEpoxyModel_) o;
    // Only presence matters: two models whose bound listeners are different non-null lambdas still
    // compare equal, so replacing a listener alone does not make the models differ.
    if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onModelVisibilityStateChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityStateChangedListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onModelVisibilityChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityChangedListener_epoxyGeneratedModel == null)) {
      return false;
    }
    // Null-safe comparison: both null counts as equal, one null and one set counts as different,
    // otherwise String.equals decides.
    if (getAvatarUrl() != null ? !getAvatarUrl().equals(that.getAvatarUrl()) : that.getAvatarUrl() != null) {
      return false;
    }
    if (getTextRole() != null ? !getTextRole().equals(that.getTextRole()) : that.getTextRole() != null) {
      return false;
    }
    if (getTextName() != null ? !getTextName().equals(that.getTextName()) : that.getTextName() != null) {
      return false;
    }
    // The phone click listener is also compared only by presence, so a new lambda with identical
    // text values keeps the models equal.
    if ((getOnPhoneClick() == null) != (that.getOnPhoneClick() == null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Listener presence adds 1 or 0 to the hash, matching equals so that equal models always
    // produce equal hashes.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (getAvatarUrl() != null ? getAvatarUrl().hashCode() : 0);
    result = 31 * result + (getTextRole() != null ? getTextRole().hashCode() : 0);
    result = 31 * result + (getTextName() != null ? getTextName().hashCode() : 0);
    result = 31 * result + (getOnPhoneClick() != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // Prints the four properties, but none of the four lifecycle listeners, then appends the
    // superclass string.
    return "PersonContactEpoxyModel_{"
        + "avatarUrl=" + getAvatarUrl()
        + ", textRole=" + getTextRole()
        + ", textName=" + getTextName()
        + ", onPhoneClick=" + getOnPhoneClick()
        + "}"
        + super.toString();
  }

  @Override
  protected int getDefaultLayout() {
    // Used when no layout(...) value has been set on the model.
    return R.layout.layout_item_person_contact;
  }
}
