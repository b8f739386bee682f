/*
 * Handles pull-to-refresh for two screens chosen by the from code. It triggers that screen's
 * reload and then stops the refresh indicator.
 */
package app.listeners

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import edu.fenvefen.mobile.android.R
import edu.fenvefen.mobile.android.ui.CampusActivity
import edu.fenvefen.mobile.android.ui.CanvasDiscussionPostMoreEntriesRepliesActivity
import edu.fenvefen.mobile.android.ui.MenuActivity
import edu.fenvefen.mobile.android.utils.PreferenceKeys
import edu.fenvefen.mobile.android.utils.Preferences

class SwipeRefreshListener(t: MenuActivity, private val from: Int): SwipeRefreshLayout.OnRefreshListener{

    /**
     * Stored as Any and cast per branch: code 0 expects CampusActivity, and any other code expects
     * CanvasDiscussionPostMoreEntriesRepliesActivity.
     */
    val b: Any = t


    override fun onRefresh() {

        when(from){

            0 -> {

                val activity=b as CampusActivity

                activity.refreshCampusContent()
                activity.loadProfileInformation()
                activity.cachedLogoImagePath=Preferences.getValue(PreferenceKeys.CACHED_LOGO_PATH)
                // The logo is reapplied only when the cached path is neither null nor empty.
                if(activity.cachedLogoImagePath!=null && activity.cachedLogoImagePath!="")
                    activity.setProfileLogoImage()

                // The spinner is stopped as soon as these calls return, whether or not any work
                // they started has finished.
                activity.findViewById<SwipeRefreshLayout>(R.id.campus_swipe_refresh).isRefreshing = false
            }

            else -> {

                val activity=b as CanvasDiscussionPostMoreEntriesRepliesActivity
                activity.refreshPosts()
                activity.findViewById<SwipeRefreshLayout>(R.id.postDetailListSwipeToRefresh).isRefreshing = false
            }



        }
    }
}
