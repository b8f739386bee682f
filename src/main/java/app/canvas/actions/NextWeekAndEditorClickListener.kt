/*
 * Dispatches clicks by kind: next calendar week, heading 1 in a rich editor, cancelling a faculty
 * post screen, opening an attachment link, superscript, or opening the system notification
 * settings for this app. Each branch casts target to the type its kind requires.
 */
package app.canvas.actions

import android.content.Intent
import android.provider.Settings
import android.view.View
import com.shrikanthravi.collapsiblecalendarview.widget.CollapsibleCalendar
import edu.fenvefen.mobile.android.ui.CanvasCreatePostActivityGroupDiscussion
import edu.fenvefen.mobile.android.ui.CanvasCreatePostFacultyActivity
import edu.fenvefen.mobile.android.ui.CanvasDiscussionPostRepliesActivity
import edu.fenvefen.mobile.android.ui.CanvasGroupDiscussionCreatePostActivity
import edu.fenvefen.mobile.android.ui.PushNotificationsSettingsActivity
import edu.fenvefen.mobile.android.utils.OmnitureTrack

class NextWeekAndEditorClickListener(
    val target: Any,
    val kind: Int,
) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (kind) {
            0 -> {
                val t = target as CollapsibleCalendar
                t.nextWeek()
            }
            1 -> {
                val t = target as CanvasCreatePostActivityGroupDiscussion
                t.richEditor!!.setHeading(1)
            }
            2 -> {
                val t = target as CanvasCreatePostFacultyActivity
                // The keyboard is hidden before tracking and finishing, whichever screen mode is
                // shown.
                t.hideKeyboard(t.dataBindingNewThread.preview)

                if (!t.replyScreen) {
                    OmnitureTrack.trackAction("course:discussions:new-thread:cancel")
                } else {
                    OmnitureTrack.trackAction("course:discussions:post:reply:cancel")
                }
                t.finish()
            }
            3 -> {
                val t = target as CanvasDiscussionPostRepliesActivity
                // The clicked view's tag must hold the link as a String; a null view or a tag of
                // another type makes the cast throw.
                t.openAttachmentLink(view?.tag as String)
            }
            4 -> {
                val t = target as CanvasGroupDiscussionCreatePostActivity
                t.editor!!.setSuperscript()
            }
            else -> {
                val t = target as PushNotificationsSettingsActivity
                // Targets this app's package through EXTRA_APP_PACKAGE, and FLAG_ACTIVITY_NEW_TASK
                // starts the settings screen in its own task.
                val intent =
                    Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        .putExtra(
                            Settings.EXTRA_APP_PACKAGE,
                            t.packageName,
                        )
                        .putExtra(Settings.EXTRA_CHANNEL_ID, 1)
                t.startActivity(intent)
            }
        }
    }
}
