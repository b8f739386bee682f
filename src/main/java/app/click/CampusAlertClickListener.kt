/*
 * Forwards a click to the campus adapter's listener with the alert captured at construction, not
 * one looked up by position.
 */
package app.click

import android.view.View
import edu.fenvefen.mobile.android.adapters.CampusAdapter
import edu.fenvefen.mobile.android.repository.model.EventMessage

class CampusAlertClickListener(val adapter: CampusAdapter, val eventMessage: EventMessage) :
    View.OnClickListener {

    override fun onClick(view: View?) {
        adapter.listener.onAlertItemClicked(eventMessage)
    }
}
