/*
 * Builds and binds a vertical divider row for an Epoxy list, adding optional bound, unbound and
 * visibility listeners and a color on top of DividerVerticalEpoxyModel. The listener setters and
 * color first call onMutation, then store their value and return this, so calls chain and the base
 * class's mutation check runs before any state changes. After addTo, handlePreBind and
 * handlePostBind check that nothing changed between adding and binding, or during the bind itself.
 * Each stored listener runs next to the matching base class callback. equals and hashCode feed
 * Epoxy's diffing, and they look only at the color and at whether each listener is set.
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

public class DividerVerticalEpoxyModel_ extends DividerVerticalEpoxyModel implements GeneratedModel<DividerVerticalEpoxyModel.ChildHolder>, DividerVerticalEpoxyModelBuilder {
    /**
     * Null until onBind is given a listener. equals and hashCode only check whether it is set, so
     * replacing one listener with another does not count as a change. The next three fields follow
     * the same rule.
     */
    private OnModelBoundListener<DividerVerticalEpoxyModel_, DividerVerticalEpoxyModel.ChildHolder> onModelBoundListener_epoxyGeneratedModel;

    private OnModelUnboundListener<DividerVerticalEpoxyModel_, DividerVerticalEpoxyModel.ChildHolder> onModelUnboundListener_epoxyGeneratedModel;

    private OnModelVisibilityStateChangedListener<DividerVerticalEpoxyModel_, DividerVerticalEpoxyModel.ChildHolder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;

    private OnModelVisibilityChangedListener<DividerVerticalEpoxyModel_, DividerVerticalEpoxyModel.ChildHolder> onModelVisibilityChangedListener_epoxyGeneratedModel;

    public DividerVerticalEpoxyModel_() {
        super();
    }

    @Override
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        // The base addTo runs first, then this sets up the debug check that the validate calls in
        // the bind hooks depend on.
        addWithDebugValidation(controller);
    }

    @Override
    public void handlePreBind(final EpoxyViewHolder holder, final DividerVerticalEpoxyModel.ChildHolder object, final int position) {
        // Runs before binding. A model altered after addTo fails here with this message, and
        // position goes into the report.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public void handlePostBind(final DividerVerticalEpoxyModel.ChildHolder object, int position) {
        if (onModelBoundListener_epoxyGeneratedModel != null) {
            // The listener runs after the base bind, and any change it makes to the model is
            // caught by the check that follows.
            onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
        }
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public DividerVerticalEpoxyModel_ onBind(
            OnModelBoundListener<DividerVerticalEpoxyModel_, DividerVerticalEpoxyModel.ChildHolder> listener) {
        // onMutation comes before the assignment, so the base class's mutation check runs while
        // the old state is still in place.
        onMutation();
        this.onModelBoundListener_epoxyGeneratedModel = listener;
        return this;
    }

    @Override
    public void unbind(DividerVerticalEpoxyModel.ChildHolder object) {
        // The base unbind runs first, so the listener sees the holder after the base class has
        // done its own unbind work.
        super.unbind(object);
        if (onModelUnboundListener_epoxyGeneratedModel != null) {
            onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
        }
    }

    @Override
    public DividerVerticalEpoxyModel_ onUnbind(
            OnModelUnboundListener<DividerVerticalEpoxyModel_, DividerVerticalEpoxyModel.ChildHolder> listener) {
        onMutation();
        this.onModelUnboundListener_epoxyGeneratedModel = listener;
        return this;
    }

    @Override
    public void onVisibilityStateChanged(int visibilityState, final DividerVerticalEpoxyModel.ChildHolder object) {
        // Unlike unbind, the listener runs before the base class's handler here.
        if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
            onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
        }
        super.onVisibilityStateChanged(visibilityState, object);
    }

    @Override
    public DividerVerticalEpoxyModel_ onVisibilityStateChanged(
            OnModelVisibilityStateChangedListener<DividerVerticalEpoxyModel_, DividerVerticalEpoxyModel.ChildHolder> listener) {
        onMutation();
        this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
        return this;
    }

    @Override
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth,
            final DividerVerticalEpoxyModel.ChildHolder object) {
        if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
            // The sizes and fractions are passed through unchanged, with the holder placed second.
            onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
        }
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
    }

    @Override
    public DividerVerticalEpoxyModel_ onVisibilityChanged(
            OnModelVisibilityChangedListener<DividerVerticalEpoxyModel_, DividerVerticalEpoxyModel.ChildHolder> listener) {
        onMutation();
        this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
        return this;
    }

    @Override
    public DividerVerticalEpoxyModel_ color(int color) {
        // The listener setters and this setter call onMutation. The id, layout and span overrides
        // below call the base methods directly.
        onMutation();
        super.setColor(color);
        return this;
    }

    /**
     * Overload with no argument that reads the value back through the base getColor.
     */
    public int color() {
        return super.getColor();
    }

    /**
     * This and the following id, layout, spanSizeOverride, show and hide overrides only forward to
     * the base method. They narrow the return type to this class, so chained calls can still reach
     * color and the listener setters.
     */
    @Override
    public DividerVerticalEpoxyModel_ id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public DividerVerticalEpoxyModel_ id(Number... ids) {
        super.id(ids);
        return this;
    }

    @Override
    public DividerVerticalEpoxyModel_ id(long id1, long id2) {
        super.id(id1, id2);
        return this;
    }

    @Override
    public DividerVerticalEpoxyModel_ id(CharSequence key) {
        super.id(key);
        return this;
    }

    @Override
    public DividerVerticalEpoxyModel_ id(CharSequence key, CharSequence... otherKeys) {
        super.id(key, otherKeys);
        return this;
    }

    @Override
    public DividerVerticalEpoxyModel_ id(CharSequence key, long id) {
        super.id(key, id);
        return this;
    }

    @Override
    public DividerVerticalEpoxyModel_ layout(int layoutRes) {
        super.layout(layoutRes);
        return this;
    }

    @Override
    public DividerVerticalEpoxyModel_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
        super.spanSizeOverride(spanSizeOverride);
        return this;
    }

    @Override
    public DividerVerticalEpoxyModel_ show() {
        super.show();
        return this;
    }

    @Override
    public DividerVerticalEpoxyModel_ show(boolean show) {
        super.show(show);
        return this;
    }

    @Override
    public DividerVerticalEpoxyModel_ hide() {
        super.hide();
        return this;
    }

    @Override
    protected DividerVerticalEpoxyModel.ChildHolder createNewHolder(ViewParent parent) {
        // The parent view is not used; each call returns a fresh, empty ChildHolder.
        return new DividerVerticalEpoxyModel.ChildHolder();
    }

    @Override
    protected int getDefaultLayout() {
        // Layout used when layout() has not set another resource.
        return R.layout.layout_item_divider_vertical;
    }

    @Override
    public DividerVerticalEpoxyModel_ reset() {
        // Clears this class's listeners and color before the base reset, so none of this class's
        // state survives the reset.
        onModelBoundListener_epoxyGeneratedModel = null;
        onModelUnboundListener_epoxyGeneratedModel = null;
        onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
        onModelVisibilityChangedListener_epoxyGeneratedModel = null;
        super.setColor(0);
        super.reset();
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // This is an instanceof test rather than an exact class match, so a subclass instance can
        // get past it.
        if (!(o instanceof DividerVerticalEpoxyModel_)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        DividerVerticalEpoxyModel_ that = (DividerVerticalEpoxyModel_) o;
        // Listeners are compared by nullness only, so two models holding different non-null bound
        // listeners still match here.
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
        if (getColor() != that.getColor()) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Mirrors equals: each listener adds 1 if set and 0 if not. Example: base hash 0, only the
        // bound listener set and color 2 gives 1, then 31, 961, 29791, and finally 29791*31+2 =
        // 923523.
        int result = super.hashCode();
        result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + getColor();
        return result;
    }

    @Override
    public String toString() {
        // Color is printed first and the base class text follows the closing brace, e.g.
        // DividerVerticalEpoxyModel_{color=5} followed by the base string.
        return "DividerVerticalEpoxyModel_{"
                + "color=" + getColor()
                + "}"
                + super.toString();
    }
}
