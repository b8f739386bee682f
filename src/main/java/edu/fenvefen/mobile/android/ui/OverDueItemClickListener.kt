/*
 * Opens an overdue module item's htmlUrl in the to-do activity's in-app browser, using the item's
 * title, and ignores taps on items whose htmlUrl is null or empty.
 */
package edu.fenvefen.mobile.android.ui

import edu.fenvefen.mobile.android.adapters.CanvasTodoOverDueAdapter
import edu.fenvefen.mobile.android.repository.model.CanvasModuleListResponseBean

class OverDueItemClickListener(private val activity: CanvasTodoItemsActivity) : CanvasTodoOverDueAdapter.TodoOverDueItemListener {
    override fun onItemClicked(overDueItem: CanvasModuleListResponseBean.CanvasModuleListResponseBeanItem.Item) {
        if (!overDueItem.htmlUrl.isNullOrEmpty())
            activity.openInAppBrowser(overDueItem.htmlUrl, overDueItem.title)
    }
}
