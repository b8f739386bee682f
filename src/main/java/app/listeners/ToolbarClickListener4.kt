/*
 * Handles a toolbar click according to kind. Kind 0 applies heading level 6 in the group
 * discussion editor, and kind 1 starts a numbered list in the faculty post editor. Kind 2 closes
 * the discussion topic screen, and any other kind closes the message details screen, both by a
 * back press. The activity must match the kind, or the cast throws ClassCastException.
 */
package app.listeners

import android.view.View

import edu.fenvefen.mobile.android.base.BaseActivity
import edu.fenvefen.mobile.android.ui.CanvasCreatePostActivityGroupDiscussion
import edu.fenvefen.mobile.android.ui.CanvasCreatePostFacultyActivity
import edu.fenvefen.mobile.android.ui.CanvasDiscussionTopicActivity
import edu.fenvefen.mobile.android.ui.CanvasMessageDetailsActivity

class ToolbarClickListener4(val activity: BaseActivity, val kind: Int) :
    View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                val groupDiscussion = activity as CanvasCreatePostActivityGroupDiscussion
                val i = CanvasCreatePostActivityGroupDiscussion.DEFAULT_INDEX
                // richEditor!! throws if the editor has not been set up yet.
                groupDiscussion.richEditor!!.setHeading(6)
            }
            1 -> {
                val facultyPost = activity as CanvasCreatePostFacultyActivity
                val i = CanvasCreatePostFacultyActivity.DEFAULT_INDEX
                facultyPost.richEditor!!.setNumbers()
            }
            2 -> {
                val discussionTopic = activity as CanvasDiscussionTopicActivity
                val i = CanvasDiscussionTopicActivity.DEFAULT_INDEX
                discussionTopic.onBackPressed()
            }
            else -> {
                val messageDetails = activity as CanvasMessageDetailsActivity
                val defaultIndex = CanvasMessageDetailsActivity.DEFAULT_INDEX
                messageDetails.onBackPressed()
            }
        }
    }
}
