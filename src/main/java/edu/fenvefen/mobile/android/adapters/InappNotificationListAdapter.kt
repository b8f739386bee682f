package edu.fenvefen.mobile.android.adapters

import android.view.ViewGroup
import androidx.paging.PagedListAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import edu.fenvefen.mobile.android.repository.model.GetAllNotificationListbean
import edu.fenvefen.mobile.android.repository.model.InappNotificationsState

class InappNotificationListAdapter(
  private val retry: () -> Unit,
  var listener: OnItemClickListener
) : PagedListAdapter<GetAllNotificationListbean.Event, RecyclerView.ViewHolder>(notificationsDiffCallback) {
  private val itemViewType = 1
  private val footerViewType = 2
  private var notificationsState: InappNotificationsState = InappNotificationsState.LOADING
  override fun getItemCount(): Int {
    // The footer row is added only when at least one item is loaded and the state is LOADING or
    // ERROR. Example: 20 items with ERROR gives 21 rows; an empty list gives 0.
    return super.getItemCount() + if (super.getItemCount() != 0 && (notificationsState == InappNotificationsState.LOADING || notificationsState == InappNotificationsState.ERROR))
      1
    else 0}
  override fun getItemViewType(position: Int): Int {
    // Any position past the loaded items is the footer. With 20 items, position 20 is the footer.
    return if (position < super.getItemCount()) itemViewType else footerViewType
  }

  override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
    if (getItemViewType(position) == itemViewType) {
      (holder as InappNotificationsViewHolder).bind(getItem(position), listener, position)
      // Item holders are kept out of the recycle pool, so each bound row view is not reused for
      // another position.
      holder.setIsRecyclable(false)
    } else {
      (holder as InappListFooterViewHolder).bind(notificationsState, listener)
    }
  }

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
    return if (viewType == itemViewType) {
      InappNotificationsViewHolder.create(parent)
    } else {
      InappListFooterViewHolder.create(retry, parent)
    }
  }

  companion object {
    /**
     * This diff callback informs the PagedListAdapter how to compute list differences when new PagedLists arrive.
     */
    val notificationsDiffCallback = object : DiffUtil.ItemCallback<GetAllNotificationListbean.Event>() {
      override fun areItemsTheSame(
        oldItem: GetAllNotificationListbean.Event,
        newItem: GetAllNotificationListbean.Event
      ): Boolean {
        // Rows are matched by notificationId, so a changed event with the same id updates in
        // place.
        return oldItem.notificationId == newItem.notificationId
      }

      /**
       * This method is called only if areItemsTheSame returned true for the two items
       */
      override fun areContentsTheSame(
        oldItem: GetAllNotificationListbean.Event,
        newItem: GetAllNotificationListbean.Event
      ): Boolean {

        return oldItem == newItem
      }
    }


  }
  fun setState(state: InappNotificationsState) {
    val rowsBefore = itemCount
    notificationsState = state
    // The index equal to the loaded item count is the footer slot; it is inserted or removed when
    // the row count changes.
    if (itemCount > rowsBefore) notifyItemInserted(super.getItemCount())
    else if (itemCount < rowsBefore) notifyItemRemoved(super.getItemCount())
    else notifyItemChanged(super.getItemCount()) // Notifies recycler view that data in adapter has been changed
  }

  interface OnItemClickListener {
    fun onItemClicked(notification: GetAllNotificationListbean.Event)
  }
}
