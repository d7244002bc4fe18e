/*
 * Builder interface for the task payment model that exposes only id, layout, listener and
 * span-size setters, with no content property. Each method returns the builder so calls can chain,
 * and TaskPaymentEpoxyModel_ implements it with its own type as the return.
 */
package vn.alralin.pama.mvvm.presentation.work.holder;

import com.airbnb.epoxy.EpoxyBuildScope;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

/**
 * Marks the builder's scope so nested Kotlin builder blocks cannot call this builder's methods by
 * mistake.
 */
@EpoxyBuildScope
public interface TaskPaymentEpoxyModelBuilder {
  TaskPaymentEpoxyModelBuilder id(long id);

  TaskPaymentEpoxyModelBuilder id(long id1, long id2);

  TaskPaymentEpoxyModelBuilder id(CharSequence key);

  TaskPaymentEpoxyModelBuilder id(CharSequence key, long id);

  TaskPaymentEpoxyModelBuilder id(CharSequence key, CharSequence... otherKeys);

  TaskPaymentEpoxyModelBuilder id(Number... ids);

  TaskPaymentEpoxyModelBuilder layout(int layoutRes);

  /**
   * Typed on TaskPaymentEpoxyModel_ and its ChildHolder so the callback gets the concrete model.
   */
  TaskPaymentEpoxyModelBuilder onBind(
      OnModelBoundListener<TaskPaymentEpoxyModel_, TaskPaymentEpoxyModel.ChildHolder> listener);

  /**
   * The callback receives the model and holder once unbinding has finished.
   */
  TaskPaymentEpoxyModelBuilder onUnbind(
      OnModelUnboundListener<TaskPaymentEpoxyModel_, TaskPaymentEpoxyModel.ChildHolder> listener);

  /**
   * Receives the integer visibility state for this model's view.
   */
  TaskPaymentEpoxyModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<TaskPaymentEpoxyModel_, TaskPaymentEpoxyModel.ChildHolder> listener);

  /**
   * Receives the visible percentages and pixel sizes for this model's view.
   */
  TaskPaymentEpoxyModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<TaskPaymentEpoxyModel_, TaskPaymentEpoxyModel.ChildHolder> listener);

  /**
   * Per-model span size for grid layouts; the implementation only delegates.
   */
  TaskPaymentEpoxyModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);
}
