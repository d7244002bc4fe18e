/*
 * Builds and shows an AppCompat AlertDialog in one call, with every part optional and each action
 * passed as a nullable callback.
 */
package vn.alralin.pama.utils

import android.content.Context

import androidx.appcompat.app.AlertDialog

object AlertDialogHelper {

    fun show(
        context: Context,
        title: String? = null,
        message: String? = null,
        positiveText: String? = null,
        positiveClick: (() -> Unit)? = null,
        negativeText: String? = null,
        negativeClick: (() -> Unit)? = null,
        cancellable: Boolean = true,
        onDismiss: (() -> Unit)? = null
    ) {
        // Each button dismisses the dialog before running its own callback. Because onDismiss is
        // the dismiss listener, it also fires after a button tap, not only on cancel.
        AlertDialog.Builder(context)
            .setTitle(title)
            .setMessage(message)
            .setOnDismissListener { onDismiss?.invoke() }
            .setCancelable(cancellable)
            .setPositiveButton(positiveText) { dialog, _ ->
                dialog.dismiss()
                positiveClick?.invoke()
            }
            .setNegativeButton(negativeText) { dialog, _ ->
                dialog.dismiss()
                negativeClick?.invoke()
            }
            .show()
    }

}
