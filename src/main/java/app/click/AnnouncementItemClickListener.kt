/*
 * Forwards a click to the adapter's announcement listener, using the item at the stored position;
 * the adapter's items must be non-null.
 */
package app.click

import android.view.View
import edu.fenvefen.mobile.android.adapters.AnnouncementCanvasAdapter

class AnnouncementItemClickListener(val adapter: AnnouncementCanvasAdapter, val position: Int) :
    View.OnClickListener {

    override fun onClick(view: View?) {
        adapter.announcementItemListener.onItemClicked(adapter.items!![position])
    }
}
