/*
 * Opens the formatted web view screen for one reply when its view is clicked. It passes the
 * reply's message and id as extras and uses a slide-up transition.
 */
package app.listeners

import android.content.Intent
import android.view.View

import edu.fenvefen.mobile.android.R
import edu.fenvefen.mobile.android.repository.model.DiscussionThreadCanvasBean
import edu.fenvefen.mobile.android.ui.CanvasGroupDiscussionPostRepliesActivity
import edu.fenvefen.mobile.android.ui.FormatedWebViewActivity
import edu.fenvefen.mobile.android.utils.Constants

class ReplyClickListener4(
    private val activity: CanvasGroupDiscussionPostRepliesActivity,
    private val reply: DiscussionThreadCanvasBean.View.Reply?
) : View.OnClickListener {

    override fun onClick(view: View) {
        val intent = Intent(activity, FormatedWebViewActivity::class.java)
        // When reply is null, both extras are put as null.
        intent.putExtra(Constants.FORMATTED_BODY, reply?.message)
        intent.putExtra(Constants.PARENT_MESSAGE_ID, reply?.id)
        activity.startActivity(intent)
        activity.overridePendingTransition(R.anim.slide_in_up, R.anim.no_anim)
    }
}
