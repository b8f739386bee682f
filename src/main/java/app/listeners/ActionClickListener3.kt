/*
 * Handles taps for two screens chosen by mode. Mode 0 treats target as a discussion reply and
 * rates that entry on the replies-tree screen. Any other mode treats target as assignment
 * description text and opens it in the web-view detail screen. The stored activity is cast to the
 * screen that the mode expects, so a mismatch throws ClassCastException at tap time.
 */
package app.listeners

import android.content.Intent
import android.view.View

import edu.fenvefen.mobile.android.R
import edu.fenvefen.mobile.android.repository.model.DiscussionThreadCanvasBean
import edu.fenvefen.mobile.android.ui.CanvasDiscussionPostEntriesRepliesTreeActivity
import edu.fenvefen.mobile.android.ui.CanvasGradedAssignmentDetailActivity
import edu.fenvefen.mobile.android.ui.CanvasWebViewDetailActivity
import edu.fenvefen.mobile.android.ui.MenuActivity
import edu.fenvefen.mobile.android.utils.Constants
import edu.fenvefen.mobile.android.utils.OmnitureTrack

class ActionClickListener3(
    @JvmField val activity: MenuActivity,
    @JvmField val target: Any?,
    @JvmField val mode: Int
) : View.OnClickListener {

    override fun onClick(v: View) {
        when(mode) {
            0 -> {
                run {
                    // A null target is accepted here: reply?.id.toString() then yields the text
                    // "null", while a reply with id 42 yields "42".
                    val reply = target as DiscussionThreadCanvasBean.View.Reply?
                    with ((activity as CanvasDiscussionPostEntriesRepliesTreeActivity)) {
                        entryId = reply?.id.toString()
                        rateEntry("1")
                        OmnitureTrack.trackAction("canvas:discussionsreply:like")
                    }
                }
            }
            else -> run {
                val descriptionContent = target as String
                with((activity as CanvasGradedAssignmentDetailActivity)) {
                    OmnitureTrack.trackState("canvas:grades-and-status:assignment-submission:view-description")
                    // The new screen receives the assignment name, course title, auth token and
                    // description text as extras, and the grades label as its back title.
                    val intent = Intent(applicationContext, CanvasWebViewDetailActivity::class.java)
                    val Constants = Constants
                    intent.putExtra(Constants.TITLE, assignmentName)
                    intent.putExtra("CourseTitle", courseTitle)
                    intent.putExtra(Constants.CANVAS_AUTH_TOKEN, authToken)
                    intent.putExtra("webview_content", descriptionContent)
                    intent.putExtra(Constants.BACK_TITLE, getString(R.string.grades))
                    startActivity(intent)
                }
            }
        }
    }


}
