/*
 * Epoxy model subclass for a task detail row that carries two strings, name and value, and adds a
 * fluent builder, four optional lifecycle listeners and Epoxy's debug state checks. Every property
 * or listener setter calls onMutation before it writes. addTo records the state at the moment the
 * model is added, and the pre-bind and post-bind hooks compare against that record. equals and
 * hashCode combine the base model's identity, whether each listener is present, and the two
 * strings, which is what Epoxy's diffing compares. reset returns all of these to null.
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
 * Generated model of TaskDetailEpoxyModel: setters record a mutation first; bind, unbind and visibility
 * listeners are layered on top of it.
 */
public class TaskDetailEpoxyModel_ extends TaskDetailEpoxyModel implements GeneratedModel<TaskDetailEpoxyModel.ChildHolder>, TaskDetailEpoxyModelBuilder {
  /**
   * Called from handlePostBind after the base bind has run; null means no callback.
   */
  private OnModelBoundListener<TaskDetailEpoxyModel_, TaskDetailEpoxyModel.ChildHolder> onModelBoundListener_epoxyGeneratedModel;

  /**
   * Called from unbind after the base unbind; only its presence, not its identity, affects equals
   * and hashCode.
   */
  private OnModelUnboundListener<TaskDetailEpoxyModel_, TaskDetailEpoxyModel.ChildHolder> onModelUnboundListener_epoxyGeneratedModel;

  /**
   * Receives the integer visibility state before the base model's own handling runs.
   */
  private OnModelVisibilityStateChangedListener<TaskDetailEpoxyModel_, TaskDetailEpoxyModel.ChildHolder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;

  /**
   * Receives the visible percentages and pixel sizes before the base model's own handling runs.
   */
  private OnModelVisibilityChangedListener<TaskDetailEpoxyModel_, TaskDetailEpoxyModel.ChildHolder> onModelVisibilityChangedListener_epoxyGeneratedModel;

  public TaskDetailEpoxyModel_() {
    super();
  }

