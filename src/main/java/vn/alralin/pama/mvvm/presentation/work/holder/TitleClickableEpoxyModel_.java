/*
 * Backs the clickable title row: it extends TitleClickableEpoxyModel, exposes its text, click
 * listener and icon resource as chained setters, and adds optional bind, unbind and visibility
 * callbacks. Every content or listener setter calls onMutation before writing. addTo records the
 * model's state once it is added, and handlePreBind and handlePostBind compare against that record
 * to detect setters called too late. equals and hashCode compare text and icon by value but
 * listeners only by whether they are set. reset returns every field to its empty value.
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
 * Generated model of TitleClickableEpoxyModel: setters record a mutation first; bind, unbind and visibility
 * listeners are layered on top of it.
 */
public class TitleClickableEpoxyModel_ extends TitleClickableEpoxyModel implements GeneratedModel<TitleClickableEpoxyModel.TitleHolder>, TitleClickableEpoxyModelBuilder {
  /**
   * Optional lifecycle callbacks, each null until its setter is called and cleared again by reset;
   * they are invoked only when non-null.
   */
  private OnModelBoundListener<TitleClickableEpoxyModel_, TitleClickableEpoxyModel.TitleHolder> onModelBoundListener_epoxyGeneratedModel;

  private OnModelUnboundListener<TitleClickableEpoxyModel_, TitleClickableEpoxyModel.TitleHolder> onModelUnboundListener_epoxyGeneratedModel;

  private OnModelVisibilityStateChangedListener<TitleClickableEpoxyModel_, TitleClickableEpoxyModel.TitleHolder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;

  private OnModelVisibilityChangedListener<TitleClickableEpoxyModel_, TitleClickableEpoxyModel.TitleHolder> onModelVisibilityChangedListener_epoxyGeneratedModel;

