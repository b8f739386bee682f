/*
 * Serves two roles, chosen by actionType. A value of 0 likes a discussion reply, and any other
 * value confirms a dialog. target and repliesBean are cast to whatever each role needs, so a wrong
 * pairing throws ClassCastException.
 */
package app.listeners

import android.app.Dialog
import android.view.View
import edu.fenvefen.mobile.android.interfaces.EventListener
import edu.fenvefen.mobile.android.repository.model.DiscussionThreadCanvasBean
import edu.fenvefen.mobile.android.ui.CanvasDiscussionPostMoreEntriesRepliesActivity
import edu.fenvefen.mobile.android.utils.DialogUtils
import edu.fenvefen.mobile.android.utils.OmnitureTrack

class DiscussionClickListener2(val target : Any, val repliesBean : Any?, val actionType : Int) :
    android.view.View.OnClickListener {

    override fun onClick(view: android.view.View?) {
        when(actionType){
            0->{
                val b = target as CanvasDiscussionPostMoreEntriesRepliesActivity
                val reply = repliesBean as DiscussionThreadCanvasBean.View.Reply?
                val defaultInt = CanvasDiscussionPostMoreEntriesRepliesActivity.DEFAULT_INT
                // A null reply yields the string "null" here rather than throwing.
                b.likedReplyId = reply?.id.toString()
                b.likeReply("1")
                OmnitureTrack.trackAction("canvas:discussionsreply:like")
            }
            else->{
                val listener = target as EventListener
                val dialog = repliesBean as Dialog
                // The listener's confirm runs before tracking and before the dialog is dismissed.
                listener.confirm()
                // The tag is sent with a ":confirm" suffix only when it is set. It is then cleared
                // so it cannot carry over to the next dialog.
                if (DialogUtils.omnitureTag != "") {
                    OmnitureTrack.trackAction("${DialogUtils.omnitureTag}:confirm")
                }
                DialogUtils.omnitureTag = ""
                dialog.dismiss()
            }
        }

    }
}
