/*
 * Enables pull-to-refresh in the profile activity only while the profile tab's scroll view is
 * within 50 pixels of its top, and checks this on every scroll change.
 */
package app.listeners2

import android.view.ViewTreeObserver
import android.widget.ScrollView

import edu.fenvefen.mobile.android.R
import edu.fenvefen.mobile.android.ui.ProfileActivity
import edu.fenvefen.mobile.android.ui.tabs.ProfileTab

class ProfileScrollListener(val tab: ProfileTab) : ViewTreeObserver.OnScrollChangedListener {

    override fun onScrollChanged() {
        val scrollY = tab.view!!.findViewById<ScrollView>(R.id.profileTabScroller).scrollY
        (tab.activity as ProfileActivity).enablePullToRefresh(scrollY < 50)
    }

}
