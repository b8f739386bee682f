/*
 * Routes each resource update to one of four handlers chosen by the from code, each of which casts
 * the stored object b to a callback or to a specific activity. Code 0 passes the raw value to a
 * callback. Code 1 reports the outcome of creating a discussion post and closes the screen on
 * success. Code 2 updates a message's star colour. Any other code sets the notification switches
 * from the user's preference tags. Every handler except code 0 reads a Resource and branches on
 * its status.
 */
package app.listeners

import android.app.Activity
import android.content.Intent
import android.util.Log
import android.view.View
import android.widget.LinearLayout
import android.widget.Switch
import androidx.lifecycle.Observer
import com.mindorks.framework.mvvm.utils.Resource
import edu.fenvefen.mobile.android.R
import edu.fenvefen.mobile.android.repository.model.AirshipNamedUsersBean
import edu.fenvefen.mobile.android.repository.model.CanvasMessagesMarkAsUnreadResponseBean
import edu.fenvefen.mobile.android.repository.model.DiscussionCreatePostCanvasBean
import edu.fenvefen.mobile.android.ui.CanvasGroupDiscussionCreatePostFacultyActivity
import edu.fenvefen.mobile.android.ui.CanvasMessageDetailsActivity
import edu.fenvefen.mobile.android.ui.PushNotificationsSettingsActivity
import edu.fenvefen.mobile.android.utils.Constants
import edu.fenvefen.mobile.android.utils.DialogUtils
import edu.fenvefen.mobile.android.utils.Status
import edu.fenvefen.mobile.android.utils.Util

class ActivityResourceObserver5(t: Any?, private val from: Int): Observer<Any?> {

    /**
     * Kept untyped because its real type depends on from: a one-argument function for 0,
     * CanvasGroupDiscussionCreatePostFacultyActivity for 1, CanvasMessageDetailsActivity for 2,
     * and PushNotificationsSettingsActivity for any other value. A mismatched pair throws
     * ClassCastException on the first update.
     */
    val b=t

