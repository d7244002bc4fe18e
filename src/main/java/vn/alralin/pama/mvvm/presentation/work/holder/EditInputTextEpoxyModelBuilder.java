/*
 * A fluent builder contract for the edit-input row model, where every method returns the builder
 * so that calls can be chained. It sets the row's id through several key forms, the layout, the
 * span size, a hint, a text-change callback, and bind, unbind and visibility listeners typed to
 * EditInputTextEpoxyModel_ and its ChildHolder.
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

/**
 * Generated file. Do not modify!
 */
@EpoxyBuildScope
public interface EditInputTextEpoxyModelBuilder {
  /**
   * The id overloads accept numbers, strings or a string with a numeric suffix; the shared return
   * type lets any of them start a chain.
   */
  EditInputTextEpoxyModelBuilder id(long id);

  EditInputTextEpoxyModelBuilder id(long id1, long id2);

  EditInputTextEpoxyModelBuilder id(CharSequence key);

  EditInputTextEpoxyModelBuilder id(CharSequence key, long id);

  EditInputTextEpoxyModelBuilder id(CharSequence key, CharSequence... otherKeys);

  EditInputTextEpoxyModelBuilder id(Number... ids);

  EditInputTextEpoxyModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback callback);

  EditInputTextEpoxyModelBuilder layout(int layoutRes);

  EditInputTextEpoxyModelBuilder hint(String hint);

  /**
   * The callback takes a CharSequence and returns Unit.
   */
  EditInputTextEpoxyModelBuilder onTextChanged(Function1<? super CharSequence, Unit> onTextChanged);

  /**
   * Every listener is typed to EditInputTextEpoxyModel_, so handlers receive that concrete model
   * and its ChildHolder.
   */
  EditInputTextEpoxyModelBuilder onBind(OnModelBoundListener<EditInputTextEpoxyModel_, EditInputTextEpoxyModel.ChildHolder> listener);

  EditInputTextEpoxyModelBuilder onUnbind(OnModelUnboundListener<EditInputTextEpoxyModel_, EditInputTextEpoxyModel.ChildHolder> listener);

  EditInputTextEpoxyModelBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<EditInputTextEpoxyModel_, EditInputTextEpoxyModel.ChildHolder> listener);

  EditInputTextEpoxyModelBuilder onVisibilityChanged(OnModelVisibilityChangedListener<EditInputTextEpoxyModel_, EditInputTextEpoxyModel.ChildHolder> listener);
}
