/*
 * Dispatches a click on a flag. Flag 0 treats target as the reply-tree activity and params as a
 * reply: it stores the reply's id and rates the entry with "0". Any other flag treats target as a
 * module item and params as the to-do activity, and opens the item's URL in the in-app browser.
 */
package app.listeners

import android.view.View
import edu.fenvefen.mobile.android.repository.model.CanvasModuleListResponseBean
import edu.fenvefen.mobile.android.repository.model.DiscussionThreadCanvasBean
import edu.fenvefen.mobile.android.ui.CanvasGroupDiscussionPostEntriesRepliesTreeActivity
import edu.fenvefen.mobile.android.ui.CanvasTodoItemsActivity

class SwitchingClickListener(val target: Any, val params: Any?, val flag: Int) : View.OnClickListener {
    // flag selects which screen's click handling runs
    override fun onClick(v: View?) {
        when (flag) {
            0 -> {
                val CanvasGroupDiscussionPostEntriesRepliesTreeActivity = target as CanvasGroupDiscussionPostEntriesRepliesTreeActivity
                params as DiscussionThreadCanvasBean.View.Reply?
                if (params == null) return
                // The reply id is stored in string form on the activity before the rating call.
                CanvasGroupDiscussionPostEntriesRepliesTreeActivity.entryId = params?.id.toString()
                CanvasGroupDiscussionPostEntriesRepliesTreeActivity.rateEntry("0")
            }

            else -> {
                val CanvasModuleListResponseBeanItem = target as CanvasModuleListResponseBean.CanvasModuleListResponseBeanItem.Item
                val CanvasTodoItemsActivity = params as CanvasTodoItemsActivity
                val url = CanvasModuleListResponseBeanItem.htmlUrl

                // A null or empty htmlUrl makes the click do nothing.
                if (!url.isNullOrEmpty()) {
                    CanvasTodoItemsActivity.openInAppBrowser(url, CanvasModuleListResponseBeanItem.title)
                }
            }
        }
    }
}
