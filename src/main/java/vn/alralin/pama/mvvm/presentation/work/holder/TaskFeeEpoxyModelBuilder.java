/*
 * Builder interface for the task fee model that exposes id, layout, listener, span-size and text
 * setters, each returning the builder so calls chain. TaskFeeEpoxyModel_ implements it and narrows
 * every return type to itself.
 */
package vn.alralin.pama.mvvm.presentation.work.holder;

import com.airbnb.epoxy.EpoxyBuildScope;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

/**
 * Epoxy's build-scope marker, used on builder interfaces to limit which builder's methods are
 * callable inside nested builder blocks.
 */
@EpoxyBuildScope
public interface TaskFeeEpoxyModelBuilder {
  TaskFeeEpoxyModelBuilder id(long id);

  TaskFeeEpoxyModelBuilder id(long id1, long id2);

  TaskFeeEpoxyModelBuilder id(CharSequence key);

  TaskFeeEpoxyModelBuilder id(CharSequence key, long id);

  TaskFeeEpoxyModelBuilder id(CharSequence key, CharSequence... otherKeys);

  TaskFeeEpoxyModelBuilder id(Number... ids);

  TaskFeeEpoxyModelBuilder layout(int layoutRes);

  /**
   * The listener generics name the concrete TaskFeeEpoxyModel_ and its ChildHolder, so callbacks
   * receive the exact model type.
   */
  TaskFeeEpoxyModelBuilder onBind(
      OnModelBoundListener<TaskFeeEpoxyModel_, TaskFeeEpoxyModel.ChildHolder> listener);

  TaskFeeEpoxyModelBuilder onUnbind(
      OnModelUnboundListener<TaskFeeEpoxyModel_, TaskFeeEpoxyModel.ChildHolder> listener);

  TaskFeeEpoxyModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<TaskFeeEpoxyModel_, TaskFeeEpoxyModel.ChildHolder> listener);

  TaskFeeEpoxyModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<TaskFeeEpoxyModel_, TaskFeeEpoxyModel.ChildHolder> listener);

  /**
   * The only content property on this builder; the implementation runs a mutation check before
   * storing it.
   */
  TaskFeeEpoxyModelBuilder text(String text);

  /**
   * Lets a grid layout use a per-model span size; the implementation only delegates.
   */
  TaskFeeEpoxyModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);
}
