/*
 * Wires SendNewsActivity's views to its fields and handlers by id, and undoes that wiring in
 * unbind. The constructor looks up the subject and content editors, header title, back arrow,
 * character counter, send and reset buttons inside a root view. Both editors forward editor
 * actions to the activity, and the back, send and reset views forward clicks to it. The view
 * references kept here let unbind detach those listeners later. unbind may run at most once, and
 * afterwards the activity's bound fields are null.
 */
package vn.alralin.pama.activities.notification;

import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import vn.alralin.pama.R;
import vn.alralin.pama.widgets.AppEditText;
import vn.alralin.pama.widgets.AppTextView;

public class SendNewsActivity_ViewBinding implements Unbinder {
  private SendNewsActivity target;

  private View edtSubjectView;
  private TextView.OnEditorActionListener edtSubjectOnEditorActionListener;
  private View edtContentView;
  private TextView.OnEditorActionListener edtContentOnEditorActionListener;
  private View imgBackView;
  private View tvSendView;
  private View tvResetView;

  /**
   * Searches the whole window, so the activity's content view must already be set; otherwise the
   * first required lookup throws.
   */
  public SendNewsActivity_ViewBinding(SendNewsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SendNewsActivity_ViewBinding(final SendNewsActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, quoting this description in the message;
    // castView then rejects a view of another type.
    view = Utils.findRequiredView(source, R.id.edt_subject, "field 'edtSubject' and method 'onEditorAction'");
    target.edtSubject = Utils.castView(view, R.id.edt_subject, "field 'edtSubject'", AppEditText.class);
    edtSubjectView = view;
    edtSubjectOnEditorActionListener = new TextView.OnEditorActionListener() {
      @Override
      public boolean onEditorAction(TextView p0, int p1, KeyEvent p2) {
        // The KeyEvent is dropped: the activity sees only the view and action id, and its return
        // value tells the editor whether the action was consumed.
        return target.onEditorAction(p0, p1);
      }
    };
    ((TextView) view).setOnEditorActionListener(edtSubjectOnEditorActionListener);
    view = Utils.findRequiredView(source, R.id.edt_content, "field 'edtContent' and method 'onEditorAction'");
    target.edtContent = Utils.castView(view, R.id.edt_content, "field 'edtContent'", AppEditText.class);
    edtContentView = view;
    edtContentOnEditorActionListener = new TextView.OnEditorActionListener() {
      @Override
      public boolean onEditorAction(TextView p0, int p1, KeyEvent p2) {
        return target.onEditorAction(p0, p1);
      }
    };
    ((TextView) view).setOnEditorActionListener(edtContentOnEditorActionListener);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_header_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onClick'");
    target.imgBack = Utils.castView(view, R.id.img_back, "field 'imgBack'", ImageView.class);
    imgBackView = view;
    // The debouncing listener ignores clicks that arrive before it re-enables itself on a later
    // main-thread message; that switch is shared, so it spans every debounced view at once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvChatacter = Utils.findRequiredViewAsType(source, R.id.tv_character, "field 'tvChatacter'", AppTextView.class);
    // Send and reset get no field on the activity; the view is kept here only so unbind can remove
    // its listener.
    view = Utils.findRequiredView(source, R.id.tv_send, "method 'onClick'");
    tvSendView = view;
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
  }

  @Override
  public void unbind() {
    SendNewsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first is what makes a second unbind throw instead of running twice.
    this.target = null;

    // Fields are cleared and then listeners detached; the detaching matters because each anonymous
    // listener captures the activity, so a view that outlived it would still keep it reachable.
    target.edtSubject = null;
    target.edtContent = null;
    target.tvTitle = null;
    target.imgBack = null;
    target.tvChatacter = null;

    ((TextView) edtSubjectView).setOnEditorActionListener(null);
    edtSubjectOnEditorActionListener = null;
    edtSubjectView = null;
    ((TextView) edtContentView).setOnEditorActionListener(null);
    edtContentOnEditorActionListener = null;
    edtContentView = null;
    imgBackView.setOnClickListener(null);
    imgBackView = null;
    tvSendView.setOnClickListener(null);
    tvSendView = null;
    tvResetView.setOnClickListener(null);
    tvResetView = null;
  }
}
