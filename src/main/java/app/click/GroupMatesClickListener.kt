/*
 * Reports a tap on a group recipient row by handing the item at the captured position to
 * matesItemListener.
 */
package app.click

import android.view.View
import edu.fenvefen.mobile.android.adapters.CanvasGroupRecipientsListAdapter

class GroupMatesClickListener(private val adapter: CanvasGroupRecipientsListAdapter, private val position: Int) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        adapter.matesItemListener.onItemClicked(adapter.items[position])
    }

}
