/*
 * Sends a click either to a notification-item callback or into a calendar-event deletion, chosen
 * by actionId. Id 0 casts extra to a notification event and passes it on. Any other id treats
 * target as the event-details activity and extra as the open confirmation dialog, then sets the
 * activity's result fields, starts the delete request and closes the dialog.
 */
package app.click

import android.app.Dialog
import android.view.View
import androidx.lifecycle.ViewModelProvider
import app.listeners.ActivityResourceObserver3
import edu.fenvefen.mobile.android.R
import edu.fenvefen.mobile.android.adapters.InappNotificationListAdapter
import edu.fenvefen.mobile.android.api.RetrofitClientCanvasLMS
import edu.fenvefen.mobile.android.repository.model.GetAllNotificationListbean
import edu.fenvefen.mobile.android.ui.CanvasCalendarEventDetailsActivity
import edu.fenvefen.mobile.android.utils.OmnitureTrack
import edu.fenvefen.mobile.android.viewmodel.CanvasViewModel
import edu.fenvefen.mobile.android.viewmodel.ViewModelFactory

/** Click handler whose behaviour is selected by [actionId]. */
class DialogActionClickListener(val target: Any, val extra: Any?, val actionId: Int) :
    View.OnClickListener {

    override fun onClick(view: View?) {
        when (actionId) {
            0 -> (target as InappNotificationListAdapter.OnItemClickListener).onItemClicked(
                extra as GetAllNotificationListbean.Event
            )

            else -> (target as CanvasCalendarEventDetailsActivity).run {
                // The snackbar duration, post type and success and failure texts are written to
                // the activity before the delete request starts.
                with(extra as Dialog) {
                    snakeDuration = 3000
                    POST_TYPE = POST_CONVERSATION
                    successMsg = "Event deleted"
                    failureMsg = getString(R.string.calendar_todo_delete_failure)
                    OmnitureTrack.trackAction("canvas:calendar:delete-event")
                    // ViewModelProvider returns the activity-scoped CanvasViewModel, creating it
                    // through ViewModelFactory only if none exists yet, and stores it on the
                    // activity.
                    canvasViewModel = ViewModelProvider(
                        this@run, ViewModelFactory(RetrofitClientCanvasLMS.getAPIService(), application)
                    ).get(CanvasViewModel::class.java)
                    // bearerAuthToken must be non-null; the result is observed with the activity
                    // as lifecycle owner, so observation stops when the activity is destroyed.
                    canvasViewModel.deleteCalendarEventAPI(
                        bearerAuthToken!!, eventItemId, "Event deleted"
                    ).observe(this@run, ActivityResourceObserver3(this@run, 0))
                    // The dialog closes as soon as the request starts, not when it completes.
                    dismiss()
                }
            }
        }
    }
}
