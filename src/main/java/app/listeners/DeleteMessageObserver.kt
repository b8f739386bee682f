/*
 * Handles state updates of a conversation delete request for CanvasMessageDetailsActivity. LOADING
 * shows the center progress bar and ERROR hides it. SUCCESS hides it and then, depending on count,
 * either reloads the message details or closes the screen with a result.
 */
package app.listeners

import android.app.Activity
import android.content.Intent
import android.util.Log
import android.view.View

import androidx.lifecycle.Observer

import com.mindorks.framework.mvvm.utils.Resource

import edu.fenvefen.mobile.android.repository.model.CanvasDeleteConversationResponse
import edu.fenvefen.mobile.android.ui.CanvasMessageDetailsActivity
import edu.fenvefen.mobile.android.utils.Constants
import edu.fenvefen.mobile.android.utils.Status

class DeleteMessageObserver(private val activity: CanvasMessageDetailsActivity, private val count: Int?) : Observer<Any?> {
    override fun onChanged(o: Any?) = with(activity) {
        // The cast sits outside the try, so a value that is not a Resource throws
        // ClassCastException here; a null value is ignored.
        val response = o as Resource<*>?
        if (response != null) {
            when (response.status) {
                Status.SUCCESS -> {
                    try {
                        dataBindingMessageDetails.centerProgressBarMessages.root.visibility = View.GONE
                        val deleteConversationResponse = response.data as CanvasDeleteConversationResponse?
                        if (count != null) {
                            // With count 3 the details are reloaded in place. With count 1, 0 or
                            // below, the activity finishes and passes successMsg and snakeDuration
                            // back to its caller. With a null count neither happens.
                            if (count > 1) {
                                loadMessageDetails()
                            } else {
                                val intent = Intent()
                                intent.putExtra(Constants.SNAKEBAR_MESSAGE, successMsg)
                                intent.putExtra(Constants.SNAKEBAR_MESSAGE_DURATION, snakeDuration)
                                setResult(Activity.RESULT_OK, intent)
                                finish()
                            }
                        }
                        // Logged after either path, even after finish(), which does not end this
                        // method.
                        Log.d("Delete Message Response:", deleteConversationResponse.toString())
                    } catch (t: Throwable) {
                        t.printStackTrace()
                    }
                }
                Status.ERROR -> dataBindingMessageDetails.centerProgressBarMessages.root.visibility = View.GONE
                Status.LOADING -> dataBindingMessageDetails.centerProgressBarMessages.root.visibility = View.VISIBLE
                else -> {

                }
            }
        }
    }

}