    override fun onChanged(it: Any?) {
        when(from) {

            0 -> {

                // Hands the value on to the wrapped callback
                @Suppress("UNCHECKED_CAST")
                val callback = b as (Any?) -> Unit
                // The incoming value is passed on unchanged, whether or not it is a Resource.
                callback(it)
            }

            1 -> {

                val activity=b as CanvasGroupDiscussionCreatePostFacultyActivity
                // The cast to the bean runs before status is checked. A resource whose data is
                // null is still handled by its status, so progress and error dialogs are shown.
                val resource = it as Resource<Any>
                val data=resource.data as DiscussionCreatePostCanvasBean.DiscussionCreatePostCanvasBeanItem?

                data.apply {

                    when (resource.status) {

                        Status.LOADING -> {

                            activity.showProgressBar()


                        }

                        Status.SUCCESS -> {


                            activity.hideProgressBar()

                            try {

                                Log.d("Create post Response:", this.toString())

                                val intent = Intent()
                                intent.putExtra(Constants.SNAKEBAR_MESSAGE, activity.successMsg)
                                intent.putExtra(Constants.SNAKEBAR_MESSAGE_DURATION, activity.snakeDuration)
                                activity.setResult(Activity.RESULT_OK, intent)
                                // postPending is cleared on both success and error but never on
                                // loading, so it stays set while the request is in flight.
                                activity.postPending = false

                                // The result intent is set before finish so the calling screen
                                // receives the snackbar message and its duration.
                                activity.finish()


                            } catch (e: Throwable) {

                                // Any failure while building the result or finishing is only
                                // traced, and the activity then stays open.
                                Util.trace("Serious error : $e")


                            }
                        }

                        Status.ERROR -> {


                            // postPending is cleared here as on success, so the user can post
                            // again after seeing the error dialog.
                            activity.hideProgressBar()
                            activity.postPending = false
                            DialogUtils.showGenericErrorDialog(activity)


                        }
                        else -> { }


                    }
                }




            }

            2 -> {

                val activity=b as CanvasMessageDetailsActivity
                // This branch alone casts to a nullable Resource, so a null update is ignored.
                val resource = it as Resource<Any>?

                if (resource != null) {

                    when (resource.status) {

                        Status.LOADING -> {

                            activity.dataBindingMessageDetails.centerProgressBarMessages.root.visibility = View.VISIBLE


                        }

                        Status.SUCCESS -> {

                            try {

                                // The progress bar is hidden before the !! below, so a null body
                                // still hides it. The resulting NullPointerException is caught and
                                // printed.
                                val data = resource.data as CanvasMessagesMarkAsUnreadResponseBean?
                                activity.dataBindingMessageDetails.centerProgressBarMessages.root.visibility = View.GONE

                                // shouldStar ends up as the opposite of the returned flag. For
                                // example, starred true gives false and a blue icon, while false
                                // or null gives true and a gray icon.
                                if (data!!.starred == true) {
                                    activity.shouldStar = false
                                    activity.dataBindingMessageDetails.starIcon.setTextColor(activity.getColor(R.color.blueBackButton))
                                } else {
                                    activity.shouldStar = true
                                    activity.dataBindingMessageDetails.starIcon.setTextColor(activity.getColor(R.color.grayColor))
                                }


                            } catch (e: Throwable) {

                                e.printStackTrace()


                            }
                        }

                        Status.ERROR -> {

                            activity.dataBindingMessageDetails.centerProgressBarMessages.root.visibility = View.GONE


                        }

                        else -> { }


                    }
                }

            }

            else -> {

                val activity=b as PushNotificationsSettingsActivity
                val resource = it as Resource<Any>

                // LOADING does nothing here, and a SUCCESS with null data leaves the screen
                // unchanged.
                val data=resource.data as AirshipNamedUsersBean?
                when(resource.status){

                    Status.LOADING->{

                    }

                    Status.SUCCESS->{
                        data?.apply {

                            var tags=this.named_user?.tags?.user_pref
                            // The preferences view is enabled only after a successful load.
                            activity.findViewById<LinearLayout>(R.id.push_notifiaction_view).isEnabled=true

                            // With no tags, or a null tag list, all six switches are turned on.
                            if(tags.isNullOrEmpty()){

                                activity.findViewById<Switch>(R.id.toggleCourseUpdates).isChecked=true
                                activity.findViewById<Switch>(R.id.toggleAnnouncements).isChecked=true
                                activity.findViewById<Switch>(R.id.toggleGrades).isChecked=true
                                activity.findViewById<Switch>(R.id.toggleAttempt).isChecked=true
                                activity.findViewById<Switch>(R.id.toggleMessages).isChecked=true
                                activity.findViewById<Switch>(R.id.toggleReply).isChecked=true

                            }else if(!tags.isNullOrEmpty()){

                                // With any tag present, every switch is reset to off and then only
                                // the matching ones are turned back on. For example, tags
                                // ["courseroom_grade", "courseroom_message"] leave Grades and
                                // Messages on and the other four off. No tag turns
                                // toggleCourseUpdates on, so it stays off whenever the list has
                                // any entry.
                                activity.findViewById<Switch>(R.id.toggleCourseUpdates).isChecked=false
                                activity.findViewById<Switch>(R.id.toggleAnnouncements).isChecked=false
                                activity.findViewById<Switch>(R.id.toggleGrades).isChecked=false
                                activity.findViewById<Switch>(R.id.toggleAttempt).isChecked=false
                                activity.findViewById<Switch>(R.id.toggleMessages).isChecked=false
                                activity.findViewById<Switch>(R.id.toggleReply).isChecked=false
                                tags.forEach {
                                    var tageName=it

                                    when(tageName){

                                        "courseroom_reply_post"->{

                                            activity.findViewById<Switch>(R.id.toggleReply).isChecked=true
                                        }

                                        "courseroom_attempt"->{

                                            activity.findViewById<Switch>(R.id.toggleAttempt).isChecked=true
                                        }

                                        "courseroom_grade"->{

                                            activity.findViewById<Switch>(R.id.toggleGrades).isChecked=true
                                        }

                                        "courseroom_announcement"->{

                                            activity.findViewById<Switch>(R.id.toggleAnnouncements).isChecked=true
                                        }

                                        "courseroom_message"->{

                                            activity.findViewById<Switch>(R.id.toggleMessages).isChecked=true
                                        }
                                        else ->
                                            activity.findViewById<Switch>(R.id.toggleCourseUpdates).isChecked=false


                                    }



                                    Util.trace("Airship tags",tageName)

                                }


                            }else {

                                DialogUtils.showGenericErrorDialog(activity)
                            }




                            // Every tag is logged again here, including on the all-on path where
                            // the list may be empty.
                            tags?.apply {


                                for(item in this){

                                    Log.d("User_Pref:", item)
                                }


                            }



                        }
                    }

                    Status.ERROR->{

                        // Only an ERROR status shows a dialog. Loading and other states show
                        // nothing.
                        DialogUtils.showGenericErrorDialog(activity)
                    }
                    else -> {  }



                }

            }
        }
    }

}
