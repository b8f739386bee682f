/*
 * Forwards any click to the activity's replyToPost, passing the reply text view given at
 * construction rather than the clicked view.
 */
package app.listeners

import android.view.View
import edu.fenvefen.mobile.android.ui.CanvasDiscussionPostRepliesActivity
import edu.fenvefen.mobile.android.widgets.CPTextView

class ReplyButtonClickListener(private val activity: CanvasDiscussionPostRepliesActivity, private val replyTextView: CPTextView) :
  View.OnClickListener {

  override fun onClick(view: View?) {
    activity.replyToPost(replyTextView)
  }
}
