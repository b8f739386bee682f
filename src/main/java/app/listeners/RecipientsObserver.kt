/*
 * Fills the recipient screen from a Resource holding the self-group list. LOADING shows the
 * progress bar and ERROR hides it. SUCCESS writes the student, teacher and group counts, hides the
 * bar, passes the list to showGroupRecipientsList and shows the message layout. The student and
 * teacher counts come from the constructor, while the group count is the size of the loaded list.
 * A null emission is ignored.
 */
package app.listeners

import android.view.View
import androidx.lifecycle.Observer
import com.mindorks.framework.mvvm.utils.Resource
import edu.fenvefen.mobile.android.ui.CanvasToRecipientActivity
import edu.fenvefen.mobile.android.utils.CapellaKeyStore
import edu.fenvefen.mobile.android.utils.Status
import edu.fenvefen.mobile.android.viewmodel.CanvasSelfGroupBean

class RecipientsObserver(private val activity: CanvasToRecipientActivity,
                          private val studentCount: Int, private val teacherCount: Int
) : Observer<Any?> {

    override fun onChanged(data: Any?) {
        data?.let {
            val resource = data as Resource<*>
            when (resource.status) {
                Status.SUCCESS -> {
                    try {
                        activity.canvasReceipientsLayoutBinding.studentCount.text = "$studentCount people"
                        val selfGroupList = resource.data as CanvasSelfGroupBean?
                        activity.canvasReceipientsLayoutBinding.teacherCount.text = "$teacherCount people"
                        // A null list throws here, after the student and teacher texts are set.
                        // The catch then skips the rest, so the bar is not hidden and no list is
                        // shown.
                        activity.canvasReceipientsLayoutBinding.studentGroupCount.text = "${selfGroupList!!.size} groups"

                        // read, but the value is not used here
                        CapellaKeyStore.authCanvasUserId

                        activity.canvasReceipientsLayoutBinding.progressBar.root.visibility = View.GONE
                        activity.showGroupRecipientsList(selfGroupList)
                        activity.canvasReceipientsLayoutBinding.messageLayout.visibility = View.VISIBLE

                    } catch (throwable: Throwable) {
                        throwable.printStackTrace()
                    }
                }

                Status.LOADING -> {
                    //Loading Presentation Logic
                    activity.canvasReceipientsLayoutBinding.progressBar.root.visibility = View.VISIBLE
                }

                Status.ERROR -> {
                    activity.canvasReceipientsLayoutBinding.progressBar.root.visibility = View.GONE
                }
            }
        }
    }
}
