/*
 * Observes resources for two edit screens, chosen by kind. Kind 0 handles deleting a calendar
 * to-do from its details screen; any other kind handles saving a group discussion topic draft. On
 * success, both branches put the screen's success message and snackbar duration into a result
 * intent, return RESULT_OK and finish, so the launching screen can show the message. Target and
 * resource are cast to the types the kind expects, so a mismatch throws ClassCastException.
 */
package app.listeners

import android.app.Activity
import android.content.Intent
import android.util.Log
import android.view.View
import android.view.WindowManager
import androidx.lifecycle.Observer
import com.mindorks.framework.mvvm.utils.Resource
import edu.fenvefen.mobile.android.base.BaseActivity
import edu.fenvefen.mobile.android.repository.model.CalendarTodoDeleteResponse
import edu.fenvefen.mobile.android.repository.model.CanvasNewDiscussionTopicBean
import edu.fenvefen.mobile.android.ui.CanvasCalendarToDoDetailsActivity
import edu.fenvefen.mobile.android.ui.CanvasEditGroupDiscussionTopicDraftActivity
import edu.fenvefen.mobile.android.utils.Constants
import edu.fenvefen.mobile.android.utils.DialogUtils
import edu.fenvefen.mobile.android.utils.Status
import edu.fenvefen.mobile.android.utils.Util

class ResourceResultObserver(private val target: BaseActivity, private val kind: Int) :
    Observer<Resource<*>?> {
    override fun onChanged(resource: Resource<*>?) {
        when (kind) {
            0 -> {
                val activity: CanvasCalendarToDoDetailsActivity =
                    target as CanvasCalendarToDoDetailsActivity
                // Kind 0 ignores a null resource.
                if (resource != null) {
                    when (resource.status) {
                        Status.SUCCESS -> {
                            try {
                                // Progress is hidden before the result is set, so it clears even
                                // if a later step throws.
                                activity.dataBindingCalendarDetails.centerProgressBarCalendarDetails.root.visibility =
                                    View.GONE
                                // The delete response is read only for the log; the result sent
                                // back does not depend on its content.
                                val deleteCalendarTodoEventResponse: CalendarTodoDeleteResponse? =
                                    resource.data as CalendarTodoDeleteResponse?
                                val intent: Intent = Intent()
                                intent.putExtra(Constants.SNAKEBAR_MESSAGE, activity.successMsg)
                                intent.putExtra(Constants.SNAKEBAR_MESSAGE_DURATION, activity.snakeDuration)
                                activity.setResult(Activity.RESULT_OK, intent)
                                // finish does not stop this method, so the log line below still
                                // runs.
                                activity.finish()
                                Log.d(
                                    "Delete calendar Todo Response:",
                                    "$deleteCalendarTodoEventResponse"
                                )
                            } catch (ex: Throwable) {
                                // Any exception is printed and dropped; if it occurs before
                                // setResult, the screen stays open without a result.
                                ex.printStackTrace()
                            }
                        }

                        // LOADING shows the centre progress bar; ERROR below only hides it, with
                        // no message to the user.
                        Status.LOADING -> activity.dataBindingCalendarDetails.centerProgressBarCalendarDetails.root.visibility =
                            View.VISIBLE

                        Status.ERROR -> activity.dataBindingCalendarDetails.centerProgressBarCalendarDetails.root.visibility =
                            View.GONE

                        else -> {}
                    }
                }
            }

            else -> {
                val activity: CanvasEditGroupDiscussionTopicDraftActivity =
                    target as CanvasEditGroupDiscussionTopicDraftActivity
                // Unchecked cast; a null resource throws NullPointerException here, unlike in kind
                // 0.
                val createPostResource: Resource<CanvasNewDiscussionTopicBean> =
                    resource as Resource<CanvasNewDiscussionTopicBean>
                val canvasNewDiscussionTopicBean: CanvasNewDiscussionTopicBean? =
                    createPostResource.data

                // LOADING and SUCCESS are skipped when the resource carries no data; ERROR never
                // carries any.
                if (canvasNewDiscussionTopicBean != null || createPostResource.status == Status.ERROR) {
                    when (createPostResource.status) {
                        Status.LOADING -> {
                            activity.dataBindingNewDiscussionTopic.progressBar.visibility =
                                View.VISIBLE
                            // Block touches while the request is running
                            activity.window.setFlags(
                                WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                                WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
                            )
                        }

                        Status.SUCCESS -> {
                            // SUCCESS and ERROR both call hideProgressBar before anything else.
                            activity.hideProgressBar()

                            try {
                                Log.d(
                                    "Create post Response:",
                                    canvasNewDiscussionTopicBean.toString()
                                )
                                activity.dataBindingNewDiscussionTopic.failsLayout.root.visibility =
                                    View.GONE
                                val intentResult: Intent = Intent()
                                intentResult.putExtra(Constants.SNAKEBAR_MESSAGE, activity.successMsg)
                                intentResult.putExtra(Constants.SNAKEBAR_MESSAGE_DURATION, activity.snakeDuration)
                                activity.setResult(Activity.RESULT_OK, intentResult)
                                // The launching screen receives the snackbar message and duration
                                // along with RESULT_OK.
                                activity.finish()
                            } catch (e: Throwable) {
                                // Any exception is passed to Util.trace, and the screen stays open
                                // without a result.
                                Util.trace("Serious error : $e")
                            }
                        }

                        Status.ERROR -> {
                            activity.hideProgressBar()

                            // The generic dialog does not include the server's error message.
                            DialogUtils.showGenericErrorDialog(activity)
                        }

                        else -> {}
                    }
                }
            }
        }
    }
}
