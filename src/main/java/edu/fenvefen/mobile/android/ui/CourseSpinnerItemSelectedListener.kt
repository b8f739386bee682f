/*
 * Copies the shortCourseId at the picked spinner position into the activity's courseID, using
 * blank for null. Positions follow customCourseDetailsList order.
 */
package edu.fenvefen.mobile.android.ui

import android.view.View
import android.widget.AdapterView

class CourseSpinnerItemSelectedListener(private val activity: CanvasCreateCalendarToDoActivity) :
    AdapterView.OnItemSelectedListener {
    override fun onItemSelected(parent: AdapterView<*>?, view: View?, i: Int, l: Long) {
        activity.courseID = activity.customCourseDetailsList!![i].shortCourseId ?: ""
    }

    override fun onNothingSelected(parent: AdapterView<*>?) {}
}
