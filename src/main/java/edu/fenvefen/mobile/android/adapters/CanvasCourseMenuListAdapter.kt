package edu.fenvefen.mobile.android.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout

import androidx.recyclerview.widget.RecyclerView

import app.click.CourseMenuDynamicClickListener
import app.click.CourseMenuListClickListener
import app.click.CourseMenuModuleClickListener

import edu.fenvefen.mobile.android.R
import edu.fenvefen.mobile.android.repository.model.CanvasDynamicCourseMenuBean.CanvasDynamicCourseMenuBeanItem
import edu.fenvefen.mobile.android.repository.model.CanvasModuleListResponseBean.CanvasModuleListResponseBeanItem
import edu.fenvefen.mobile.android.utils.Constants
import edu.fenvefen.mobile.android.widgets.CPTextView

class CanvasCourseMenuListAdapter(
    val context: Context,
    val menuList: ArrayList<CanvasDynamicCourseMenuBeanItem>,
    val moduleList: ArrayList<CanvasModuleListResponseBeanItem>,
    val courseType: String?,
    val announcementBlueDotStatus: Boolean?,
    val discussionBlueDotStatus: Boolean?,
    val gradesBlueDotStatus: Boolean?,
    val menuListener: MenuEventListener
) : RecyclerView.Adapter<CanvasCourseMenuListAdapter.MenuViewHolder>() {

    /**
     * Callbacks for the two kinds of row: dynamic menu items and course modules.
     */
    interface MenuEventListener {
        fun onMenuListItemClick(
            menuListItem: CanvasDynamicCourseMenuBeanItem,
            context: Context
        )

        fun onModuleListItemClick(
            modulesItem: CanvasModuleListResponseBeanItem,
            context: Context
        )
    }

    class MenuViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * The row layout must contain these ids, or `!!` throws when the holder is created.
         */
        val header = view.findViewById<CPTextView>(R.id.header)!!
        val blueDotIcon = view.findViewById<ImageView>(R.id.course_item_icon)!!
        val parentLayout = view.findViewById<RelativeLayout>(R.id.parent_layout)!!
    }

    override fun getItemCount(): Int {
        // FLEXPATH courses list only the dynamic menu items. Other courses list modules, then menu
        // items, so 3 modules and 5 items give 8 rows.
        return if (courseType == Constants.FLEXPATH_COURSE) {
            menuList.size
        } else {
            menuList.size + moduleList.size
        }

    }

    override fun onBindViewHolder(holder: MenuViewHolder, position: Int) {
        if (courseType == Constants.FLEXPATH_COURSE) {
            holder.header.text = menuList[position].label
            setMessageCount(holder, menuList[position].label)
            holder.parentLayout.setOnClickListener(
                CourseMenuListClickListener(
                    this, position
                )
            )
        } else {
            // Modules come first, followed by the dynamic menu items
            if (position < moduleList.size) {
                holder.header.text = moduleList[position].name
            } else {
                // Menu rows come after the modules, so with 3 modules, position 4 maps to
                // menuList[1].
                holder.header.text = menuList[position - moduleList.size].label
                setMessageCount(holder, menuList[position - moduleList.size].label)
            }
            holder.parentLayout.setOnClickListener(
                if (position >= moduleList.size) {
                    // The raw adapter position is passed, not the offset into menuList.
                    CourseMenuDynamicClickListener(
                        this,
                        position
                    )
                } else {
                    CourseMenuModuleClickListener(this, position)
                }
            )
        }

    }

    private fun setMessageCount(holder: MenuViewHolder, label: String?) {
        // Label matching is a case-insensitive substring check, and the first matching branch
        // decides. A null label never shows the dot.
        val shouldShowBlueDot = when {
            label?.contains(
                Constants.DISCUSSIONS,
                true
            ) == true && discussionBlueDotStatus == true -> true
            label?.contains(
                Constants.GRADES,
                true
            ) == true && gradesBlueDotStatus == true -> true
            label?.contains(
                Constants.ANNOUNCEMENTS,
                true
            ) == true && announcementBlueDotStatus == true -> true
            else -> false
        }
        // The dot is only ever made visible here and is never hidden.
        if (shouldShowBlueDot)
            holder.blueDotIcon.visibility = View.VISIBLE
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MenuViewHolder {
        val view =
            LayoutInflater.from(context).inflate(R.layout.row_item_course_room_menu, parent, false)
        return MenuViewHolder(
            view
        )
    }

}
