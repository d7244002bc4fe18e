/*
 * Single-method callback that passes a reason string to its implementer.
 */
package vn.alralin.pama.interfaces;

public interface DialogCancelListener{
        public void onAcceptCancel(String canceReason);
}
