/*
 * A list-row model for a dropdown item that holds display text, a list of option strings, a
 * selected index and a selection callback, and builds its own ChildHolder on
 * layout_item_dropdown_text. Each fluent setter calls onMutation() and then writes through the
 * parent's setter, so a change to a model already added to a controller can be caught. addTo
 * records the model's state, and the pre-bind and post-bind hooks check it against that record.
 * Bind, unbind and visibility events are passed on to optional listeners. equals and hashCode
 * compare the text, index and list by value, but compare listeners and the callback only by
 * whether they are set.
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

/**
 * Generated file. Do not modify!
 */
public class DropdownTextEpoxyModel_ extends DropdownTextEpoxyModel implements GeneratedModel<DropdownTextEpoxyModel.ChildHolder>, DropdownTextEpoxyModelBuilder {
  /**
   * Each listener field stays null until its register method is called, and reset sets it back to
   * null; every dispatch checks for null first.
   */
  private OnModelBoundListener<DropdownTextEpoxyModel_, DropdownTextEpoxyModel.ChildHolder> onModelBoundListener_epoxyGeneratedModel;

  private OnModelUnboundListener<DropdownTextEpoxyModel_, DropdownTextEpoxyModel.ChildHolder> onModelUnboundListener_epoxyGeneratedModel;

  private OnModelVisibilityStateChangedListener<DropdownTextEpoxyModel_, DropdownTextEpoxyModel.ChildHolder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;

  private OnModelVisibilityChangedListener<DropdownTextEpoxyModel_, DropdownTextEpoxyModel.ChildHolder> onModelVisibilityChangedListener_epoxyGeneratedModel;

