/*
 * Runs one fixed action chosen at construction on a screen of the matching type. The actions are
 * closing the text submission screen, opening a time picker for timeTxtFrom, applying subscript or
 * outdent in an editor, and opening an image picker. The action code fixes both the activity class
 * expected and the call made on it.
 */
package app.listeners

import android.view.View
import edu.fenvefen.mobile.android.base.BaseActivity
import edu.fenvefen.mobile.android.ui.CanvasAssignmentTextSubmissionActivity
import edu.fenvefen.mobile.android.ui.CanvasCreateDiscussionTopicActivity
import edu.fenvefen.mobile.android.ui.CanvasCreatePostActivity
import edu.fenvefen.mobile.android.ui.CanvasEditReplyPostActivity
import edu.fenvefen.mobile.android.ui.CanvasGroupDiscussionCreatePostActivity
import edu.fenvefen.mobile.android.ui.CanvasGroupDiscussionCreatePostFacultyActivity

/**
 * On click for rich text editor actions.
 */
class EditorActionClickListener2(
    private val activity: BaseActivity, private val action: Int
) : View.OnClickListener {
    /**
     * Runs the action selected by [action] on the activity.
     */
    override fun onClick(v: View?) {
        // Codes 0 to 4 each expect one activity class, and any other value falls to the faculty
        // create-post screen. If the activity is not the class its code expects, the cast throws
        // ClassCastException.
        when (action) {
            0 -> {
                (activity as CanvasAssignmentTextSubmissionActivity).run {
                    finish()
                }
            }

            1 -> {
                (activity as CanvasCreateDiscussionTopicActivity).run {
                    showTimePicker(dataBindingNewDiscussionTopic.timeTxtFrom)
                }
            }

            2 -> {
                (activity as CanvasCreatePostActivity).run {
                    // richEditor here, and editor further below, must be non-null when clicked, or
                    // the !! throws NullPointerException.
                    richEditor!!.setSubscript()
                }
            }

            3 -> {
                (activity as CanvasEditReplyPostActivity).run {
                    richEditor!!.setSubscript()
                }
            }

            4 -> {
                (activity as CanvasGroupDiscussionCreatePostActivity).run {
                    editor!!.setOutdent()
                }
            }

            else -> {
                (activity as CanvasGroupDiscussionCreatePostFacultyActivity).run {
                    showImagePickerDialog()
                }
            }
        }
    }
}
