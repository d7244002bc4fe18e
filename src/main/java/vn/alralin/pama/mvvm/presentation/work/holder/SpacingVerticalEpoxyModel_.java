/*
 * Extends SpacingVerticalEpoxyModel into a chainable Epoxy model that holds an int spacing and up
 * to four optional lifecycle listeners. The listener and spacing setters call onMutation before
 * they write, so Epoxy can notice changes made after the model was added. addTo and the pre-bind
 * and post-bind hooks then check that the state stays fixed from being added until binding ends.
 * Each listener runs from its matching callback. equals and hashCode use the spacing and whether
 * each listener is set, which is what Epoxy diffing relies on when it decides whether to rebind.
 */
package vn.alralin.pama.mvvm.presentation.work.holder;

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

public class SpacingVerticalEpoxyModel_ extends SpacingVerticalEpoxyModel implements GeneratedModel<SpacingVerticalEpoxyModel.ChildHolder>, SpacingVerticalEpoxyModelBuilder {
  /**
   * Each listener is compared only as set or unset, so replacing one non-null listener with
   * another does not count as a change.
   */
  private OnModelBoundListener<SpacingVerticalEpoxyModel_, SpacingVerticalEpoxyModel.ChildHolder> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<SpacingVerticalEpoxyModel_, SpacingVerticalEpoxyModel.ChildHolder> onModelUnboundListener_epoxyGeneratedModel;
  private OnModelVisibilityStateChangedListener<SpacingVerticalEpoxyModel_, SpacingVerticalEpoxyModel.ChildHolder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
  private OnModelVisibilityChangedListener<SpacingVerticalEpoxyModel_, SpacingVerticalEpoxyModel.ChildHolder> onModelVisibilityChangedListener_epoxyGeneratedModel;

  @Override
  public void addTo(EpoxyController controller) {
    // The base addTo runs first, and addWithDebugValidation then ties the model to the controller
    // for the later state checks.
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder,
      final SpacingVerticalEpoxyModel.ChildHolder object, final int position) {
    // Runs before the bind and reports an error, with the adapter position, if a setter changed
    // the model after it was added.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final SpacingVerticalEpoxyModel.ChildHolder object, int position) {
    // The bound listener sees the holder after the bind. The state is then checked again, so a
    // listener that changed the model is caught as well.
    if(onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public SpacingVerticalEpoxyModel_ onBind(
      OnModelBoundListener<SpacingVerticalEpoxyModel_, SpacingVerticalEpoxyModel.ChildHolder> listener) {
    // onMutation comes before the write, so a change made after the model was added is flagged at
    // that moment rather than only at bind time.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(SpacingVerticalEpoxyModel.ChildHolder object) {
    // The base unbind runs first, so the listener sees the holder after it has finished.
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public SpacingVerticalEpoxyModel_ onUnbind(
      OnModelUnboundListener<SpacingVerticalEpoxyModel_, SpacingVerticalEpoxyModel.ChildHolder> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, final SpacingVerticalEpoxyModel.ChildHolder object) {
    // The listener is told before the base handling, which is the reverse of the unbind order.
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public SpacingVerticalEpoxyModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<SpacingVerticalEpoxyModel_, SpacingVerticalEpoxyModel.ChildHolder> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, final SpacingVerticalEpoxyModel.ChildHolder object) {
    // As with the visibility state, the listener runs before the base method gets the same
    // percentages and pixel sizes.
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public SpacingVerticalEpoxyModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<SpacingVerticalEpoxyModel_, SpacingVerticalEpoxyModel.ChildHolder> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public SpacingVerticalEpoxyModel_ spacing(int spacing) {
    // The value is stored through setSpacing in the base model, so getSpacing, equals and hashCode
    // all read the same place.
    onMutation();
    super.setSpacing(spacing);
    return this;
  }

  public int spacing() {
    return super.getSpacing();
  }

  @Override
  public SpacingVerticalEpoxyModel_ id(long id) {
    // The id, layout, span-size, show and hide overloads only narrow the return type to this
    // class, so a chain keeps its access to the spacing and listener setters. They do not call
    // onMutation themselves.
    super.id(id);
    return this;
  }

  @Override
  public SpacingVerticalEpoxyModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public SpacingVerticalEpoxyModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public SpacingVerticalEpoxyModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public SpacingVerticalEpoxyModel_ id(CharSequence key, CharSequence... keys) {
    super.id(key, keys);
    return this;
  }

  @Override
  public SpacingVerticalEpoxyModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public SpacingVerticalEpoxyModel_ layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public SpacingVerticalEpoxyModel_ spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeOverrideCallback) {
    super.spanSizeOverride(spanSizeOverrideCallback);
    return this;
  }

  @Override
  public SpacingVerticalEpoxyModel_ show() {
    super.show();
    return this;
  }

  @Override
  public SpacingVerticalEpoxyModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public SpacingVerticalEpoxyModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected SpacingVerticalEpoxyModel.ChildHolder createNewHolder(ViewParent parent) {
    // Every call makes a new ChildHolder, and the parent view is not used.
    return new SpacingVerticalEpoxyModel.ChildHolder();
  }

  @Override
  protected int getDefaultLayout() {
    // Used when layout was never called with another resource.
    return R.layout.layout_item_spacing_vertical;
  }

  @Override
  public SpacingVerticalEpoxyModel_ reset() {
    // These writes skip onMutation, unlike the public setters.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    // Spacing returns to 0 and all listeners clear before the base reset, so a reused model keeps
    // no earlier state.
    super.setSpacing(0);
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof SpacingVerticalEpoxyModel_)) return false;
    // The type and base fields must match before the listener and spacing fields are compared.
    if (!super.equals(o)) return false;
    SpacingVerticalEpoxyModel_ that = (SpacingVerticalEpoxyModel_) o;
    // Only null-ness counts here, so two models with different non-null bound listeners are still
    // equal and the diff treats them as unchanged.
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
    // Spacing is compared by value, so 8 against 16 makes the models unequal.
    if (getSpacing() != that.getSpacing()) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Each listener adds 1 if set and 0 if not. For example, only onBind set gives
    // (((h*31+1)*31+0)*31+0)*31+0 before spacing is mixed in, where h is the super hash.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    // Spacing is added unscaled, so spacing 8 gives a hash 8 higher than spacing 0 with the same
    // other fields. This keeps hashCode consistent with equals.
    result = 31 * result + getSpacing();
    return result;
  }

  @Override
  public String toString() {
    // Reports only spacing, followed by the base description.
    return "SpacingVerticalEpoxyModel_{" +
        "spacing=" + getSpacing() +
        "}" + super.toString();
  }
}
