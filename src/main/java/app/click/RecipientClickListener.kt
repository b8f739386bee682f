/*
 * Passes the classmate at the captured position to matesItemListener.onItemClicked. items is read
 * at click time and must hold a ClassmatesItemListCanvas at that index.
 */
package app.click

import android.view.View
import edu.fenvefen.mobile.android.adapters.CanvasRecipientsListAdapter
import edu.fenvefen.mobile.android.repository.model.CanvasClassmatesBean

class RecipientClickListener(adapter: CanvasRecipientsListAdapter, position: Int) : View.OnClickListener {
    private val position = position
    private val adapter = adapter
    override fun onClick(v: View?) = adapter.matesItemListener.onItemClicked(adapter.items[position] as CanvasClassmatesBean.ClassmatesItemListCanvas)
}
