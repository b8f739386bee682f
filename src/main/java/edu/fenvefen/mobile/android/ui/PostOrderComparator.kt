/*
 * Sorts topics oldest lastReplyAt first using one formatter shared by every call; a null item
 * throws at !!, and a null or malformed timestamp makes parse throw.
 */
package edu.fenvefen.mobile.android.ui

import edu.fenvefen.mobile.android.repository.model.DiscussionCanvasTopicBean.DiscussionCanvasTopicBeanItem
import edu.fenvefen.mobile.android.utils.Util

import java.text.SimpleDateFormat

class PostOrderComparator : Comparator<DiscussionCanvasTopicBeanItem> {
    val formatter = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'")
    override fun compare(
        firstItem: DiscussionCanvasTopicBeanItem?,
        secondItem: DiscussionCanvasTopicBeanItem?
    ): Int {
        val sComp = formatter.parse(firstItem!!.lastReplyAt)
            .compareTo(formatter.parse(secondItem!!.lastReplyAt))
        Util.trace("sComp $sComp")
        return sComp

    }
}
