package edu.fenvefen.mobile.android.utils

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.view.Window
import android.widget.TextView
import app.ui.dialogs.UpdateRequiredClickListener
import edu.fenvefen.mobile.android.R
import edu.fenvefen.mobile.android.app.CapellaApplication
import edu.fenvefen.mobile.android.interfaces.EventListener

/**
 * The app's message dialogs. Each uses one of the dialog layouts (title, message and button
 * views); the texts are set here.
 *
 * Tracking: a screen may set [analyticsCurrentScreenName] (through [setScreenNamePrefix]),
 * [omnitureTag] or [trackingTag] before it opens a dialog; the dialog's buttons track
 * "<tag>:confirm" or "<tag>:cancel" and clear the tag.
 */
object DialogUtils {

    /** Screen name tracked by the leave-the-app popup (Util.openBrowserWithConfirmationPopupNew). */
    var analyticsCurrentScreenName: String = ""

    /** Tag tracked by the buttons of the attachment alert ([showGenericAlertDialog]). */
    var omnitureTag: String = ""

    /** Tag tracked when a login-error dialog is closed ([onLoginErrorDialog]). */
    var trackingTag: String = ""

    private var currentGenericDialog: Dialog? = null

    /**
     * The shared generic dialog: the last one opened by [showGenericErrorDialog],
     * [showNoInternetErrorDialog] or [onShowDialog] (a blank, never shown dialog before that).
     */
    @get:JvmName("genericDialogInstance")
    val genericDialog: Dialog
        get() = currentGenericDialog ?: Dialog(CapellaApplication.appContext!!).also { currentGenericDialog = it }

    fun getGenericDialog(): Dialog = genericDialog

    fun setScreenNamePrefix(screenName: String) {
        analyticsCurrentScreenName = screenName
    }

    /** "Something went wrong" with an OK button. Only one generic dialog is shown at a time. */
    fun showGenericErrorDialog(context: Context) {
        showGenericDialog(
            context,
            "Error",
            "We are having a temporary system issue. Please try again later."
        )
    }

    /** The generic dialog telling that the device is offline. */
    fun showNoInternetErrorDialog(context: Context) {
        showGenericDialog(
            context,
            "No Internet Connection",
            "Please check your internet connection and try again."
        )
    }

    /** The generic dialog with the given [title] and [message]. */
    fun onShowDialog(context: Context, title: String, message: String) {
        showGenericDialog(context, title, message)
    }

    /** Closes the generic dialog if it is open (e.g. once the connection is back). */
    fun releaseGenericDialog() {
        val dialog = currentGenericDialog ?: return
        if (dialog.isShowing) {
            dialog.dismiss()
        }
        dialog.setCancelable(true)
        dialog.setCanceledOnTouchOutside(true)
        currentGenericDialog = null
    }

    private fun showGenericDialog(context: Context, title: String, message: String) {
        val shown = currentGenericDialog
        val owner = shown?.ownerActivity
        if (shown != null && shown.isShowing && (owner == null || !(owner.isFinishing || owner.isDestroyed))) {
            return
        }
        val dialog = newDialog(context, R.layout.generic_dialog_layout)
        (context as? Activity)?.let { dialog.setOwnerActivity(it) }
        dialog.findViewById<TextView>(R.id.title).text = title
        dialog.findViewById<TextView>(R.id.message_generic_error).text = message
        val ok = dialog.findViewById<TextView>(R.id.genericTextViewOK)
        ok.text = "OK"
        ok.setOnClickListener { dialog.dismiss() }
        dialog.setOnDismissListener {
            if (currentGenericDialog === dialog) {
                currentGenericDialog = null
            }
        }
        currentGenericDialog = dialog
        dialog.show()
    }

