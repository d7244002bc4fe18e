/*
 * Avatar-strip item model that adds listener storage, chainable setters and value equality on top
 * of StripAvatarEpoxyModel. Each setter that changes state calls onMutation before writing, so the
 * Epoxy base can catch changes made after the model was added to a controller. handlePreBind and
 * handlePostBind check again that binding did not change the model. Bind, unbind and visibility
 * callbacks are passed on to the stored listeners when they are set. equals and hashCode use only
 * whether each listener is set, plus imageUrl, and the controller's diffing relies on them.
 */
package vn.alralin.pama.mvvm.presentation.work.holder.child;

import android.view.ViewParent;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import vn.alralin.pama.R;

public class StripAvatarEpoxyModel_ extends StripAvatarEpoxyModel
    implements GeneratedModel<StripAvatarEpoxyModel.ChildHolder>, StripAvatarEpoxyModelBuilder {
  /**
   * Each listener field stays null until its setter runs and is cleared by reset; only whether it
   * is null counts in equals and hashCode.
   */
  private OnModelBoundListener<StripAvatarEpoxyModel_, StripAvatarEpoxyModel.ChildHolder> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<StripAvatarEpoxyModel_, StripAvatarEpoxyModel.ChildHolder> onModelUnboundListener_epoxyGeneratedModel;
  private OnModelVisibilityStateChangedListener<StripAvatarEpoxyModel_, StripAvatarEpoxyModel.ChildHolder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
  private OnModelVisibilityChangedListener<StripAvatarEpoxyModel_, StripAvatarEpoxyModel.ChildHolder> onModelVisibilityChangedListener_epoxyGeneratedModel;

  public StripAvatarEpoxyModel_() {
    super();
  }

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Runs after the base has added the model so the base can later check that the model was not
    // changed after being added.
    addWithDebugValidation(controller);
  }

  @SuppressWarnings("unchecked")
  @Override
  public void handlePreBind(final EpoxyViewHolder holder,
      final StripAvatarEpoxyModel.ChildHolder object, final int position) {
    // Fails with this message if the model's state differs from the state recorded when it was
    // added, which catches setters called after addTo.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @SuppressWarnings("unchecked")
  @Override
  public void handlePostBind(final StripAvatarEpoxyModel.ChildHolder object, int position) {
    // The bound listener runs after the base bind, and the check that follows also catches a
    // listener that changes the model during binding.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @SuppressWarnings("unchecked")
  @Override
  public StripAvatarEpoxyModel_ onBind(
      OnModelBoundListener<StripAvatarEpoxyModel_, StripAvatarEpoxyModel.ChildHolder> listener) {
    // onMutation must run before the write so a change to a model already added to a controller is
    // reported rather than silently applied.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(StripAvatarEpoxyModel.ChildHolder object) {
    // Base unbind runs before the listener here, while in both visibility callbacks the listener
    // runs before the base.
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @SuppressWarnings("unchecked")
  @Override
  public StripAvatarEpoxyModel_ onUnbind(
      OnModelUnboundListener<StripAvatarEpoxyModel_, StripAvatarEpoxyModel.ChildHolder> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @SuppressWarnings("unchecked")
  @Override
  public void onVisibilityStateChanged(int visibilityState,
      final StripAvatarEpoxyModel.ChildHolder object) {
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @SuppressWarnings("unchecked")
  @Override
  public StripAvatarEpoxyModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<StripAvatarEpoxyModel_, StripAvatarEpoxyModel.ChildHolder> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @SuppressWarnings("unchecked")
  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, final StripAvatarEpoxyModel.ChildHolder object) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @SuppressWarnings("unchecked")
  @Override
  public StripAvatarEpoxyModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<StripAvatarEpoxyModel_, StripAvatarEpoxyModel.ChildHolder> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public StripAvatarEpoxyModel_ imageUrl(String imageUrl) {
    // Same guard as the listener setters: onMutation first, then the base field is written.
    onMutation();
    super.setImageUrl(imageUrl);
    return this;
  }

  /**
   * No-argument overload of imageUrl that reads the field, so the same name serves as both getter
   * and chainable setter.
   */
  public String imageUrl() {
    return super.getImageUrl();
  }

  /**
   * These id, layout, spanSizeOverride, show and hide overrides only narrow the return type to
   * this class, so a chain can go on to imageUrl or a listener setter after them.
   */
  @Override
  public StripAvatarEpoxyModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public StripAvatarEpoxyModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public StripAvatarEpoxyModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public StripAvatarEpoxyModel_ id(CharSequence id) {
    super.id(id);
    return this;
  }

  @Override
  public StripAvatarEpoxyModel_ id(CharSequence key, CharSequence... others) {
    super.id(key, others);
    return this;
  }

  @Override
  public StripAvatarEpoxyModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public StripAvatarEpoxyModel_ layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public StripAvatarEpoxyModel_ spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  @Override
  public StripAvatarEpoxyModel_ show() {
    super.show();
    return this;
  }

  @Override
  public StripAvatarEpoxyModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public StripAvatarEpoxyModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected StripAvatarEpoxyModel.ChildHolder createNewHolder(ViewParent parent) {
    // The parent is not used; the new holder's views are filled only when Epoxy binds it to the
    // inflated layout.
    return new StripAvatarEpoxyModel.ChildHolder();
  }

  @Override
  protected int getDefaultLayout() {
    // Used when layout() was never called on the model.
    return R.layout.layout_item_avatar;
  }

  @SuppressWarnings("unchecked")
  @Override
  public StripAvatarEpoxyModel_ reset() {
    // Listeners and the URL are cleared before super.reset so the whole model returns to its
    // default state.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    super.setImageUrl(null);
    super.reset();
    return this;
  }

  @SuppressWarnings({"PointlessBooleanExpression", "EqualsWhichDoesntCheckParameterClass"})
  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof StripAvatarEpoxyModel_)) return false;
    if (!super.equals(o)) return false;
    StripAvatarEpoxyModel_ that = (StripAvatarEpoxyModel_) o;
    // Only whether each listener is set is compared, not the listener objects, so a new lambda
    // created on each build does not count as a change.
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
    // Null-safe URL check: two null URLs are equal, while null against any string is unequal.
    if (getImageUrl() != null ? !getImageUrl().equals(that.getImageUrl()) : that.getImageUrl() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Follows equals term by term; with only the bound listener set and a null URL the result is
    // ((((h*31+1)*31+0)*31+0)*31+0)*31+0, where h is the base hash.
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (getImageUrl() != null ? getImageUrl().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // Shows only imageUrl and then the base description; listeners are left out.
    return "StripAvatarEpoxyModel_{"
        + "imageUrl=" + getImageUrl()
        + "}"
        + super.toString();
  }
}
