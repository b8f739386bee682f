/*
 * Copies a spinner choice into the activity. The entry at the chosen position in
 * customCourseDetailsList gives eventCourseId (empty if its shortCourseId is null). contextCode
 * becomes "user_" plus that id at position 0, and "course_" plus it at any other position.
 */
package edu.fenvefen.mobile.android.ui

import android.view.View
import android.widget.AdapterView

/**
 * Course dropdown selection listener class
 */
class CourseSelectionListener(activity: CanvasEditCalendarEventsActivity) :
    AdapterView.OnItemSelectedListener {
    private val dataBindingNewDiscussion = activity



    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        dataBindingNewDiscussion.eventCourseId = dataBindingNewDiscussion.customCourseDetailsList!![position].shortCourseId ?: ""
        dataBindingNewDiscussion.contextCode = (if(position==0) {"user_"} else {"course_"}) + dataBindingNewDiscussion.eventCourseId;
    }

    override fun onNothingSelected(parent: AdapterView<*>?) {
    }
}
