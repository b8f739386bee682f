/*
 * Shows a list of module entries in a RecyclerView, one row per module with its name as the
 * header. Rows are inflated from the course-room menu layout and cached in ModuleViewHolder, and
 * each bind sets the header, the separator visibility and a click handler. A tap hands that
 * module's items and name to the ModuleEventListener supplied by the host.
 */
package edu.fenvefen.mobile.android.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout

import androidx.recyclerview.widget.RecyclerView

import edu.fenvefen.mobile.android.R
import edu.fenvefen.mobile.android.repository.model.CanvasModuleListResponseBean
import edu.fenvefen.mobile.android.widgets.CPTextView

class ModuleListAdapter(
    val context: Context,
    val moduleList: ArrayList<CanvasModuleListResponseBean.CanvasModuleListResponseBeanItem>,
    val isModule: Boolean,
    val moduleListener: ModuleEventListener
) :
    RecyclerView.Adapter<ModuleListAdapter.ModuleViewHolder>() {

    override fun getItemCount(): Int {
        return moduleList.size
    }
    override fun onBindViewHolder(holder: ModuleViewHolder, position: Int) {
        // The last row of a module list hides its separator line
        if (isModule && position == moduleList.size - 1) {
            holder.bottomLine.visibility = View.INVISIBLE
        } else {
            // Reset on every bind because holders are recycled: a holder that once showed the last
            // row would otherwise keep a hidden line.
            holder.bottomLine.visibility = View.VISIBLE
        }
        holder.header.text = moduleList[position].name
        holder.parentLayout.setOnClickListener {
            moduleListener.onModuleListItemClick(
                moduleList[position].items as ArrayList<CanvasModuleListResponseBean.CanvasModuleListResponseBeanItem.Item>,
                moduleList[position].name
            )
        }
    }
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ModuleViewHolder {
        // attachToRoot is false so the RecyclerView adds the row itself while the parent still
        // supplies layout params.
        val view =
            LayoutInflater.from(context).inflate(R.layout.row_item_course_room_menu, parent, false)

        return ModuleViewHolder(view)
    }

    class ModuleViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val header: CPTextView = view.findViewById(R.id.header)
        val parentLayout: RelativeLayout = view.findViewById(R.id.parent_layout)
        // The row layout (row_item_course_room_menu) names its separator bottom_line.
        val bottomLine: View = view.findViewById(R.id.bottom_line)
    }

    interface ModuleEventListener {
        fun onModuleListItemClick(
            moduleListItem: ArrayList<CanvasModuleListResponseBean.CanvasModuleListResponseBeanItem.Item>,
            name: String?
        )
    }
}
