/*
 * Declares the chainable setters used to configure a task-action row model: id variants, layout,
 * span size, the name and value text, four lifecycle listeners and a click handler for viewing
 * document details. Each method returns the builder so calls can be chained, and @EpoxyBuildScope
 * marks the interface for Epoxy's builder scope so that nested builders cannot call each other's
 * setters.
 */
package vn.alralin.pama.mvvm.presentation.work.holder;

import android.view.View;

import com.airbnb.epoxy.EpoxyBuildScope;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelClickListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

@EpoxyBuildScope
public interface TaskActionEpoxyModelBuilder {
  TaskActionEpoxyModelBuilder id(long id);

  TaskActionEpoxyModelBuilder id(long id1, long id2);

  TaskActionEpoxyModelBuilder id(CharSequence id);

  TaskActionEpoxyModelBuilder id(CharSequence id, long suffix);

  /**
   * The varargs form combines the base id and every suffix into a single model id, so rows that
   * share a base string still get distinct ids.
   */
  TaskActionEpoxyModelBuilder id(CharSequence id, CharSequence... suffixes);

  TaskActionEpoxyModelBuilder id(Number... ids);

  TaskActionEpoxyModelBuilder layout(int layoutRes);

  TaskActionEpoxyModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);

  TaskActionEpoxyModelBuilder name(String name);

  TaskActionEpoxyModelBuilder value(String value);

  TaskActionEpoxyModelBuilder onBind(
      OnModelBoundListener<TaskActionEpoxyModel_, TaskActionEpoxyModel.ChildHolder> listener);

  TaskActionEpoxyModelBuilder onUnbind(
      OnModelUnboundListener<TaskActionEpoxyModel_, TaskActionEpoxyModel.ChildHolder> listener);

  TaskActionEpoxyModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<TaskActionEpoxyModel_, TaskActionEpoxyModel.ChildHolder> listener);

  TaskActionEpoxyModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<TaskActionEpoxyModel_, TaskActionEpoxyModel.ChildHolder> listener);

  /**
   * This overload's listener also receives the model, its parent view, the clicked view and the
   * adapter position. The View.OnClickListener overload below receives only the clicked view.
   */
  TaskActionEpoxyModelBuilder onViewDetailDocuments(
      OnModelClickListener<TaskActionEpoxyModel_, TaskActionEpoxyModel.ChildHolder> listener);

  TaskActionEpoxyModelBuilder onViewDetailDocuments(View.OnClickListener listener);
}
