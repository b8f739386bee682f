/*
 * Opens a to-do item tapped in an expandable module list. The item's type picks the path.
 * Discussions and assignments take an id parsed from the item URL, fetch details through the
 * activity's CanvasViewModel and hand the result to an observer. Other types open their HTML URL
 * in the in-app browser. Each taken path tracks an analytics action that includes the module name.
 */
package app.listeners

import android.view.View
import android.widget.ExpandableListView
import androidx.lifecycle.ViewModelProvider
import edu.fenvefen.mobile.android.api.RetrofitClientCanvasLMS
import edu.fenvefen.mobile.android.repository.model.CanvasModuleListResponseBean
import edu.fenvefen.mobile.android.ui.CanvasTodoItemsActivity
import edu.fenvefen.mobile.android.utils.OmnitureTrack
import edu.fenvefen.mobile.android.viewmodel.CanvasViewModel
import edu.fenvefen.mobile.android.viewmodel.ViewModelFactory

class TodoItemClickListener(
        val moduleResponse: CanvasModuleListResponseBean,
        val activity: CanvasTodoItemsActivity
) : ExpandableListView.OnChildClickListener {
    override fun onChildClick(parent: ExpandableListView?, v: View?, groupPosition: Int, childPosition: Int, id: Long): Boolean {
        val group = moduleResponse[groupPosition]
        // Child rows are offset by one against the group's items
        val itemUrl = group.items?.get(childPosition + 1)?.url
        val htmlUrl = group.items?.get(childPosition + 1)?.htmlUrl
        val todoTitle = group.items?.get(childPosition + 1)?.title
        val todoType = group.items?.get(childPosition + 1)?.type
        val moduleName = group.name

        val topicId: String
        // Matches ignore case and are checked in order, so a type containing both words takes the
        // discussion path.
        when {
            todoType?.contains("discussion", true) == true ->
                if (itemUrl != null) {
                    // The topic id is the text after "discussion_topics/":
                    // ".../discussion_topics/42" gives "42", and a URL without that segment throws
                    // IndexOutOfBoundsException.
                    topicId = itemUrl.split("discussion_topics/")[1]
                    // ViewModelProvider returns the activity's existing CanvasViewModel if one was
                    // already created, so the factory only builds it the first time.
                    activity.canvasViewModel = ViewModelProvider(activity,
                            ViewModelFactory(RetrofitClientCanvasLMS.getAPIService(), activity.application))
                            .get(CanvasViewModel::class.java)
                    val viewResource = activity.canvasViewModel.getDiscussionModuleResponseFromJson(activity.bearerAuthToken!!, activity.courseId!!, topicId)
                    viewResource.observe(activity, ActivityDataObserver(activity, 5))
                    OmnitureTrack.trackAction("canvas:todo:" + moduleName + ":discussion")
                }

            todoType?.contains("Assignment", true) == true -> {
                if (itemUrl != null) {
                    // The id is taken the same way after "assignments/" and must parse as an Int:
                    // ".../assignments/17" gives 17.
                    val assignmentId = itemUrl.split("assignments/")[1]
                    OmnitureTrack.trackAction("canvas:todo:" + moduleName + ":assignment")
                    activity.canvasViewModel = ViewModelProvider(activity,
                            ViewModelFactory(RetrofitClientCanvasLMS.getAPIService(), activity.application))
                            .get(CanvasViewModel::class.java)
                    activity.canvasViewModel.getAssignmentDetailAPI(activity.bearerAuthToken!!, activity.courseId, assignmentId.toInt()).observe(activity, ResourceObserver14(activity, 1))
                }
            }

            else -> {
                // Items without a usable HTML URL are ignored.
                if (!htmlUrl.isNullOrEmpty()) {
                    OmnitureTrack.trackAction("canvas:todo:" + moduleName + ":webview:" + todoType)
                    activity.openInAppBrowser(htmlUrl, todoTitle)
                }
            }
        }

        // Returning false tells ExpandableListView the click was not consumed.
        return false
    }
}