  public TitleClickableEpoxyModel_() {
    super();
  }

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // The base addTo runs first, then the current state is recorded as the reference that the two
    // bind-time checks compare against.
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final TitleClickableEpoxyModel.TitleHolder object, final int position) {
    // Runs before binding; if a setter was called after the model was added, the state no longer
    // matches the record and this message is reported with the position.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final TitleClickableEpoxyModel.TitleHolder object, int position) {
    // The bound listener runs first and the check follows it, so a listener that calls a setter on
    // this model is reported with the second message.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public TitleClickableEpoxyModel_ onBind(OnModelBoundListener<TitleClickableEpoxyModel_, TitleClickableEpoxyModel.TitleHolder> listener) {
    // Setting a listener is treated as a mutation because whether it is set feeds into equals and
    // hashCode.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(TitleClickableEpoxyModel.TitleHolder object) {
    // The base unbind finishes before the listener is called, so the listener sees the holder
    // after the base class has done its own unbind work.
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public TitleClickableEpoxyModel_ onUnbind(OnModelUnboundListener<TitleClickableEpoxyModel_, TitleClickableEpoxyModel.TitleHolder> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, final TitleClickableEpoxyModel.TitleHolder object) {
    // The listener is told before the base handler, the opposite order to unbind.
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public TitleClickableEpoxyModel_ onVisibilityStateChanged(OnModelVisibilityStateChangedListener<TitleClickableEpoxyModel_, TitleClickableEpoxyModel.TitleHolder> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth,
      final TitleClickableEpoxyModel.TitleHolder object) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      // Same order as the state callback: listener first, then the base handler with the same four
      // measurements.
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public TitleClickableEpoxyModel_ onVisibilityChanged(OnModelVisibilityChangedListener<TitleClickableEpoxyModel_, TitleClickableEpoxyModel.TitleHolder> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public TitleClickableEpoxyModel_ text(String text) {
    // onMutation runs before the value is stored, so a late change is reported before it takes
    // effect.
    onMutation();
    super.setText(text);
    return this;
  }

  public String text() {
    return super.getText();
  }

  @Override
  public TitleClickableEpoxyModel_ onClick(final OnModelClickListener<TitleClickableEpoxyModel_, TitleClickableEpoxyModel.TitleHolder> onClick) {
    onMutation();
    // A null listener clears the click; otherwise WrappedEpoxyModelClickListener adapts it to a
    // plain View.OnClickListener, so both onClick forms write the same base field and the later
    // call wins.
    if (onClick == null) {
      super.setOnClick(null);
    } else {
      super.setOnClick(new WrappedEpoxyModelClickListener<>(onClick));
    }
    return this;
  }

  @Override
  public TitleClickableEpoxyModel_ onClick(View.OnClickListener onClick) {
    onMutation();
    super.setOnClick(onClick);
    return this;
  }

  public View.OnClickListener onClick() {
    // Returns what the base holds, which after the model-aware overload is the wrapper, not the
    // listener that was passed in.
    return super.getOnClick();
  }

  @Override
  public TitleClickableEpoxyModel_ resIconID(int resIconID) {
    // Stored as a plain int; 0 is the value reset restores.
    onMutation();
    super.setResIconID(resIconID);
    return this;
  }

  public int resIconID() {
    return super.getResIconID();
  }

  @Override
  public TitleClickableEpoxyModel_ id(long id) {
    // The id, layout and span overloads only forward to the base and narrow the return type, so a
    // chain keeps this model's type.
    super.id(id);
    return this;
  }

  @Override
  public TitleClickableEpoxyModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public TitleClickableEpoxyModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public TitleClickableEpoxyModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public TitleClickableEpoxyModel_ id(CharSequence key, CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public TitleClickableEpoxyModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public TitleClickableEpoxyModel_ layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public TitleClickableEpoxyModel_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  @Override
  public TitleClickableEpoxyModel_ show() {
    // show, show(boolean) and hide likewise forward and return this.
    super.show();
    return this;
  }

  @Override
  public TitleClickableEpoxyModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public TitleClickableEpoxyModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected TitleClickableEpoxyModel.TitleHolder createNewHolder(ViewParent parent) {
    // The parent is not used; each call returns a new TitleHolder.
    return new TitleClickableEpoxyModel.TitleHolder();
  }

  @Override
  protected int getDefaultLayout() {
    // Layout used when layout() has not been called.
    return R.layout.layout_item_title_clickable;
  }

  @Override
  public TitleClickableEpoxyModel_ reset() {
    // Fields are cleared through the base setters rather than the fluent ones, so onMutation is
    // not called; super.reset then resets the base model's own state.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    super.setText(null);
    super.setOnClick(null);
    super.setResIconID(0);
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    // The same instance is equal at once; another type or differing base state returns false
    // before any field here is compared.
    if (o == this) {
      return true;
    }
    if (!(o instanceof TitleClickableEpoxyModel_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    TitleClickableEpoxyModel_ that = (TitleClickableEpoxyModel_) o;
    // Listeners are compared only by presence, so two models holding different non-null listeners
    // are equal and replacing one listener with another does not make them differ.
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
    // Text is compared by value, and two nulls count as equal.
    if (getText() != null ? !getText().equals(that.getText()) : that.getText() != null) {
      return false;
    }
    // The click listener follows the same presence-only rule as the lifecycle listeners.
    if ((getOnClick() == null) != (that.getOnClick() == null)) {
      return false;
    }
    if (getResIconID() != that.getResIconID()) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Mirrors equals: each listener adds 1 if set and 0 if not, text adds its hash, and the icon
    // id is added as is. With base hash 0, no listeners, null text, no click and resIconID 5, each
    // step keeps 0 until the last gives 31*0+5 = 5.
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (getText() != null ? getText().hashCode() : 0);
    result = 31 * result + (getOnClick() != null ? 1 : 0);
    result = 31 * result + getResIconID();
    return result;
  }

  @Override
  public String toString() {
    // Prints text, click listener and icon before the base string; the four lifecycle listeners
    // are left out.
    return "TitleClickableEpoxyModel_{"
        + "text=" + getText()
        + ", onClick=" + getOnClick()
        + ", resIconID=" + getResIconID()
        + "}" + super.toString();
  }
}
