/*
 * An observer whose behaviour is chosen by an integer type. Type 0 treats the held object as a
 * one-argument function and forwards each value to it. Any other type treats it as the in-app
 * notifications screen and the value as a Resource, toggling the progress bar by status and, on
 * success, storing the template and its alert text.
 */
package app.listeners

import android.view.View
import android.widget.ProgressBar
import androidx.lifecycle.Observer
import com.mindorks.framework.mvvm.utils.Resource
import edu.fenvefen.mobile.android.R
import edu.fenvefen.mobile.android.repository.model.AirshipTemplatesBean
import edu.fenvefen.mobile.android.ui.InappNotificationsListActivity
import edu.fenvefen.mobile.android.utils.Preferences
import edu.fenvefen.mobile.android.utils.Status

class ResultObserver(private val activity: Any, private val type: Int): Observer<Any?> {
    override fun onChanged(value: Any?) {
        when(type) {
            0 -> {
                // The cast fails if the held object is not a function, and the value is passed
                // through unchanged.
                @Suppress("UNCHECKED_CAST")
                val action = activity as (Any?) -> Any?
                action.invoke(value)
            }

            else -> {
                val a = activity as InappNotificationsListActivity
                // A null value makes this cast throw, since the target type is non-null.
                val resource = value as Resource<*>
                val data: AirshipTemplatesBean? = resource.data as AirshipTemplatesBean?
                when (resource.status) {
                    Status.LOADING ->
                        a.findViewById<ProgressBar>(R.id.progress_bar).visibility = View.VISIBLE

                    Status.SUCCESS -> {
                        a.findViewById<ProgressBar>(R.id.progress_bar).visibility = View.GONE
                        a.apply {
                            templateResponse = data
                            alertMessage =
                                templateResponse?.template?.push?.inApp?.alert
                            // Null or empty alert text skips both the preference write and the
                            // adapter set-up, though the template is still stored.
                            if (alertMessage?.isNotEmpty() == true) {
                                // The key is the template id as text, so a missing id is stored
                                // under the key "null".
                                Preferences.setTemplateValue(
                                    templateResponse?.template?.id.toString(),
                                    alertMessage ?: ""
                                )
                                // The adapter is built only when the screen has set this flag.
                                if (callInitAdapter)
                                    initAdapter()
                            }
                        }
                    }

                    // On error only the progress bar is hidden; an earlier template and alert are
                    // left as they were.
                    Status.ERROR ->
                        a.findViewById<ProgressBar>(R.id.progress_bar).visibility = View.GONE

                    else -> {}
                }
            }
        }
    }

}
