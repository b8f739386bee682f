/*
 * Opens a reply's message in FormatedWebViewActivity when tapped, passing its body and id as
 * extras, which are null when reply is null. Unlike PostHtmlClickListener, it makes no tracking
 * calls.
 */
package app.listeners

import android.content.Intent
import android.view.View
import edu.fenvefen.mobile.android.R
import edu.fenvefen.mobile.android.repository.model.DiscussionThreadCanvasBean
import edu.fenvefen.mobile.android.ui.CanvasGroupDiscussionPostMoreEntriesRepliesActivity
import edu.fenvefen.mobile.android.ui.FormatedWebViewActivity
import edu.fenvefen.mobile.android.utils.Constants

class ReplyHtmlClickListener(val activity: CanvasGroupDiscussionPostMoreEntriesRepliesActivity,
                             val reply: DiscussionThreadCanvasBean.View.Reply?) : View.OnClickListener {
    override fun onClick(v: View?) {
        val intent = Intent(activity, FormatedWebViewActivity::class.java)
        intent.putExtra(Constants.FORMATTED_BODY, reply?.message)
        intent.putExtra(Constants.PARENT_MESSAGE_ID, reply?.id)
        activity.startActivity(intent)
        // Called straight after startActivity so this launch uses the slide-up enter animation and
        // no exit animation.
        activity.overridePendingTransition(R.anim.slide_in_up, R.anim.no_anim)
    }
}
