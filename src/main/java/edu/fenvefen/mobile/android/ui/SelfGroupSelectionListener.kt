package edu.fenvefen.mobile.android.ui

import android.view.View
import android.widget.AdapterView

/**
 * Stores the selected course's shortCourseId as the to-do's course. (This class stood as a second
 * SelfGroupItemSelectedListener; its caller, ResourceLoadingObserver, names it
 * SelfGroupSelectionListener.)
 */
class SelfGroupSelectionListener(private val activity1: CanvasEditCalendarTodoActivity):AdapterView.OnItemSelectedListener {
    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        // Position 0 picks the placeholder entry.
        activity1.todoCourseId = activity1.customCourseDetailsList!![position].shortCourseId!!
    }

    override fun onNothingSelected(parent: AdapterView<*>?) {

    }

}
