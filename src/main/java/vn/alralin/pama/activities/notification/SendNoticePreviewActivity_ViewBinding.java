/*
 * Binds SendNoticePreviewActivity's preview screen. The constructor finds the back arrow, header
 * title, building, resident and unit counts, receiver, photo list, title, web view and text
 * content under a root view and stores them on the activity. It also wires the back arrow and send
 * button to the activity's onClick. unbind reverses this once, nulling every activity field and
 * detaching both click listeners.
 */
package vn.alralin.pama.activities.notification;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import vn.alralin.pama.R;
import vn.alralin.pama.widgets.AppTextView;

public class SendNoticePreviewActivity_ViewBinding implements Unbinder {
  private SendNoticePreviewActivity target;

  private View imgBackView;
  private View tvSendView;

  /**
   * Uses the window's decor view as root, so the activity's layout must be set before this runs.
   */
  public SendNoticePreviewActivity_ViewBinding(SendNoticePreviewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SendNoticePreviewActivity_ViewBinding(final SendNoticePreviewActivity target,
      View source) {
    this.target = target;

    View view;
    // A missing id or a view of another class stops binding with an exception naming the field,
    // rather than leaving a null field to fail later.
    view = Utils.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onClick'");
    target.imgBack = Utils.castView(view, R.id.img_back, "field 'imgBack'", ImageView.class);
    imgBackView = view;
    // Clicks arriving before the debouncing listener re-enables itself on the main thread are
    // dropped rather than queued.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvHeaderTitle = Utils.findRequiredViewAsType(source, R.id.tv_header_title, "field 'tvHeaderTitle'", TextView.class);
    target.tvBuilding = Utils.findRequiredViewAsType(source, R.id.tv_building, "field 'tvBuilding'", AppTextView.class);
    target.tvNumberOfResidents = Utils.findRequiredViewAsType(source, R.id.tv_number_of_resident, "field 'tvNumberOfResidents'", AppTextView.class);
    target.tvNumberOfUnits = Utils.findRequiredViewAsType(source, R.id.tv_number_of_unit, "field 'tvNumberOfUnits'", AppTextView.class);
    target.tvNotificationReceiver = Utils.findRequiredViewAsType(source, R.id.tv_notification_receiver, "field 'tvNotificationReceiver'", AppTextView.class);
    target.rvPhoto = Utils.findRequiredViewAsType(source, R.id.rv_photo, "field 'rvPhoto'", RecyclerView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.wvContent = Utils.findRequiredViewAsType(source, R.id.webview_content, "field 'wvContent'", WebView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", AppTextView.class);
    // The send button gets only a click handler and no activity field; tvSendView holds it so
    // unbind can detach the listener.
    view = Utils.findRequiredView(source, R.id.tv_send, "method 'onClick'");
    tvSendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SendNoticePreviewActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first turns a repeated unbind into an IllegalStateException.
    this.target = null;

    target.imgBack = null;
    target.tvHeaderTitle = null;
    target.tvBuilding = null;
    target.tvNumberOfResidents = null;
    target.tvNumberOfUnits = null;
    target.tvNotificationReceiver = null;
    target.rvPhoto = null;
    target.tvTitle = null;
    target.wvContent = null;
    target.tvContent = null;

    // Detaching listeners matters because each one captures the activity and would keep it
    // reachable from the views.
    imgBackView.setOnClickListener(null);
    imgBackView = null;
    tvSendView.setOnClickListener(null);
    tvSendView = null;
  }
}
