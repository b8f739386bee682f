package edu.fenvefen.mobile.android.adapters

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import edu.fenvefen.mobile.android.R
import edu.fenvefen.mobile.android.widgets.CPTextView

/**
 * Looks up the row's views once for the adapter to fill. It also keeps per-row state.
 */
class DiscussionThreadViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    val discussionThreadListItem: LinearLayout = itemView.findViewById(R.id.discussionThreadListItem)
    val subjectTxt: TextView = itemView.findViewById<CPTextView>(R.id.canvasSubjectTxt)
    val attachmentFileNameTxt: TextView = itemView.findViewById<CPTextView>(R.id.attachmentFileNameTxt)

    val unreadThreadReplyLayout:LinearLayout=itemView.findViewById(R.id.unreadThreadReplyLayout)

    val postDateTxt: TextView = itemView.findViewById<CPTextView>(R.id.canvasThreadDateTxt)
    val unreadReplyTxtWithDot: TextView = itemView.findViewById<CPTextView>(R.id.canvasUnreadReplyTxtWithDot)

    val unreadEmailImage: ImageView = itemView.findViewById(R.id.emailImage1)

    val postedNameTxt: TextView = itemView.findViewById<CPTextView>(R.id.canvasPostedNameTxt)
    val postedEmployeeRoleLayout: LinearLayout = itemView.findViewById(R.id.canvasPostedEmployeeRoleLayout)

    val viewFormattedLayout: LinearLayout = itemView.findViewById(R.id.ll_view_formatted_text)
    val postedEmployeeRoleTxt: TextView = itemView.findViewById<CPTextView>(R.id.canvasPostedEmployeeRoleTxt)
    /**
     * Set on each bind from unreadEntries and passed to the read-status callback.
     */
    var unRead = false
    /**
     * Plain text of the message, with markup stripped. It stays "" when the message is null.
     */
    var actualText: String = ""

}
