/*
 * Opens the tapped reply on its own screen: the reply's message body and id travel as extras to
 * the formatted web view, which slides up over the replies screen.
 */
package app.listeners

import android.content.Intent
import android.view.View
import edu.fenvefen.mobile.android.R
import edu.fenvefen.mobile.android.repository.model.DiscussionThreadCanvasBean
import edu.fenvefen.mobile.android.ui.CanvasDiscussionPostMoreEntriesRepliesActivity
import edu.fenvefen.mobile.android.ui.FormatedWebViewActivity
import edu.fenvefen.mobile.android.utils.Constants

class MoreReplyMessageClickListener(
    val activity: CanvasDiscussionPostMoreEntriesRepliesActivity,
    val reply: DiscussionThreadCanvasBean.View.Reply?
): View.OnClickListener {
    override fun onClick(view: View?) {
        val intent = Intent(activity, FormatedWebViewActivity::class.java)
        // A null reply still starts the screen, with both extras null.
        intent.putExtra(Constants.FORMATTED_BODY, reply?.message)
        intent.putExtra(Constants.PARENT_MESSAGE_ID, reply?.id)
        activity.startActivity(intent)
        // This call follows startActivity so that it applies to that transition, with no_anim used
        // for the screen left behind.
        activity.overridePendingTransition(R.anim.slide_in_up, R.anim.no_anim)
    }
}
