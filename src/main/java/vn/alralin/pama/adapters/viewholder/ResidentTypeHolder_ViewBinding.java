/*
 * Fills a ResidentTypeHolder's name and check-icon fields from the source view by id. A view that
 * is missing or of the wrong type fails at once, naming the field. unbind clears both fields.
 */
package vn.alralin.pama.adapters.viewholder;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import vn.alralin.pama.R;
import vn.alralin.pama.widgets.AppTextView;

public class ResidentTypeHolder_ViewBinding implements Unbinder {
  private ResidentTypeHolder target;

  public ResidentTypeHolder_ViewBinding(ResidentTypeHolder target, View source) {
    this.target = target;

    target.tvResidentType = Utils.findRequiredViewAsType(source, R.id.tv_resident_type, "field 'tvResidentType'", AppTextView.class);
    target.imgChecked = Utils.findRequiredViewAsType(source, R.id.img_check_type, "field 'imgChecked'", ImageView.class);
  }

  @Override
  public void unbind() {
    ResidentTypeHolder target = this.target;
    // A second unbind finds target already null and throws, so each binding can be released only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvResidentType = null;
    target.imgChecked = null;
  }
}
