package app.listeners

import android.util.Log
import android.view.View

import androidx.lifecycle.Observer

import com.mindorks.framework.mvvm.utils.Resource

import edu.fenvefen.mobile.android.repository.model.CanvasAssignmentGroupsBean
import edu.fenvefen.mobile.android.ui.CanvasDiscussionTopicActivity
import edu.fenvefen.mobile.android.ui.CanvasGradesAndStatusActivity
import edu.fenvefen.mobile.android.utils.DialogUtils
import edu.fenvefen.mobile.android.utils.Status
import edu.fenvefen.mobile.android.viewmodel.CanvasSelfGroupBean

/**
 * kind 0 forwards the value to a function target, kind 1 loads group ids for the discussion topic,
 * and any other kind loads grades and status.
 */
class CanvasResourceObserver(val target: Any, val kind: Int) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        when (kind) {
            0 -> {
                @Suppress("UNCHECKED_CAST")
                (target as (Any?) -> Unit).invoke(value)
                return
            }
            1 -> {
                val it = target as CanvasDiscussionTopicActivity
                val result = value as Resource<*>?
                when (result?.status) {
                    Status.SUCCESS -> {
                        try {
                            it.dataBindingDiscussionTopic.centerProgressBarDiscussionForum.root.visibility = View.GONE
                            val data = result.data as CanvasSelfGroupBean?
                            it.groupIdList = ArrayList()
                            // The list is replaced, not appended, and null ids are stored as 0.
                            // Null data throws and is caught, leaving the list empty.
                            for (index in data!!.indices) {
                                it.groupIdList.add(data[index]!!.id ?: 0)
                            }
                        } catch (ex: Throwable) {
                            ex.printStackTrace()
                        }
                    }

                    Status.LOADING -> {
                        it.dataBindingDiscussionTopic.centerProgressBarDiscussionForum.root.visibility = View.VISIBLE
                    }

                    Status.ERROR -> {
                        it.dataBindingDiscussionTopic.centerProgressBarDiscussionForum.root.visibility = View.GONE
                    }

                    else -> {
                    }
                }
                return
            }
            else -> {
                val it = target as CanvasGradesAndStatusActivity
                val result = value as Resource<*>?
                when (result?.status) {
                    Status.SUCCESS -> {
                        try {
                            val data = result.data as CanvasAssignmentGroupsBean?
                            it.assignmentGroups = result.data as CanvasAssignmentGroupsBean?
                            Log.d("LMS Assignment Grpup Response:", data.toString())
                            // The assignment list is requested only after groups arrive, and its
                            // observer receives those groups. A null bearer token throws and is
                            // caught.
                            it.gradesViewModel.getAssignmentListAPI(it.bearerAuthToken!!, it.courseIdentifier)
                                .observe(it, GradesResourceObserver(it, data))
                        } catch (ex: Throwable) {
                            ex.printStackTrace()
                        }
                    }

                    Status.LOADING -> it.showDialog()

                    Status.ERROR -> {
                        // The error dialog is shown before the progress dialog is dismissed.
                        DialogUtils.showGenericErrorDialog(it)
                        it.dismissDialog()
                    }

                    else -> {
                    }
                }
                return
            }
        }
    }
}
