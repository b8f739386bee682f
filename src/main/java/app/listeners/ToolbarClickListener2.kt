/*
 * Handles toolbar taps for six actions, chosen by kind, and casts activity to the screen each kind
 * expects. Kind 0 submits a new group thread. Kind 1 opens post creation on the discussion entries
 * screen. Kind 2 opens a date picker for a calendar to-do. Kinds 3 and 4 apply heading or
 * blockquote formatting in the post editors. Any other kind launches the group post editor through
 * a result launcher, so the tree screen receives its result.
 */
package app.listeners

import android.app.DatePickerDialog
import android.content.Intent
import android.view.View
import edu.fenvefen.mobile.android.R
import edu.fenvefen.mobile.android.base.BaseActivity
import edu.fenvefen.mobile.android.ui.CanvasCreatePostActivityGroupDiscussion
import edu.fenvefen.mobile.android.ui.CanvasDiscussionEntriesActivity
import edu.fenvefen.mobile.android.ui.CanvasEditCalendarTodoActivity
import edu.fenvefen.mobile.android.ui.CanvasGroupDiscussionCreatePostActivity
import edu.fenvefen.mobile.android.ui.CanvasGroupDiscussionCreatePostFacultyActivity
import edu.fenvefen.mobile.android.ui.CanvasGroupDiscussionPostEntriesRepliesTreesActivity
import edu.fenvefen.mobile.android.utils.Constants
import edu.fenvefen.mobile.android.utils.OmnitureTrack
import java.util.Calendar

class ToolbarClickListener2(val activity: BaseActivity, val kind: Int) :
    View.OnClickListener {
    override fun onClick(view: View?) {
        when (kind) {
            0 -> run {
            val thiz = activity as CanvasCreatePostActivityGroupDiscussion
            thiz.showProgress()
            // showProgress runs on every tap. submitThread and the analytics call run only while
            // draftSaved is false, so repeated taps send just one submission.
            if (!thiz.draftSaved) {
                thiz.draftSaved = true
                thiz.submitThread()
                OmnitureTrack.trackAction("course:discussions:new-thread:submit")
            }
            }
            1 -> run {
            val thiz = activity as CanvasDiscussionEntriesActivity
            thiz.openCreatePost()
            }
            2 -> run {
            val thiz = activity as CanvasEditCalendarTodoActivity
            fun showDatePicker() {
                val calendar = Calendar.getInstance()
                // The host's year, month and day are overwritten with today's date, and the picker
                // opens on it. Calendar.MONTH is zero-based, which is the month format
                // DatePickerDialog expects.
                thiz.year = calendar.get(Calendar.YEAR)
                thiz.month = calendar.get(Calendar.MONTH)
                thiz.day = calendar.get(Calendar.DATE)
                val datePickerDialog = DatePickerDialog(
                    thiz, EditTodoDateSetListener(thiz),
                    thiz.year,
                    thiz.month,
                    thiz.day
                )
                if (!datePickerDialog.isShowing) {
                    datePickerDialog.show()
                }
            }

            showDatePicker()
            }
            3 -> run {
            val thiz = activity as CanvasGroupDiscussionCreatePostActivity
            // The non-null assertion throws if the editor is not initialised. The argument 2 sets
            // the heading level.
            thiz.editor!!.setHeading(2)
            }
            4 -> run {
            val thiz = activity as CanvasGroupDiscussionCreatePostFacultyActivity
            thiz.editor!!.setBlockquote()
            }
            else -> run {
            val thiz = activity as CanvasGroupDiscussionPostEntriesRepliesTreesActivity
            val intent = Intent(
                thiz,
                CanvasGroupDiscussionCreatePostActivity::class.java
            )
            intent.putExtra(Constants.CANVAS_TOPIC_ID, thiz.topicId)
            intent.putExtra(Constants.CANVAS_GROUP_TOPIC_ID, thiz.groupTopicId)
            intent.putExtra(Constants.CANVAS_GROUP_ID, thiz.groupId)
            intent.putExtra(Constants.CANVAS_AUTH_TOKEN, thiz.canvasAuthToken)
            intent.putExtra("MessageContent", thiz.topicDescription)
            intent.putExtra(Constants.ITEM_TITLE, thiz.topicTitle)
            intent.putExtra(Constants.COURSE_ID, thiz.courseId)
            intent.putExtra(Constants.BACK_TITLE, thiz.getString(R.string.cancel))
            // If CanvasGroupDiscussionCreatePostActivity is already in the task, it is brought to
            // the front and not created again.
            intent.flags = Intent.FLAG_ACTIVITY_REORDER_TO_FRONT
            // The launch goes through topicResultLauncher, so the tree activity receives the
            // editor's result callback.
            thiz.topicResultLauncher.launch(intent)
            }
        }
    }
}
