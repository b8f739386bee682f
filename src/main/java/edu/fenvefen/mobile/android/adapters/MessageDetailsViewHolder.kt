/*
 * Caches the child views of one message-details row so an adapter can fill them without looking
 * them up on every bind. Each property is found once, in the constructor, by its layout id, and a
 * missing id fails as soon as the holder is built.
 */
package edu.fenvefen.mobile.android.adapters

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import edu.fenvefen.mobile.android.R
import edu.fenvefen.mobile.android.widgets.CPTextView

class MessageDetailsViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    val mainContainer: LinearLayout = view.findViewById(R.id.postMainContainer)
    /**
     * Looked up as CPTextView but exposed as TextView, so binding code needs only the TextView
     * API; the view under this id must be a CPTextView.
     */
    val participantsNameTxt: TextView = view.findViewById<CPTextView>(R.id.messageUsersNameTxt)
    val attachmentFileLayout: RelativeLayout = view.findViewById(R.id.messageAttachmentLayout)
    val replyAttachmentLinkTxt: TextView = view.findViewById<CPTextView>(R.id.messageAttachmentLinkTxt)
    val replyAttachmentSizeTxt: TextView = view.findViewById<CPTextView>(R.id.messageAttachmentSizeTxt)
    val messagePostedDateTxt: TextView = view.findViewById<CPTextView>(R.id.messageUsersDateTxt)
    val messageBodyTxt: TextView = view.findViewById<CPTextView>(R.id.messageBodyTxt)
    val dotImage: ImageView = view.findViewById(R.id.dotImage_message_details)
    val avatarImage: ImageView = view.findViewById(R.id.avatarImage)
    val userInitial: TextView = view.findViewById<CPTextView>(R.id.userInitial)
    val replyMessageBtnTxt: TextView = view.findViewById<CPTextView>(R.id.replyMessageBtnTxt)
}
