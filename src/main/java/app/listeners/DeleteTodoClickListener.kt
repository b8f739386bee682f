/*
 * Handles the confirm tap in a delete to-do dialog. It sets the activity's snackbar duration and
 * its success and failure texts, records an analytics action, sends the delete call and closes the
 * dialog without waiting for the result.
 */
package app.listeners

import android.app.Dialog
import android.view.View

import androidx.lifecycle.ViewModelProvider

import edu.fenvefen.mobile.android.R
import edu.fenvefen.mobile.android.api.RetrofitClientCanvasLMS
import edu.fenvefen.mobile.android.ui.CanvasCalendarToDoDetailsActivity
import edu.fenvefen.mobile.android.utils.OmnitureTrack
import edu.fenvefen.mobile.android.viewmodel.CanvasViewModel
import edu.fenvefen.mobile.android.viewmodel.ViewModelFactory

class DeleteTodoClickListener(
    val activity: CanvasCalendarToDoDetailsActivity,
    val dialog: Dialog
) : View.OnClickListener {
    override fun onClick(view: View) {
        val detailsActivity = activity
        val deleteDialog = dialog
        val zeroValue = CanvasCalendarToDoDetailsActivity.ZERO_VALUE
        detailsActivity.snakeDuration = 3000
        detailsActivity.POST_TYPE = detailsActivity.POST_CONVERSATION
        detailsActivity.successMsg = detailsActivity.getString(R.string.calendar_todo_deleted_successfully)
        detailsActivity.failureMsg = detailsActivity.getString(R.string.calendar_todo_delete_failure)
        OmnitureTrack.trackAction("canvas:calendar:delete-todo")
        // ViewModelProvider returns the activity's existing CanvasViewModel if one was already
        // created, so this reuses that instance and keeps its state.
        detailsActivity.canvasViewModel = ViewModelProvider(
            detailsActivity,
            ViewModelFactory(RetrofitClientCanvasLMS.getAPIService(), detailsActivity.application)
        ).get(CanvasViewModel::class.java)
        // bearerAuthToken!! throws if no token is set, and the dialog is then never dismissed. The
        // result is observed with the activity as lifecycle owner, so observation stops when the
        // activity is destroyed.
        detailsActivity.canvasViewModel.deleteCalendarTodoAPI(detailsActivity.bearerAuthToken!!, detailsActivity.todoItemId)
            .observe(detailsActivity, ResourceResultObserver(detailsActivity, 0))
        deleteDialog.dismiss()
    }
}
