/*
 * Shares one click listener class among several screens. caseIndex chooses the action and decides
 * which type target is cast to: going back, closing a dialog, opening the "to" date picker,
 * right-aligning or undoing in a rich editor, or emailing a classmate. If caseIndex and target
 * type disagree, the click throws ClassCastException.
 */
package app.listeners

import android.app.Dialog
import android.view.View
import edu.fenvefen.mobile.android.R
import edu.fenvefen.mobile.android.ui.CanvasCourseMenuActivity
import edu.fenvefen.mobile.android.ui.CanvasEditDiscussionTopicDraftActivity
import edu.fenvefen.mobile.android.ui.CanvasGroupDiscussionCreatePostActivity
import edu.fenvefen.mobile.android.ui.CanvasGroupDiscussionCreatePostFacultyActivity
import edu.fenvefen.mobile.android.ui.ClassmateDetailActivity
import edu.fenvefen.mobile.android.utils.Util
import edu.fenvefen.mobile.android.widgets.CPTextView

class MultiClickListener2(private val target: Any, private val caseIndex: Int) : View.OnClickListener {

    override fun onClick(view: View?) {
        when(caseIndex){
            0 -> {
                val activity = target as CanvasCourseMenuActivity
                activity.onBackPressed()
            }
            1 -> {
                val descriptionDialog = target as Dialog
                descriptionDialog.dismiss()
            }
            2 -> {
                val activity = target as CanvasEditDiscussionTopicDraftActivity
                activity.showDatePicker(activity.dataBindingNewDiscussionTopic.dateTxtTo)
            }
            3 -> {
                val activity = target as CanvasGroupDiscussionCreatePostActivity
                activity.editor!!.setAlignRight()
            }
            4 -> {
                val activity = target as CanvasGroupDiscussionCreatePostFacultyActivity
                activity.editor!!.undo()
            }
            else -> {
                // Any index other than 0 to 4 lands here, so an unexpected index is treated as the
                // classmate email case.
                val activity = target as ClassmateDetailActivity
                // The address is read from the classmateEmailTxt view at click time, not when the
                // listener is built.
                Util.openEmail(activity, activity.findViewById<CPTextView>(R.id.classmateEmailTxt).text.toString())
            }
        }
    }
}
