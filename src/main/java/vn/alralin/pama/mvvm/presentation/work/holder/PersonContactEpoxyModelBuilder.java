/*
 * Declares the chainable setters for a contact row: a name text, a role text, an avatar URL and a
 * handler for taps on the phone. Every method returns the builder, so calls chain in one
 * expression. The other methods set bind, unbind and visibility listeners, the row's id, its
 * layout and its grid span.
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
public interface PersonContactEpoxyModelBuilder {

  PersonContactEpoxyModelBuilder onBind(
      OnModelBoundListener<PersonContactEpoxyModel_, PersonContactEpoxyModel.ChildHolder> listener);

  PersonContactEpoxyModelBuilder onUnbind(
      OnModelUnboundListener<PersonContactEpoxyModel_, PersonContactEpoxyModel.ChildHolder> listener);

  PersonContactEpoxyModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<PersonContactEpoxyModel_, PersonContactEpoxyModel.ChildHolder> listener);

  PersonContactEpoxyModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<PersonContactEpoxyModel_, PersonContactEpoxyModel.ChildHolder> listener);

  /**
   * Takes a plain Android click listener, which gets only the tapped view.
   */
  PersonContactEpoxyModelBuilder onPhoneClick(View.OnClickListener onPhoneClick);

  /**
   * This overload's listener is typed to the concrete model and its holder, so the handler can
   * read the row that was tapped.
   */
  PersonContactEpoxyModelBuilder onPhoneClick(OnModelClickListener<PersonContactEpoxyModel_, PersonContactEpoxyModel.ChildHolder> onPhoneClick);

  PersonContactEpoxyModelBuilder textName(String textName);

  PersonContactEpoxyModelBuilder textRole(String textRole);

  /**
   * Passed as a plain string; nothing in this builder checks its form.
   */
  PersonContactEpoxyModelBuilder avatarUrl(String avatarUrl);

  PersonContactEpoxyModelBuilder id(long id);

  PersonContactEpoxyModelBuilder id(long id0, long id1);

  PersonContactEpoxyModelBuilder id(CharSequence key);

  PersonContactEpoxyModelBuilder id(CharSequence key, long id0);

  PersonContactEpoxyModelBuilder id(CharSequence key, CharSequence... otherKeys);

  PersonContactEpoxyModelBuilder id(Number... ids);

  PersonContactEpoxyModelBuilder layout(int layoutRes);

  PersonContactEpoxyModelBuilder spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
}
