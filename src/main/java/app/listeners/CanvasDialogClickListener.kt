/*
 * Routes taps on a list-style dialog to the screen that showed it. `flag` is fixed at construction
 * and picks the screen, and `which` is the index of the tapped item. With flag 0 the activity is
 * treated as `CanvasCalendarEventDetailsActivity`: item 0 opens the event editor filled with the
 * event's fields, and item 1 shows a custom delete confirmation dialog. With any other flag the
 * activity is treated as `CanvasEditReplyPostActivity`: item 0 opens the camera, item 1 opens an
 * image picker, and item 2 closes the screen.
 */
package app.listeners

import android.app.Dialog
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Window

import app.click.DialogActionClickListener
import app.click.MultiActionClickListener
import edu.fenvefen.mobile.android.R
import edu.fenvefen.mobile.android.base.BaseActivity
import edu.fenvefen.mobile.android.ui.CanvasCalendarEventDetailsActivity
import edu.fenvefen.mobile.android.ui.CanvasEditCalendarEventsActivity
import edu.fenvefen.mobile.android.ui.CanvasEditReplyPostActivity
import edu.fenvefen.mobile.android.utils.Constants
import edu.fenvefen.mobile.android.widgets.CPTextView

class CanvasDialogClickListener(val activity: BaseActivity,
                                val flag: Int) :
    DialogInterface.OnClickListener  {
    /**
     * Indices not matched in the branch for the current flag do nothing, such as `which` 2 under
     * flag 0 or 3 under any other flag.
     */
    override fun onClick(dialog: DialogInterface?, which: Int) {
        when (flag) {
            0 -> {
                // The cast throws ClassCastException if flag 0 is paired with any other activity
                // type. This local name shadows the constructor property.
                val activity = activity as CanvasCalendarEventDetailsActivity
                when (which) {
                    0 -> {
                        val intent = Intent(activity, CanvasEditCalendarEventsActivity::class.java)
                        intent.putExtra(Constants.CANVAS_AUTH_TOKEN, activity.canvasAuthToken)
                        // The course list and the three maps travel in one Bundle, so the editor
                        // must read them back under these exact keys, as must the string and id
                        // extras below.
                        val bundle = Bundle()
                        bundle.putParcelableArrayList(
                            "CourseDetailsList",
                            activity.customCourseDetailsList
                        )
                        bundle.putSerializable("HashMap", activity.courseHashMap)
                        bundle.putSerializable("HashMapSection", activity.sectionHashMap)
                        bundle.putSerializable("HashMapCourseIndex", activity.courseIndexHashMap)
                        intent.putExtras(bundle)
                        intent.putExtra("webview_content", activity.eventDescription)
                        intent.putExtra(Constants.EVENT_ITEM_ID, activity.eventItemId)
                        intent.putExtra("user_type", activity.userType)
                        intent.putExtra("EventTitle", activity.eventTitle)
                        intent.putExtra("EventStartDate", activity.eventStartDate)
                        intent.putExtra("EventEndDate", activity.eventEndDate)
                        intent.putExtra("EventLocation", activity.eventLocation)
                        intent.putExtra("CourseTitle", activity.courseTitle)
                        intent.putExtra(Constants.COURSE_ID, activity.courseId)
                        intent.putExtra(Constants.EVENT_COURSE_ID, activity.eventCourseId)
                        // REORDER_TO_FRONT brings an existing editor instance in this task to the
                        // front instead of stacking a second one.
                        intent.flags = Intent.FLAG_ACTIVITY_REORDER_TO_FRONT
                        // Going through the details screen's result launcher delivers the editor's
                        // result to the callback registered by that activity.
                        activity.activityResultLauncher.launch(intent)
                    }
                    1 -> {
                        try {
                            // No title, and neither back nor an outside touch dismisses it, so the
                            // dialog closes only through its own buttons.
                            val deleteEventDialog = Dialog(activity)
                            deleteEventDialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
                            deleteEventDialog.setCancelable(false)
                            deleteEventDialog.setCanceledOnTouchOutside(false)
                            // The transparent window background leaves only the layout's own
                            // drawing visible. `window!!` throws if the dialog has no window, and
                            // the catch below handles that.
                            deleteEventDialog.window!!.setBackgroundDrawable(
                                ColorDrawable(
                                    Color.TRANSPARENT
                                ))
                            deleteEventDialog.setContentView(R.layout.dialog_delete_calendar_event_item)
                            val cancelTV = deleteEventDialog.findViewById<CPTextView>(R.id.cancelTV)
                            val continueTV =
                                deleteEventDialog.findViewById<CPTextView>(R.id.continueTV)
                            // Both handlers receive this dialog instance and the value 1.
                            continueTV.setOnClickListener(DialogActionClickListener(activity, deleteEventDialog, 1))
                            cancelTV.setOnClickListener(MultiActionClickListener(deleteEventDialog, 1))
                            deleteEventDialog.show()
                        } catch (e: Throwable) {
                            // Any failure while building the dialog, such as a missing view id, is
                            // printed, and the dialog is not shown.
                            e.printStackTrace()
                        }
                    }
                }
            }
            else -> {
                // Any flag other than 0 lands here, so the cast throws for any activity that is
                // not the reply editor.
                val activity = activity as CanvasEditReplyPostActivity
                when (which) {
                    0 -> {
                        activity.openCamera()
                    }
                    1 -> {
                        val intent = Intent(Intent.ACTION_PICK)
                        intent.type = "image/*"
                        activity.startActivityForResult(
                            intent,
                            activity.galleryPickRequest
                        )
                    }
                    2 -> {
                        // Item 2 simply closes the reply editor.
                        activity.finish()
                    }
                }
            }
        }
    }
}
