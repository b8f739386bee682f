/*
 * Handles a choice from the message actions list: the first three items open the reply screen in
 * Reply, ReplyAll or Forward mode, and the fourth shows a delete confirmation dialog. After any of
 * these four, the activity's popup layout is hidden; any other item returns first and leaves it
 * visible. The dialog's continue button hands the activity, the message id and the dialog itself
 * to DeleteMessageClickListener.
 */
package app.listeners

import android.app.Dialog
import android.content.DialogInterface
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.view.Window
import edu.fenvefen.mobile.android.R
import edu.fenvefen.mobile.android.ui.CanvasMessageDetailsActivity
import edu.fenvefen.mobile.android.widgets.CPTextView

class MessageActionClickListener(
    private val activity: CanvasMessageDetailsActivity,
    private val messageId: Int?
) : DialogInterface.OnClickListener {
    override fun onClick(dialogInterface: DialogInterface?, item: Int) {
        when (item) {
            0 -> {
                // Context name and participants are read null-safely, so nulls are passed on if
                // the message details have not loaded.
                activity.launchReplyActivity(
                    activity.messageDetailsResponse?.contextName,
                    activity.messageDetailsResponse?.participants,
                    "Reply"
                )
            }

            1 -> {
                activity.launchReplyActivity(
                    activity.messageDetailsResponse?.contextName,
                    activity.messageDetailsResponse?.participants,
                    "ReplyAll"
                )
            }

            2 -> {
                activity.launchReplyActivity(
                    activity.messageDetailsResponse?.contextName,
                    activity.messageDetailsResponse?.participants,
                    "Forward"
                )
            }

            // Any failure while building or showing the dialog is only printed, and the popup is
            // still hidden afterwards.
            3 -> try {
                getDialog().show()
            } catch (e: Throwable) {
                e.printStackTrace()
            }

            else -> return
        }
        activity.dataBindingMessageDetails.popupLayout.visibility = View.GONE
    }

    /**
     * Builds a fresh dialog on every call rather than reusing one.
     */
    private fun getDialog(): Dialog {
        return with(activity) {
            Dialog(this).apply {
                requestWindowFeature(Window.FEATURE_NO_TITLE)
                // Back and outside taps cannot close it, so only the two buttons dismiss the
                // dialog.
                setCancelable(false)
                setCanceledOnTouchOutside(false)
                // A color value of 0 is fully transparent, leaving only the layout's own drawing
                // visible.
                window!!.setBackgroundDrawable(
                    ColorDrawable(0)
                )
                setContentView(R.layout.dialog_delete_message_deatils)
                // this@with is the activity and this is the dialog, so the delete listener can
                // close the dialog it belongs to.
                findViewById<CPTextView>(R.id.continueTV)
                    .setOnClickListener(
                        DeleteMessageClickListener(
                            this@with,
                            this@MessageActionClickListener.messageId,
                            this
                        )
                    )
                findViewById<CPTextView>(R.id.cancelTV)
                    .setOnClickListener(DialogDismissClickListener(this, 6))
            }
        }
    }
}
