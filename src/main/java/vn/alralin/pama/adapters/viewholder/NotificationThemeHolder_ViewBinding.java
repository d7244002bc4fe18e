/*
 * Fills a NotificationThemeHolder's two annotated view fields from the source view by id. A view
 * that is missing or of the wrong type fails at once with a message naming the field. unbind later
 * sets both fields back to null.
 */
package vn.alralin.pama.adapters.viewholder;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import vn.alralin.pama.R;
import vn.alralin.pama.widgets.AppTextView;

public class NotificationThemeHolder_ViewBinding implements Unbinder {
  private NotificationThemeHolder target;

  public NotificationThemeHolder_ViewBinding(NotificationThemeHolder target, View source) {
    this.target = target;

    target.imgChecked = Utils.findRequiredViewAsType(source, R.id.img_check, "field 'imgChecked'", ImageView.class);
    target.tvNotiThemeTitlte = Utils.findRequiredViewAsType(source, R.id.tv_noti_theme_title, "field 'tvNotiThemeTitlte'", AppTextView.class);
  }

  @Override
  public void unbind() {
    NotificationThemeHolder target = this.target;
    // unbind works only once; a second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are cleared, so this object no longer points at
    // the holder afterward.
    this.target = null;

    target.imgChecked = null;
    target.tvNotiThemeTitlte = null;
  }
}
