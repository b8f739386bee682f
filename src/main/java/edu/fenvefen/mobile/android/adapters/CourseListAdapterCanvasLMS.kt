/*
 * Binds a list of Canvas course items to RecyclerView rows, showing each course's code, name and
 * start date plus its first teacher's name and avatar, and passes a tapped row's item to a
 * CourseItemListener. The four properties are lateinit, so they must be set, as the secondary
 * constructor does, before the adapter is used; rows come from onCreateViewHolder and are filled
 * by onBindViewHolder.
 */
package edu.fenvefen.mobile.android.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import helpers.ErrorLogger
import edu.fenvefen.mobile.android.R
import edu.fenvefen.mobile.android.repository.model.CourseListBeanCanvasLMS
import edu.fenvefen.mobile.android.utils.PictureLoader
import edu.fenvefen.mobile.android.utils.Util

class CourseListAdapterCanvasLMS() : RecyclerView.Adapter<CanvasCourseViewHolder>() {
    lateinit var items: ArrayList<CourseListBeanCanvasLMS.CourseListBeanCanvasLMSItem>
    lateinit var context: Context
    lateinit var picLoader: PictureLoader
    lateinit var courseItemListener: CourseItemListener

    constructor(
        ctx: Context,
        item_s: ArrayList<CourseListBeanCanvasLMS.CourseListBeanCanvasLMSItem>,
        courseItemListener_: CourseItemListener
    ) : this() {
        this.context = ctx
        this.items = item_s
        picLoader = PictureLoader(context)
        // Each new adapter clears the loader's cache once, before any row is bound.
        picLoader.clearCache()
        courseItemListener = courseItemListener_
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(parent: CanvasCourseViewHolder, position: Int) {
        parent.courseIdentifier.text = items[position].courseCode.toString()
        parent.courseTitle.text = items[position].name.toString()
        // A null start date clears the tag line, since a recycled row would otherwise keep the
        // previous course's text.
        if (items[position].startAt != null) {
            parent.courseTagLine.text =
                "Course start :" + Util.getDateCanvasAPIs(items[position].startAt.toString())
        } else {
            parent.courseTagLine.text = ""
        }
        // Reset first so a row whose first teacher has no display name does not show an earlier
        // course's instructor.
        parent.instructorNameTxt.text = ""
        if (items[position].teachers != null) {
            if (items[position].teachers!!.isNotEmpty()) {
                if (items[position].teachers?.get(0)?.displayName != null) {
                    parent.instructorNameTxt.text =
                        items[position].teachers?.get(0)?.displayName.toString()
                }
            }
        }
        // Any Throwable from the avatar step is logged, so a failure there still lets the click
        // listener below be set.
        try {
            if (items[position].teachers != null) {
                if (items[position].teachers!!.isNotEmpty()) {
                    if (items[position].teachers?.get(0)?.avatarImageUrl != null) {
                        // Made visible again because a recycled row may have been hidden by an
                        // earlier binding.
                        parent.instructorLayout.visibility = View.VISIBLE
                        picLoader.displayImage(
                            items[position].teachers?.get(0)?.avatarImageUrl!!,
                            parent.instructorLogoImg
                        )
                    } else {
                        parent.instructorLayout.visibility = View.GONE
                    }
                } else {
                    parent.instructorLayout.visibility = View.GONE
                }
            } else {
                parent.instructorLayout.visibility = View.GONE
            }
        } catch (e: Throwable) {
            ErrorLogger.logError("Logo crash  ", e, Util)
        }
        // The lambda captures position from this binding, so a tap reports the item at that index
        // in items.
        parent.currentCourseParentAccount.setOnClickListener { courseItemListener.onItemClicked(items[position]) }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CanvasCourseViewHolder {
        val view: View =
            LayoutInflater.from(context).inflate(R.layout.courses_list_row_canvas, parent, false)
        return CanvasCourseViewHolder(view)
    }

    interface CourseItemListener {
        fun onItemClicked(courseData: CourseListBeanCanvasLMS.CourseListBeanCanvasLMSItem)
    }
}
