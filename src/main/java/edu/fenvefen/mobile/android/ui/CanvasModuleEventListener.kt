/*
 * Turns a click on a module into navigation to CanvasModuleListItemsActivity. It packs the current
 * course id, the clicked item title, the auth token held by CanvasModulesActivity and that
 * module's item list into the Intent.
 */
package edu.fenvefen.mobile.android.ui

import android.content.Intent

import edu.fenvefen.mobile.android.adapters.ModuleListAdapter
import edu.fenvefen.mobile.android.repository.model.CanvasModuleListResponseBean
import edu.fenvefen.mobile.android.utils.Constants

class CanvasModuleEventListener(private val activity: CanvasModulesActivity) :
    ModuleListAdapter.ModuleEventListener {

    override fun onModuleListItemClick(moduleListItem: ArrayList<CanvasModuleListResponseBean.CanvasModuleListResponseBeanItem.Item>, itemTitle: String?) {
        val intent = Intent(activity, CanvasModuleListItemsActivity::class.java)
        intent.putExtra(Constants.COURSE_ID, activity.courseId)
        intent.putExtra(Constants.ITEM_TITLE, itemTitle)
        intent.putExtra(Constants.CANVAS_AUTH_TOKEN, activity.canvasAuthToken)
        // The list goes as a parcelable extra, so the receiving activity reads it back with
        // getParcelableArrayListExtra under the same key.
        intent.putParcelableArrayListExtra(Constants.CANVAS_COURSE_MODULE_LIST, moduleListItem)
        activity.startActivity(intent)
    }

}
