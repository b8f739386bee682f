/*
 * Routes a view click to one of several screens, picking the behaviour by the action code given at
 * construction. The target is cast to the type that matches that code, so a mismatched target and
 * code throw ClassCastException on click. Codes 0 to 5 each have their own branch, and any other
 * code is handled as the contact screen's phone link.
 */
package app.listeners

import android.app.AlertDialog
import android.app.Dialog
import android.view.View

import edu.fenvefen.mobile.android.R
import edu.fenvefen.mobile.android.ui.CanvasCalenderActivity
import edu.fenvefen.mobile.android.ui.CanvasCoursesActivity
import edu.fenvefen.mobile.android.ui.CanvasCreatePostActivityGroupDiscussion
import edu.fenvefen.mobile.android.ui.CanvasCreatePostFacultyActivity
import edu.fenvefen.mobile.android.ui.CanvasGroupDiscussionEntriesActivity
import edu.fenvefen.mobile.android.ui.ContactUsActivity
import edu.fenvefen.mobile.android.utils.OmnitureTrack
import edu.fenvefen.mobile.android.utils.Util
import edu.fenvefen.mobile.android.widgets.CPTextView

class ActionClickListener9(val target: Any, val action: Int) : View.OnClickListener {

    override fun onClick(view: View) {
        when (action) {
            0 -> {
                val activity = target as CanvasCalenderActivity
                OmnitureTrack.trackAction("canvas:calendar:add")
                val builder = AlertDialog.Builder(activity)
                builder.setTitle("Choose an action")
                // The dialog is not cancelable, so back or an outside touch won't close it, and
                // the user has to pick one of the three items.
                builder.setCancelable(false)
                // DialogActionClickListener with code 1 receives the index of the chosen item,
                // which is 0, 1 or 2 in this array's order.
                builder.setItems(
                    arrayOf("Create ToDo Item", "Create Event", "Cancel"),
                    DialogActionClickListener(activity, 1)
                )
                builder.create().show()
            }
            1 -> {
                (target as CanvasCoursesActivity).onBackPressed()
            }
            2 -> {
                (target as CanvasCreatePostActivityGroupDiscussion).richEditor!!.setAlignLeft()
            }
            3 -> {
                (target as CanvasCreatePostFacultyActivity).onPostActionClick()
            }
            4 -> {
                (target as CanvasGroupDiscussionEntriesActivity).onEntriesActionClick()
            }
            5 -> {
                (target as Dialog).dismiss()
            }
            else -> {
                val activity = target as ContactUsActivity
                // Dials whatever text the tollFreeNoSecond view shows at the moment of the click,
                // then records the tap.
                Util.dialNumber(
                    activity,
                    activity.findViewById<CPTextView>(R.id.tollFreeNoSecond).text.toString()
                )
                OmnitureTrack.trackAction("contact:phone-linkout")
            }
        }
    }
}
