/*
 * Connects the close, back and accept views of a CancelSendNotificationDialog to its onClick
 * method and undoes this on unbind. Each view gets its own listener that forwards the tapped view,
 * so onClick tells the views apart by id. The views are kept in fields so that unbind can detach
 * their listeners.
 */
package vn.alralin.pama.fragments.dialogs;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import vn.alralin.pama.R;

public class CancelSendNotificationDialog_ViewBinding implements Unbinder {
  private CancelSendNotificationDialog target;

  private View imgCloseView;

  private View tvBackView;

  private View tvAcceptView;

  public CancelSendNotificationDialog_ViewBinding(final CancelSendNotificationDialog target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.img_close, "method 'onClick'");
    imgCloseView = view;
    // DebouncingOnClickListener drops taps that arrive while an earlier tap is still pending, so a
    // quick double tap reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_back, "method 'onClick'");
    tvBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_accept, "method 'onClick'");
    tvAcceptView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // A second call throws, since target is set to null the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    imgCloseView.setOnClickListener(null);
    imgCloseView = null;
    tvBackView.setOnClickListener(null);
    tvBackView = null;
    tvAcceptView.setOnClickListener(null);
    tvAcceptView = null;
  }
}