  /**
   * The base class adds the model first, then addWithDebugValidation records its current state.
   * Both later validateStateHasNotChangedSinceAdded checks compare against that record, so the
   * order matters.
   */
  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  /**
   * Runs before binding and only checks that nothing changed since addTo; the holder and view
   * holder arguments are not used here.
   */
  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final TaskDetailEpoxyModel.ChildHolder object, final int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  /**
   * The bound listener runs before the check, so a listener that mutates the model during bind is
   * reported with the second message.
   */
  @Override
  public void handlePostBind(final TaskDetailEpoxyModel.ChildHolder object, int position) {
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  /**
   * Counts as a mutation because listener presence is part of equals and hashCode; passing null
   * clears the callback.
   */
  @Override
  public TaskDetailEpoxyModel_ onBind(OnModelBoundListener<TaskDetailEpoxyModel_, TaskDetailEpoxyModel.ChildHolder> listener) {
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  /**
   * The base unbind runs first, so the listener sees the holder after the superclass has finished
   * releasing it.
   */
  @Override
  public void unbind(TaskDetailEpoxyModel.ChildHolder object) {
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public TaskDetailEpoxyModel_ onUnbind(OnModelUnboundListener<TaskDetailEpoxyModel_, TaskDetailEpoxyModel.ChildHolder> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  /**
   * The listener is notified before the superclass, so both receive the same state value for one
   * event.
   */
  @Override
  public void onVisibilityStateChanged(int visibilityState, final TaskDetailEpoxyModel.ChildHolder object) {
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  /**
   * Setting or clearing this listener goes through onMutation like any property change.
   */
  @Override
  public TaskDetailEpoxyModel_ onVisibilityStateChanged(OnModelVisibilityStateChangedListener<TaskDetailEpoxyModel_, TaskDetailEpoxyModel.ChildHolder> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  /**
   * Forwards all four measurements unchanged to the listener, then to the superclass.
   */
  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth,
      final TaskDetailEpoxyModel.ChildHolder object) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public TaskDetailEpoxyModel_ onVisibilityChanged(OnModelVisibilityChangedListener<TaskDetailEpoxyModel_, TaskDetailEpoxyModel.ChildHolder> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  /**
   * onMutation must run before setName so Epoxy can object before the field changes; null is
   * accepted and is the value reset stores.
   */
  @Override
  public TaskDetailEpoxyModel_ name(String name) {
    onMutation();
    super.setName(name);
    return this;
  }

  /**
   * Reads back through the superclass getter, so it reflects whatever setName last stored,
   * including null.
   */
  public String name() {
    return super.getName();
  }

  /**
   * Same pattern as name: mutation check first, then the superclass setter; the value takes part
   * in equals, hashCode and toString.
   */
  @Override
  public TaskDetailEpoxyModel_ value(String value) {
    onMutation();
    super.setValue(value);
    return this;
  }

  public String value() {
    return super.getValue();
  }

  /**
   * The id overloads only delegate to EpoxyModel and narrow the return type for chaining; none of
   * them call onMutation here.
   */
  @Override
  public TaskDetailEpoxyModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public TaskDetailEpoxyModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public TaskDetailEpoxyModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public TaskDetailEpoxyModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public TaskDetailEpoxyModel_ id(CharSequence key, CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public TaskDetailEpoxyModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  /**
   * Replaces the resource returned by getDefaultLayout for this instance.
   */
  @Override
  public TaskDetailEpoxyModel_ layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  /**
   * Only delegates and returns this so the call can be chained.
   */
  @Override
  public TaskDetailEpoxyModel_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  /**
   * show, show(boolean) and hide change visibility through the base class and return this for
   * chaining.
   */
  @Override
  public TaskDetailEpoxyModel_ show() {
    super.show();
    return this;
  }

  @Override
  public TaskDetailEpoxyModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public TaskDetailEpoxyModel_ hide() {
    super.hide();
    return this;
  }

  /**
   * The parent view is ignored; each call builds a new empty holder that the base class then fills
   * from the inflated view.
   */
  @Override
  protected TaskDetailEpoxyModel.ChildHolder createNewHolder(ViewParent parent) {
    return new TaskDetailEpoxyModel.ChildHolder();
  }

  /**
   * Used when no layout(int) call has set another resource.
   */
  @Override
  protected int getDefaultLayout() {
    return R.layout.layout_item_task_detail;
  }

  /**
   * Clears the listeners and both strings before super.reset(), so the model returns to the same
   * state as a new instance apart from what the base class resets.
   */
  @Override
  public TaskDetailEpoxyModel_ reset() {
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    super.setName(null);
    super.setValue(null);
    super.reset();
    return this;
  }

  /**
   * After the identity and type checks, super.equals compares the base model state. Listeners are
   * compared only for being null or not, so two models with different non-null bound listeners are
   * equal. name and value are compared with null-safe equals.
   */
  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof TaskDetailEpoxyModel_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    TaskDetailEpoxyModel_ that = (TaskDetailEpoxyModel_) o;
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
    if (getName() != null ? !getName().equals(that.getName()) : that.getName() != null) {
      return false;
    }
    if (getValue() != null ? !getValue().equals(that.getValue()) : that.getValue() != null) {
      return false;
    }
    return true;
  }

  /**
   * Mirrors equals so that equal models hash alike. Example: a base hash h, only the bound
   * listener set, and both strings null gives ((((h*31+1)*31+0)*31+0)*31+0)*31*31. Int overflow
   * simply wraps.
   */
  @Override
  public int hashCode() {
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (getName() != null ? getName().hashCode() : 0);
    result = 31 * result + (getValue() != null ? getValue().hashCode() : 0);
    return result;
  }

  /**
   * Prints only name and value, then appends the base class text; listeners are left out.
   */
  @Override
  public String toString() {
    return "TaskDetailEpoxyModel_{"
        + "name=" + getName()
        + ", value=" + getValue()
        + "}" + super.toString();
  }
}
