/*
 * Extends the strip image picker model with optional bind, unbind and visibility callbacks and a
 * click listener, each set through chained setters that return the same model. Every setter calls
 * onMutation before storing its value, so the base model can catch changes made after the model
 * was added to a controller. addTo records the model's state, and the bind hooks compare against
 * that record to catch later changes. Equality and hashing add to the base result only whether
 * each callback is set, not which object it is.
 */
package vn.alralin.pama.mvvm.presentation.work.holder.child;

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

public class StripImagePickEpoxyModel_ extends StripImagePickEpoxyModel
    implements GeneratedModel<StripImagePickEpoxyModel.ChildHolder>, StripImagePickEpoxyModelBuilder {
  /**
   * Called after each bind with this model, the holder and the position; null means no callback.
   */
  private OnModelBoundListener<StripImagePickEpoxyModel_, ChildHolder> onModelBoundListener_epoxyGeneratedModel;

  private OnModelUnboundListener<StripImagePickEpoxyModel_, ChildHolder> onModelUnboundListener_epoxyGeneratedModel;

  private OnModelVisibilityStateChangedListener<StripImagePickEpoxyModel_, ChildHolder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;

  private OnModelVisibilityChangedListener<StripImagePickEpoxyModel_, ChildHolder> onModelVisibilityChangedListener_epoxyGeneratedModel;

  /**
   * Records the model's state at add time; the pre- and post-bind checks compare against this
   * record.
   */
  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  /**
   * Runs before binding and fails if the model changed between addTo and this bind.
   */
  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final ChildHolder object,
      final int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  /**
   * The callback runs first, and the check comes after it, so a callback that changes the model is
   * caught here.
   */
  @Override
  public void handlePostBind(final ChildHolder holder, int position) {
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, holder, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public StripImagePickEpoxyModel_ onBind(
      OnModelBoundListener<StripImagePickEpoxyModel_, ChildHolder> listener) {
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  /**
   * The base unbind runs before the callback, so the callback sees the holder after the base
   * cleanup.
   */
  @Override
  public void unbind(ChildHolder holder) {
    super.unbind(holder);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, holder);
    }
  }

  @Override
  public StripImagePickEpoxyModel_ onUnbind(
      OnModelUnboundListener<StripImagePickEpoxyModel_, ChildHolder> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  /**
   * The callback is told of the new state before the base model handles it.
   */
  @Override
  public void onVisibilityStateChanged(int visibilityState, final ChildHolder holder) {
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, holder, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, holder);
  }

  @Override
  public StripImagePickEpoxyModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<StripImagePickEpoxyModel_, ChildHolder> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, final ChildHolder holder) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, holder, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, holder);
  }

  @Override
  public StripImagePickEpoxyModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<StripImagePickEpoxyModel_, ChildHolder> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  /**
   * A null listener clears the click handler; otherwise it is wrapped so it also receives this
   * model and the holder.
   */
  @Override
  public StripImagePickEpoxyModel_ onClick(
      final OnModelClickListener<StripImagePickEpoxyModel_, ChildHolder> onClick) {
    onMutation();
    if (onClick == null) {
      super.setOnClick(null);
    } else {
      super.setOnClick(new WrappedEpoxyModelClickListener<StripImagePickEpoxyModel_, ChildHolder>(onClick));
    }
    return this;
  }

  /**
   * Stores a plain view listener as it is, with no model or holder passed to it.
   */
  @Override
  public StripImagePickEpoxyModel_ onClick(View.OnClickListener onClick) {
    onMutation();
    super.setOnClick(onClick);
    return this;
  }

  /**
   * Returns the stored click listener, which is the wrapper when the model-aware overload was
   * used.
   */
  public View.OnClickListener onClick() {
    return super.getOnClick();
  }

  @Override
  public StripImagePickEpoxyModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public StripImagePickEpoxyModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public StripImagePickEpoxyModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public StripImagePickEpoxyModel_ id(CharSequence id) {
    super.id(id);
    return this;
  }

  @Override
  public StripImagePickEpoxyModel_ id(CharSequence id, CharSequence... otherIds) {
    super.id(id, otherIds);
    return this;
  }

  @Override
  public StripImagePickEpoxyModel_ id(CharSequence id, long index) {
    super.id(id, index);
    return this;
  }

  /**
   * Replaces the layout from getDefaultLayout for this model only.
   */
  @Override
  public StripImagePickEpoxyModel_ layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public StripImagePickEpoxyModel_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback callback) {
    super.spanSizeOverride(callback);
    return this;
  }

  @Override
  public StripImagePickEpoxyModel_ show() {
    super.show();
    return this;
  }

  @Override
  public StripImagePickEpoxyModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public StripImagePickEpoxyModel_ hide() {
    super.hide();
    return this;
  }

  /**
   * Returns a fresh empty holder for each created view; the parent view is not used.
   */
  @Override
  protected ChildHolder createNewHolder(ViewParent parent) {
    return new ChildHolder();
  }

  @Override
  protected int getDefaultLayout() {
    return R.layout.layout_item_image_picker;
  }

  /**
   * Clears all four callbacks and the click listener before the base reset, returning the model to
   * its unset state.
   */
  @Override
  public StripImagePickEpoxyModel_ reset() {
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    super.setOnClick(null);
    super.reset();
    return this;
  }

  /**
   * Listeners are compared only by whether they are null, so replacing one listener with another
   * still leaves the models equal.
   */
  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof StripImagePickEpoxyModel_)) return false;
    if (!super.equals(o)) return false;
    StripImagePickEpoxyModel_ that = (StripImagePickEpoxyModel_) o;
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
    if ((getOnClick() == null) != (that.getOnClick() == null)) {
      return false;
    }
    return true;
  }

  /**
   * Each set callback adds 1 and each unset one adds 0, after multiplying by 31. With base hash h
   * and only the bound callback set, this gives (((((h*31)+1)*31)*31)*31)*31.
   */
  @Override
  public int hashCode() {
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (getOnClick() != null ? 1 : 0);
    return result;
  }

  /**
   * The click listener is printed before the base model's own description.
   */
  @Override
  public String toString() {
    return "StripImagePickEpoxyModel_{"
        + "onClick=" + getOnClick()
        + "}"
        + super.toString();
  }
}
