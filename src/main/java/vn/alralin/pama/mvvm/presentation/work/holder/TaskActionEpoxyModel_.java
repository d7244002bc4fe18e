/*
 * Extends TaskActionEpoxyModel into a chainable builder for a list row that shows a name, a value
 * and a handler for viewing detail documents. Each state setter calls onMutation before changing
 * anything and returns this, so calls chain on one instance. The four listener fields are invoked
 * around bind, unbind and visibility callbacks. addTo registers the model with a controller and
 * enables debug validation, and handlePreBind and handlePostBind later check that nothing changed
 * since then. equals and hashCode compare name and value by content but compare listeners only by
 * whether they are set.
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

public class TaskActionEpoxyModel_ extends TaskActionEpoxyModel
        implements GeneratedModel<TaskActionEpoxyModel.ChildHolder>, TaskActionEpoxyModelBuilder {
    /**
     * Optional lifecycle callbacks; null means none. Each is set by its matching builder method,
     * invoked from the matching callback override, and cleared by reset.
     */
    private OnModelBoundListener<TaskActionEpoxyModel_, TaskActionEpoxyModel.ChildHolder> onModelBoundListener_epoxyGeneratedModel;
    private OnModelUnboundListener<TaskActionEpoxyModel_, TaskActionEpoxyModel.ChildHolder> onModelUnboundListener_epoxyGeneratedModel;
    private OnModelVisibilityStateChangedListener<TaskActionEpoxyModel_, TaskActionEpoxyModel.ChildHolder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
    private OnModelVisibilityChangedListener<TaskActionEpoxyModel_, TaskActionEpoxyModel.ChildHolder> onModelVisibilityChangedListener_epoxyGeneratedModel;

    @Override
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        // Enables validation for this controller, so the pre- and post-bind checks can detect
        // later changes to the model.
        addWithDebugValidation(controller);
    }

    @Override
    public void handlePreBind(final EpoxyViewHolder holder, final TaskActionEpoxyModel.ChildHolder object, final int position) {
        // Runs before the row is bound; a failure here means the model was changed after addTo,
        // and the position locates the row.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public void handlePostBind(final TaskActionEpoxyModel.ChildHolder object, int position) {
        // The bound listener runs before the validation below, so if the listener itself changes
        // the model, the check reports it as a change during bind.
        if (onModelBoundListener_epoxyGeneratedModel != null) {
            onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
        }
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public TaskActionEpoxyModel_ onBind(
            OnModelBoundListener<TaskActionEpoxyModel_, TaskActionEpoxyModel.ChildHolder> onModelBoundListener) {
        // onMutation comes before the assignment so a change to a model already added to a
        // controller is caught before the model's state differs.
        onMutation();
        this.onModelBoundListener_epoxyGeneratedModel = onModelBoundListener;
        return this;
    }

    @Override
    public void unbind(TaskActionEpoxyModel.ChildHolder object) {
        // The base class unbinds first and the listener is told afterwards, with the same holder.
        super.unbind(object);
        if (onModelUnboundListener_epoxyGeneratedModel != null) {
            onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
        }
    }

    @Override
    public TaskActionEpoxyModel_ onUnbind(
            OnModelUnboundListener<TaskActionEpoxyModel_, TaskActionEpoxyModel.ChildHolder> onModelUnboundListener) {
        onMutation();
        this.onModelUnboundListener_epoxyGeneratedModel = onModelUnboundListener;
        return this;
    }

    @Override
    public void onVisibilityStateChanged(int visibilityState, final TaskActionEpoxyModel.ChildHolder object) {
        // The listener is notified before the base class sees the new visibility state;
        // onVisibilityChanged below uses the same order.
        if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
            onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
        }
        super.onVisibilityStateChanged(visibilityState, object);
    }

    @Override
    public TaskActionEpoxyModel_ onVisibilityStateChanged(
            OnModelVisibilityStateChangedListener<TaskActionEpoxyModel_, TaskActionEpoxyModel.ChildHolder> onModelVisibilityStateChangedListener) {
        onMutation();
        this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = onModelVisibilityStateChangedListener;
        return this;
    }

    @Override
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight,
                                    int visibleWidth, final TaskActionEpoxyModel.ChildHolder object) {
        if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
            onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
        }
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
    }

    @Override
    public TaskActionEpoxyModel_ onVisibilityChanged(
            OnModelVisibilityChangedListener<TaskActionEpoxyModel_, TaskActionEpoxyModel.ChildHolder> onModelVisibilityChangedListener) {
        onMutation();
        this.onModelVisibilityChangedListener_epoxyGeneratedModel = onModelVisibilityChangedListener;
        return this;
    }

    @Override
    protected int getDefaultLayout() {
        // Layout used when layout(int) has not set another one.
        return vn.alralin.pama.R.layout.layout_item_task_action;
    }

    @Override
    public TaskActionEpoxyModel_ name(String name) {
        onMutation();
        super.setName(name);
        return this;
    }

    /**
     * Plain read of the base field with no onMutation call, because reading leaves the model
     * unchanged.
     */
    public String name() {
        return super.getName();
    }

    @Override
    public TaskActionEpoxyModel_ value(String value) {
        onMutation();
        super.setValue(value);
        return this;
    }

    public String value() {
        return super.getValue();
    }

    @Override
    public TaskActionEpoxyModel_ onViewDetailDocuments(OnModelClickListener<TaskActionEpoxyModel_, TaskActionEpoxyModel.ChildHolder> onViewDetailDocuments) {
        onMutation();
        // A null argument clears the handler. Otherwise the model-aware listener is wrapped into a
        // View.OnClickListener, which the base field can store, and the wrapper passes the model
        // and holder along with the click.
        if (onViewDetailDocuments == null) {
            super.setOnViewDetailDocuments(null);
        } else {
            super.setOnViewDetailDocuments(new WrappedEpoxyModelClickListener<>(onViewDetailDocuments));
        }
        return this;
    }

    @Override
    public TaskActionEpoxyModel_ onViewDetailDocuments(View.OnClickListener onViewDetailDocuments) {
        // Stores the plain listener as given, with no wrapping.
        onMutation();
        super.setOnViewDetailDocuments(onViewDetailDocuments);
        return this;
    }

    public View.OnClickListener onViewDetailDocuments() {
        return super.getOnViewDetailDocuments();
    }

    /**
     * The id, layout, spanSizeOverride, show and hide overrides delegate to EpoxyModel and only
     * narrow the return type, so chained calls can continue with this class's setters.
     */
    @Override
    public TaskActionEpoxyModel_ id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public TaskActionEpoxyModel_ id(Number... ids) {
        super.id(ids);
        return this;
    }

    @Override
    public TaskActionEpoxyModel_ id(long id1, long id2) {
        super.id(id1, id2);
        return this;
    }

    @Override
    public TaskActionEpoxyModel_ id(CharSequence id) {
        super.id(id);
        return this;
    }

    @Override
    public TaskActionEpoxyModel_ id(CharSequence key, CharSequence... keys) {
        super.id(key, keys);
        return this;
    }

    @Override
    public TaskActionEpoxyModel_ id(CharSequence key, long id) {
        super.id(key, id);
        return this;
    }

    @Override
    public TaskActionEpoxyModel_ layout(int layoutRes) {
        super.layout(layoutRes);
        return this;
    }

    @Override
    public TaskActionEpoxyModel_ spanSizeOverride(
            EpoxyModel.SpanSizeOverrideCallback spanSizeOverrideCallback) {
        super.spanSizeOverride(spanSizeOverrideCallback);
        return this;
    }

    @Override
    public TaskActionEpoxyModel_ show() {
        super.show();
        return this;
    }

    @Override
    public TaskActionEpoxyModel_ show(boolean show) {
        super.show(show);
        return this;
    }

    @Override
    public TaskActionEpoxyModel_ hide() {
        super.hide();
        return this;
    }

    @Override
    protected TaskActionEpoxyModel.ChildHolder createNewHolder(ViewParent parent) {
        // Returns a new empty ChildHolder each time the base class asks for one.
        return new TaskActionEpoxyModel.ChildHolder();
    }

    @Override
    public TaskActionEpoxyModel_ reset() {
        // Clears each listener and each field before the base reset, so a reused instance behaves
        // like a new one.
        onModelBoundListener_epoxyGeneratedModel = null;
        onModelUnboundListener_epoxyGeneratedModel = null;
        onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
        onModelVisibilityChangedListener_epoxyGeneratedModel = null;
        super.setName(null);
        super.setValue(null);
        super.setOnViewDetailDocuments(null);
        super.reset();
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof TaskActionEpoxyModel_)) return false;
        if (!super.equals(o)) return false;
        TaskActionEpoxyModel_ that = (TaskActionEpoxyModel_) o;
        // Listeners count only as set or unset. Two models with the same name and value that both
        // have a bound listener are equal even if the listeners are different objects. As a
        // result, swapping only the listener does not mark the row as changed.
        if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) return false;
        if ((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null)) return false;
        if ((onModelVisibilityStateChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityStateChangedListener_epoxyGeneratedModel == null)) return false;
        if ((onModelVisibilityChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityChangedListener_epoxyGeneratedModel == null)) return false;
        // Null-safe content comparison: two null names are equal, and a null name never equals a
        // non-null one. Value is checked the same way.
        if (getName() != null ? !getName().equals(that.getName()) : that.getName() != null) {
            return false;
        }
        if (getValue() != null ? !getValue().equals(that.getValue()) : that.getValue() != null) {
            return false;
        }
        // The click handler is compared by presence only, like the listeners above.
        return (getOnViewDetailDocuments() == null) == (that.getOnViewDetailDocuments() == null);
    }

    @Override
    public int hashCode() {
        // Follows equals field by field, so equal models always hash equal. Listeners and the
        // click handler add 1 if set and 0 if not, and the strings add their own hashCode, with
        // each step computed as 31 * result + term.
        int result = super.hashCode();
        result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (getName() != null ? getName().hashCode() : 0);
        result = 31 * result + (getValue() != null ? getValue().hashCode() : 0);
        result = 31 * result + (getOnViewDetailDocuments() != null ? 1 : 0);
        return result;
    }

    @Override
    public String toString() {
        // Prints name, value and the click handler, followed by the base class's string.
        return "TaskActionEpoxyModel_{" +
                "name=" + getName() +
                ", value=" + getValue() +
                ", onViewDetailDocuments=" + getOnViewDetailDocuments() +
                "}" + super.toString();
    }
}
