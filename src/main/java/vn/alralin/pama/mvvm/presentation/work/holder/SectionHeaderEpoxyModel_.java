/*
 * Adds chainable setters, listener storage and identity rules to the section header item, whose
 * only content is a text string. Setters call onMutation before writing. addTo records state with
 * addWithDebugValidation so that the bind hooks can detect changes made after adding. Equality and
 * hashing combine the base model's result, the text by value, and whether each of the four
 * listeners is set.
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
 * Generated model of SectionHeaderEpoxyModel: setters record a mutation first; bind, unbind and visibility
 * listeners are layered on top of it.
 */
public class SectionHeaderEpoxyModel_ extends SectionHeaderEpoxyModel implements GeneratedModel<SectionHeaderEpoxyModel.ChildHolder>, SectionHeaderEpoxyModelBuilder {
  /**
   * The four listener fields are null until set through the chaining methods and are cleared by
   * reset. Only their presence affects equality.
   */
  private OnModelBoundListener<SectionHeaderEpoxyModel_, SectionHeaderEpoxyModel.ChildHolder> onModelBoundListener_epoxyGeneratedModel;

  private OnModelUnboundListener<SectionHeaderEpoxyModel_, SectionHeaderEpoxyModel.ChildHolder> onModelUnboundListener_epoxyGeneratedModel;

  private OnModelVisibilityStateChangedListener<SectionHeaderEpoxyModel_, SectionHeaderEpoxyModel.ChildHolder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;

  private OnModelVisibilityChangedListener<SectionHeaderEpoxyModel_, SectionHeaderEpoxyModel.ChildHolder> onModelVisibilityChangedListener_epoxyGeneratedModel;

  public SectionHeaderEpoxyModel_() {
    super();
  }

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Stores the state that the two validateStateHasNotChangedSinceAdded calls later compare with.
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final SectionHeaderEpoxyModel.ChildHolder object, final int position) {
    // Reports a setter that ran after the model was added but before it was bound.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final SectionHeaderEpoxyModel.ChildHolder object, int position) {
    // The bound listener runs before the post-bind check, so any change it makes to the model is
    // reported.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public SectionHeaderEpoxyModel_ onBind(OnModelBoundListener<SectionHeaderEpoxyModel_, SectionHeaderEpoxyModel.ChildHolder> listener) {
    // Recording the mutation first lets a late listener assignment be caught like any other late
    // setter.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(SectionHeaderEpoxyModel.ChildHolder object) {
    // Base unbind runs before the unbound listener is called.
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public SectionHeaderEpoxyModel_ onUnbind(OnModelUnboundListener<SectionHeaderEpoxyModel_, SectionHeaderEpoxyModel.ChildHolder> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, final SectionHeaderEpoxyModel.ChildHolder object) {
    // The listener is called before the base class handles the state change.
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public SectionHeaderEpoxyModel_ onVisibilityStateChanged(OnModelVisibilityStateChangedListener<SectionHeaderEpoxyModel_, SectionHeaderEpoxyModel.ChildHolder> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth,
      final SectionHeaderEpoxyModel.ChildHolder object) {
    // The listener is called first here as well, then the base class.
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public SectionHeaderEpoxyModel_ onVisibilityChanged(OnModelVisibilityChangedListener<SectionHeaderEpoxyModel_, SectionHeaderEpoxyModel.ChildHolder> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public SectionHeaderEpoxyModel_ text(String text) {
    // onMutation runs before the text is written, so a late change is visible to the add-time
    // check.
    onMutation();
    super.setText(text);
    return this;
  }

  /**
   * Read-only access that records no mutation.
   */
  public String text() {
    return super.getText();
  }

  @Override
  public SectionHeaderEpoxyModel_ id(long id) {
    // The id, layout, spanSizeOverride, show and hide overrides forward to the base model and
    // return this as SectionHeaderEpoxyModel_, so text stays reachable in a chain.
    super.id(id);
    return this;
  }

  @Override
  public SectionHeaderEpoxyModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public SectionHeaderEpoxyModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public SectionHeaderEpoxyModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public SectionHeaderEpoxyModel_ id(CharSequence key, CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public SectionHeaderEpoxyModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public SectionHeaderEpoxyModel_ layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public SectionHeaderEpoxyModel_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  @Override
  public SectionHeaderEpoxyModel_ show() {
    super.show();
    return this;
  }

  @Override
  public SectionHeaderEpoxyModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public SectionHeaderEpoxyModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected SectionHeaderEpoxyModel.ChildHolder createNewHolder(ViewParent parent) {
    // The parent is unused, and each call returns a new ChildHolder.
    return new SectionHeaderEpoxyModel.ChildHolder();
  }

  @Override
  protected int getDefaultLayout() {
    // Default layout, used unless layout(int) supplies another.
    return R.layout.layout_item_section_header;
  }

  @Override
  public SectionHeaderEpoxyModel_ reset() {
    // Clears the fields through direct writes and the base setter, skipping onMutation, and then
    // runs the base reset.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    super.setText(null);
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof SectionHeaderEpoxyModel_)) {
      return false;
    }
    // Base-model equality is checked first; a mismatch there ends the comparison early.
    if (!super.equals(o)) {
      return false;
    }
    SectionHeaderEpoxyModel_ that = (SectionHeaderEpoxyModel_) o;
    // Listeners count as equal whenever both are null or both are non-null, whatever they do.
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
    // Null-safe text comparison: null matches only null.
    if (getText() != null ? !getText().equals(that.getText()) : that.getText() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // With a base hash of 1, no listeners and null text, the result is 31^5 = 28629151. Setting
    // only the bound listener adds 31^4 = 923521, giving 29552672. int overflow wraps silently.
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (getText() != null ? getText().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // Prints only the text, followed by the base model's own description.
    return "SectionHeaderEpoxyModel_{"
        + "text=" + getText()
        + "}" + super.toString();
  }
}
