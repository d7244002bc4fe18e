/*
 * Defines the chainable setup calls for the edit-note list item, and EditNoteEpoxyModel_
 * implements them. Every call returns the builder so calls can be chained. Listener parameters are
 * typed on EditNoteEpoxyModel_ and its ChildHolder, so callbacks receive the concrete model and
 * holder rather than the base types.
 */
package vn.alralin.pama.mvvm.presentation.work.holder;

import com.airbnb.epoxy.EpoxyBuildScope;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

@EpoxyBuildScope
public interface EditNoteEpoxyModelBuilder {
  /**
   * The six id overloads accept longs, char sequences or numbers; the implementing model forwards
   * each one unchanged to the base model.
   */
  EditNoteEpoxyModelBuilder id(long id);

  EditNoteEpoxyModelBuilder id(long id1, long id2);

  EditNoteEpoxyModelBuilder id(CharSequence key);

  EditNoteEpoxyModelBuilder id(CharSequence key, long id);

  EditNoteEpoxyModelBuilder id(CharSequence key, CharSequence... otherKeys);

  EditNoteEpoxyModelBuilder id(Number... ids);

  EditNoteEpoxyModelBuilder layout(int layoutRes);

  EditNoteEpoxyModelBuilder onBind(
      OnModelBoundListener<EditNoteEpoxyModel_, EditNoteEpoxyModel.ChildHolder> listener);

  EditNoteEpoxyModelBuilder onUnbind(
      OnModelUnboundListener<EditNoteEpoxyModel_, EditNoteEpoxyModel.ChildHolder> listener);

  EditNoteEpoxyModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<EditNoteEpoxyModel_, EditNoteEpoxyModel.ChildHolder> listener);

  EditNoteEpoxyModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<EditNoteEpoxyModel_, EditNoteEpoxyModel.ChildHolder> listener);

  EditNoteEpoxyModelBuilder hint(String hint);

  /**
   * The Kotlin Function1 type lets a Kotlin lambda be passed directly; in the implementing model
   * only whether it is null takes part in equals and hashCode.
   */
  EditNoteEpoxyModelBuilder onTextChanged(Function1<? super CharSequence, Unit> onTextChanged);

  EditNoteEpoxyModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);
}
