/*
 * Routes LiveData emissions to one of three handlers, chosen by the kind given at construction.
 * The untyped target is cast to the matching screen or callback. For campus news it toggles the
 * progress bar, rebuilds the activity's list from recent items, sets the empty-state text and
 * forwards any pending deep link. For a new discussion topic it blocks touches while loading and,
 * on success, returns a message to the caller and closes the screen; on error it shows a generic
 * dialog. Kind 1 passes each value to a lambda.
 */
package app.listeners

import android.app.Activity
import android.content.Intent
import android.util.Log
import android.view.View
import android.view.WindowManager
import android.widget.ProgressBar

import androidx.lifecycle.Observer

import com.mindorks.framework.mvvm.utils.Resource

import edu.fenvefen.mobile.android.R
import edu.fenvefen.mobile.android.repository.model.CampusNewsBean
import edu.fenvefen.mobile.android.repository.model.CanvasNewDiscussionTopicBean
import edu.fenvefen.mobile.android.ui.AirshipNavigatorActivity
import edu.fenvefen.mobile.android.ui.CampusActivity
import edu.fenvefen.mobile.android.ui.CanvasCreateDiscussionTopicActivity
import edu.fenvefen.mobile.android.utils.Constants
import edu.fenvefen.mobile.android.utils.DeepLinkData
import edu.fenvefen.mobile.android.utils.DialogUtils
import edu.fenvefen.mobile.android.utils.Status
import edu.fenvefen.mobile.android.utils.Util
import edu.fenvefen.mobile.android.widgets.CPTextView

// kind selects the handler: 0 = campus news, 1 = plain callback, otherwise = new discussion topic result
class TaggedObserver(private val target: Any, private val kind: Int) : Observer<Any> {

    override fun onChanged(value: Any?) {
        when (kind) {
            0 -> {
                // A target or value of the wrong type for the kind throws here. The generic
                // argument is unchecked, so a wrong payload type fails only when its fields are
                // read.
                val self = target as CampusActivity
                val resource = value as Resource<CampusNewsBean>

                val data = resource.data
                when (resource.status) {
                    Status.LOADING ->
                        self.findViewById<ProgressBar>(R.id.progress_bar_campusnews).visibility = View.VISIBLE
                    Status.SUCCESS -> {

                        self.findViewById<ProgressBar>(R.id.progress_bar_campusnews).visibility = View.GONE
                        val size = data?.newsData?.newsItems?.size
                        Util.trace("campus News size", size.toString())
                        // Clearing first means each SUCCESS rebuilds the list instead of appending
                        // to earlier results.
                        self.newsList.clear()
                        if (data?.errorData == null) {
                            for (item in data?.newsData?.newsItems.orEmpty()) {
                                // A null item or publish date falls back to 0. The result is
                                // force-unwrapped below, so a null date from getDate throws.
                                var d = Util.getDate(item?.itemPublishDate
                                        ?: 0, Constants.DATE_FORMAT_TIME)
                                var dayCount = Util.dayAgo(d!!, self)
                                // only news from the last 122 days is shown
                                if (dayCount <= 122) {
                                    // A null item is dereferenced only here, so it throws only
                                    // when its fallback date passes the age check.
                                    self.newsList.add(item!!)
                                }
                            }
                            if (self.newsList.size > 0) {
                                self.hasNews = true
                                self.findViewById<CPTextView>(R.id.no_info_txt).visibility = View.GONE
                                self.setNewsData()
                            } else {
                                self.hasNews = false
                                self.findViewById<CPTextView>(R.id.no_info_txt).visibility = View.VISIBLE
                            }
                        } else {
                            self.hasNews = false
                            // When the response reports an error, the empty-state text appears
                            // only if both the news list and the activity's other items are empty.
                            if (self.newsList.size == 0 && self.otherItems.size == 0)
                                self.findViewById<CPTextView>(R.id.no_info_txt).visibility = View.VISIBLE
                        }

                        // This is checked on every SUCCESS. Each successful emission, while the
                        // launching intent still has the flag, starts the navigator again with the
                        // deep link type and data copied across.
                        if (self.intent.getBooleanExtra(Constants.IS_DEEP_LINK, false)) {
                            // A missing extra, or one that is not DeepLinkData, makes this cast
                            // throw.
                            val data = self.intent.getSerializableExtra(Constants.DEEP_LINK_DATA) as DeepLinkData
                            val intent = Intent(self, AirshipNavigatorActivity::class.java)
                            intent.putExtra(Constants.IS_DEEP_LINK, true)
                            intent.putExtra(Constants.DEEP_LINK_TYPE, self.intent.getStringExtra(Constants.DEEP_LINK_TYPE))
                            intent.putExtra(Constants.DEEP_LINK_DATA, data)
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                            self.startActivity(intent)
                        }
                    }
                    Status.ERROR -> {
                        self.findViewById<ProgressBar>(R.id.progress_bar_campusnews).visibility = View.GONE
                        DialogUtils.showGenericErrorDialog(self)
                    }
                    else -> {
                    }

                }

            }
            1 -> {
                // The function type is erased, so this cast only checks that target is a
                // one-argument function. Each emitted value, null included, is passed on
                // unchanged.
                val callback = target as (Any?) -> Unit
                callback.invoke(value)
            }
            else -> {
                val self = target as CanvasCreateDiscussionTopicActivity
                val resource = (value as Resource<CanvasNewDiscussionTopicBean>)
                // A null payload returns before the status is read, so an emission without data
                // changes nothing on screen, LOADING included; an error, which never carries
                // data, still shows its dialog.
                val it = resource.data ?: if (resource.status == Status.ERROR) null else return
                when (resource.status) {
                    Status.LOADING -> {
                        self.dataBindingNewDiscussionTopic.progressBar.visibility = View.VISIBLE
                        // Touches on the window are blocked while the topic is being posted, so
                        // the form cannot be changed or sent again.
                        self.window.setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE, WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
                    }
                    Status.SUCCESS -> {
                        self.hideProgress()
                        try {
                            // Only SUCCESS with a payload reaches here, so it is non-null.
                            Log.d("Create post Response:", it.toString())
                            self.dataBindingNewDiscussionTopic.failsLayout.root.visibility = View.GONE
                            val intent = Intent()
                            // The success message and snackbar duration go back to the launching
                            // screen in the result intent. The result is set before finish, so the
                            // caller receives RESULT_OK.
                            intent.putExtra(Constants.SNAKEBAR_MESSAGE, self.successMsg)
                            intent.putExtra(Constants.SNAKEBAR_MESSAGE_DURATION, self.snakeDuration)
                            self.setResult(Activity.RESULT_OK, intent)
                            self.finish()
                        } catch (err: Throwable) {
                            Util.trace("Serious error : $err")
                        }

                    }
                    Status.ERROR -> {
                        self.hideProgress()
                        DialogUtils.showGenericErrorDialog(self)
                    }
                    else -> {
                    }
                }
            }
        }
    }
}
