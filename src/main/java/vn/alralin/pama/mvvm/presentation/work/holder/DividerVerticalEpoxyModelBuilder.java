/*
 * Declares the chainable setters used to build a vertical divider list item for an Epoxy
 * controller: its identity, layout, span size, lifecycle listeners and color. Each method returns
 * the builder itself, so a whole item can be described in one chained expression.
 * DividerVerticalEpoxyModel_ in this document implements every method here.
 */
package vn.alralin.pama.mvvm.presentation.work.holder;

import com.airbnb.epoxy.EpoxyBuildScope;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

@EpoxyBuildScope
public interface DividerVerticalEpoxyModelBuilder {

    /**
     * Each id overload turns a different shape of key into one model identity; keep it stable
     * across rebuilds so the list can match old and new items.
     */
    DividerVerticalEpoxyModelBuilder id(long id);

    DividerVerticalEpoxyModelBuilder id(long id1, long id2);

    DividerVerticalEpoxyModelBuilder id(CharSequence key);

    DividerVerticalEpoxyModelBuilder id(CharSequence key, long id);

    DividerVerticalEpoxyModelBuilder id(CharSequence key, CharSequence... otherKeys);

    DividerVerticalEpoxyModelBuilder id(Number... ids);

    DividerVerticalEpoxyModelBuilder layout(int layoutRes);

    /**
     * Lets the item use a span count other than the default inside a grid layout.
     */
    DividerVerticalEpoxyModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);

    DividerVerticalEpoxyModelBuilder onBind(
            OnModelBoundListener<DividerVerticalEpoxyModel_, DividerVerticalEpoxyModel.ChildHolder> listener
    );

    DividerVerticalEpoxyModelBuilder onUnbind(
            OnModelUnboundListener<DividerVerticalEpoxyModel_, DividerVerticalEpoxyModel.ChildHolder> listener
    );

    DividerVerticalEpoxyModelBuilder onVisibilityStateChanged(
            OnModelVisibilityStateChangedListener<DividerVerticalEpoxyModel_, DividerVerticalEpoxyModel.ChildHolder> listener
    );

    DividerVerticalEpoxyModelBuilder onVisibilityChanged(
            OnModelVisibilityChangedListener<DividerVerticalEpoxyModel_, DividerVerticalEpoxyModel.ChildHolder> listener
    );

    /**
     * The implementing model stores this as an int and sets it back to 0 on reset.
     */
    DividerVerticalEpoxyModelBuilder color(int color);
}