    /** A dialog with [header] and [message] (e.g. "Not saved" / "You must have content"). */
    fun onLoginErrorDialog(context: Context, header: String, message: String) {
        val dialog = newDialog(context, R.layout.login_error_dialog_layout)
        dialog.findViewById<TextView>(R.id.headerTxt).text = header
        dialog.findViewById<TextView>(R.id.message).text = message
        val ok = dialog.findViewById<TextView>(R.id.okTxtView)
        ok.text = "OK"
        ok.setOnClickListener {
            dialog.dismiss()
            if (trackingTag != "") {
                OmnitureTrack.trackAction("$trackingTag:cancel")
            }
            trackingTag = ""
        }
        dialog.show()
    }

    /** The upload failure dialog showing the server's [message]. */
    fun showCanvasUploadErrorDialog(context: Context, message: String?) {
        val dialog = newDialog(context, R.layout.canvas_upload_dialog_layout)
        dialog.findViewById<TextView>(R.id.title).text = "Upload Failed"
        dialog.findViewById<TextView>(R.id.message).text =
            if (message.isNullOrBlank()) "The file could not be uploaded. Please try again." else message
        val ok = dialog.findViewById<TextView>(R.id.okTxtView)
        ok.text = "OK"
        ok.setOnClickListener { dialog.dismiss() }
        dialog.show()
    }

    /** Shown when a notification's course cannot be opened. */
    fun showNotificationErrorDialog(context: Context) {
        val dialog = newDialog(context, R.layout.notification_dialog_layout)
        dialog.findViewById<TextView>(R.id.message).text =
            "This item is no longer available. It may belong to a course you are not enrolled in."
        val ok = dialog.findViewById<TextView>(R.id.okTxtView)
        ok.text = "OK"
        ok.setOnClickListener { dialog.dismiss() }
        dialog.show()
    }

    /**
     * Asks before an attachment is opened outside the app: "continue" calls [listener].confirm(),
     * "cancel" calls cancel(); both close the dialog and track [omnitureTag].
     */
    fun showGenericAlertDialog(context: Context, listener: EventListener) {
        val dialog = newDialog(context, R.layout.dialog_go_outside_layout)
        dialog.findViewById<TextView>(R.id.messageTxt).text =
            "You are about to leave the app to open this attachment. Do you want to continue?"
        val continueButton = dialog.findViewById<TextView>(R.id.continueTV)
        continueButton.text = "Continue"
        continueButton.setOnClickListener {
            listener.confirm()
            if (omnitureTag != "") {
                OmnitureTrack.trackAction("$omnitureTag:confirm")
            }
            omnitureTag = ""
            dialog.dismiss()
        }
        val cancelButton = dialog.findViewById<TextView>(R.id.cancelTV)
        cancelButton.text = "Cancel"
        cancelButton.setOnClickListener {
            if (omnitureTag != "") {
                OmnitureTrack.trackAction("$omnitureTag:cancel")
            }
            omnitureTag = ""
            dialog.dismiss()
            listener.cancel()
        }
        dialog.show()
    }

    /**
     * Tells that a newer app version is required: "update" calls [listener].update() (the store),
     * "close" calls cancleUpdate(). It cannot be dismissed otherwise.
     */
    fun showDialogOnUpdateVersion(context: Context, listener: EventListener) {
        val dialog = newDialog(context, R.layout.dialog_update_version)
        dialog.setCancelable(false)
        dialog.setCanceledOnTouchOutside(false)
        val update = dialog.findViewById<TextView>(R.id.textViewContinue)
        update.text = "Update"
        update.setOnClickListener(UpdateRequiredClickListener(dialog, listener))
        val close = dialog.findViewById<TextView>(R.id.textViewCancel)
        close.text = "Close"
        close.setOnClickListener {
            OmnitureTrack.trackState("os-alert:update-required-close")
            dialog.dismiss()
            listener.cancleUpdate()
        }
        OmnitureTrack.trackState("os-alert:update-required")
        dialog.show()
    }

    private fun newDialog(context: Context, layout: Int): Dialog {
        val dialog = Dialog(context)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(layout)
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        return dialog
    }
}
