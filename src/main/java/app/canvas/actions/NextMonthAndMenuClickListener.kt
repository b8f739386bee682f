/*
 * Dispatches a click by kind to one of nine actions: next calendar month, closing a screen, a
 * photo source chooser dialog, cancelling a discussion post with tracking, outdent, a time picker,
 * opening the graded assignment in the in-app browser, italic formatting, or hiding a web view
 * popup. The type target must have depends on kind, and each branch casts it, so a mismatched pair
 * throws ClassCastException on click.
 */
package app.canvas.actions

import android.app.AlertDialog
import android.content.Intent
import android.view.View
import com.shrikanthravi.collapsiblecalendarview.widget.CollapsibleCalendar
import edu.fenvefen.mobile.android.R
import edu.fenvefen.mobile.android.ui.CanvasCalendarToDoDetailsActivity
import edu.fenvefen.mobile.android.ui.CanvasCommonInAppBrowserActivity
import edu.fenvefen.mobile.android.ui.CanvasCreateMessageActivity
import edu.fenvefen.mobile.android.ui.CanvasCreatePostActivityGroupDiscussion
import edu.fenvefen.mobile.android.ui.CanvasCreatePostFacultyActivity
import edu.fenvefen.mobile.android.ui.CanvasEditGroupDiscussionTopicDraftActivity
import edu.fenvefen.mobile.android.ui.CanvasGradedAssignmentDetailActivity
import edu.fenvefen.mobile.android.ui.CanvasGroupDiscussionCreatePostActivity
import edu.fenvefen.mobile.android.ui.CommonWebViewActivity
import edu.fenvefen.mobile.android.utils.Constants
import edu.fenvefen.mobile.android.utils.OmnitureTrack
import app.listeners.DialogOptionClickListener

class NextMonthAndMenuClickListener(
    val target: Any,
    val kind: Int,
) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (kind) {
            0 -> {
                val t = target as CollapsibleCalendar
                t.nextMonth()
            }
            1 -> {
                val t = target as CanvasCalendarToDoDetailsActivity
                t.finish()
            }
            2 -> {
                val t = target as CanvasCreateMessageActivity
                // Tapping an item passes its index to DialogOptionClickListener(t, 0): 0 for Take
                // Photo, 1 for Choose from Gallery, 2 for Cancel.
                val items = arrayOf("Take Photo", "Choose from Gallery", "Cancel")
                val builder = AlertDialog.Builder(t)
                builder.setTitle("Choose an item")
                builder.setItems(
                    items,
                    DialogOptionClickListener(t, 0),
                )
                val alert = builder.create()
                if (!alert.isShowing) {
                    alert.show()
                }
            }
            3 -> {
                val t = target as CanvasCreatePostActivityGroupDiscussion
                // The tracked action name depends on whether the screen was opened for a reply or
                // a new thread; finish runs in both cases.
                if (!t.isReplyScreen) {
                    OmnitureTrack.trackAction("course:discussions:new-thread:cancel")
                } else {
                    OmnitureTrack.trackAction("course:discussions:post:reply:cancel")
                }
                t.finish()
            }
            4 -> {
                val t = target as CanvasCreatePostFacultyActivity
                t.richEditor!!.setOutdent()
            }
            5 -> {
                val t = target as CanvasEditGroupDiscussionTopicDraftActivity
                t.showTimePicker(t.dataBindingNewDiscussionTopic.timeTxtTo)
            }
            6 -> {
                val t = target as CanvasGradedAssignmentDetailActivity
                OmnitureTrack.trackAction("canvas:grades-and-status:assignment-submission:link-to-CR")

                // If the intent carries no extras, the browser is not opened, but the tracking
                // call above has already run.
                if (t.intent.extras != null) {
                    val extras = t.intent.extras
                    val webUrl = Constants.HTML_URL
                    // The string template turns a missing HTML_URL extra into the text "null"
                    // rather than a null URL.
                    val url = "${extras!!.getString(webUrl)}"
                    val headerTitle = t.assignmentName
                    val inAppBrowserIntent =
                        Intent(
                            t,
                            CanvasCommonInAppBrowserActivity::class.java,
                        )
                    inAppBrowserIntent.putExtra(Constants.IN_APP_TITLE, headerTitle)
                    inAppBrowserIntent.putExtra(Constants.CANVAS_AUTH_TOKEN, t.authToken)
                    inAppBrowserIntent.putExtra(Constants.URL_FOR_IN_APP, url)
                    t.startActivity(inAppBrowserIntent)
                    // Called right after startActivity so the slide-in animation applies to this
                    // transition.
                    t.overridePendingTransition(R.anim.slide_in_up, R.anim.no_anim)
                }
            }
            7 -> {
                val t = target as CanvasGroupDiscussionCreatePostActivity
                t.editor!!.setItalic()
            }
            else -> {
                val t = target as CommonWebViewActivity
                // Only a visible popup is changed; GONE also removes it from layout, and an
                // already hidden popup is left as it is.
                if (t.dataBindingCommonWebView.popupLayout.visibility == View.VISIBLE) {
                    t.dataBindingCommonWebView.popupLayout.visibility = View.GONE
                }
            }
        }
    }
}
