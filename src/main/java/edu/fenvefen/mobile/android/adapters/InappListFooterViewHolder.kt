/*
 * Builds and refreshes the footer row of a paged notification list: create inflates the footer
 * layout and makes its error text call the retry callback, and bind shows the progress bar while
 * loading or the error text on error.
 */
package edu.fenvefen.mobile.android.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import edu.fenvefen.mobile.android.R
import edu.fenvefen.mobile.android.repository.model.InappNotificationsState

class InappListFooterViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    fun bind(status: InappNotificationsState?, listener: InappNotificationListAdapter.OnItemClickListener) {
        // A null status or any other state hides both views; INVISIBLE rather than GONE keeps
        // their layout space, so the footer keeps its height.
        itemView.findViewById<ProgressBar>(R.id.progressBar).visibility =
            if (status == InappNotificationsState.LOADING) View.VISIBLE else View.INVISIBLE
        itemView.findViewById<TextView>(R.id.txt_error).visibility =
            if (status == InappNotificationsState.ERROR) View.VISIBLE else View.INVISIBLE

    }

    companion object {
        fun create(
            retry: () -> Unit,
            parent: ViewGroup
        ): InappListFooterViewHolder {
            // attachToRoot is false because RecyclerView attaches the row itself.
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.inapp_notifications_item_list_footer, parent, false)
            view.findViewById<TextView>(R.id.txt_error).setOnClickListener {
                retry()
            }
            return InappListFooterViewHolder(
                view
            )
        }
    }
}
