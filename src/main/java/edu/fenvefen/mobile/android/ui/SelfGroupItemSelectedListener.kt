/*
 * Spinner listener that copies the chosen entry's shortCourseId into the activity's courseID and
 * builds contextCode from it.
 */
package edu.fenvefen.mobile.android.ui

import android.view.View
import android.widget.AdapterView

class SelfGroupItemSelectedListener(private val activity: CanvasCreateCalendarEventsActivity) : AdapterView.OnItemSelectedListener {

    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {

        activity.courseID = activity.customCourseDetailsList!![position].shortCourseId ?: ""
        // Position 0 gets "user_", matching the entry onCreate adds first; every other position
        // gets "course_".
        activity.contextCode = (if (position == 0) "user_" else "course_") + activity.courseID
    }

    override fun onNothingSelected(parent: AdapterView<*>?) {}

}
