/*
 * Concrete row model that stores the two dropdowns' state in its parent class and adds lifecycle
 * listeners and change checks around it. Each state setter calls onMutation before writing through
 * the parent's setter, and the bind handlers call validateStateHasNotChangedSinceAdded, so a
 * change made after the model was added to a controller, or during binding, is reported. Bind,
 * unbind and visibility listeners live in four fields and run around the parent's own handling.
 * equals and hashCode compare texts, indices and lists by value but listeners and selection
 * callbacks only by whether they are set. reset clears all of it for reuse.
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

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import vn.alralin.pama.R;

public class MultiDropdownTextEpoxyModel_ extends MultiDropdownTextEpoxyModel implements GeneratedModel<MultiDropdownTextEpoxyModel.ChildHolder>, MultiDropdownTextEpoxyModelBuilder {
  /**
   * Null until onBind is given a listener; equals and hashCode only look at whether it is null.
   */
  private OnModelBoundListener<MultiDropdownTextEpoxyModel_, MultiDropdownTextEpoxyModel.ChildHolder> onModelBoundListener_epoxyGeneratedModel;

  private OnModelUnboundListener<MultiDropdownTextEpoxyModel_, MultiDropdownTextEpoxyModel.ChildHolder> onModelUnboundListener_epoxyGeneratedModel;

  private OnModelVisibilityStateChangedListener<MultiDropdownTextEpoxyModel_, MultiDropdownTextEpoxyModel.ChildHolder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;

  private OnModelVisibilityChangedListener<MultiDropdownTextEpoxyModel_, MultiDropdownTextEpoxyModel.ChildHolder> onModelVisibilityChangedListener_epoxyGeneratedModel;

  @Override
  public void addTo(EpoxyController controller) {
    // The parent adds the model first, then the library's debug validation step runs; it pairs
    // with the validateStateHasNotChangedSinceAdded checks in the bind handlers below.
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final MultiDropdownTextEpoxyModel.ChildHolder object, final int position) {
    // Runs before the bind, so a change made between addTo and binding is reported with this
    // message.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final MultiDropdownTextEpoxyModel.ChildHolder object, int position) {
    // The listener runs before the check below, so a listener that changes the model during bind
    // is caught there.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public MultiDropdownTextEpoxyModel_ onBind(
      OnModelBoundListener<MultiDropdownTextEpoxyModel_, MultiDropdownTextEpoxyModel.ChildHolder> listener) {
    // onMutation runs before the field is written, so setting a listener after the model was added
    // is treated as a change like any other setter.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(MultiDropdownTextEpoxyModel.ChildHolder object) {
    // The parent's unbind runs first, so the listener sees the holder after the model's own unbind
    // work.
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public MultiDropdownTextEpoxyModel_ onUnbind(
      OnModelUnboundListener<MultiDropdownTextEpoxyModel_, MultiDropdownTextEpoxyModel.ChildHolder> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState,
      final MultiDropdownTextEpoxyModel.ChildHolder object) {
    // The listener is called before the parent, the reverse of unbind's order.
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public MultiDropdownTextEpoxyModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<MultiDropdownTextEpoxyModel_, MultiDropdownTextEpoxyModel.ChildHolder> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, final MultiDropdownTextEpoxyModel.ChildHolder object) {
    // Same order as above: the listener first, then the parent's handling of the new sizes.
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public MultiDropdownTextEpoxyModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<MultiDropdownTextEpoxyModel_, MultiDropdownTextEpoxyModel.ChildHolder> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public MultiDropdownTextEpoxyModel_ textLeft(String textLeft) {
    onMutation();
    // Each state setter follows this pattern: flag the mutation, store through the parent's
    // setter, return this for chaining.
    super.setTextLeft(textLeft);
    return this;
  }

  /**
   * The getter only reads and skips onMutation, so calling it never counts as a change.
   */
  public String textLeft() {
    return super.getTextLeft();
  }

  @Override
  public MultiDropdownTextEpoxyModel_ currentSelectedLeft(int currentSelectedLeft) {
    onMutation();
    // No range check is made here; -1 is the value reset stores.
    super.setCurrentSelectedLeft(currentSelectedLeft);
    return this;
  }

  public int currentSelectedLeft() {
    return super.getCurrentSelectedLeft();
  }

  @Override
  public MultiDropdownTextEpoxyModel_ listDataLeft(List<String> listDataLeft) {
    onMutation();
    // equals compares this list with List.equals, so two different lists with the same strings in
    // the same order count as unchanged.
    super.setListDataLeft(listDataLeft);
    return this;
  }

  public List<String> listDataLeft() {
    return super.getListDataLeft();
  }

  @Override
  public MultiDropdownTextEpoxyModel_ onItemSelectedLeft(
      Function1<? super Integer, Unit> onItemSelectedLeft) {
    onMutation();
    // The callback takes part in equality only by being null or not, so replacing one non-null
    // lambda with another is not seen as a change.
    super.setOnItemSelectedLeft(onItemSelectedLeft);
    return this;
  }

  public Function1<? super Integer, Unit> onItemSelectedLeft() {
    return super.getOnItemSelectedLeft();
  }

  @Override
  public MultiDropdownTextEpoxyModel_ textRight(String textRight) {
    onMutation();
    super.setTextRight(textRight);
    return this;
  }

  public String textRight() {
    return super.getTextRight();
  }

  @Override
  public MultiDropdownTextEpoxyModel_ currentSelectedRight(int currentSelectedRight) {
    onMutation();
    super.setCurrentSelectedRight(currentSelectedRight);
    return this;
  }

  public int currentSelectedRight() {
    return super.getCurrentSelectedRight();
  }

  @Override
  public MultiDropdownTextEpoxyModel_ listDataRight(List<String> listDataRight) {
    onMutation();
    super.setListDataRight(listDataRight);
    return this;
  }

  public List<String> listDataRight() {
    return super.getListDataRight();
  }

  @Override
  public MultiDropdownTextEpoxyModel_ onItemSelectedRight(
      Function1<? super Integer, Unit> onItemSelectedRight) {
    onMutation();
    super.setOnItemSelectedRight(onItemSelectedRight);
    return this;
  }

  public Function1<? super Integer, Unit> onItemSelectedRight() {
    return super.getOnItemSelectedRight();
  }

  @Override
  public MultiDropdownTextEpoxyModel_ id(long id) {
    // Each id, layout and span overload hands off to EpoxyModel and returns this typed as the
    // subclass, so chaining keeps access to the dropdown setters.
    super.id(id);
    return this;
  }

  @Override
  public MultiDropdownTextEpoxyModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public MultiDropdownTextEpoxyModel_ id(long id0, long id1) {
    super.id(id0, id1);
    return this;
  }

  @Override
  public MultiDropdownTextEpoxyModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public MultiDropdownTextEpoxyModel_ id(CharSequence key, CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public MultiDropdownTextEpoxyModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public MultiDropdownTextEpoxyModel_ layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public MultiDropdownTextEpoxyModel_ spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public MultiDropdownTextEpoxyModel_ show() {
    // show and hide are overridden only to return the subclass type for chaining.
    super.show();
    return this;
  }

  @Override
  public MultiDropdownTextEpoxyModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public MultiDropdownTextEpoxyModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected MultiDropdownTextEpoxyModel.ChildHolder createNewHolder(ViewParent parent) {
    // The parent view is not used; each call returns a fresh empty holder.
    return new MultiDropdownTextEpoxyModel.ChildHolder();
  }

  @Override
  public MultiDropdownTextEpoxyModel_ reset() {
    // Listeners and fields go back to null, and the selections to -1, before the base reset, so a reused model carries
    // nothing over from its last use.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    super.setTextLeft(null);
    super.setCurrentSelectedLeft(-1);
    super.setListDataLeft(null);
    super.setOnItemSelectedLeft(null);
    super.setTextRight(null);
    super.setCurrentSelectedRight(-1);
    super.setListDataRight(null);
    super.setOnItemSelectedRight(null);
    // The parent's reset runs last, after the subclass fields are cleared.
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    // Identity is checked first, then type, then the parent's fields, before any field of this
    // class is compared.
    if (o == this) {
      return true;
    }
    if (!(o instanceof MultiDropdownTextEpoxyModel_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    MultiDropdownTextEpoxyModel_ that = (MultiDropdownTextEpoxyModel_) o;
    // Only presence is compared for listeners: a model built with a new listener object each time
    // still equals the previous one, but adding or removing a listener makes them differ.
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
    // Null-safe: two null texts are equal, while null and "" are not.
    if (getTextLeft() != null ? !getTextLeft().equals(that.getTextLeft()) : that.getTextLeft() != null) {
      return false;
    }
    if (getCurrentSelectedLeft() != that.getCurrentSelectedLeft()) {
      return false;
    }
    if (getListDataLeft() != null ? !getListDataLeft().equals(that.getListDataLeft()) : that.getListDataLeft() != null) {
      return false;
    }
    // As with the listeners, only presence matters for the selection callbacks.
    if ((getOnItemSelectedLeft() == null) != (that.getOnItemSelectedLeft() == null)) {
      return false;
    }
    if (getTextRight() != null ? !getTextRight().equals(that.getTextRight()) : that.getTextRight() != null) {
      return false;
    }
    if (getCurrentSelectedRight() != that.getCurrentSelectedRight()) {
      return false;
    }
    if (getListDataRight() != null ? !getListDataRight().equals(that.getListDataRight()) : that.getListDataRight() != null) {
      return false;
    }
    if ((getOnItemSelectedRight() == null) != (that.getOnItemSelectedRight() == null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Follows the same rules as equals so that equal models hash alike: presence flags add 1 or 0,
    // and value fields add their own hash. For example, a result r becomes 31*r + 1 when a bound
    // listener is set, and 31*r when it is not.
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (getTextLeft() != null ? getTextLeft().hashCode() : 0);
    // The index is added directly, so the reset value -1 adds -1.
    result = 31 * result + getCurrentSelectedLeft();
    result = 31 * result + (getListDataLeft() != null ? getListDataLeft().hashCode() : 0);
    result = 31 * result + (getOnItemSelectedLeft() != null ? 1 : 0);
    result = 31 * result + (getTextRight() != null ? getTextRight().hashCode() : 0);
    result = 31 * result + getCurrentSelectedRight();
    result = 31 * result + (getListDataRight() != null ? getListDataRight().hashCode() : 0);
    result = 31 * result + (getOnItemSelectedRight() != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // Listeners and selection callbacks are left out; only values that equals compares by content
    // are printed, followed by the parent's text.
    return "MultiDropdownTextEpoxyModel_{"
        + "textLeft=" + getTextLeft()
        + ", currentSelectedLeft=" + getCurrentSelectedLeft()
        + ", listDataLeft=" + getListDataLeft()
        + ", textRight=" + getTextRight()
        + ", currentSelectedRight=" + getCurrentSelectedRight()
        + ", listDataRight=" + getListDataRight()
        + "}"
        + super.toString();
  }

  @Override
  protected int getDefaultLayout() {
    // This resource is used when layout() has not set a different one.
    return R.layout.layout_item_multi_dropdown_text;
  }
}
