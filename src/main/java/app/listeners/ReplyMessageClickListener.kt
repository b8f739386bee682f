/*
 * Opens a reply from the replies tree on its own screen by sending its message body and id as
 * extras to the formatted web view, which then slides up into view.
 */
package app.listeners

import android.content.Intent
import android.view.View
import edu.fenvefen.mobile.android.R
import edu.fenvefen.mobile.android.repository.model.DiscussionThreadCanvasBean
import edu.fenvefen.mobile.android.ui.CanvasDiscussionPostEntriesRepliesTreeActivity
import edu.fenvefen.mobile.android.ui.FormatedWebViewActivity
import edu.fenvefen.mobile.android.utils.Constants

class ReplyMessageClickListener(
    val activity: CanvasDiscussionPostEntriesRepliesTreeActivity,
    val reply: DiscussionThreadCanvasBean.View.Reply?
) : View.OnClickListener {
    override fun onClick(view: View?) {
        val intent = Intent(activity, FormatedWebViewActivity::class.java)
        // When reply is null the web view still opens, and both extras are null.
        intent.putExtra(Constants.FORMATTED_BODY, reply?.message)
        intent.putExtra(Constants.PARENT_MESSAGE_ID, reply?.id)
        activity.startActivity(intent)
        // Placed after startActivity so these animations apply to the transition just started.
        activity.overridePendingTransition(R.anim.slide_in_up, R.anim.no_anim)
    }
}
