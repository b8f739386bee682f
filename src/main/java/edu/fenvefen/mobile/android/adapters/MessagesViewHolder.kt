/*
 * Caches the child views of one row in a message list, each found once by layout id when the
 * holder is built, so an adapter's binding can set text, images and visibility directly.
 */
package edu.fenvefen.mobile.android.adapters

import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import edu.fenvefen.mobile.android.R
import edu.fenvefen.mobile.android.widgets.CPTextView

class MessagesViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    val participantsName: TextView = view.findViewById<CPTextView>(R.id.participantsName)
    val userInitial: TextView = view.findViewById<CPTextView>(R.id.userInitial)
    /**
     * Bound to the view with id userIconLayout, which must be an ImageView.
     */
    val avatarImage: ImageView = view.findViewById(R.id.userIconLayout)
    val attachmentIcon: ImageView = view.findViewById(R.id.attachment)
    val dateText: TextView = view.findViewById<CPTextView>(R.id.date)
    val messagesDescription: TextView = view.findViewById<CPTextView>(R.id.messagesDescTxt)
    val messageSubjectTitle: TextView = view.findViewById<CPTextView>(R.id.messagesSubjectTxt)
    val blueDotImage: ImageView = view.findViewById(R.id.blueDotImage)
    /**
     * Looked up by its declared TextView type rather than as CPTextView, unlike the other text
     * fields.
     */
    val starIcon: TextView = view.findViewById(R.id.starIcon)
    val parentLayout: RelativeLayout = view.findViewById(R.id.course_messages_parent_layout)
}
