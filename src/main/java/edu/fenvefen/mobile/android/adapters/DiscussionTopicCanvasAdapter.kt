package edu.fenvefen.mobile.android.adapters

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import edu.fenvefen.mobile.android.R
import edu.fenvefen.mobile.android.repository.model.DiscussionCanvasTopicBean.DiscussionCanvasTopicBeanItem
import edu.fenvefen.mobile.android.utils.Constants
import edu.fenvefen.mobile.android.utils.Util

/**
 * Binds Canvas discussion topics to rows and forwards row taps to the listener. Recycled rows keep
 * old state, so every branch below sets both the shown and the hidden case.
 */
class DiscussionTopicCanvasAdapter(
    var context: Context,
    var items: ArrayList<DiscussionCanvasTopicBeanItem>,
    var discussionTopicItemListener: DiscussionTopicItemListener
) : RecyclerView.Adapter<DiscussionTopicViewHolder>() {
    override fun getItemCount(): Int = items.size

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: DiscussionTopicViewHolder, position: Int) {
        // Canvas rows never show the Yellowdig section, so it is hidden on every bind.
        holder.yellowdigLayout.visibility = View.GONE

        // Unread discussion
        if (items[position].unreadCount == null || items[position].unreadCount != 0) {
            // A null unread count is treated as unread, like any non-zero count. Only an explicit
            // 0 clears the dot and the bold title.
            holder.blueDot.visibility = View.VISIBLE
            holder.discussionTitleTxt.setTypeface(holder.discussionTitleTxt.typeface, Typeface.BOLD)
        } else {
            holder.blueDot.visibility = View.GONE
            holder.discussionTitleTxt.setTypeface(holder.discussionTitleTxt.typeface, Typeface.NORMAL)
        }
        if (items[position].isHeaderVisible) {
            // A non-null groupCategoryId marks a group discussion.
            holder.discussionGroupTitleTxt.text = if (items[position].groupCategoryId != null) "Group Discussion" else "Discussion"
            holder.discussionForumGroupHeader.visibility = View.VISIBLE
        } else {
            holder.discussionForumGroupHeader.visibility = View.GONE
        }
        holder.discussionTitleTxt.text = items[position].title
        // Without a last post the due date is shown instead
        holder.discussionDateTxt.text = if (items[position].lastReplyAt.isNullOrEmpty()) {
            // A topic with no last post and no due date shows an empty date line. Otherwise dueAt
            // goes from UTC to local time, is reformatted for display and gets the "Due " prefix.
            var lastReplyAt = ""
            if (items[position].assignment?.dueAt.isNullOrEmpty()) {
                lastReplyAt
            } else {
                lastReplyAt += "Due "
                lastReplyAt + Util.convertDateLocalToCSTCanvasDiscussion(
                    Util.convertUtcToLocal(
                        items[position].assignment?.dueAt,
                        Constants.DATE_FORMAT_AM_PM
                    )
                )
            }
        } else {
            var lastReplyAt = ""
            if (items[position].lastReplyAt == null) {
                lastReplyAt
            } else {
                lastReplyAt += "Last post "
                lastReplyAt + Util.convertDateLocalToCSTCanvasDiscussion(
                    Util.convertUtcToLocal(
                        items[position].lastReplyAt,
                        Constants.DATE_FORMAT_AM_PM
                    )
                )
            }
        }

        // Points appear only for topics that have an assignment. The dot separator is shown or
        // hidden together with them.
        if (items[position].assignment != null) {
            holder.gradedPointsTxt.visibility = View.VISIBLE
            holder.dotTxt.visibility = View.VISIBLE
            holder.gradedPointsTxt.text = items[position].assignment?.pointsPossible.toString() + " pts"
        } else {
            holder.gradedPointsTxt.visibility = View.GONE
            holder.dotTxt.visibility = View.GONE
        }

        // Posts/Replies and Unread
        holder.unreadReplyForumTxt.text = items[position].discussionSubentryCount.toString() + " Replies,  " + items[position].unreadCount + " Unread"
        // The position is captured at bind time, so a tap reports the item bound at that index.
        holder.discussionForumListItem.setOnClickListener {
            discussionTopicItemListener.onItemClicked(items[position])
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DiscussionTopicViewHolder {
        // attachToRoot is false because RecyclerView attaches the row itself.
        return DiscussionTopicViewHolder(LayoutInflater.from(context).inflate(R.layout.row_discussion_topic_canvas, parent, false))
    }

    /**
     * Receives the topic of the tapped row.
     */
    interface DiscussionTopicItemListener {
        fun onItemClicked(topicItem: DiscussionCanvasTopicBeanItem)
    }

}
