/*
 * Opens a module item from the courses screen's expandable list. The clicked group picks the
 * module and the child index picks the item, and that item's html url and title are passed to the
 * activity's browser.
 */
package app.listeners

import android.view.View
import android.widget.ExpandableListView
import edu.fenvefen.mobile.android.repository.model.CanvasModuleListResponseBean
import edu.fenvefen.mobile.android.ui.CanvasCoursesActivity

/**
 * Module item click listener.
 */
class ModuleItemClickListener(
    private val moduleResponse: CanvasModuleListResponseBean,
    private val activity: CanvasCoursesActivity
) : ExpandableListView.OnChildClickListener {
    /**
     * Opens the module item's page in the browser when it has a url.
     */
    override fun onChildClick(
        parent: ExpandableListView?,
        v: View?,
        groupPosition: Int,
        childPosition: Int,
        id: Long
    ): Boolean {
        // Each lookup casts the group entry to a module item. If items is null the lookup yields
        // null, while a child index beyond the list throws IndexOutOfBoundsException.
        val childUrl =
            (moduleResponse[groupPosition] as CanvasModuleListResponseBean.CanvasModuleListResponseBeanItem).items?.get(
                childPosition
            )?.url

        var viewUrl =
            (moduleResponse[groupPosition] as CanvasModuleListResponseBean.CanvasModuleListResponseBeanItem).items?.get(
                childPosition
            )?.htmlUrl

        val childTitle =
            (moduleResponse[groupPosition] as CanvasModuleListResponseBean.CanvasModuleListResponseBeanItem).items?.get(
                childPosition
            )?.title

        // A null or empty html url opens nothing.
        if (viewUrl?.isNotEmpty() == true) {
            activity.openCanvasBrowser(
                viewUrl, childTitle
            )
        }
        // Returning false tells the list that the click was not consumed.
        return false
    }
}
