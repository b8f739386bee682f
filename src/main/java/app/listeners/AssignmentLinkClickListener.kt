/*
 * Opens the assignment's page in the in-app browser screen. It passes along the course id, auth
 * token, page url and title, reading them from the details activity at click time.
 */
package app.listeners

import android.content.Intent
import android.view.View
import edu.fenvefen.mobile.android.R
import edu.fenvefen.mobile.android.ui.CanvasAssignmentDetailsActivity
import edu.fenvefen.mobile.android.ui.CanvasCommonInAppBrowserActivity
import edu.fenvefen.mobile.android.utils.Constants

/**
 * Assignment link on click listener.
 */
class AssignmentLinkClickListener(
    private val activity: CanvasAssignmentDetailsActivity,
    private val assignmentViewUrl: String
) : View.OnClickListener {
    /**
     * Opens the in-app browser.
     */
    override fun onClick(v: View?) {
        val cintent =
            Intent(
                activity.applicationContext,
                CanvasCommonInAppBrowserActivity::class.java
            )
        // Values are read on each click, so changes to the activity's fields made after the
        // listener is built are picked up.
        cintent.putExtra(Constants.COURSE_ID, activity.courseId)
        cintent.putExtra(Constants.CANVAS_AUTH_TOKEN, activity.canvasAuthToken)
        cintent.putExtra(Constants.URL_FOR_IN_APP, assignmentViewUrl)
        cintent.putExtra(Constants.IN_APP_TITLE, activity.assignmentTitle)
        activity.startActivity(cintent)
        // This must follow startActivity directly so that slide_in_up and no_anim apply to this
        // transition.
        activity.overridePendingTransition(
            R.anim.slide_in_up,
            R.anim.no_anim
        )
    }
}
