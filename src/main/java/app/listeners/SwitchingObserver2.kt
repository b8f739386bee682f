package app.listeners

import android.app.Activity
import android.content.Intent
import android.util.Log
import android.view.View
import androidx.lifecycle.Observer
import com.mindorks.framework.mvvm.utils.Resource
import edu.fenvefen.mobile.android.repository.model.CanvasMessagesMarkAsUnreadResponseBean
import edu.fenvefen.mobile.android.repository.model.DiscussionCreatePostCanvasBean
import edu.fenvefen.mobile.android.ui.CanvasGroupDiscussionCreatePostActivity
import edu.fenvefen.mobile.android.ui.CanvasMessageDetailsActivity
import edu.fenvefen.mobile.android.utils.Constants
import edu.fenvefen.mobile.android.utils.DialogUtils
import edu.fenvefen.mobile.android.utils.Status
import edu.fenvefen.mobile.android.utils.Util

/**
 * Observer that dispatches on flag: 0 hands the value to a function held in target, 1 drives the
 * group-discussion create-post screen, and any other value drives the message-details screen.
 * target must have the type its flag expects, or the cast throws ClassCastException.
 */
class SwitchingObserver2(val target: Any, val flag: Int) : Observer<Any> {
    // flag selects which screen's observer logic runs against target
    override fun onChanged(t: Any?) {
        when (flag) {
            0 -> {
                // The generic cast is unchecked. It only checks that target is a one-argument
                // function, so a mismatched parameter type fails only when f is invoked.
                val f = target as (Any?) -> Unit
                val t1: Any? = t
                f(t1)
            }

            1 -> {
                val CanvasGroupDiscussionCreatePostActivity = target as CanvasGroupDiscussionCreatePostActivity
                // A value that is not a Resource throws here. A null value also throws, since the
                // cast is to a non-null type.
                t as Resource<*>
                // SUCCESS is acted on only when the resource carries an item; LOADING and ERROR
                // need none.
                val responseBean = t.data as DiscussionCreatePostCanvasBean.DiscussionCreatePostCanvasBeanItem?
                if (responseBean != null || t.status != Status.SUCCESS) {
                    when (t.status) {
                        Status.LOADING -> {
                            CanvasGroupDiscussionCreatePostActivity.showProgressBar()
                        }

                        Status.SUCCESS -> {
                            CanvasGroupDiscussionCreatePostActivity.hideProgressBar()
                            try {
                                Log.d("Create post Response:", responseBean.toString())
                                val resultIntent = Intent()
                                resultIntent.putExtra(Constants.SNAKEBAR_MESSAGE, CanvasGroupDiscussionCreatePostActivity.successMsg)
                                resultIntent.putExtra(Constants.SNAKEBAR_MESSAGE_DURATION, CanvasGroupDiscussionCreatePostActivity.snakeDuration)
                                // The result is set before finish() so the caller gets RESULT_OK
                                // together with the snackbar text and duration.
                                CanvasGroupDiscussionCreatePostActivity.setResult(Activity.RESULT_OK, resultIntent)
                                CanvasGroupDiscussionCreatePostActivity.finish()
                            } catch (e: Throwable) {
                                Util.trace("Serious error : $e")
                            }
                        }

                        Status.ERROR -> {
                            CanvasGroupDiscussionCreatePostActivity.hideProgressBar()
                            DialogUtils.showGenericErrorDialog(CanvasGroupDiscussionCreatePostActivity)
                        }

                        else -> Unit
                    }
                }
            }

            else -> {
                val CanvasMessageDetailsActivity = target as CanvasMessageDetailsActivity
                // Here a null value is tolerated. A null data payload still takes the SUCCESS
                // path.
                t as Resource<*>?
                if (t != null) {
                    when (t.status) {
                        Status.LOADING -> {
                            CanvasMessageDetailsActivity.dataBindingMessageDetails.centerProgressBarMessages.root.visibility =
                                View.VISIBLE
                        }

                        Status.SUCCESS -> try {
                            CanvasMessageDetailsActivity.dataBindingMessageDetails.centerProgressBarMessages.root.visibility =
                                View.GONE
                            val responseBean = t.data as CanvasMessagesMarkAsUnreadResponseBean?
                            val resultIntent = Intent()
                            resultIntent.putExtra(Constants.SNAKEBAR_MESSAGE, CanvasMessageDetailsActivity.successMsg)
                            resultIntent.putExtra(Constants.SNAKEBAR_MESSAGE_DURATION, CanvasMessageDetailsActivity.snakeDuration)
                            CanvasMessageDetailsActivity.setResult(Activity.RESULT_OK, resultIntent)
                            // finish() runs before the log line, so the response is logged after
                            // the screen has begun finishing.
                            CanvasMessageDetailsActivity.finish()
                            Log.d("Mark As Unread Response:", responseBean.toString())
                        } catch (e: Throwable) {
                            e.printStackTrace()
                        }

                        Status.ERROR -> {
                            CanvasMessageDetailsActivity.dataBindingMessageDetails.centerProgressBarMessages.root.visibility =
                                View.GONE
                        }

                        else -> Unit
                    }
                }
            }
        }
    }
}
