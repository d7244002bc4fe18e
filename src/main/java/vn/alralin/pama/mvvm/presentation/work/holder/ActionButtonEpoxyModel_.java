/*
 * Implements the action-button list model on top of ActionButtonEpoxyModel. The chained setters
 * store two texts and two click handlers in the parent class, while four lifecycle listeners live
 * in private fields here. Each setter calls onMutation before changing state. addTo registers the
 * model with debug validation, so the checks before and after binding can detect later changes.
 * equals and hashCode decide what Epoxy's diff treats as changed: texts compare by value, and
 * listeners compare only by whether they are set. reset clears all of this state before the
 * parent's own reset.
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
 * Generated file. Do not modify! 
 */
public class ActionButtonEpoxyModel_ extends ActionButtonEpoxyModel
    implements GeneratedModel<ActionButtonEpoxyModel.ChildHolder>,
    ActionButtonEpoxyModelBuilder {
  /**
   * This listener is called after each bind with the model, holder and position; null means no
   * callback.
   */
  private OnModelBoundListener<ActionButtonEpoxyModel_, ChildHolder> onModelBoundListener_epoxyGeneratedModel;

  private OnModelUnboundListener<ActionButtonEpoxyModel_, ChildHolder> onModelUnboundListener_epoxyGeneratedModel;

  private OnModelVisibilityStateChangedListener<ActionButtonEpoxyModel_, ChildHolder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;

  private OnModelVisibilityChangedListener<ActionButtonEpoxyModel_, ChildHolder> onModelVisibilityChangedListener_epoxyGeneratedModel;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // The parent adds the model first. This call then lets Epoxy compare the model's later state
    // against its state when it was added.
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final ChildHolder object,
      final int position) {
    // Fails if the model's state no longer matches what was recorded at addTo, which catches edits
    // made while the model sat in the controller.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final ChildHolder object, int position) {
    // The bound listener runs before the second check, so a listener that edits this model is
    // caught by that check.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public ActionButtonEpoxyModel_ onBind(
      OnModelBoundListener<ActionButtonEpoxyModel_, ChildHolder> listener) {
    // onMutation lets Epoxy reject the change if the model has already been added. Every setter
    // below starts the same way.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(ChildHolder object) {
    // The parent's unbind runs before the listener here. The visibility callbacks below do the
    // reverse and notify their listener before the parent.
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public ActionButtonEpoxyModel_ onUnbind(
      OnModelUnboundListener<ActionButtonEpoxyModel_, ChildHolder> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, final ChildHolder object) {
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public ActionButtonEpoxyModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<ActionButtonEpoxyModel_, ChildHolder> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, final ChildHolder object) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public ActionButtonEpoxyModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<ActionButtonEpoxyModel_, ChildHolder> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public ActionButtonEpoxyModel_ textLeft(String textLeft) {
    // The text is stored in the parent through its setter, so the no-argument textLeft below reads
    // the same value back.
    onMutation();
    super.setTextLeft(textLeft);
    return this;
  }

  public String textLeft() {
    return super.getTextLeft();
  }

  @Override
  public ActionButtonEpoxyModel_ textRight(String textRight) {
    onMutation();
    super.setTextRight(textRight);
    return this;
  }

  public String textRight() {
    return super.getTextRight();
  }

  @Override
  public ActionButtonEpoxyModel_ onLeftClick(
      final OnModelClickListener<ActionButtonEpoxyModel_, ChildHolder> onLeftClick) {
    onMutation();
    // A null listener clears the handler instead of wrapping null. Otherwise the wrapper turns a
    // model-aware listener into a View.OnClickListener that receives the clicked view's model and
    // holder.
    if (onLeftClick == null) {
      super.setOnLeftClick(null);
    } else {
      super.setOnLeftClick(new WrappedEpoxyModelClickListener<>(onLeftClick));
    }
    return this;
  }

  @Override
  public ActionButtonEpoxyModel_ onLeftClick(View.OnClickListener onLeftClick) {
    onMutation();
    // Stores the plain listener as it is, replacing whatever either overload set before.
    super.setOnLeftClick(onLeftClick);
    return this;
  }

  public View.OnClickListener onLeftClick() {
    return super.getOnLeftClick();
  }

  @Override
  public ActionButtonEpoxyModel_ onRightClick(
      final OnModelClickListener<ActionButtonEpoxyModel_, ChildHolder> onRightClick) {
    onMutation();
    // Handles null the same way as the left button.
    if (onRightClick == null) {
      super.setOnRightClick(null);
    } else {
      super.setOnRightClick(new WrappedEpoxyModelClickListener<>(onRightClick));
    }
    return this;
  }

  @Override
  public ActionButtonEpoxyModel_ onRightClick(View.OnClickListener onRightClick) {
    onMutation();
    super.setOnRightClick(onRightClick);
    return this;
  }

  public View.OnClickListener onRightClick() {
    return super.getOnRightClick();
  }

  /**
   * The id, layout, span size and show/hide overrides only forward to the parent. They narrow the
   * return type so chained calls keep this subclass.
   */
  @Override
  public ActionButtonEpoxyModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public ActionButtonEpoxyModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public ActionButtonEpoxyModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public ActionButtonEpoxyModel_ id(CharSequence id) {
    super.id(id);
    return this;
  }

  @Override
  public ActionButtonEpoxyModel_ id(CharSequence key, CharSequence... ids) {
    super.id(key, ids);
    return this;
  }

  @Override
  public ActionButtonEpoxyModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public ActionButtonEpoxyModel_ layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public ActionButtonEpoxyModel_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  @Override
  public ActionButtonEpoxyModel_ show() {
    super.show();
    return this;
  }

  @Override
  public ActionButtonEpoxyModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public ActionButtonEpoxyModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected int getDefaultLayout() {
    // This layout is used whenever no layout was set through layout().
    return R.layout.layout_item_action_button;
  }

  @Override
  protected ChildHolder createNewHolder(ViewParent parent) {
    // Returns a fresh holder for each new view; the parent view is not consulted.
    return new ChildHolder();
  }

  @Override
  public ActionButtonEpoxyModel_ reset() {
    // Clears this class's listeners, then the parent's texts and click handlers, and only then
    // calls super.reset. A reused model therefore carries nothing over from its previous setup.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    super.setTextLeft(null);
    super.setTextRight(null);
    super.setOnLeftClick(null);
    super.setOnRightClick(null);
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof ActionButtonEpoxyModel_)) return false;
    // super.equals compares the base model's own state, such as its id, before the fields below
    // are checked.
    if (!super.equals(o)) return false;
    ActionButtonEpoxyModel_ that = (ActionButtonEpoxyModel_) o;
    // Listeners count only by presence. Two models whose handlers are different non-null objects
    // still compare equal, so a diff does not see a change just because a new lambda was passed.
    if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) return false;
    if ((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null)) return false;
    if ((onModelVisibilityStateChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityStateChangedListener_epoxyGeneratedModel == null)) return false;
    if ((onModelVisibilityChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityChangedListener_epoxyGeneratedModel == null)) return false;
    // Texts compare by value, and null matches only null: "OK" against "OK" is equal, but "OK"
    // against null is not.
    if (getTextLeft() != null ? !getTextLeft().equals(that.getTextLeft()) : that.getTextLeft() != null) return false;
    if (getTextRight() != null ? !getTextRight().equals(that.getTextRight()) : that.getTextRight() != null) return false;
    if ((getOnLeftClick() == null) != (that.getOnLeftClick() == null)) return false;
    if ((getOnRightClick() == null) != (that.getOnRightClick() == null)) return false;
    return true;
  }

  @Override
  public int hashCode() {
    // Each step multiplies the running value by 31 and adds the next field's share: 1 or 0 for a
    // listener, and the string's hash or 0 for a text. If everything before onRightClick gives r,
    // setting onRightClick moves the result from 31*r to 31*r+1.
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (getTextLeft() != null ? getTextLeft().hashCode() : 0);
    result = 31 * result + (getTextRight() != null ? getTextRight().hashCode() : 0);
    result = 31 * result + (getOnLeftClick() != null ? 1 : 0);
    result = 31 * result + (getOnRightClick() != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // Prints this class's fields first, then appends the parent's own description.
    return "ActionButtonEpoxyModel_{" +
        "textLeft=" + getTextLeft() +
        ", textRight=" + getTextRight() +
        ", onLeftClick=" + getOnLeftClick() +
        ", onRightClick=" + getOnRightClick() +
        "}" + super.toString();
  }
}
