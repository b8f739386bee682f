/*
 * Responds to taps on module items in an expandable list by reading the item at the tapped group
 * and child positions from the activity's module list. Items whose URL mentions discussion topics
 * are fetched through a CanvasViewModel, and the result goes to a ResourceDispatchObserver in mode
 * 4. Any other item with an HTML URL opens in the in-app browser with the auth token and title.
 */
package app.listeners

import android.content.Intent
import android.view.View
import android.widget.ExpandableListView

import androidx.lifecycle.ViewModelProvider

import edu.fenvefen.mobile.android.R
import edu.fenvefen.mobile.android.api.RetrofitClientCanvasLMS
import edu.fenvefen.mobile.android.ui.CanvasCommonInAppBrowserActivity
import edu.fenvefen.mobile.android.ui.CanvasModulesExpandableListActivity
import edu.fenvefen.mobile.android.utils.Constants
import edu.fenvefen.mobile.android.viewmodel.CanvasViewModel
import edu.fenvefen.mobile.android.viewmodel.ViewModelFactory

class ModuleItemClickListener2(private val activity:CanvasModulesExpandableListActivity):ExpandableListView.OnChildClickListener {
    override fun onChildClick(parent: ExpandableListView?, v: View?, groupPosition: Int, childPosition: Int, id: Long): Boolean {
        // The module list must be loaded before a tap, or this throws. A group with a null items
        // list leaves all four values null, so the tap does nothing.
        val moduleItems = activity.canvasModuleList!!
        val url = moduleItems[groupPosition].items?.get(childPosition)?.url
        val htmlUrl = moduleItems[groupPosition].items?.get(childPosition)?.htmlUrl
        val moduleItemTitle = moduleItems[groupPosition].items?.get(childPosition)?.title
        val fileType = moduleItems[groupPosition].items?.get(childPosition)?.url
        val isDiscussionTopic = fileType?.contains("discussion_topics", ignoreCase = true) == true
        // Discussion topics are loaded in the app; other items open in the in-app browser
        if (isDiscussionTopic) {
            if (url != null) {
                // Example: a URL ending in discussion_topics/42 splits into two parts, and the
                // discussion id is 42.
                val splitUrl = url.split("discussion_topics/")
                val discussionId = splitUrl[1]
                val apiService = RetrofitClientCanvasLMS.getAPIService()
                val viewModelFactory = ViewModelFactory(apiService, activity.application)
                // A ViewModelProvider scoped to the activity returns the same CanvasViewModel on
                // later taps rather than building a new one.
                val canvasViewModel = ViewModelProvider(activity, viewModelFactory).get(CanvasViewModel::class.java)
                canvasViewModel.getDiscussionModuleResponseFromJson(activity.accessToken!!, activity.courseId!!, discussionId).observe(activity, ResourceDispatchObserver(activity, 4))
            }
        } else {
            if (!htmlUrl.isNullOrEmpty()) {
                val intent = Intent(activity.applicationContext, CanvasCommonInAppBrowserActivity::class.java)
                intent.putExtra(Constants.CANVAS_AUTH_TOKEN, activity.canvasAuthToken)
                intent.putExtra(Constants.REQUIRED_URL, htmlUrl)
                intent.putExtra(Constants.OTHER_TITLE, moduleItemTitle)
                activity.startActivity(intent)
                activity.overridePendingTransition(R.anim.slide_in_up, R.anim.no_anim)
            }

        }
        // Returning false reports the click to the list view as not consumed.
        return false
    }
}
