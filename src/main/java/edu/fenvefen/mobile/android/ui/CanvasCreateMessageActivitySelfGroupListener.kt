package edu.fenvefen.mobile.android.ui

import android.view.View
import android.widget.AdapterView

import edu.fenvefen.mobile.android.viewmodel.CanvasSelfGroupBean

/**
 * Sets selectedItemType from the chosen label: "courseType" when it is the section shown for a
 * course of recipientsMap, "groupType" when it matches a group name.
 */
internal class CanvasCreateMessageActivitySelfGroupListener(private val activity: CanvasCreateMessageActivity, private val groups: CanvasSelfGroupBean) : AdapterView.OnItemSelectedListener {
    override fun onItemSelected(adapterView: AdapterView<*>?, view: View?, position: Int, id: Long) {
        activity.selectedItem = activity.dataBindingNewMessage.spinnerFrom.selectedItem.toString()
        activity.dataBindingNewMessage.toLinearLayout.visibility = View.VISIBLE
        activity.dataBindingNewMessage.toViewBorder.visibility = View.VISIBLE
        // getCanvasCourseId looks the picked course up by its course identifier (the map key) once
        // for every key whose section matches, so duplicate sections repeat the request.
        for (key in activity.recipientsMap.keys) {
            if (activity.recipientsMapSection[key] == activity.selectedItem) {
                activity.selectedItemType = "courseType"
                activity.getCanvasCourseId(key)
            }
        }
        // This loop runs second, so a label matching both a course entry and a group ends as
        // "groupType". Group entries and their ids must be non-null.
        for (bean in groups) {
            if (bean!!.name == activity.selectedItem) {
                activity.groupId = bean.id!!
                activity.selectedItemType = "groupType"
            }
        }
    }

    override fun onNothingSelected(adapterView: AdapterView<*>?) {}
}
