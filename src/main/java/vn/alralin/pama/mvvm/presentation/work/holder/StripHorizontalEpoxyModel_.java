/*
 * Extends StripHorizontalEpoxyModel with a chainable builder API for an Epoxy list row that shows
 * a horizontal strip of images. It adds setters for the image list and left padding, id and layout
 * overrides, and four optional lifecycle listeners. The listImage, paddingLeft and listener
 * setters each call onMutation first, and handlePreBind and handlePostBind check that the model's
 * state matches what it was when addTo ran. Listener presence, the image list and the padding feed
 * equals and hashCode, which Epoxy's diffing uses to decide whether a row must be rebound.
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

import java.util.List;

import vn.alralin.pama.R;
import vn.alralin.pama.mvvm.presentation.work.epoxy.StripImageController;

public class StripHorizontalEpoxyModel_<T> extends StripHorizontalEpoxyModel<T> implements GeneratedModel<StripHorizontalEpoxyModel.ChildHolder>, StripHorizontalEpoxyModelBuilder<T> {
  /**
   * The four listener fields are only invoked. equals and hashCode look only at whether each one
   * is set, not at which listener it is.
   */
  private OnModelBoundListener<StripHorizontalEpoxyModel_<T>, StripHorizontalEpoxyModel.ChildHolder> onModelBoundListener_epoxyGeneratedModel;

  private OnModelUnboundListener<StripHorizontalEpoxyModel_<T>, StripHorizontalEpoxyModel.ChildHolder> onModelUnboundListener_epoxyGeneratedModel;

  private OnModelVisibilityStateChangedListener<StripHorizontalEpoxyModel_<T>, StripHorizontalEpoxyModel.ChildHolder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;

  private OnModelVisibilityChangedListener<StripHorizontalEpoxyModel_<T>, StripHorizontalEpoxyModel.ChildHolder> onModelVisibilityChangedListener_epoxyGeneratedModel;

  public StripHorizontalEpoxyModel_(StripImageController<T> controller) {
    super(controller);
  }

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // When the controller has debug validation on, this records the model's state at add time. The
    // checks in handlePreBind and handlePostBind compare against that record.
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final StripHorizontalEpoxyModel.ChildHolder object,
      final int position) {
    // Runs before the parent binds the holder. It throws if a field that feeds hashCode changed
    // after addTo, for example a call to paddingLeft(8) made after the model was added.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final StripHorizontalEpoxyModel.ChildHolder object, int position) {
    // The bound listener fires after binding. The check that follows then catches a listener that
    // mutated the model while it was being bound.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public StripHorizontalEpoxyModel_<T> onBind(
      OnModelBoundListener<StripHorizontalEpoxyModel_<T>, StripHorizontalEpoxyModel.ChildHolder> listener) {
    // onMutation lets Epoxy reject the change if the model is already added to a controller, so
    // listeners have to be set before addTo.
    onMutation();
    onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(StripHorizontalEpoxyModel.ChildHolder object) {
    // The parent's unbind runs first, so the unbound listener only sees the holder after the
    // parent is done with it.
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public StripHorizontalEpoxyModel_<T> onUnbind(
      OnModelUnboundListener<StripHorizontalEpoxyModel_<T>, StripHorizontalEpoxyModel.ChildHolder> listener) {
    onMutation();
    onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, final StripHorizontalEpoxyModel.ChildHolder object) {
    // Unlike unbind, the listener here fires before the parent's handling.
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public StripHorizontalEpoxyModel_<T> onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<StripHorizontalEpoxyModel_<T>, StripHorizontalEpoxyModel.ChildHolder> listener) {
    onMutation();
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, final StripHorizontalEpoxyModel.ChildHolder object) {
    // Same order as onVisibilityStateChanged: the listener first, then the parent.
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public StripHorizontalEpoxyModel_<T> onVisibilityChanged(
      OnModelVisibilityChangedListener<StripHorizontalEpoxyModel_<T>, StripHorizontalEpoxyModel.ChildHolder> listener) {
    onMutation();
    onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public StripHorizontalEpoxyModel_<T> listImage(List<? extends T> listImage) {
    onMutation();
    // equals later compares this list with List.equals, so a different list instance holding the
    // same elements in the same order does not count as a change.
    super.setListImage(listImage);
    return this;
  }

  public List<? extends T> listImage() {
    return super.getListImage();
  }

  @Override
  public StripHorizontalEpoxyModel_<T> paddingLeft(int paddingLeft) {
    onMutation();
    super.setPaddingLeft(paddingLeft);
    return this;
  }

  /**
   * Returns the stored padding value and does not register a mutation, so it is safe to call after
   * addTo.
   */
  public int paddingLeft() {
    return super.getPaddingLeft();
  }

  @Override
  public StripHorizontalEpoxyModel_<T> id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public StripHorizontalEpoxyModel_<T> id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public StripHorizontalEpoxyModel_<T> id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public StripHorizontalEpoxyModel_<T> id(CharSequence id) {
    super.id(id);
    return this;
  }

  @Override
  public StripHorizontalEpoxyModel_<T> id(CharSequence id, CharSequence... suffixes) {
    super.id(id, suffixes);
    return this;
  }

  @Override
  public StripHorizontalEpoxyModel_<T> id(CharSequence id, long suffix) {
    super.id(id, suffix);
    return this;
  }

  @Override
  public StripHorizontalEpoxyModel_<T> layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public StripHorizontalEpoxyModel_<T> spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public StripHorizontalEpoxyModel_<T> show() {
    super.show();
    return this;
  }

  @Override
  public StripHorizontalEpoxyModel_<T> show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public StripHorizontalEpoxyModel_<T> hide() {
    super.hide();
    return this;
  }

  @Override
  protected StripHorizontalEpoxyModel.ChildHolder createNewHolder(ViewParent parent) {
    return new StripHorizontalEpoxyModel.ChildHolder();
  }

  @Override
  public StripHorizontalEpoxyModel_<T> reset() {
    // Clears this class's listeners and values before super.reset() clears the parent's state.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    super.setListImage(null);
    super.setPaddingLeft(0);
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // The raw-type instanceof lets models with different T be compared, so two models with equal
    // lists match whatever their type argument is.
    if (!(o instanceof StripHorizontalEpoxyModel_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    StripHorizontalEpoxyModel_<?> that = (StripHorizontalEpoxyModel_<?>) o;
    // Only the presence of each listener is compared, in line with hashCode. A rebuilt model
    // carrying a fresh lambda therefore still equals the old one, and the row is not rebound just
    // because a new listener object was made.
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
    // A null list equals only a null list. Otherwise the lists are compared element by element, in
    // order.
    if (getListImage() != null ? !getListImage().equals(that.getListImage()) : that.getListImage() != null) {
      return false;
    }
    if (getPaddingLeft() != that.getPaddingLeft()) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Each step multiplies by 31 with int overflow wrapping. A set bound listener adds 1 × 31⁵ =
    // 28629151 compared with an unset one, all else equal.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (getListImage() != null ? getListImage().hashCode() : 0);
    result = 31 * result + getPaddingLeft();
    return result;
  }

  @Override
  public String toString() {
    // Listeners are left out. The parent's description of id, layout and visibility follows the
    // closing brace.
    return "StripHorizontalEpoxyModel_{" +
        "listImage=" + getListImage() +
        ", paddingLeft=" + getPaddingLeft() +
        "}" + super.toString();
  }

  @Override
  protected int getDefaultLayout() {
    // Epoxy uses this layout unless layout(int) was called with another resource.
    return R.layout.layout_item_strip_horizontal;
  }
}
