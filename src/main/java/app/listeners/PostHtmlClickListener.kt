/*
 * Opens a post's message in FormatedWebViewActivity when tapped, after sending a tracking state
 * and a tracking action with the same key. The message body and id go into the intent extras, and
 * both extras are null when view is null.
 */
package app.listeners

import android.content.Intent
import android.view.View
import edu.fenvefen.mobile.android.R
import edu.fenvefen.mobile.android.repository.model.DiscussionThreadCanvasBean
import edu.fenvefen.mobile.android.ui.CanvasDiscussionPostRepliesActivity
import edu.fenvefen.mobile.android.ui.FormatedWebViewActivity
import edu.fenvefen.mobile.android.utils.Constants
import edu.fenvefen.mobile.android.utils.OmnitureTrack

class PostHtmlClickListener(val activity: CanvasDiscussionPostRepliesActivity,
                            val view: DiscussionThreadCanvasBean.View?) : View.OnClickListener {
    override fun onClick(v: View?) {
        OmnitureTrack.trackState("course:discussions:post:HTML")
        OmnitureTrack.trackAction("course:discussions:post:HTML")
        val intent = Intent(activity, FormatedWebViewActivity::class.java)
        intent.putExtra(Constants.FORMATTED_BODY, view?.message)
        intent.putExtra(Constants.PARENT_MESSAGE_ID, view?.id)
        activity.startActivity(intent)
        // Called right after startActivity so the slide-up enter animation, with no exit
        // animation, applies to this transition.
        activity.overridePendingTransition(R.anim.slide_in_up, R.anim.no_anim)
    }
}
