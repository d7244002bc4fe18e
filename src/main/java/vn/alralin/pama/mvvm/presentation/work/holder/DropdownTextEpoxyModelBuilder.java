/*
 * Declares the chainable setters for a list item that carries a text, an int selection, a list of
 * strings and a callback that receives an Integer, alongside the usual identity, layout, span size
 * and lifecycle listener settings. Each method returns the builder, so one item can be described
 * in a single chained expression.
 */
package vn.alralin.pama.mvvm.presentation.work.holder;

import com.airbnb.epoxy.EpoxyBuildScope;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

@EpoxyBuildScope
public interface DropdownTextEpoxyModelBuilder {
    DropdownTextEpoxyModelBuilder id(long id);

    DropdownTextEpoxyModelBuilder id(long id1, long id2);

    DropdownTextEpoxyModelBuilder id(CharSequence key);

    DropdownTextEpoxyModelBuilder id(CharSequence key, long id);

    DropdownTextEpoxyModelBuilder id(CharSequence key, CharSequence... otherKeys);

    DropdownTextEpoxyModelBuilder id(Number... ids);

    DropdownTextEpoxyModelBuilder layout(int layoutRes);

    DropdownTextEpoxyModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);

    DropdownTextEpoxyModelBuilder text(String text);

    DropdownTextEpoxyModelBuilder currentSelected(int currentSelected);

    /**
     * This is a Kotlin function type: it receives a boxed Integer and returns Unit, so a Java
     * caller's implementation must return Unit.INSTANCE.
     */
    DropdownTextEpoxyModelBuilder onItemSelected(Function1<? super Integer, Unit> onItemSelected);

    DropdownTextEpoxyModelBuilder listData(List<String> listData);

    /**
     * The listener types name DropdownTextEpoxyModel_ and its ChildHolder, so callbacks receive
     * that concrete model and its holder rather than the builder.
     */
    DropdownTextEpoxyModelBuilder onBind(OnModelBoundListener<DropdownTextEpoxyModel_, DropdownTextEpoxyModel.ChildHolder> listener);

    DropdownTextEpoxyModelBuilder onUnbind(OnModelUnboundListener<DropdownTextEpoxyModel_, DropdownTextEpoxyModel.ChildHolder> listener);

    DropdownTextEpoxyModelBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<DropdownTextEpoxyModel_, DropdownTextEpoxyModel.ChildHolder> listener);

    DropdownTextEpoxyModelBuilder onVisibilityChanged(OnModelVisibilityChangedListener<DropdownTextEpoxyModel_, DropdownTextEpoxyModel.ChildHolder> listener);
}
