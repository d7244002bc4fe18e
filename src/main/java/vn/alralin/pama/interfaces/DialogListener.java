/*
 * Two no-argument callbacks: one for accepting, one for cancelling.
 */
package vn.alralin.pama.interfaces;

public interface DialogListener{
    public void onAccept();
    public void onCancel();
}
