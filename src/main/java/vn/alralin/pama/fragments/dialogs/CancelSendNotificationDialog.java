/*
 * Confirmation dialog built on BaseDialog that shows a fixed layout at 90% of the screen width
 * with wrapped height and reports acceptance through a listener passed to newInstance.
 */
package vn.alralin.pama.fragments.dialogs;

import android.view.View;

import butterknife.OnClick;

import vn.alralin.pama.R;

public class CancelSendNotificationDialog extends BaseDialog {

    public interface CancelSendNotificationDialogListener {
        void onResetNotification();
    }

    /**
     * Held only in this field and not in the arguments, so an instance the system recreates has no
     * listener.
     */
    private CancelSendNotificationDialogListener listener;

    public static CancelSendNotificationDialog newInstance(CancelSendNotificationDialogListener listener) {
        CancelSendNotificationDialog fragment = new CancelSendNotificationDialog();
        fragment.listener = listener;
        return fragment;
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_dialog_cancal_noti;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected double setPercentLayout() {
        return 0.9;
    }

    @Override
    protected boolean isLayoutFullScreen() {
        return false;
    }

    @OnClick({R.id.img_close, R.id.tv_back, R.id.tv_accept})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_close:
            case R.id.tv_back:
                dismiss();
                break;
            case R.id.tv_accept:
                // Without a listener, an accept tap leaves the dialog open, while close and back
                // always dismiss it.
                if (listener != null) {
                    listener.onResetNotification();
                    dismiss();
                }
                break;
        }
    }
}
