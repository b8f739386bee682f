/*
 * Shows one modal, untitled, non-cancelable progress dialog at a time and hides it, keeping the
 * current Dialog in a shared field. Showing again first dismisses the previous dialog, and hiding
 * clears the field.
 */
package edu.fenvefen.mobile.android.network

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Window

import app.actions.DismissProgressOnBackListener
import app.ui.clicks.ErrorLogger

import edu.fenvefen.mobile.android.R
import edu.fenvefen.mobile.android.utils.Util

object ProgressBarHandler {
    var dialog: Dialog? = null
    /**
     * Keeps the application context of the last context passed in; hideProgressBar does not clear it.
     */
    @SuppressLint("StaticFieldLeak")
    var applicationContext: Context? = null

    fun showProgressBar(context: Context) {
        try {
            if (dialog != null) {
                dialog!!.dismiss()
                dialog = null
            }
            applicationContext = context.applicationContext
            dialog = Dialog(context)
            dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
            dialog?.setContentView(R.layout.progress_bar_dialog)
            dialog?.setCancelable(false)
            dialog?.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

            dialog?.setOnKeyListener(DismissProgressOnBackListener.instance)

        } catch (e: Throwable) {
            ErrorLogger.log("ProgressBar Dialog Init error : ", e, Util)
        }
        // This runs even after a setup failure: if Dialog construction threw, dialog is null and
        // nothing shows; a later failure shows the partly set-up dialog.
        dialog?.show()
    }

    /**
     * Does nothing to the dialog when none is showing; applicationContext is left as it is.
     */
    fun hideProgressBar() {
        dialog?.dismiss()
        dialog = null
    }
}
