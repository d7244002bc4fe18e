/*
 * Declares the chained setters for an action-button list model. Each call returns the builder, so
 * the id, layout, two texts, left and right click handlers, lifecycle listeners and span size can
 * all be set in one expression. ActionButtonEpoxyModel_ implements this interface and narrows each
 * return type to itself.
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
public interface ActionButtonEpoxyModelBuilder {
  /**
   * The id overloads let a model be keyed by a number, a pair of numbers, a string, or a string
   * with extra parts. Epoxy uses the id to match models across rebuilds.
   */
  ActionButtonEpoxyModelBuilder id(long id);

  ActionButtonEpoxyModelBuilder id(long id1, long id2);

  ActionButtonEpoxyModelBuilder id(CharSequence id);

  ActionButtonEpoxyModelBuilder id(CharSequence key, long id);

  ActionButtonEpoxyModelBuilder id(CharSequence key, CharSequence... ids);

  ActionButtonEpoxyModelBuilder id(Number... ids);

  ActionButtonEpoxyModelBuilder layout(int layoutRes);

  ActionButtonEpoxyModelBuilder onBind(
      OnModelBoundListener<ActionButtonEpoxyModel_, ActionButtonEpoxyModel.ChildHolder> listener);

  ActionButtonEpoxyModelBuilder onUnbind(
      OnModelUnboundListener<ActionButtonEpoxyModel_, ActionButtonEpoxyModel.ChildHolder> listener);

  ActionButtonEpoxyModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<ActionButtonEpoxyModel_, ActionButtonEpoxyModel.ChildHolder> listener);

  ActionButtonEpoxyModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<ActionButtonEpoxyModel_, ActionButtonEpoxyModel.ChildHolder> listener);

  ActionButtonEpoxyModelBuilder textLeft(String textLeft);

  ActionButtonEpoxyModelBuilder textRight(String textRight);

  /**
   * Both overloads write the same left-click slot, so the last call wins. The model-aware form
   * also passes the model and its holder to the listener.
   */
  ActionButtonEpoxyModelBuilder onLeftClick(
      View.OnClickListener onLeftClick);

  ActionButtonEpoxyModelBuilder onLeftClick(
      OnModelClickListener<ActionButtonEpoxyModel_, ActionButtonEpoxyModel.ChildHolder> onLeftClick);

  /**
   * Works like onLeftClick: either overload replaces the single right-click handler.
   */
  ActionButtonEpoxyModelBuilder onRightClick(
      View.OnClickListener onRightClick);

  ActionButtonEpoxyModelBuilder onRightClick(
      OnModelClickListener<ActionButtonEpoxyModel_, ActionButtonEpoxyModel.ChildHolder> onRightClick);

  ActionButtonEpoxyModelBuilder spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);
}
