/*
 * Used as a (Throwable) -> Unit function, it shows the no-course error layout on the announcement
 * activity and prints the stack trace without rethrowing.
 */
package app.listeners

import android.view.View
import android.widget.LinearLayout
import edu.fenvefen.mobile.android.R
import edu.fenvefen.mobile.android.ui.CanvasAnnouncementActivity

class CourseErrorHandler(val activity: CanvasAnnouncementActivity) : Function1<Throwable, Unit> {
    override fun invoke(throwable: Throwable) {
        activity.findViewById<LinearLayout>(R.id.currentNoCourseErrorLayout).visibility = View.VISIBLE
        throwable.printStackTrace()
    }
}
