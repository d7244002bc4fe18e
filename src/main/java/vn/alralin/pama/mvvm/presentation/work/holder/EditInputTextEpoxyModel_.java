/*
 * Row model for an editable input with a hint and a text-change callback, a Kotlin function taking
 * the new CharSequence. Setters store into the base class and return this for chaining, and the
 * four stored listeners are invoked from the bind, unbind and visibility overrides. addTo
 * registers the model so that both bind hooks can catch changes made after it was added. equals
 * and hashCode compare the hint by value, and the text callback and listeners only by whether they
 * are set.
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

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import vn.alralin.pama.R;

/**
 * Generated model of EditInputTextEpoxyModel: setters record a mutation first; bind, unbind and visibility
 * listeners are layered on top of it.
 */
public class EditInputTextEpoxyModel_ extends EditInputTextEpoxyModel implements GeneratedModel<EditInputTextEpoxyModel.ChildHolder>, EditInputTextEpoxyModelBuilder {
  /**
   * Invoked after each bind; null means none.
   */
  private OnModelBoundListener<EditInputTextEpoxyModel_, EditInputTextEpoxyModel.ChildHolder> onModelBoundListener_epoxyGeneratedModel;

  /**
   * Invoked after the base class unbinds the holder.
   */
  private OnModelUnboundListener<EditInputTextEpoxyModel_, EditInputTextEpoxyModel.ChildHolder> onModelUnboundListener_epoxyGeneratedModel;

  /**
   * Receives each visibility-state change before the base class handles it.
   */
  private OnModelVisibilityStateChangedListener<EditInputTextEpoxyModel_, EditInputTextEpoxyModel.ChildHolder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;

  /**
   * Receives visible sizes and percentages before the base class handles them.
   */
  private OnModelVisibilityChangedListener<EditInputTextEpoxyModel_, EditInputTextEpoxyModel.ChildHolder> onModelVisibilityChangedListener_epoxyGeneratedModel;

  public EditInputTextEpoxyModel_() {
    super();
  }

  /**
   * The model is added to the controller first, and only then registered for the debug check used
   * by both bind hooks.
   */
  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  /**
   * Fails with this message if the model changed between being added and this bind.
   */
  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final EditInputTextEpoxyModel.ChildHolder object, final int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  /**
   * The listener runs before the check, so edits it makes to this model during bind are caught.
   */
  @Override
  public void handlePostBind(final EditInputTextEpoxyModel.ChildHolder object, int position) {
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  /**
   * onMutation is called before the field is written, so the base class can act on a change to a
   * model that was already added.
   */
  @Override
  public EditInputTextEpoxyModel_ onBind(OnModelBoundListener<EditInputTextEpoxyModel_, EditInputTextEpoxyModel.ChildHolder> listener) {
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  /**
   * The base class unbinds first; the listener sees the holder afterward.
   */
  @Override
  public void unbind(EditInputTextEpoxyModel.ChildHolder object) {
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public EditInputTextEpoxyModel_ onUnbind(OnModelUnboundListener<EditInputTextEpoxyModel_, EditInputTextEpoxyModel.ChildHolder> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  /**
   * The listener runs before the base handler.
   */
  @Override
  public void onVisibilityStateChanged(int visibilityState, final EditInputTextEpoxyModel.ChildHolder object) {
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public EditInputTextEpoxyModel_ onVisibilityStateChanged(OnModelVisibilityStateChangedListener<EditInputTextEpoxyModel_, EditInputTextEpoxyModel.ChildHolder> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  /**
   * The listener receives the four size values before the base handler does.
   */
  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth,
      final EditInputTextEpoxyModel.ChildHolder object) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public EditInputTextEpoxyModel_ onVisibilityChanged(OnModelVisibilityChangedListener<EditInputTextEpoxyModel_, EditInputTextEpoxyModel.ChildHolder> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  /**
   * Records the change, then stores the hint in the base class.
   */
  @Override
  public EditInputTextEpoxyModel_ hint(String hint) {
    onMutation();
    super.setHint(hint);
    return this;
  }

  /**
   * Read-back named like the setter, for chaining code.
   */
  public String hint() {
    return super.getHint();
  }

  /**
   * Stores the callback as given. Because equals checks only its presence, replacing one callback
   * with another does not make two models differ.
   */
  @Override
  public EditInputTextEpoxyModel_ onTextChanged(Function1<? super CharSequence, Unit> onTextChanged) {
    onMutation();
    super.setOnTextChanged(onTextChanged);
    return this;
  }

  /**
   * Returns the stored callback, or null if none was set.
   */
  public Function1<? super CharSequence, Unit> onTextChanged() {
    return super.getOnTextChanged();
  }

  /**
   * This id overload and the others below, together with layout, spanSizeOverride, show and hide,
   * only delegate to the base class and narrow the return type for chaining.
   */
  @Override
  public EditInputTextEpoxyModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public EditInputTextEpoxyModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public EditInputTextEpoxyModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public EditInputTextEpoxyModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public EditInputTextEpoxyModel_ id(CharSequence key, CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public EditInputTextEpoxyModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public EditInputTextEpoxyModel_ layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public EditInputTextEpoxyModel_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  @Override
  public EditInputTextEpoxyModel_ show() {
    super.show();
    return this;
  }

  @Override
  public EditInputTextEpoxyModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public EditInputTextEpoxyModel_ hide() {
    super.hide();
    return this;
  }

  /**
   * The parent is not used; each call returns a fresh holder.
   */
  @Override
  protected EditInputTextEpoxyModel.ChildHolder createNewHolder(ViewParent parent) {
    return new EditInputTextEpoxyModel.ChildHolder();
  }

  /**
   * Used whenever layout(int) is not called on the model.
   */
  @Override
  protected int getDefaultLayout() {
    return R.layout.layout_item_edit_input;
  }

  /**
   * Clears the listeners, hint and text callback here first, then the base class's state, and
   * returns this for further chaining.
   */
  @Override
  public EditInputTextEpoxyModel_ reset() {
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    super.setHint(null);
    super.setOnTextChanged(null);
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof EditInputTextEpoxyModel_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    EditInputTextEpoxyModel_ that = (EditInputTextEpoxyModel_) o;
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
    // Null-safe comparison: two null hints are equal, and one null against a value is not.
    if (getHint() != null ? !getHint().equals(that.getHint()) : that.getHint() != null) {
      return false;
    }
    // Only presence is compared, so two different callbacks compare equal.
    if ((getOnTextChanged() == null) != (that.getOnTextChanged() == null)) {
      return false;
    }
    return true;
  }

  /**
   * Folds in each field as 31 * previous + term, using 1 or 0 for each listener and the callback.
   * Example: base hash 0, no listeners, null hint and a callback set gives 0, 0, 0, 0, 0, then 31
   * * 0 + 1 = 1.
   */
  @Override
  public int hashCode() {
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (getHint() != null ? getHint().hashCode() : 0);
    result = 31 * result + (getOnTextChanged() != null ? 1 : 0);
    return result;
  }

  /**
   * This class's fields come first, then the base class's own string.
   */
  @Override
  public String toString() {
    return "EditInputTextEpoxyModel_{"
        + "hint=" + getHint()
        + ", onTextChanged=" + getOnTextChanged()
        + "}" + super.toString();
  }
}
