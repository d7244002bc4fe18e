/*
 * Wires the views of HorizontalPhotosAdapter.ViewHolder for ButterKnife. The constructor finds
 * ivPhoto and btnClose in the row view and casts them. It also routes btnClose clicks through a
 * debouncing listener to removeImage. unbind reverses this by clearing the fields and the
 * listener, and a second call throws IllegalStateException.
 */
package vn.alralin.pama.adapters;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;

import vn.alralin.pama.R;

public class HorizontalPhotosAdapter$ViewHolder_ViewBinding implements Unbinder {
  private HorizontalPhotosAdapter.ViewHolder target;

  /**
   * Kept separately so unbind can detach the click listener after the target fields are nulled.
   */
  private View btnCloseView;

  public HorizontalPhotosAdapter$ViewHolder_ViewBinding(final HorizontalPhotosAdapter.ViewHolder target,
      View source) {
    this.target = target;

    View view;
    target.ivPhoto = Utils.findRequiredViewAsType(source, R.id.ivPhoto, "field 'ivPhoto'", SimpleDraweeView.class);
    view = Utils.findRequiredView(source, R.id.btnClose, "field 'btnClose' and method 'removeImage'");
    target.btnClose = Utils.castView(view, R.id.btnClose, "field 'btnClose'", ImageView.class);
    btnCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.removeImage();
      }
    });
  }

  @Override
  public void unbind() {
    HorizontalPhotosAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivPhoto = null;
    target.btnClose = null;

    btnCloseView.setOnClickListener(null);
    btnCloseView = null;
  }
}
