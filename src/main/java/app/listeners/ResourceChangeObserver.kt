/*
 * Reacts to LiveData Resource emissions for three screens, picked by the type code given at
 * construction and applied by casting the stored activity. Type 0 takes the user's course list on
 * the calendar screen and records a filter id for each course. When the device is online it then
 * shows the calendar and loads today's assignments; offline it shows the network layout instead.
 * Type 1 handles a discussion delete response by returning a success message and duration to the
 * calling screen and finishing. Any other type takes a Ping SSO flow id and starts the
 * authorization-code request, whose result goes to ActivityResourceObserver4.
 */
package app.listeners

import android.app.Activity
import android.content.Intent
import android.util.Log
import android.view.View
import android.widget.ProgressBar
import android.widget.RelativeLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.mindorks.framework.mvvm.utils.Resource
import edu.fenvefen.mobile.android.R
import edu.fenvefen.mobile.android.api.RetrofitClientPing
import edu.fenvefen.mobile.android.network.NetworkConstants
import edu.fenvefen.mobile.android.repository.model.CanvasUserCoursesListBean
import edu.fenvefen.mobile.android.ui.CanvasCalenderActivity
import edu.fenvefen.mobile.android.ui.CanvasGroupDiscussionPostEntriesRepliesTreesActivity
import edu.fenvefen.mobile.android.ui.MenuActivity
import edu.fenvefen.mobile.android.ui.UnitWebViewActivity
import edu.fenvefen.mobile.android.utils.CapellaKeyStore
import edu.fenvefen.mobile.android.utils.Constants
import edu.fenvefen.mobile.android.utils.DialogUtils
import edu.fenvefen.mobile.android.utils.OmnitureTrack
import edu.fenvefen.mobile.android.utils.PreferenceKeys
import edu.fenvefen.mobile.android.utils.Preferences
import edu.fenvefen.mobile.android.utils.Status
import edu.fenvefen.mobile.android.utils.Util
import edu.fenvefen.mobile.android.viewmodel.PingSSOFlowIdBean
import edu.fenvefen.mobile.android.viewmodel.PingSSOViewModel
import edu.fenvefen.mobile.android.viewmodel.ViewModelFactoryPing
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import org.json.JSONObject
import retrofit2.Response

class ResourceChangeObserver(activity: MenuActivity, val type: Int) : Observer<Any> {
    /**
     * Stored as Any and cast in each branch, so pairing a type code with the wrong activity throws
     * ClassCastException on the first emission.
     */
    val activity: Any = activity

