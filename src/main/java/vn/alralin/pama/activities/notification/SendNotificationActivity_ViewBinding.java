/*
 * Binds the views of SendNotificationActivity's layout to its fields and forwards their events:
 * clicks on eight views go to onClick, and the subject field's editor actions go to
 * onEditorAction. The constructor needs the layout already set, because every lookup is required
 * and throws when an id is missing. Views that get listeners are also kept in fields, so that
 * unbind can detach those listeners and null every bound field. After unbind, the binding cannot
 * be used again.
 */
package vn.alralin.pama.activities.notification;

import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import vn.alralin.pama.R;
import vn.alralin.pama.widgets.AppEditText;
import vn.alralin.pama.widgets.AppTextView;

public class SendNotificationActivity_ViewBinding implements Unbinder {
  private SendNotificationActivity target;

  private View imgBackView;
  private View tvNotiTypeView;
  private TextView.OnEditorActionListener edtSubjectOnEditorActionListener;
  private View edtSubjectView;
  private View rdTAPView;
  private View rdEmailView;
  private View imgCaptureView;
  private View tvNoteView;
  private View tvResetView;
  private View tvNextView;

  /**
   * Looks up views from the window's decor view, so it covers everything set with setContentView.
   */
  public SendNotificationActivity_ViewBinding(SendNotificationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SendNotificationActivity_ViewBinding(final SendNotificationActivity target,
      View source) {
    this.target = target;

    View view;
    // The description names the field and method for the exception thrown when the view is absent
    // or has the wrong type.
    view = Utils.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onClick'");
    target.imgBack = Utils.castView(view, R.id.img_back, "field 'imgBack'", ImageView.class);
    imgBackView = view;
    // DebouncingOnClickListener drops clicks that come in quick succession, so a double tap runs
    // onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_header_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_noti_type, "field 'tvNotiType' and method 'onClick'");
    target.tvNotiType = Utils.castView(view, R.id.tv_noti_type, "field 'tvNotiType'", AppTextView.class);
    tvNotiTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.edt_subject, "field 'edtSubject' and method 'onEditorAction'");
    target.edtSubject = Utils.castView(view, R.id.edt_subject, "field 'edtSubject'", AppEditText.class);
    edtSubjectView = view;
    // The KeyEvent is dropped, and the activity's return value decides whether the action is
    // consumed.
    edtSubjectOnEditorActionListener = new TextView.OnEditorActionListener() {
      @Override
      public boolean onEditorAction(TextView p0, int p1, KeyEvent p2) {
        return target.onEditorAction(p0, p1);
      }
    };
    ((TextView) view).setOnEditorActionListener(edtSubjectOnEditorActionListener);
    view = Utils.findRequiredView(source, R.id.rd_TAP, "field 'rdTAP' and method 'onClick'");
    target.rdTAP = Utils.castView(view, R.id.rd_TAP, "field 'rdTAP'", RadioButton.class);
    rdTAPView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rd_email, "field 'rdEmail' and method 'onClick'");
    target.rdEmail = Utils.castView(view, R.id.rd_email, "field 'rdEmail'", RadioButton.class);
    rdEmailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvChatacter = Utils.findRequiredViewAsType(source, R.id.tv_character, "field 'tvChatacter'", AppTextView.class);
    target.rvPhoto = Utils.findRequiredViewAsType(source, R.id.rv_photo, "field 'rvPhoto'", RecyclerView.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.webview_content, "field 'webView'", WebView.class);
    // These four views have no field; only the click listener and the reference kept for unbind
    // are set.
    view = Utils.findRequiredView(source, R.id.img_capture, "method 'onClick'");
    imgCaptureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_note, "method 'onClick'");
    tvNoteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_reset, "method 'onClick'");
    tvResetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_next, "method 'onClick'");
    tvNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SendNotificationActivity target = this.target;
    // Calling unbind a second time throws, because target is set to null here on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops the activity's references to its bound views.
    target.imgBack = null;
    target.tvTitle = null;
    target.tvNotiType = null;
    target.edtSubject = null;
    target.rdTAP = null;
    target.rdEmail = null;
    target.tvChatacter = null;
    target.rvPhoto = null;
    target.webView = null;

    // Detaching each listener ends the view's hold on the anonymous class, which captures target.
    imgBackView.setOnClickListener(null);
    imgBackView = null;
    tvNotiTypeView.setOnClickListener(null);
    tvNotiTypeView = null;
    ((TextView) edtSubjectView).setOnEditorActionListener(null);
    edtSubjectOnEditorActionListener = null;
    edtSubjectView = null;
    rdTAPView.setOnClickListener(null);
    rdTAPView = null;
    rdEmailView.setOnClickListener(null);
    rdEmailView = null;
    imgCaptureView.setOnClickListener(null);
    imgCaptureView = null;
    tvNoteView.setOnClickListener(null);
    tvNoteView = null;
    tvResetView.setOnClickListener(null);
    tvResetView = null;
    tvNextView.setOnClickListener(null);
    tvNextView = null;
  }
}
