/*
 * Sends the drawer icon at position to the adapter's listener; if no listener is set, the click
 * does nothing.
 */
package app.click

import android.view.View
import edu.fenvefen.mobile.android.adapters.MenuAdapter

class MenuItemClickListener(val adapter: MenuAdapter, val position: Int) :
    View.OnClickListener {

    override fun onClick(view: View?) {
        adapter.onItemClickListener?.onItemClicked(adapter.drawerIcons[position])
    }
}
