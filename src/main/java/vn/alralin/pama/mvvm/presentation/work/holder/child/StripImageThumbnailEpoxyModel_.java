/*
 * Adds a chainable builder API to the thumbnail model for Epoxy. Each property or listener setter
 * calls onMutation, stores the value and returns this, so one chain configures a model before it
 * is added to an EpoxyController. Four optional listener fields are called from the bind, unbind
 * and visibility hooks when they are non-null. Around binding, the model checks that its state has
 * not changed since it was added, so setters must not run after addTo or inside a bind listener.
 * equals and hashCode compare the image URL by value but listeners only by presence.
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

public class StripImageThumbnailEpoxyModel_ extends StripImageThumbnailEpoxyModel
    implements GeneratedModel<StripImageThumbnailEpoxyModel.ChildHolder>, StripImageThumbnailEpoxyModelBuilder {
  private OnModelBoundListener<StripImageThumbnailEpoxyModel_, StripImageThumbnailEpoxyModel.ChildHolder> onModelBoundListener_epoxyGeneratedModel;

  private OnModelUnboundListener<StripImageThumbnailEpoxyModel_, StripImageThumbnailEpoxyModel.ChildHolder> onModelUnboundListener_epoxyGeneratedModel;

  private OnModelVisibilityStateChangedListener<StripImageThumbnailEpoxyModel_, StripImageThumbnailEpoxyModel.ChildHolder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;

  private OnModelVisibilityChangedListener<StripImageThumbnailEpoxyModel_, StripImageThumbnailEpoxyModel.ChildHolder> onModelVisibilityChangedListener_epoxyGeneratedModel;

  public StripImageThumbnailEpoxyModel_() {
    super();
  }

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Runs after super.addTo so the checks in handlePreBind and handlePostBind have the state
    // recorded at add time to compare against.
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final StripImageThumbnailEpoxyModel.ChildHolder object, final int position) {
    // Fails if a setter changed the model between addTo and binding.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final StripImageThumbnailEpoxyModel.ChildHolder object, int position) {
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      // The bound listener runs before the check below, so a listener that changes this model
      // during bind is reported as an error.
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public StripImageThumbnailEpoxyModel_ onBind(
      OnModelBoundListener<StripImageThumbnailEpoxyModel_, StripImageThumbnailEpoxyModel.ChildHolder> listener) {
    // onMutation guards against changing a model that has already been added; the same pattern is
    // used by every listener and property setter here.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(StripImageThumbnailEpoxyModel.ChildHolder object) {
    // The base unbind finishes first, so the unbound listener sees the holder after the base
    // cleanup.
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public StripImageThumbnailEpoxyModel_ onUnbind(
      OnModelUnboundListener<StripImageThumbnailEpoxyModel_, StripImageThumbnailEpoxyModel.ChildHolder> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, final StripImageThumbnailEpoxyModel.ChildHolder object) {
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      // The listener is told before the base class handles the new visibility state.
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public StripImageThumbnailEpoxyModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<StripImageThumbnailEpoxyModel_, StripImageThumbnailEpoxyModel.ChildHolder> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, final StripImageThumbnailEpoxyModel.ChildHolder object) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      // Arguments are passed on unchanged, with this model and its holder prepended.
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public StripImageThumbnailEpoxyModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<StripImageThumbnailEpoxyModel_, StripImageThumbnailEpoxyModel.ChildHolder> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public StripImageThumbnailEpoxyModel_ imageUrl(String imageUrl) {
    onMutation();
    super.setImageUrl(imageUrl);
    return this;
  }

  public String imageUrl() {
    return super.getImageUrl();
  }

  @Override
  public StripImageThumbnailEpoxyModel_ onRemoveClick(
      final OnModelClickListener<StripImageThumbnailEpoxyModel_, StripImageThumbnailEpoxyModel.ChildHolder> onRemoveClick) {
    onMutation();
    // Null clears the click handler. Otherwise the model-aware listener is wrapped in a
    // View.OnClickListener so a click reports this model and its holder, not only the view.
    if (onRemoveClick == null) {
      super.setOnRemoveClick(null);
    } else {
      super.setOnRemoveClick(new WrappedEpoxyModelClickListener<StripImageThumbnailEpoxyModel_, StripImageThumbnailEpoxyModel.ChildHolder>(onRemoveClick));
    }
    return this;
  }

  @Override
  public StripImageThumbnailEpoxyModel_ onRemoveClick(View.OnClickListener onRemoveClick) {
    onMutation();
    super.setOnRemoveClick(onRemoveClick);
    return this;
  }

  /**
   * Returns whatever was stored, which may be the wrapper built by the overload above, not the
   * caller's own listener.
   */
  public View.OnClickListener onRemoveClick() {
    return super.getOnRemoveClick();
  }

  /**
   * The id, layout, span and visibility overloads only delegate and return this with the narrower
   * type, so chains keep access to this class's setters.
   */
  @Override
  public StripImageThumbnailEpoxyModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public StripImageThumbnailEpoxyModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public StripImageThumbnailEpoxyModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public StripImageThumbnailEpoxyModel_ id(CharSequence id) {
    super.id(id);
    return this;
  }

  @Override
  public StripImageThumbnailEpoxyModel_ id(CharSequence id, CharSequence... ids) {
    super.id(id, ids);
    return this;
  }

  @Override
  public StripImageThumbnailEpoxyModel_ id(CharSequence id, long idSuffix) {
    super.id(id, idSuffix);
    return this;
  }

  @Override
  public StripImageThumbnailEpoxyModel_ layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public StripImageThumbnailEpoxyModel_ spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback callback) {
    super.spanSizeOverride(callback);
    return this;
  }

  @Override
  public StripImageThumbnailEpoxyModel_ show() {
    super.show();
    return this;
  }

  @Override
  public StripImageThumbnailEpoxyModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public StripImageThumbnailEpoxyModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected StripImageThumbnailEpoxyModel.ChildHolder createNewHolder(ViewParent parent) {
    // A fresh holder for each created view; the parent is not used.
    return new StripImageThumbnailEpoxyModel.ChildHolder();
  }

  @Override
  protected int getDefaultLayout() {
    // Used unless layout(int) set another resource.
    return R.layout.layout_item_image_thumbnail;
  }

  @Override
  public StripImageThumbnailEpoxyModel_ reset() {
    // Listeners and both properties are cleared before super.reset, so a reset model matches a
    // freshly constructed one.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    super.setImageUrl(null);
    super.setOnRemoveClick(null);
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof StripImageThumbnailEpoxyModel_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    StripImageThumbnailEpoxyModel_ that = (StripImageThumbnailEpoxyModel_) o;
    // Listeners are compared only by whether they are set, so two models with different listener
    // instances can still be equal.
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
    // Null-safe comparison: two null URLs are equal, and null against "a" is not.
    if (getImageUrl() != null ? !getImageUrl().equals(that.getImageUrl()) : that.getImageUrl() != null) {
      return false;
    }
    // Like the listeners, the remove click handler counts only by presence.
    if ((getOnRemoveClick() == null) != (that.getOnRemoveClick() == null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Follows equals: each listener adds 1 when set and 0 when not, so a model with only a bound
    // listener differs from one with none by 31^5 times that 1 step.
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (getImageUrl() != null ? getImageUrl().hashCode() : 0);
    result = 31 * result + (getOnRemoveClick() != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // The click handler prints as its own object string, and the base model's text is appended
    // after the closing brace.
    return "StripImageThumbnailEpoxyModel_{"
        + "imageUrl=" + getImageUrl()
        + ", " + "onRemoveClick=" + getOnRemoveClick()
        + "}" + super.toString();
  }
}