    override fun onChanged(resource: Any?) {
        when (type) {
            0 -> {
                // After this cast the activity property is smart-cast to CanvasCalenderActivity,
                // which is why the rest of the branch uses activity directly.
                val communicationMenuActivityInstance = (activity as CanvasCalenderActivity)
                val discussionTopicsRoot = resource as Resource<*>?
                if (discussionTopicsRoot != null) {
                    // Reached only for a non-null Resource; a null emission does nothing in this
                    // branch.
                    when (discussionTopicsRoot.status) {
                        Status.SUCCESS -> {
                            activity.findViewById<View>(R.id.center_progress_bar_calendar_events).visibility =
                                View.GONE

                            try {
                                // Any failure in this block, such as data of another type or a
                                // null entry in the list, is caught below and only printed.
                                activity.canvasUserCourses =
                                    discussionTopicsRoot.data as CanvasUserCoursesListBean
                                // The filter is cleared first, so a repeated SUCCESS rebuilds it
                                // and does not add duplicates.
                                activity.courseIdFromFilter.clear()

                                if (activity.canvasUserCourses != null && !activity.canvasUserCourses!!.isEmpty()) {

                                    for (bean in activity.canvasUserCourses!!) {
                                        // Only courses with a non-empty course code are kept; a
                                        // course with id 42 is added as course_42.
                                        if (bean!!.courseCode != null && bean.courseCode!!.isNotEmpty()) {
                                            activity.courseIdFromFilter.add("course_" + bean.id)

                                        }
                                    }
                                }

                                // The network check comes after the course list is stored, so the
                                // filter ids are in place whether or not the device is online.
                                val isDeviceOnline = Util.isDeviceOnline(activity)


                                if (isDeviceOnline) {

                                    OmnitureTrack.trackState("canvas:calendar:list")
                                    // The progress bar hidden at the start of SUCCESS is shown
                                    // again here while the assignments load.
                                    activity.findViewById<View>(R.id.center_progress_bar_calendar_events).visibility =
                                        View.VISIBLE

                                    activity.findViewById<RelativeLayout>(R.id.relativeLl).visibility =
                                        View.VISIBLE
                                    activity.findViewById<NestedScrollView>(R.id.scrollView).visibility =
                                        View.VISIBLE
                                    activity.findViewById<ConstraintLayout>(R.id.main_layout).visibility =
                                        View.VISIBLE
                                    activity.findViewById<View>(R.id.networkLayout_on_screen).visibility =
                                        View.GONE

                                    // Today's date as zero-padded year-month-day, formatted with
                                    // ASCII digits in the device's default time zone.
                                    val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.US)
                                    val dateObj = Calendar.getInstance().time


                                    // Every SUCCESS sets the selected date back to today,
                                    // replacing any date chosen before.
                                    activity.selectedDate = simpleDateFormat.format(dateObj)
                                    Log.d("selectedDateInitial", activity.selectedDate)
                                    activity.loadAssignments()
                                    // The flag is set only after loadAssignments has been called.
                                    activity.initialCalendarLoad = true


                                } else {
                                    // Offline, the content views, the add button and the progress
                                    // bar are hidden, and networkLayout_on_screen is the only one
                                    // of these layouts left visible.
                                    activity.findViewById<View>(R.id.networkLayout_on_screen).visibility =
                                        View.VISIBLE
                                    activity.findViewById<FloatingActionButton>(R.id.add_fab).visibility =
                                        View.GONE
                                    activity.findViewById<View>(R.id.networkLayoutCalendar).visibility =
                                        View.GONE

                                    activity.findViewById<RelativeLayout>(R.id.relativeLl).visibility =
                                        View.GONE
                                    activity.findViewById<NestedScrollView>(R.id.scrollView).visibility =
                                        View.GONE
                                    activity.findViewById<ConstraintLayout>(R.id.main_layout).visibility =
                                        View.GONE
                                    activity.findViewById<View>(R.id.center_progress_bar_calendar_events).visibility =
                                        View.GONE
                                }


                            } catch (e: Throwable) {
                                e.printStackTrace()
                            }
                        }

                        Status.ERROR -> {
                            // message must be non-null here or this throws. Only errors whose
                            // message contains this text are written to the API_ERROR_LOGS
                            // preference.
                            if (discussionTopicsRoot.message!!.contains(
                                    "Status Code:450",
                                    true
                                )
                            ) { // true for ignoring case.
                                Preferences.addValue(
                                    PreferenceKeys.API_ERROR_LOGS,
                                    discussionTopicsRoot.message
                                )
                            }
                            // Runs for every ERROR, whether or not the message was logged.
                            activity.findViewById<View>(R.id.center_progress_bar_calendar_events).visibility =
                                View.GONE
                        }
                        Status.LOADING -> activity.findViewById<View>(R.id.center_progress_bar_calendar_events).visibility =
                            View.VISIBLE
                    }
                }
            }
            1 -> {
                val communicationMenuActivityInstance =
                    activity as CanvasGroupDiscussionPostEntriesRepliesTreesActivity

                // Cast to a non-null Resource, so a null emission throws here instead of being
                // skipped as in type 0.
                val entriesResponseRoot =
                    resource as Resource<*>


                // A SUCCESS with null data is skipped; ERROR and LOADING are handled without
                // needing data.
                val responseData: Response<*>? = entriesResponseRoot.data as Response<*>?
                if (responseData != null || entriesResponseRoot.status != Status.SUCCESS) {
                    // Each status sets the same center progress bar from the activity's binding.
                    when (entriesResponseRoot.status) {
                        Status.SUCCESS -> {
                            try {

                                Log.d(
                                    "Discussion topic delete Response:",
                                    responseData.toString()
                                )
                                communicationMenuActivityInstance.dataBindingDiscussionPost.centerProgressBarDiscussionPostDetail.root.visibility =
                                    View.GONE

                                // The calling screen receives successMsg and snakeDuration as
                                // result extras with RESULT_OK, and finish then closes this
                                // screen.
                                val returnIntent = Intent()
                                returnIntent.putExtra(
                                    Constants.SNAKEBAR_MESSAGE,
                                    communicationMenuActivityInstance.successMsg
                                )
                                returnIntent.putExtra(
                                    Constants.SNAKEBAR_MESSAGE_DURATION,
                                    communicationMenuActivityInstance.snakeDuration
                                )

                                communicationMenuActivityInstance.setResult(
                                    Activity.RESULT_OK,
                                    returnIntent
                                )
                                communicationMenuActivityInstance.finish()
                            } catch (e: Throwable) {
                                // A failure while logging, building the result or finishing is
                                // only traced, and the progress bar may already be hidden by then.
                                Util.trace("Serious error : $e")
                            }
                        }
                        Status.ERROR -> {
                            // On ERROR the screen stays open: the progress bar is hidden and a
                            // generic error dialog is shown.
                            communicationMenuActivityInstance.dataBindingDiscussionPost.centerProgressBarDiscussionPostDetail.root.visibility =
                                View.GONE
                            DialogUtils.showGenericErrorDialog(communicationMenuActivityInstance)
                        }
                        Status.LOADING -> communicationMenuActivityInstance.dataBindingDiscussionPost.centerProgressBarDiscussionPostDetail.root.visibility =
                            View.VISIBLE
                    }
                }
            }
            else -> {
                val unitWebViewActivity = activity as UnitWebViewActivity
                val pingSSOFlowIdActivityRoot = resource as Resource<*>
                // data may be null; a SUCCESS without a bean, or with a null or empty id, does
                // nothing more and leaves the progress bar as it is.
                val pingSSOFlowIdBean = pingSSOFlowIdActivityRoot.data as PingSSOFlowIdBean?
                when (pingSSOFlowIdActivityRoot.status) {
                    Status.SUCCESS -> if (pingSSOFlowIdBean != null) {
                        Util.trace("Ping Flow ID", pingSSOFlowIdBean.id)
                        val pingSSOFlowId: String? = pingSSOFlowIdBean.id

                        if (pingSSOFlowId != null && pingSSOFlowId.isNotEmpty()) {

                            val apiService = RetrofitClientPing.getAPIService()
                            val application = unitWebViewActivity.application
                            val factory = ViewModelFactoryPing(apiService, application)
                            // The Ping view model is created through its own factory and stored on
                            // the activity, which is its ViewModelProvider owner.
                            unitWebViewActivity.pingSSOViewModel =
                                ViewModelProvider(unitWebViewActivity, factory).get(
                                    PingSSOViewModel::class.java
                                )


                            val ping_action: String = NetworkConstants.PING_ACTION
                            // The request body is a JSON object holding the stored user name and
                            // password. org.json's put removes the key when given null, so a
                            // missing value leaves that field out.
                            val jsonObject = JSONObject()

                            jsonObject.put(NetworkConstants.USER_NAME, CapellaKeyStore.userName)
                            jsonObject.put(NetworkConstants.PASSWORD, CapellaKeyStore.password)
                            val params: String = jsonObject.toString()

                            // The result is handled by ActivityResourceObserver4's UnitWebViewActivity
                            // branch, tied to this activity's lifecycle.
                            unitWebViewActivity.pingSSOViewModel
                                .getAuthUserCodeAPI(pingSSOFlowId, ping_action, params)
                                .observe(
                                    unitWebViewActivity,
                                    ActivityResourceObserver4(unitWebViewActivity, 4)
                                )
                        }
                    }
                    Status.ERROR -> {
                        // ERROR hides the web view's progress bar and then shows the generic error
                        // dialog.
                        unitWebViewActivity.findViewById<ProgressBar>(R.id.commonWebProgressBar).visibility =
                            View.GONE
                        DialogUtils.showGenericErrorDialog(unitWebViewActivity)
                    }
                    // LOADING leaves the screen unchanged.
                    Status.LOADING -> {
                    }
                }
            }
        }
    }


}
