/*
 * Handles clicks for several unrelated screens and picks the behavior from the actionId fixed at
 * construction. The activity value is typed Any because one branch receives a Dialog rather than
 * an activity. Each branch casts it to the type that branch expects, so pairing an id with the
 * wrong object throws ClassCastException on click. Any id outside 0 to 5, negative ids included,
 * falls through to the reply-message branch, which only closes that screen.
 */
package app.listeners

import android.app.Activity
import android.app.AlertDialog
import android.app.Dialog
import android.content.Intent
import android.view.View
import edu.fenvefen.mobile.android.R
import edu.fenvefen.mobile.android.repository.model.CustomCourseDetails
import edu.fenvefen.mobile.android.ui.CanvasCalendarCourseFilterActivity
import edu.fenvefen.mobile.android.ui.CanvasCreatePostFacultyActivity
import edu.fenvefen.mobile.android.ui.CanvasDiscussionPostMoreEntriesRepliesActivity
import edu.fenvefen.mobile.android.ui.CanvasGroupDiscussionCreatePostActivity
import edu.fenvefen.mobile.android.ui.CanvasGroupDiscussionCreatePostFacultyActivity
import edu.fenvefen.mobile.android.ui.CanvasGroupDiscussionPostRepliesActivity
import edu.fenvefen.mobile.android.ui.CanvasReplyMessageActivity
import edu.fenvefen.mobile.android.widgets.CPTextView

class ActionClickListener5(val activity: Any, val actionId: Int) : View.OnClickListener {

    override fun onClick(view: View?) {
        when(actionId) {
            0 -> {
                val activity = activity as CanvasCalendarCourseFilterActivity

                // Keeps only the ticked courses; for example, five listed courses with two ticked
                // give a two-item list, which is sent back under the CourseList key.
                val selectedCoursesAdapter = activity.calendarCoureListAdapter?.selectedItems?.filter { courseDetails ->
                    courseDetails.isChecked
                }
                val intent = Intent().apply {
                    putParcelableArrayListExtra("CourseList",
                        selectedCoursesAdapter as ArrayList<CustomCourseDetails>
                    )
                }
                // The filtered list reaches the launching screen as result data, so it has to be
                // set before finish() closes this screen.
                activity.setResult(Activity.RESULT_OK, intent)
                activity.finish()

            }

            1 -> {
                val activity = activity as CanvasCreatePostFacultyActivity
                activity.editor!!.setUnderline()
            }

            2 -> {
                val activity = activity as Dialog
                activity.dismiss()
            }

            3 -> {
                val activity = activity as CanvasGroupDiscussionCreatePostActivity
                val builder = AlertDialog.Builder(activity)
                builder.setTitle("Choose an item")
                builder.setItems(arrayOf("Choose from Gallery", "Cancel"), CreatePostDialogClickListener(activity))
                builder.create().show()
                // show() returns without waiting for a choice, so this flag is already true while
                // the chooser is open, whichever item is then picked.
                activity.uploadAudio = true
            }

            4 -> {
                val activity = activity as CanvasGroupDiscussionCreatePostFacultyActivity
                activity.editor!!.setStrikeThrough()
            }

            5 -> {
                val activity = activity as CanvasGroupDiscussionPostRepliesActivity
                // The reply button's label view is looked up by id in this screen's layout and
                // passed to replyToPost.
                val replyPostBtnTxt = activity.findViewById<CPTextView>(R.id.replyPostBtnTxt)
                activity.replyToPost(replyPostBtnTxt)
            }

            else -> {
                val activity = activity as CanvasReplyMessageActivity
                activity.finish()
            }

        }
    }

}
