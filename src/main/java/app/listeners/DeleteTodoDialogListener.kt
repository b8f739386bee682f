/*
 * Handles a choice from a two-option dialog on the to-do details screen. The first option passes
 * the item's data to the edit screen and waits for its result. The second builds a confirmation
 * dialog whose continue and cancel buttons are wired to separate click listeners.
 */
package app.listeners

import android.app.Dialog
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Window

import app.canvas.actions.CalendarAndEditorClickListener

import edu.fenvefen.mobile.android.R
import edu.fenvefen.mobile.android.ui.CanvasCalendarToDoDetailsActivity
import edu.fenvefen.mobile.android.ui.CanvasEditCalendarTodoActivity
import edu.fenvefen.mobile.android.utils.Constants
import edu.fenvefen.mobile.android.widgets.CPTextView

class DeleteTodoDialogListener(val activity: CanvasCalendarToDoDetailsActivity) : DialogInterface.OnClickListener {
    /**
     * which is the chosen option's index; any value other than 0 or 1 does nothing.
     */
    override fun onClick(dialog: DialogInterface, which: Int) {
        when (which) {
            // First option: open the editor for this to-do item
            0 -> {
                val intentEdit = Intent(activity, CanvasEditCalendarTodoActivity::class.java)
                intentEdit.putExtra(Constants.CANVAS_AUTH_TOKEN, activity.canvasAuthToken)

                // The course list and the three maps go into one Bundle that is merged into the
                // intent's extras. The maps are added as Serializable values.
                val bundleCourseIdMap = Bundle()
                bundleCourseIdMap.putParcelableArrayList("CourseDetailsList", activity.customCourseDetailsList)
                bundleCourseIdMap.putSerializable("HashMap", activity.courseIdMap)
                bundleCourseIdMap.putSerializable("HashMapSection", activity.sectionMap)
                bundleCourseIdMap.putSerializable("HashMapCourseIndex", activity.courseIndexMap)
                intentEdit.putExtras(bundleCourseIdMap)

                intentEdit.putExtra("webview_content", activity.todoDescription)
                intentEdit.putExtra(Constants.TODO_ITEM_ID, activity.todoItemId)
                intentEdit.putExtra("ToDoTitle", activity.toDoTitle)
                intentEdit.putExtra("ToDoDate", activity.toDoDate)
                intentEdit.putExtra("CourseTitle", activity.courseTitle)
                intentEdit.putExtra(Constants.COURSE_ID, activity.courseId)
                intentEdit.putExtra(Constants.TODO_COURSE_ID, activity.todoCourseId)
                intentEdit.putExtra(Constants.TODO_COURSE_SECTION, activity.todoCourseSection)
                // With REORDER_TO_FRONT, an edit screen already in the task is brought to the top
                // instead of a second one being created.
                intentEdit.flags = Intent.FLAG_ACTIVITY_REORDER_TO_FRONT
                // Launching through activityResultLauncher sends the editor's result back to the
                // callback registered by the details activity.
                activity.activityResultLauncher.launch(intentEdit)
            }
            // Second option: ask for confirmation before deleting
            1 -> try {
                // This local dialog hides the onClick parameter of the same name; the lines below
                // act only on the new confirmation dialog.
                val dialog = Dialog(activity)
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
                // Back presses and outside touches are disabled, so the dialog closes only through
                // its two buttons' listeners.
                dialog.setCancelable(false)
                dialog.setCanceledOnTouchOutside(false)
                // window!! needs the dialog to have a window. The transparent background removes
                // the default frame so only the layout's own drawing shows.
                dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                dialog.setContentView(R.layout.dialog_delete_calendar_todo_item)

                val cancelTextView = dialog.findViewById<CPTextView>(R.id.cancelTV)
                val continueTextView = dialog.findViewById<CPTextView>(R.id.continueTV)

                // Both listeners receive this dialog instance; the continue listener also receives
                // the activity.
                continueTextView.setOnClickListener(DeleteTodoClickListener(activity, dialog))
                cancelTextView.setOnClickListener(CalendarAndEditorClickListener(dialog, 2))

                dialog.show()
            } catch (e: Throwable) {
                // If building the dialog fails, the trace is printed and no dialog is shown.
                e.printStackTrace()
            }
        }
    }
}
