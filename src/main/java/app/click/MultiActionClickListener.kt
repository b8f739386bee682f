/*
 * Runs one of nine click actions chosen by actionId, casting the untyped target to the screen,
 * dialog or view holder each action works on. Ids 0 to 7 match exactly; any other value is treated
 * as a menu screen closing its drawer. The cast happens only at click time, so a target whose type
 * doesn't match its id throws ClassCastException when tapped.
 */
package app.click

import android.app.Dialog
import android.content.Intent
import android.view.View
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import edu.fenvefen.mobile.android.R
import edu.fenvefen.mobile.android.adapters.InappNotificationsViewHolder
import edu.fenvefen.mobile.android.ui.CanvasAnnouncementDetailsActivity
import edu.fenvefen.mobile.android.ui.CanvasCreateMessageActivity
import edu.fenvefen.mobile.android.ui.CanvasCreatePostFacultyActivity
import edu.fenvefen.mobile.android.ui.CanvasDiscussionPostRepliesActivity
import edu.fenvefen.mobile.android.ui.CanvasEditGroupDiscussionTopicDraftActivity
import edu.fenvefen.mobile.android.ui.CanvasGroupDiscussionCreatePostActivity
import edu.fenvefen.mobile.android.ui.CanvasLoginInAppBrowserActivity
import edu.fenvefen.mobile.android.ui.MenuActivity
import edu.fenvefen.mobile.android.ui.SettingActivity
import edu.fenvefen.mobile.android.utils.Constants
import edu.fenvefen.mobile.android.utils.DialogUtils
import edu.fenvefen.mobile.android.utils.OmnitureTrack
import edu.fenvefen.mobile.android.utils.Util

/** Click handler whose behaviour is selected by [actionId]. */
class MultiActionClickListener(val target: Any, val actionId: Int) : View.OnClickListener {

    override fun onClick(view: View?) {
        when (actionId) {
            // Uses the item view's context to open the settings screen.
            0 -> (target as InappNotificationsViewHolder).apply {
                itemView.context.startActivity(
                    Intent(
                        itemView.context, SettingActivity::class.java
                    )
                )
            }

            1 -> (target as Dialog).dismiss()

            // Hides the soft keyboard first, then tracks the cancel action and finishes;
            // ActionClickListener's id 2 does the same without hiding the keyboard.
            2 -> (target as CanvasCreateMessageActivity).apply {
                Util.hideSoftKeyboard(this)
                if (!replyScreen) {
                    OmnitureTrack.trackAction("course:discussions:new-thread:cancel")
                } else {
                    OmnitureTrack.trackAction("course:discussions:post:reply:cancel")
                }
                finish()
            }

            // Same editor call as ActionClickListener's id 3 but at heading level 5; throws if
            // richEditor is null.
            3 -> (target as CanvasCreatePostFacultyActivity).richEditor!!.setHeading(5)

            4 -> (target as CanvasDiscussionPostRepliesActivity).apply {
                // Offline, an error dialog is shown instead and no screen opens.
                if (Util.isInternetOn(this)) {
                    startActivity(Intent(this, CanvasAnnouncementDetailsActivity::class.java).apply {
                        putExtra(Constants.URL_FOR_IN_APP, "")
                        putExtra(Constants.READ_STATUS, "")
                        putExtra(Constants.ANNOUNCEMENT_ID, "")
                        putExtra(Constants.COURSE_ID, courseId)
                        putExtra(Constants.CANVAS_AUTH_TOKEN, authToken)
                        // The topic's description and title travel as MessageContent and
                        // ITEM_TITLE, with FromDiscussion set to true.
                        putExtra("MessageContent", topicDescription)
                        putExtra(Constants.IN_APP_TITLE, "Back")
                        putExtra("FromDiscussion", true)
                        putExtra(Constants.DATE, "")
                        putExtra(Constants.ITEM_TITLE, topicTitle)
                    })
                } else {
                    DialogUtils.showNoInternetErrorDialog(this)
                }
            }

            5 -> (target as CanvasEditGroupDiscussionTopicDraftActivity).run {
                showDatePicker(dataBindingNewDiscussionTopic.dateTxtFrom)
            }

            6 -> (target as CanvasGroupDiscussionCreatePostActivity).run {
                // Throws if editor is null.
                editor!!.undo()
            }

            7 -> (target as CanvasLoginInAppBrowserActivity).run {
                // The popup is hidden only when it is visible; in any other state the click
                // changes nothing.
                if (dataBindingCommonWebView.popupLayout.visibility == View.VISIBLE) {
                    dataBindingCommonWebView.popupLayout.visibility = View.GONE
                }
            }

            else -> (target as MenuActivity).apply {
                // The listener is added before the drawer closes, so navigation runs only once the
                // close has finished.
                findViewById<DrawerLayout>(R.id.drawerLayout)?.addDrawerListener(
                    object : DrawerLayout.SimpleDrawerListener() {
                        override fun onDrawerClosed(drawerView: View) {
                            super.onDrawerClosed(drawerView)
                            // It removes itself, so later drawer closes don't navigate again.
                            findViewById<DrawerLayout>(R.id.drawerLayout)?.removeDrawerListener(this)
                            // A navigateTo of 0 leaves the current content in place, and the call
                            // is skipped when contentManager is null.
                            if (navigateTo != 0) {
                                contentManager?.displayHomeContentScreen(navigateTo)
                            }
                        }
                    })
                // This lookup has no null check, so it throws if the activity's layout has no
                // drawerLayout.
                findViewById<DrawerLayout>(R.id.drawerLayout).closeDrawer(GravityCompat.START)
            }
        }

    }
}
