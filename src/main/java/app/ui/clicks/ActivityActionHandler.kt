/*
 * One View.OnClickListener serves several screens: onClick casts target to the type that
 * actionIndex expects, then runs that screen's action, such as editor formatting, opening the
 * grades page in the in-app browser, launching the group discussion post screen for a result, or
 * opening a tagged attachment link. If the index and target type don't match, the cast throws
 * ClassCastException at click time. Any index outside 0 to 6 takes the else branch.
 */
package app.ui.clicks

import android.content.Intent
import android.view.View

import com.urbanairship.messagecenter.MessageItemView

import edu.fenvefen.mobile.android.R
import edu.fenvefen.mobile.android.ui.OpenAttachmentLinkListener
import edu.fenvefen.mobile.android.ui.CanvasCommonInAppBrowserActivity
import edu.fenvefen.mobile.android.ui.CanvasCreatePostActivity
import edu.fenvefen.mobile.android.ui.CanvasCreatePostActivityGroupDiscussion
import edu.fenvefen.mobile.android.ui.CanvasCreatePostFacultyActivity
import edu.fenvefen.mobile.android.ui.CanvasEditReplyPostActivity
import edu.fenvefen.mobile.android.ui.CanvasGradesAndStatusActivity
import edu.fenvefen.mobile.android.ui.CanvasGroupDiscussionPostEntriesRepliesTreeActivity
import edu.fenvefen.mobile.android.ui.CanvasGroupDiscussionPostMoreEntriesRepliesActivity
import edu.fenvefen.mobile.android.utils.Constants
import edu.fenvefen.mobile.android.utils.Util

// Shared click listener; actionIndex selects which screen action runs on target.
class ActivityActionHandler(@JvmField val target: Any, @JvmField val actionIndex: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (actionIndex) {
            0 -> {
                val messageItemView = target as MessageItemView
                // The null-checked call skips forwarding when h is null; otherwise the item view
                // itself is passed as the clicked view.
                messageItemView.h?.onClick(messageItemView)
            }
            // The !! throws NullPointerException if editor is still null when the button is
            // tapped; cases 2 to 4 follow the same rule.
            1 -> (target as CanvasCreatePostActivity).editor!!.setHeading(3)
            2 -> (target as CanvasCreatePostActivityGroupDiscussion).richEditor!!.setBullets()
            3 -> (target as CanvasCreatePostFacultyActivity).editor!!.undo()
            4 -> (target as CanvasEditReplyPostActivity).editor!!.setHeading(3)
            5 -> { val gradesActivity = target as CanvasGradesAndStatusActivity
                    // courseId is joined into the path through its string form, so a courseId of
                    // 42 gives a path ending in courses/42/grades.
                    val url = "https://courseroom.northfield.example/courses/" + gradesActivity.courseId + "/grades"
                    val intent = Intent(gradesActivity.applicationContext, CanvasCommonInAppBrowserActivity::class.java)
                    intent.putExtra(Constants.URL_FOR_IN_APP, url)
                    intent.putExtra(Constants.IN_APP_TITLE, "Gradebook History")
                    intent.putExtra(Constants.CANVAS_AUTH_TOKEN, gradesActivity.authToken)
                    gradesActivity.startActivity(intent)
                    // Called right after startActivity so that the slide-up animation applies to
                    // this transition.
                    gradesActivity.overridePendingTransition(R.anim.slide_in_up, R.anim.no_anim)
                }
            6 -> { val treeActivity = target as CanvasGroupDiscussionPostEntriesRepliesTreeActivity
                    val intent = Intent(treeActivity, CanvasCreatePostActivityGroupDiscussion::class.java)
                    intent.putExtra(Constants.CANVAS_GROUP_TOPIC_ID, treeActivity.groupTopicId)
                    intent.putExtra(Constants.CANVAS_GROUP_ID, treeActivity.groupId)
                    intent.putExtra(Constants.ITEM_TITLE, treeActivity.topicTitle)
                    intent.putExtra(Constants.COURSE_ID, treeActivity.courseId)
                    intent.putExtra("MessageContent", treeActivity.topicDescription)
                    intent.putExtra(Constants.CANVAS_AUTH_TOKEN, treeActivity.canvasAuthToken)
                    intent.putExtra(Constants.BACK_TITLE, treeActivity.getString(R.string.cancel))
                    // REORDER_TO_FRONT brings an already running instance of the post screen to
                    // the front instead of stacking a second one.
                    intent.flags = Intent.FLAG_ACTIVITY_REORDER_TO_FRONT
                    // Launching through postResultLauncher sends the post screen's result back to
                    // the callback that the tree activity registered.
                    treeActivity.postResultLauncher.launch(intent)
                }
            else -> { val repliesActivity = target as CanvasGroupDiscussionPostMoreEntriesRepliesActivity
                    // The clicked view's tag must hold the link as a String.
                    val url = view.tag as String
                    try {
            Util.openBrowserWithConfirmationPopupNew(
                repliesActivity,
                OpenAttachmentLinkListener(url, repliesActivity)
            )                    } catch (e: Throwable) {
                        // Any Throwable from the popup is logged and printed, so a failure to open
                        // the link does not end the click in a crash.
                        Util.trace("Attachment opening issue $e")
                        e.printStackTrace()
                    }
                }
        }
    }

}
