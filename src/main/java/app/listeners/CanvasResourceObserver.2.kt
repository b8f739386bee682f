package app.listeners

import android.util.Log
import android.view.View
import android.widget.ArrayAdapter
import androidx.lifecycle.Observer
import com.mindorks.framework.mvvm.utils.Resource
import edu.fenvefen.mobile.android.base.BaseActivity
import edu.fenvefen.mobile.android.repository.model.DiscussionThreadCanvasBean
import edu.fenvefen.mobile.android.repository.model.UnReadCountCanvasMessagesResponseBean
import edu.fenvefen.mobile.android.ui.CanvasCourseMenuActivity
import edu.fenvefen.mobile.android.ui.CanvasCreateMessageActivity
import edu.fenvefen.mobile.android.ui.CanvasCreateMessageActivitySelfGroupListener
import edu.fenvefen.mobile.android.ui.CanvasGroupDiscussionPostRepliesActivity
import edu.fenvefen.mobile.android.utils.PreferenceKeys
import edu.fenvefen.mobile.android.utils.Preferences
import edu.fenvefen.mobile.android.utils.Status
import edu.fenvefen.mobile.android.utils.Util
import edu.fenvefen.mobile.android.viewmodel.CanvasSelfGroupBean
import java.util.HashMap

/**
 * mode 0 shows the unread count on the course menu. mode 1 fills the From spinner on the new
 * message screen. Other modes load one discussion post. host must be the activity matching its
 * mode.
 */
class CanvasResourceObserver(val host: BaseActivity, val mode: Int) : Observer<Any> {

    override fun onChanged(t: Any?) {
        when (mode) {
            0 -> {
                val activity: CanvasCourseMenuActivity = host as CanvasCourseMenuActivity
                // Unchecked generic cast. A null value is ignored.
                val resource: Resource<UnReadCountCanvasMessagesResponseBean>? = t as Resource<UnReadCountCanvasMessagesResponseBean>?
                if (resource != null) {
                    when (resource.status) {
                        Status.LOADING -> activity.dataBindingCanvasMenu.centerProgressBarCourseMenu.root.visibility = View.VISIBLE
                        Status.SUCCESS -> try {
                            // Progress is hidden before the data is read, so a failure below does
                            // not leave it visible.
                            activity.dataBindingCanvasMenu.centerProgressBarCourseMenu.root.visibility = View.GONE
                            val unreadMessageCountResponseBean: UnReadCountCanvasMessagesResponseBean? = resource.data
                            if (unreadMessageCountResponseBean != null) {
                                activity.showUnreadMessageCount(unreadMessageCountResponseBean.unreadCount)
                                Log.d("Unread Count Response:", unreadMessageCountResponseBean.toString())
                            }
                        } catch (exception: Throwable) {
                            exception.printStackTrace()
                        }

                        Status.ERROR -> activity.dataBindingCanvasMenu.centerProgressBarCourseMenu.root.visibility = View.GONE
                    }
                }
            }

            1 -> {
                val activity: CanvasCreateMessageActivity = host as CanvasCreateMessageActivity
                val resource: Resource<CanvasSelfGroupBean>? = t as Resource<CanvasSelfGroupBean>?
                if (resource != null) {
                    when (resource.status) {
                        Status.LOADING -> activity.showProgress()
                        Status.SUCCESS -> try {
                            activity.hideProgress()
                            val selfGroupsList: CanvasSelfGroupBean? = resource.data
                            val extras = activity.intent.extras
                            if (extras != null) {
                                // Both extras must be HashMaps when extras exist. Without extras,
                                // the activity's current recipientsMapSection is used.
                                val recipientsMap = extras.getSerializable("HashMap") as HashMap<String, String>
                                activity.recipientsMapSection = extras.getSerializable("HashMapSection") as HashMap<String, String>
                            }
                            val adapterArrayList: ArrayList<String> = ArrayList<String>()
                            // Section names come first, then group names. Sections follow HashMap
                            // iteration order, which is unspecified.
                            for (key: String in activity.recipientsMapSection.keys) {
                                adapterArrayList.add(activity.recipientsMapSection[key]!!)
                            }
                            // A null list, item or name throws. It is caught below, leaving the
                            // spinner without its adapter.
                            for (canvasSelfGroupBeanItem in selfGroupsList!!) {
                                adapterArrayList.add(canvasSelfGroupBeanItem!!.name!!)
                            }
                            val arrayAdapter: ArrayAdapter<String> = ArrayAdapter<String>(activity, android.R.layout.simple_spinner_dropdown_item, adapterArrayList)
                            activity.dataBindingNewMessage.spinnerFrom.setAdapter(arrayAdapter)
                            // The listener gets the same selfGroupsList whose names were appended
                            // to the adapter.
                            activity.dataBindingNewMessage.spinnerFrom.setOnItemSelectedListener(CanvasCreateMessageActivitySelfGroupListener(activity, selfGroupsList))
                        } catch (exception: Throwable) {
                            exception.printStackTrace()
                        }

                        Status.ERROR -> activity.hideProgress()
                    }
                }
            }

            else -> {
                val activity: CanvasGroupDiscussionPostRepliesActivity = host as CanvasGroupDiscussionPostRepliesActivity
                val resource: Resource<DiscussionThreadCanvasBean>? = t as Resource<DiscussionThreadCanvasBean>?
                if (resource != null) {
                    when (resource.status) {
                        Status.LOADING -> activity.dataBindingDiscussionPost.centerProgressBarDiscussionPostDetail.root.visibility = View.VISIBLE
                        Status.SUCCESS -> try {
                            activity.dataBindingDiscussionPost.centerProgressBarDiscussionPostDetail.root.visibility = View.GONE
                            val thread: DiscussionThreadCanvasBean? = resource.data
                            try {
                                // The saved position picks one entry of the thread view. An
                                // out-of-range index is caught here, so populatePost is skipped
                                // but the response is still logged.
                                val position: Int = Preferences.getInt(PreferenceKeys.CANVAS_POSITION)
                                activity.discussionThreadView = thread?.view?.get(position)
                                activity.populatePost()
                            } catch (e: Throwable) {
                                Util.trace("DiscussionThreadLayout data error : " + e)
                                e.printStackTrace()
                            }

                            Log.d("LMS Discussion Response:", thread.toString())
                        } catch (exception: Throwable) {
                            exception.printStackTrace()
                        }

                        Status.ERROR -> activity.dataBindingDiscussionPost.centerProgressBarDiscussionPostDetail.root.visibility = View.GONE
                    }
                }
            }
        }
    }
}
