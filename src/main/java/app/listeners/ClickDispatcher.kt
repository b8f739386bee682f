/*
 * Routes a view click to one of three screens, chosen by the kind given at construction. Kind 0
 * indents the rich editor of the group discussion post screen. Kind 1 calls the faculty post
 * screen's click handler. Any other kind starts the create-discussion-topic screen from the
 * discussion topic list. The target is cast to the screen that the kind expects, so a mismatched
 * pair throws ClassCastException when the view is clicked.
 */
package app.listeners

import android.content.Intent
import android.view.View
import edu.fenvefen.mobile.android.R
import edu.fenvefen.mobile.android.base.BaseActivity
import edu.fenvefen.mobile.android.ui.CanvasCreateDiscussionTopicActivity
import edu.fenvefen.mobile.android.ui.CanvasCreatePostActivityGroupDiscussion
import edu.fenvefen.mobile.android.ui.CanvasCreatePostFacultyActivity
import edu.fenvefen.mobile.android.ui.CanvasDiscussionTopicActivity
import edu.fenvefen.mobile.android.utils.Constants

class ClickDispatcher(private val target: BaseActivity, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (kind) {
            0 -> {
                val activity: CanvasCreatePostActivityGroupDiscussion =
                    target as CanvasCreatePostActivityGroupDiscussion
                // Throws NullPointerException if the screen's rich editor has not been set yet.
                activity.richEditor!!.setIndent()
            }

            1 -> {
                val activity: CanvasCreatePostFacultyActivity =
                    target as CanvasCreatePostFacultyActivity
                activity.onViewClicked()
            }

            else -> {
                val activity: CanvasDiscussionTopicActivity =
                    target as CanvasDiscussionTopicActivity
                val newPost: Intent = Intent(
                    activity,
                    CanvasCreateDiscussionTopicActivity::class.java
                )
                // The new screen receives the access token, course title, course id and the cancel
                // label as its back title.
                newPost.putExtra(Constants.CANVAS_AUTH_TOKEN, activity.accessToken)
                newPost.putExtra("CourseTitle", activity.courseTitle)
                newPost.putExtra(Constants.COURSE_ID, activity.courseId)
                newPost.putExtra(Constants.BACK_TITLE, activity.getString(R.string.cancel))
                // REORDER_TO_FRONT brings an instance of the create screen that is already running
                // to the front instead of starting a second one.
                newPost.setFlags(
                    Intent.FLAG_ACTIVITY_REORDER_TO_FRONT
                )
                // The result comes back through the screen's refreshLauncher, not through this
                // listener.
                activity.refreshLauncher.launch(newPost)
            }
        }
    }
}
