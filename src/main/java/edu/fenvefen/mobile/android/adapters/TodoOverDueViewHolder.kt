/*
 * Caches the views of one overdue to-do row: the item name and due date texts, plus a
 * RelativeLayout and a CardView from the row. Each view is found once per holder.
 */
package edu.fenvefen.mobile.android.adapters

import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import edu.fenvefen.mobile.android.R

class TodoOverDueViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    val todoItemNameTxt: TextView = view.findViewById(R.id.overDueListItem)
    val todoDueDateTxt: TextView = view.findViewById(R.id.overDueDate)
    val overDueListItem: RelativeLayout = view.findViewById(R.id.overDueListItemLayout)
    val overDueListItemCardLayout: CardView = view.findViewById(R.id.overDueListItemCardLayout)
}
