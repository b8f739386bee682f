/*
 * Forwards a search result click to matesItemListener with the item at the position fixed at
 * construction. Any type other than CanvasFindRecipientsBeanItem at that position makes the cast
 * throw.
 */
package app.click

import android.view.View
import edu.fenvefen.mobile.android.adapters.CanvasSearchApiRecipientListAdapter
import edu.fenvefen.mobile.android.repository.model.CanvasFindRecipientsBean

class SearchRecipientClickListener(adapter: CanvasSearchApiRecipientListAdapter, position: Int) : View.OnClickListener {
    private val position = position
    private val adapter = adapter
    override fun onClick(v: View?) = adapter.matesItemListener.onItemClicked(adapter.items[position] as CanvasFindRecipientsBean.CanvasFindRecipientsBeanItem)
}
