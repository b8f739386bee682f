/*
 * On any throwable, shows the modules screen's no-course error layout and prints the stack trace.
 * Being a function object, it can be passed wherever a (Throwable) -> Unit error callback is
 * expected.
 */
package app.listeners

import android.view.View
import android.widget.LinearLayout
import edu.fenvefen.mobile.android.R
import edu.fenvefen.mobile.android.ui.CanvasModulesExpandableListActivity

/**
 * an error handler block extracted from [edu.fenvefen.mobile.android.ui.CanvasModulesExpandableListActivity] method
 */
class ModulesErrorHandler(private val activity: CanvasModulesExpandableListActivity) : (Throwable) -> Unit {

    override fun invoke(throwable: Throwable) {
        activity.findViewById<LinearLayout>(R.id.currentNoCourseErrorLayout).visibility = View.VISIBLE
        throwable.printStackTrace()
    }
}
