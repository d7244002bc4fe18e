/*
 * Fills a RoomViewHolder's title and check fields from the source view by id. A view that is
 * missing or of the wrong type throws at once, naming the field. unbind nulls both fields.
 */
package vn.alralin.pama.adapters.viewholder;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import vn.alralin.pama.R;
import vn.alralin.pama.widgets.AppTextView;

public class RoomViewHolder_ViewBinding implements Unbinder {
  private RoomViewHolder target;

  public RoomViewHolder_ViewBinding(RoomViewHolder target, View source) {
    this.target = target;

    target.tvRoom = Utils.findRequiredViewAsType(source, R.id.tv_room, "field 'tvRoom'", AppTextView.class);
    target.imgChecked = Utils.findRequiredViewAsType(source, R.id.img_checked, "field 'imgChecked'", ImageView.class);
  }

  @Override
  public void unbind() {
    RoomViewHolder target = this.target;
    // Because the first unbind nulls target, any later call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvRoom = null;
    target.imgChecked = null;
  }
}
