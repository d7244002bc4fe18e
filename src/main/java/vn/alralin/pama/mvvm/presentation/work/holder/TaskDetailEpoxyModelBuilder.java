/*
 * Declares the chainable setters used to configure TaskDetailEpoxyModel_ rows: lifecycle
 * listeners, name and value text, id overloads, layout and span size. Each setter returns the
 * builder, so several settings can be written as one chain.
 */
package vn.alralin.pama.mvvm.presentation.work.holder;

import com.airbnb.epoxy.EpoxyBuildScope;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

/**
 * A builder interface to generate {@link vn.alralin.pama.mvvm.presentation.work.holder.TaskDetailEpoxyModel_} instances.
 */
@EpoxyBuildScope
public interface TaskDetailEpoxyModelBuilder {
    /**
     * Each listener receives the TaskDetailEpoxyModel_ and its ChildHolder when the matching bind,
     * unbind or visibility event occurs.
     */
    TaskDetailEpoxyModelBuilder onBind(
            OnModelBoundListener<TaskDetailEpoxyModel_, TaskDetailEpoxyModel.ChildHolder> listener);

    TaskDetailEpoxyModelBuilder onUnbind(
            OnModelUnboundListener<TaskDetailEpoxyModel_, TaskDetailEpoxyModel.ChildHolder> listener);

    TaskDetailEpoxyModelBuilder onVisibilityStateChanged(
            OnModelVisibilityStateChangedListener<TaskDetailEpoxyModel_, TaskDetailEpoxyModel.ChildHolder> listener);

    TaskDetailEpoxyModelBuilder onVisibilityChanged(
            OnModelVisibilityChangedListener<TaskDetailEpoxyModel_, TaskDetailEpoxyModel.ChildHolder> listener);

    TaskDetailEpoxyModelBuilder name(String name);

    TaskDetailEpoxyModelBuilder value(String value);

    /**
     * The id overloads give the row its identity from one number, two numbers, text, or a key
     * combined with further values. Rows with equal ids are treated as the same item when the list
     * is diffed.
     */
    TaskDetailEpoxyModelBuilder id(long id);

    TaskDetailEpoxyModelBuilder id(long id1, long id2);

    TaskDetailEpoxyModelBuilder id(CharSequence id);

    TaskDetailEpoxyModelBuilder id(CharSequence key, long id);

    TaskDetailEpoxyModelBuilder id(CharSequence key, CharSequence... keys);

    TaskDetailEpoxyModelBuilder id(Number... ids);

    TaskDetailEpoxyModelBuilder layout(int layoutRes);

    TaskDetailEpoxyModelBuilder spanSizeOverride(
            EpoxyModel.SpanSizeOverrideCallback spanSizeOverrideCallback);
}
