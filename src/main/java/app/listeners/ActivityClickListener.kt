/*
 * Sends a tap to one of eight screens, and type picks which one. The actions are: closing a
 * screen, submitting typed assignment text, opening a date picker, applying italic or indent in a
 * rich editor, and opening an image picker dialog. Every branch casts activity to a specific
 * screen class, so a type paired with the wrong activity throws ClassCastException.
 */
package app.listeners

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import edu.fenvefen.mobile.android.base.BaseActivity
import edu.fenvefen.mobile.android.ui.AlertDetailActivity
import edu.fenvefen.mobile.android.ui.CanvasAssignmentTextSubmissionActivity
import edu.fenvefen.mobile.android.ui.CanvasCreateDiscussionTopicActivity
import edu.fenvefen.mobile.android.ui.CanvasCreatePostActivity
import edu.fenvefen.mobile.android.ui.CanvasEditReplyPostActivity
import edu.fenvefen.mobile.android.ui.CanvasGroupDiscussionCreatePostActivity
import edu.fenvefen.mobile.android.ui.CanvasGroupDiscussionCreatePostFacultyActivity
import edu.fenvefen.mobile.android.ui.CanvasWebViewDetailActivity

/**
 * Click listener shared by several activities
 *
 * @property activity the activity that handles the click
 * @property type an Int that selects the action
 **/
class ActivityClickListener(
    val activity: BaseActivity, val type: Int
) : View.OnClickListener {

    /**
     * Types 0 to 6 have their own branch. Any other value, including negatives, falls to else and
     * finishes a CanvasWebViewDetailActivity.
     */
    override fun onClick(p0: View?) {
        when (type) {
            0 -> {
                (activity as AlertDetailActivity).finish()
            }

            // The keyboard is hidden before the text is read and sent. currentFocus must be
            // non-null here, or !! throws.
            1 -> with(activity as CanvasAssignmentTextSubmissionActivity) {
                (getSystemService(
                    Context.INPUT_METHOD_SERVICE
                ) as InputMethodManager).hideSoftInputFromWindow(currentFocus!!.windowToken, 0)
                // The text is read at tap time, so an empty field is submitted as an empty string.
                val comment = dataBindingView.editTextComment.text.toString()
                // ResourceDispatchObserver with 0 receives each state of the submit request while
                // the activity is alive.
                canvasViewModel.assignmentSubmitAPI(
                    bearerAuthToken!!,
                    courseId,
                    assignmentId,
                    comment
                ).observe(
                    this, ResourceDispatchObserver(this, 0)
                )
            }

            2 -> with(activity as CanvasCreateDiscussionTopicActivity) {
                showDatePicker(dataBindingNewDiscussionTopic.dateTxtTo)
            }

            // Types 3, 4 and 5 need the editor already created, since !! throws on null.
            3 -> {
                (activity as CanvasCreatePostActivity).editor!!.setItalic()
            }

            4 -> {
                (activity as CanvasEditReplyPostActivity).richEditor!!.setItalic()
            }

            5 -> {
                (activity as CanvasGroupDiscussionCreatePostActivity).editor!!.setIndent()
            }

            6 -> {
                (activity as CanvasGroupDiscussionCreatePostFacultyActivity).showImagePickerDialog()
            }

            else -> {
                (activity as CanvasWebViewDetailActivity).finish()
            }
        }
    }
}
