/*
 * Supplies a chainable Epoxy model for a row with start and end date texts and two click handlers,
 * kept in PickDateTimeEpoxyModel's getters and setters. Each fluent setter calls onMutation before
 * writing, so Epoxy can report a change to a model already added to a controller, and returns this
 * for chaining. Optional bind, unbind and visibility listeners sit in four fields and are invoked
 * around the superclass callbacks. equals and hashCode compare the two texts by value but
 * listeners and click handlers only by presence, and reset clears all of them before the
 * superclass reset.
 */
package vn.alralin.pama.mvvm.presentation.work.holder;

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

public class PickDateTimeEpoxyModel_ extends PickDateTimeEpoxyModel implements GeneratedModel<PickDateTimeEpoxyModel.ChildHolder>, PickDateTimeEpoxyModelBuilder {
  /**
   * Each listener field stays null until its setter is called, and equals and hashCode look only
   * at whether it is null.
   */
  private OnModelBoundListener<PickDateTimeEpoxyModel_, PickDateTimeEpoxyModel.ChildHolder> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<PickDateTimeEpoxyModel_, PickDateTimeEpoxyModel.ChildHolder> onModelUnboundListener_epoxyGeneratedModel;
  private OnModelVisibilityStateChangedListener<PickDateTimeEpoxyModel_, PickDateTimeEpoxyModel.ChildHolder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
  private OnModelVisibilityChangedListener<PickDateTimeEpoxyModel_, PickDateTimeEpoxyModel.ChildHolder> onModelVisibilityChangedListener_epoxyGeneratedModel;

  @Override
  public void addTo(EpoxyController controller) {
    // The superclass adds the model first; addWithDebugValidation then records its state, so the
    // later validateStateHasNotChangedSinceAdded checks have something to compare against.
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final PickDateTimeEpoxyModel.ChildHolder object, final int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final PickDateTimeEpoxyModel.ChildHolder object, int position) {
    // The listener runs after the bind, and validation follows it, so a listener that mutates the
    // model is caught as well.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public PickDateTimeEpoxyModel_ onBind(
      OnModelBoundListener<PickDateTimeEpoxyModel_, PickDateTimeEpoxyModel.ChildHolder> listener) {
    // onMutation runs before the field is written, so mutating a model that is already added is
    // reported before any state changes.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(PickDateTimeEpoxyModel.ChildHolder object) {
    // The superclass unbind runs first, so the listener sees a holder that is already unbound.
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public PickDateTimeEpoxyModel_ onUnbind(
      OnModelUnboundListener<PickDateTimeEpoxyModel_, PickDateTimeEpoxyModel.ChildHolder> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, PickDateTimeEpoxyModel.ChildHolder object) {
    // The listener is notified before the superclass handling, the reverse of the order used in
    // unbind.
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public PickDateTimeEpoxyModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<PickDateTimeEpoxyModel_, PickDateTimeEpoxyModel.ChildHolder> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, PickDateTimeEpoxyModel.ChildHolder object) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public PickDateTimeEpoxyModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<PickDateTimeEpoxyModel_, PickDateTimeEpoxyModel.ChildHolder> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public PickDateTimeEpoxyModel_ textStartDate(String textStartDate) {
    // A null text is stored as is, and equals and hashCode treat null as a distinct value.
    onMutation();
    super.setTextStartDate(textStartDate);
    return this;
  }

  public String textStartDate() {
    return super.getTextStartDate();
  }

  @Override
  public PickDateTimeEpoxyModel_ textEndDate(String textEndDate) {
    onMutation();
    super.setTextEndDate(textEndDate);
    return this;
  }

  public String textEndDate() {
    return super.getTextEndDate();
  }

  @Override
  public PickDateTimeEpoxyModel_ onStartDateClick(OnModelClickListener<PickDateTimeEpoxyModel_, PickDateTimeEpoxyModel.ChildHolder> onStartDateClick) {
    onMutation();
    // A null listener clears the handler instead of being wrapped. A non-null one is wrapped so
    // that the model-aware listener can be installed where a plain View.OnClickListener is
    // expected.
    if (onStartDateClick == null) {
      super.setOnStartDateClick(null);
    } else {
      super.setOnStartDateClick(new WrappedEpoxyModelClickListener<PickDateTimeEpoxyModel_, PickDateTimeEpoxyModel.ChildHolder>(onStartDateClick));
    }
    return this;
  }

  @Override
  public PickDateTimeEpoxyModel_ onStartDateClick(
      android.view.View.OnClickListener onStartDateClick) {
    // This overload and the model-aware one share one stored handler, so whichever is called last
    // wins.
    onMutation();
    super.setOnStartDateClick(onStartDateClick);
    return this;
  }

  public android.view.View.OnClickListener onStartDateClick() {
    // When the model-aware overload was used, the stored value returned here is the wrapper, not
    // the listener passed in.
    return super.getOnStartDateClick();
  }

  @Override
  public PickDateTimeEpoxyModel_ onEndDateClick(OnModelClickListener<PickDateTimeEpoxyModel_, PickDateTimeEpoxyModel.ChildHolder> onEndDateClick) {
    onMutation();
    // Same null handling as the start date: null clears, non-null is wrapped.
    if (onEndDateClick == null) {
      super.setOnEndDateClick(null);
    } else {
      super.setOnEndDateClick(new WrappedEpoxyModelClickListener<PickDateTimeEpoxyModel_, PickDateTimeEpoxyModel.ChildHolder>(onEndDateClick));
    }
    return this;
  }

  @Override
  public PickDateTimeEpoxyModel_ onEndDateClick(
      android.view.View.OnClickListener onEndDateClick) {
    onMutation();
    super.setOnEndDateClick(onEndDateClick);
    return this;
  }

  public android.view.View.OnClickListener onEndDateClick() {
    return super.getOnEndDateClick();
  }

  @Override
  public PickDateTimeEpoxyModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public PickDateTimeEpoxyModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public PickDateTimeEpoxyModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public PickDateTimeEpoxyModel_ id(CharSequence id) {
    super.id(id);
    return this;
  }

  @Override
  public PickDateTimeEpoxyModel_ id(CharSequence id, CharSequence... ids) {
    super.id(id, ids);
    return this;
  }

  @Override
  public PickDateTimeEpoxyModel_ id(CharSequence id, long idSuffix) {
    super.id(id, idSuffix);
    return this;
  }

  @Override
  public PickDateTimeEpoxyModel_ layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public PickDateTimeEpoxyModel_ spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback callback) {
    super.spanSizeOverride(callback);
    return this;
  }

