/*
 * Adds chainable setters, listener storage and identity rules to the rating list item, which
 * carries a comment string and a nullable Float rating. Each setter calls onMutation before
 * writing. addTo records state with addWithDebugValidation so that handlePreBind and
 * handlePostBind can detect changes made after adding. equals and hashCode compare the comment and
 * rating by value and each listener only by presence, and the change checks rely on this.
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

/**
 * Generated model of RatingEpoxyModel: setters record a mutation first; bind, unbind and visibility
 * listeners are layered on top of it.
 */
public class RatingEpoxyModel_ extends RatingEpoxyModel implements GeneratedModel<RatingEpoxyModel.ChildHolder>, RatingEpoxyModelBuilder {
  /**
   * Listener fields stay null until set through the chaining methods and are cleared by reset.
   * Their identities never affect equality, only whether each is set.
   */
  private OnModelBoundListener<RatingEpoxyModel_, RatingEpoxyModel.ChildHolder> onModelBoundListener_epoxyGeneratedModel;

  private OnModelUnboundListener<RatingEpoxyModel_, RatingEpoxyModel.ChildHolder> onModelUnboundListener_epoxyGeneratedModel;

  private OnModelVisibilityStateChangedListener<RatingEpoxyModel_, RatingEpoxyModel.ChildHolder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;

  private OnModelVisibilityChangedListener<RatingEpoxyModel_, RatingEpoxyModel.ChildHolder> onModelVisibilityChangedListener_epoxyGeneratedModel;

  public RatingEpoxyModel_() {
    super();
  }

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Saves the state used by the later validateStateHasNotChangedSinceAdded calls in the bind
    // hooks.
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final RatingEpoxyModel.ChildHolder object, final int position) {
    // Runs before binding and reports any setter called after addTo.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final RatingEpoxyModel.ChildHolder object, int position) {
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      // Because the listener is called before the second check, a listener that changes the model
      // during binding is detected.
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public RatingEpoxyModel_ onBind(OnModelBoundListener<RatingEpoxyModel_, RatingEpoxyModel.ChildHolder> listener) {
    // onMutation comes before the assignment, so a listener set after adding is treated like any
    // other late change.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(RatingEpoxyModel.ChildHolder object) {
    // Base unbind work finishes before the unbound listener is told.
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public RatingEpoxyModel_ onUnbind(OnModelUnboundListener<RatingEpoxyModel_, RatingEpoxyModel.ChildHolder> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, final RatingEpoxyModel.ChildHolder object) {
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      // The listener hears about the state change before the base class handles it.
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public RatingEpoxyModel_ onVisibilityStateChanged(OnModelVisibilityStateChangedListener<RatingEpoxyModel_, RatingEpoxyModel.ChildHolder> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth,
      final RatingEpoxyModel.ChildHolder object) {
    // The same order applies here: the listener first, then the base class.
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public RatingEpoxyModel_ onVisibilityChanged(OnModelVisibilityChangedListener<RatingEpoxyModel_, RatingEpoxyModel.ChildHolder> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public RatingEpoxyModel_ comment(String comment) {
    onMutation();
    // The comment is compared by value, so setting a different string makes this model unequal to
    // its previous copy.
    super.setComment(comment);
    return this;
  }

  public String comment() {
    return super.getComment();
  }

  @Override
  public RatingEpoxyModel_ rating(Float rating) {
    onMutation();
    // The boxed Float allows null. Equality uses Float.equals, so 0.0f and -0.0f count as
    // different, while two NaN ratings count as equal.
    super.setRating(rating);
    return this;
  }

  /**
   * Returns the boxed value, which can be null, so unboxing it without a check can throw.
   */
  public Float rating() {
    return super.getRating();
  }

  @Override
  public RatingEpoxyModel_ id(long id) {
    // The id, layout, spanSizeOverride, show and hide overrides forward to the base model and
    // return this as RatingEpoxyModel_, keeping comment and rating reachable in a chain.
    super.id(id);
    return this;
  }

  @Override
  public RatingEpoxyModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public RatingEpoxyModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public RatingEpoxyModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public RatingEpoxyModel_ id(CharSequence key, CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public RatingEpoxyModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public RatingEpoxyModel_ layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public RatingEpoxyModel_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  @Override
  public RatingEpoxyModel_ show() {
    super.show();
    return this;
  }

  @Override
  public RatingEpoxyModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public RatingEpoxyModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected RatingEpoxyModel.ChildHolder createNewHolder(ViewParent parent) {
    // Ignores the parent and always creates a new ChildHolder.
    return new RatingEpoxyModel.ChildHolder();
  }

  @Override
  protected int getDefaultLayout() {
    // Default layout, used unless layout(int) sets another.
    return R.layout.layout_item_rating;
  }

  @Override
  public RatingEpoxyModel_ reset() {
    // Clears state with direct writes and the base setters rather than the chaining methods, so no
    // onMutation is recorded before super.reset runs.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    super.setComment(null);
    super.setRating(null);
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof RatingEpoxyModel_)) {
      return false;
    }
    // Base equality is checked first, before any field of this class.
    if (!super.equals(o)) {
      return false;
    }
    RatingEpoxyModel_ that = (RatingEpoxyModel_) o;
    // Listener checks compare only null versus non-null.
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
    if (getComment() != null ? !getComment().equals(that.getComment()) : that.getComment() != null) {
      return false;
    }
    // Null-safe Float comparison: two null ratings match, and 3.5f matches only 3.5f.
    if (getRating() != null ? !getRating().equals(that.getRating()) : that.getRating() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Each term is folded in with a multiplier of 31, and int overflow wraps. With a base hash of
    // 1, no listeners and a null comment and rating, the result is 31^6 = 887503681. Adding a
    // comment adds that string's hashCode to this result.
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (getComment() != null ? getComment().hashCode() : 0);
    result = 31 * result + (getRating() != null ? getRating().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // Only comment and rating are printed, followed by the base model's own text.
    return "RatingEpoxyModel_{"
        + "comment=" + getComment()
        + ", rating=" + getRating()
        + "}" + super.toString();
  }
}