  @Override
  public void addTo(EpoxyController controller) {
    // The model must join the controller before addWithDebugValidation runs, because that call
    // records the state the later bind checks compare against.
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  @SuppressWarnings({ "unchecked", "UnnecessaryLocalVariable" })
  public void handlePreBind(final EpoxyViewHolder holder,
      final DropdownTextEpoxyModel.ChildHolder object, final int position) {
    // Fails with this message if the model's state no longer matches what was recorded when it was
    // added.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final DropdownTextEpoxyModel.ChildHolder object, int position) {
    // The bound listener runs before the post-bind check, so a listener that changes this model is
    // reported with the "during the bind call" message.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  /**
   * Register a listener that will be called when this model is bound to a view.
   *
   * @param listener to set
   * @returns this instance
   */
  @Override
  public DropdownTextEpoxyModel_ onBind(
          OnModelBoundListener<DropdownTextEpoxyModel_, DropdownTextEpoxyModel.ChildHolder> listener) {
    // onMutation comes before the assignment, so a change to a model that is already added is
    // reported before the field is overwritten; the same order holds in every setter below.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(DropdownTextEpoxyModel.ChildHolder object) {
    // The parent's unbind runs first and the unbound listener runs afterwards, which is the
    // reverse of the visibility hooks.
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  /**
   * Register a listener that will be called when this model is unbound from a view.
   *
   * @param listener to set
   * @returns this instance
   */
  @Override
  public DropdownTextEpoxyModel_ onUnbind(
          OnModelUnboundListener<DropdownTextEpoxyModel_, DropdownTextEpoxyModel.ChildHolder> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState,
      final DropdownTextEpoxyModel.ChildHolder object) {
    // The listener is told before the parent's handler runs.
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  /**
   * Register a listener that will be called when the visibility state of this model changes.
   *
   * @param listener to set
   * @returns this instance
   */
  @Override
  public DropdownTextEpoxyModel_ onVisibilityStateChanged(
          OnModelVisibilityStateChangedListener<DropdownTextEpoxyModel_, DropdownTextEpoxyModel.ChildHolder> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, final DropdownTextEpoxyModel.ChildHolder object) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  /**
   * Register a listener that will be called when the visibility of this model changes.
   *
   * @param listener to set
   * @returns this instance
   */
  @Override
  public DropdownTextEpoxyModel_ onVisibilityChanged(
          OnModelVisibilityChangedListener<DropdownTextEpoxyModel_, DropdownTextEpoxyModel.ChildHolder> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public DropdownTextEpoxyModel_ text(String text) {
    // Null is accepted here, and reset stores null as the default text.
    onMutation();
    super.setText(text);
    return this;
  }

  /**
   * The getter has the same name as the setter with no argument, so reading and writing share one
   * name.
   */
  public String text() {
    return super.getText();
  }

  @Override
  public DropdownTextEpoxyModel_ currentSelected(int currentSelected) {
    // Any int is stored without range checks; reset uses -1 as the unset value.
    onMutation();
    super.setCurrentSelected(currentSelected);
    return this;
  }

  public int currentSelected() {
    return super.getCurrentSelected();
  }

  @Override
  public DropdownTextEpoxyModel_ listData(List<String> listData) {
    onMutation();
    // Null is allowed, and equals compares the list with List.equals, element by element.
    super.setListData(listData);
    return this;
  }

  public List<String> listData() {
    return super.getListData();
  }

  @Override
  public DropdownTextEpoxyModel_ onItemSelected(
      Function1<? super Integer, Unit> onItemSelected) {
    // The callback takes an Integer and returns Unit; it is stored through the parent's setter
    // like the other fields.
    onMutation();
    super.setOnItemSelected(onItemSelected);
    return this;
  }

  public Function1<? super Integer, Unit> onItemSelected() {
    return super.getOnItemSelected();
  }

  @Override
  public DropdownTextEpoxyModel_ id(long id) {
    // The id, layout, show and hide overrides only delegate to the parent and narrow the return
    // type so chained calls keep this class.
    super.id(id);
    return this;
  }

  @Override
  public DropdownTextEpoxyModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public DropdownTextEpoxyModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public DropdownTextEpoxyModel_ id(CharSequence id) {
    super.id(id);
    return this;
  }

  @Override
  public DropdownTextEpoxyModel_ id(CharSequence id, CharSequence... ids) {
    super.id(id, ids);
    return this;
  }

  @Override
  public DropdownTextEpoxyModel_ id(CharSequence id, long idSuffix) {
    super.id(id, idSuffix);
    return this;
  }

  @Override
  public DropdownTextEpoxyModel_ layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public DropdownTextEpoxyModel_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback callback) {
    super.spanSizeOverride(callback);
    return this;
  }

  @Override
  public DropdownTextEpoxyModel_ show() {
    super.show();
    return this;
  }

  @Override
  public DropdownTextEpoxyModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public DropdownTextEpoxyModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected DropdownTextEpoxyModel.ChildHolder createNewHolder(ViewParent parent) {
    // Each call returns a fresh, empty holder; the parent view is not used.
    return new DropdownTextEpoxyModel.ChildHolder();
  }

  @Override
  public DropdownTextEpoxyModel_ reset() {
    // Every field returns to its default before super.reset(): null for the references, -1 for
    // currentSelected.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    super.setText(null);
    super.setCurrentSelected(-1);
    super.setListData(null);
    super.setOnItemSelected(null);
    // The parent's reset runs last, after this class's fields are already back to their defaults.
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof DropdownTextEpoxyModel_)) return false;
    // The parent's equals decides first, so models with differing base state are unequal before
    // any field here is compared.
    if (!super.equals(o)) return false;
    DropdownTextEpoxyModel_ that = (DropdownTextEpoxyModel_) o;
    // Only whether a listener is set is compared, so two models with different non-null listeners
    // count as equal, and replacing one listener with another does not make them differ.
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
    // Null-safe comparison: two null texts are equal, while null and "" are not.
    if (getText() != null ? !getText().equals(that.getText()) : that.getText() != null) {
      return false;
    }
    if (getCurrentSelected() != that.getCurrentSelected()) {
      return false;
    }
    if (getListData() != null ? !getListData().equals(that.getListData()) : that.getListData() != null) {
      return false;
    }
    // Like the listeners, the selection callback counts only as set or unset, so a new lambda on
    // each build does not make otherwise equal models differ.
    if ((getOnItemSelected() == null) != (that.getOnItemSelected() == null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Each presence flag adds 1 or 0 to match equals; for example, with only the bound listener
    // set this step adds 1 and the next three steps add 0.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (getText() != null ? getText().hashCode() : 0);
    // currentSelected adds its raw int value, so an unset value contributes -1.
    result = 31 * result + getCurrentSelected();
    result = 31 * result + (getListData() != null ? getListData().hashCode() : 0);
    result = 31 * result + (getOnItemSelected() != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // Only text, index and list are printed; the listeners and the callback are left out.
    return "DropdownTextEpoxyModel_{"
        + "text=" + getText()
        + ", currentSelected=" + getCurrentSelected()
        + ", listData=" + getListData()
        + "}"
        + super.toString();
  }

  @Override
  protected int getDefaultLayout() {
    // This layout is used unless layout(int) sets another one.
    return R.layout.layout_item_dropdown_text;
  }
}