  @Override
  public PickDateTimeEpoxyModel_ show() {
    super.show();
    return this;
  }

  @Override
  public PickDateTimeEpoxyModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public PickDateTimeEpoxyModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected PickDateTimeEpoxyModel.ChildHolder createNewHolder(ViewParent parent) {
    // Each call returns a new, empty holder.
    return new PickDateTimeEpoxyModel.ChildHolder();
  }

  @Override
  public PickDateTimeEpoxyModel_ reset() {
    // reset nulls every listener and property through the super setters directly rather than the
    // fluent ones, then lets EpoxyModel reset its own state.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    super.setTextStartDate(null);
    super.setTextEndDate(null);
    super.setOnStartDateClick(null);
    super.setOnEndDateClick(null);
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    // The instanceof check rejects other model types before the superclass comparison runs.
    if (!(o instanceof PickDateTimeEpoxyModel_)) return false;
    if (!super.equals(o)) return false;
    PickDateTimeEpoxyModel_ that = (PickDateTimeEpoxyModel_) o;
    // Listeners compare by presence only. Two models holding different non-null bound listeners
    // are still equal, so swapping one listener for another is not seen as a change.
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
    // The date texts use null-safe value equality: two nulls match, and null against "x" does not.
    if (getTextStartDate() != null ? !getTextStartDate().equals(that.getTextStartDate()) : that.getTextStartDate() != null) {
      return false;
    }
    if (getTextEndDate() != null ? !getTextEndDate().equals(that.getTextEndDate()) : that.getTextEndDate() != null) {
      return false;
    }
    // Click handlers also compare by presence, matching the listener checks above.
    if ((getOnStartDateClick() == null) != (that.getOnStartDateClick() == null)) {
      return false;
    }
    if ((getOnEndDateClick() == null) != (that.getOnEndDateClick() == null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // The hash mirrors equals so that equal models hash alike. Each listener or handler adds 1
    // when set and 0 when null, for example 31 * result + 1 for a set start click, and the texts
    // add their own hashCode or 0.
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (getTextStartDate() != null ? getTextStartDate().hashCode() : 0);
    result = 31 * result + (getTextEndDate() != null ? getTextEndDate().hashCode() : 0);
    result = 31 * result + (getOnStartDateClick() != null ? 1 : 0);
    result = 31 * result + (getOnEndDateClick() != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // Handlers print through their own toString, so a wrapped listener shows the wrapper.
    return "PickDateTimeEpoxyModel_{"
        + "textStartDate=" + getTextStartDate()
        + ", textEndDate=" + getTextEndDate()
        + ", onStartDateClick=" + getOnStartDateClick()
        + ", onEndDateClick=" + getOnEndDateClick()
        + "}" + super.toString();
  }

  @Override
  protected int getDefaultLayout() {
    // This layout is used when layout() was not called.
    return R.layout.layout_item_pick_date_time;
  }
}
