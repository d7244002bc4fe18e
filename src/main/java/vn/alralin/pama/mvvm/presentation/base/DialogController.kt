/*
 * Declares the dialog operations a screen offers, with no implementation here. Plain messages come
 * as text, as an Int string resource or as a Throwable. The button variants take content, button
 * labels, nullable SweetAlertDialog click listeners and a cancelable flag. Each of the info,
 * warning, error and succeed families comes in three shapes: cancel button only, confirm button
 * only, or both. Showing and dismissing progress are separate calls, so the caller decides when
 * each one happens.
 */
package vn.alralin.pama.mvvm.presentation.base

import cn.pedant.SweetAlert.SweetAlertDialog

interface DialogController {
    /**
     * The overloads below take an Int string resource or a Throwable in place of ready text.
     */
    fun showErrorDialog(msgError: CharSequence)

    fun showErrorDialog(stringRes: Int)

    /**
     * The implementation must turn the Throwable into the text it shows.
     */
    fun showErrorDialog(throwable: Throwable)

    /**
     * Warning counterparts of the three error overloads above, with the same three message forms.
     */
    fun showWarningDialog(msgError: CharSequence)

    fun showWarningDialog(stringRes: Int)

    fun showWarningDialog(throwable: Throwable)

    /**
     * Takes no arguments, so the caller sets neither the message nor whether the dialog can be
     * cancelled.
     */
    fun showProgressDialog()

    /**
     * Takes no handle, so it cannot tell one progress dialog from another.
     */
    fun dismissProgressDialog()

    /**
     * cancelCallback is nullable, so the button may be given no listener.
     */
    fun showInfoDialogNegativeButton(content: CharSequence,
                                     cancelString: String,
                                     cancelCallback: SweetAlertDialog.OnSweetClickListener?,
                                     isCancelable: Boolean)

    fun showInfoDialogPositiveButton(content: CharSequence,
                                     confirmString: String,
                                     confirmCallback: SweetAlertDialog.OnSweetClickListener?,
                                     isCancelable: Boolean)

    /**
     * Confirm label and listener come first, then cancel label and listener, then the cancelable
     * flag.
     */
    fun showInfoDialog2Button(content: CharSequence,
                              confirmString: String,
                              confirmCallback: SweetAlertDialog.OnSweetClickListener?,
                              cancelString: String, cancelCallback: SweetAlertDialog.OnSweetClickListener?,
                              isCancelable: Boolean)

    /**
     * The warning family mirrors the info variants parameter for parameter.
     */
    fun showWarningDialogNegativeButton(content: CharSequence,
                                        cancelString: String,
                                        cancelCallback: SweetAlertDialog.OnSweetClickListener?,
                                        isCancelable: Boolean)

    fun showWarningDialogPositiveButton(content: CharSequence,
                                        confirmString: String,
                                        confirmCallback: SweetAlertDialog.OnSweetClickListener?,
                                        isCancelable: Boolean)

    fun showWarningDialog2Button(content: CharSequence,
                                 confirmString: String,
                                 confirmCallback: SweetAlertDialog.OnSweetClickListener?,
                                 cancelString: String, cancelCallback: SweetAlertDialog.OnSweetClickListener?,
                                 isCancelable: Boolean)

    /**
     * The error family has the same three button shapes.
     */
    fun showErrorDialogNegativeButton(content: CharSequence,
                                      cancelString: String,
                                      cancelCallback: SweetAlertDialog.OnSweetClickListener?,
                                      isCancelable: Boolean)

    fun showErrorDialogPositiveButton(content: CharSequence,
                                      confirmString: String,
                                      confirmCallback: SweetAlertDialog.OnSweetClickListener?,
                                      isCancelable: Boolean)

    fun showErrorDialog2Button(content: CharSequence,
                               confirmString: String,
                               confirmCallback: SweetAlertDialog.OnSweetClickListener?,
                               cancelString: String, cancelCallback: SweetAlertDialog.OnSweetClickListener?,
                               isCancelable: Boolean)

    /**
     * The succeed family has the same three shapes and is separate from showSuccessDialog below.
     */
    fun showSucceedDialogNegativeButton(content: CharSequence,
                                        cancelString: String,
                                        cancelCallback: SweetAlertDialog.OnSweetClickListener?,
                                        isCancelable: Boolean)

    fun showSucceedDialogPositiveButton(content: CharSequence,
                                        confirmString: String,
                                        confirmCallback: SweetAlertDialog.OnSweetClickListener?,
                                        isCancelable: Boolean)

    fun showSucceedDialog2Button(content: CharSequence,
                                 confirmString: String,
                                 confirmCallback: SweetAlertDialog.OnSweetClickListener?,
                                 cancelString: String, cancelCallback: SweetAlertDialog.OnSweetClickListener?,
                                 isCancelable: Boolean)

    /**
     * Takes only the message, with no labels, listeners or cancelable flag.
     */
    fun showSuccessDialog(msg: CharSequence)
}
