package edu.fenvefen.mobile.android.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.click.TodoOverDueClickListener
import edu.fenvefen.mobile.android.R
import edu.fenvefen.mobile.android.repository.model.CanvasModuleListResponseBean
import edu.fenvefen.mobile.android.utils.Util

/**
 * The overdue module items of a course (course overview and to-do): title and due date; a tap
 * goes to [todoOverDueItemListener].
 */
class CanvasTodoOverDueAdapter(
    var context: Context,
    var items: ArrayList<CanvasModuleListResponseBean.CanvasModuleListResponseBeanItem.Item>,
    var todoOverDueItemListener: TodoOverDueItemListener
) : RecyclerView.Adapter<TodoOverDueViewHolder>() {

    interface TodoOverDueItemListener {
        fun onItemClicked(overDueItem: CanvasModuleListResponseBean.CanvasModuleListResponseBeanItem.Item)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TodoOverDueViewHolder =
        TodoOverDueViewHolder(
            LayoutInflater.from(context).inflate(R.layout.module_todo_over_due_list_items, parent, false)
        )

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: TodoOverDueViewHolder, position: Int) {
        val item = items[position]
        holder.todoItemNameTxt.text = item.title
        val dueAt = item.contentDetails?.dueAt
        // A present dueAt gives "Due " followed by what Util.getDateCanvasAPIs returns; a missing
        // contentDetails or dueAt gives an empty string, which also clears text left by a recycled
        // row.
        holder.todoDueDateTxt.text = if (dueAt != null) "Due " + Util.getDateCanvasAPIs(dueAt) else ""
        // The position is captured at bind time, so it only matches the right entry while items is
        // unchanged since that bind.
        holder.overDueListItem.setOnClickListener(TodoOverDueClickListener(this, position))
    }
}
