/*
 * Caches the child views of one discussion topic row so an adapter can bind them without repeated
 * lookups; any id absent from the layout makes construction fail.
 */
package edu.fenvefen.mobile.android.adapters

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.recyclerview.widget.RecyclerView
import edu.fenvefen.mobile.android.R
import edu.fenvefen.mobile.android.widgets.CPTextView

class DiscussionTopicViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    val discussionTitleTxt: CPTextView = view.findViewById(R.id.discussionTitleTxt)
    val discussionDateTxt: CPTextView = view.findViewById(R.id.discussionTopicDate)
    val blueDot: ImageView = view.findViewById(R.id.blueDot)
    /**
     * Unlike its neighbours this is a var, so it can be swapped after construction; the id
     * yellodig_layout is spelled as it stands.
     */
    var yellowdigLayout: LinearLayout = view.findViewById(R.id.yellodig_layout)
    val separatorLine: View = view.findViewById(R.id.separatorLine)
    val unreadReplyForumTxt: CPTextView = view.findViewById(R.id.unreadReplyForumTxt)

    val gradedPointsTxt: CPTextView = view.findViewById(R.id.gradePointsTxt)
    val dotTxt: CPTextView = view.findViewById(R.id.dotTxt)
    /**
     * The row and group-header layouts share one holder, so one inflated view serves either role.
     */
    val discussionForumListItem: RelativeLayout = view.findViewById(R.id.discussionForumListItem)
    val discussionForumGroupHeader: LinearLayout = view.findViewById(R.id.discussionForumGroupHeader)
    val discussionGroupTitleTxt: CPTextView = view.findViewById(R.id.discussionGroupTitleTxt)
}
