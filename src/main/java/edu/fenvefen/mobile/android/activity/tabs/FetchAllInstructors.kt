/*
 * Turns each emitted load state into spinner visibility and, on success, passes the instructor
 * list to the tab's adapter.
 */
package edu.fenvefen.mobile.android.activity.tabs

import android.view.View
import android.widget.ProgressBar
import com.mindorks.framework.mvvm.utils.Resource
import edu.fenvefen.mobile.android.R
import edu.fenvefen.mobile.android.repository.model.InstructorsBean
import edu.fenvefen.mobile.android.utils.Status

/**
 * Receives the instructors feed of the previous enrolments (through LiveDataDispatcher's
 * CallbackObserver) and shows each course's instructor.
 */
class FetchAllInstructors(val tab: PreviousCourseTab) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        val resource = value as Resource<*>? ?: return
        // When the tab has no view, the spinner steps are skipped but the adapter work still runs.
        val progressBar = tab.view?.findViewById<ProgressBar>(R.id.progress_bar_pcourselist)
        if (resource.status == Status.LOADING) {
            progressBar?.visibility = View.VISIBLE
            return
        }
        // ERROR only hides the spinner; a SUCCESS without instructor data keeps the adapter's
        // previous list.
        progressBar?.visibility = View.GONE
        if (resource.status == Status.SUCCESS) {
            val instructors = (resource.data as InstructorsBean?)?.instructorsData ?: return
            tab.previousCourseAdapter?.instructors = instructors
            tab.previousCourseAdapter?.notifyDataSetChanged()
        }
    }
}
