/*
 * Reacts to a LiveData emission in one of two ways, chosen by the type code. With type 0 the
 * stored object is treated as a one-argument function and receives the raw emission. Any other
 * type expects a Resource of recipients for the reply-message screen. For those, the Resource
 * status drives the screen's progress indicator, its recipient suggestion field and its error
 * dialog.
 */
package app.listeners

import android.util.Log
import androidx.lifecycle.Observer
import com.mindorks.framework.mvvm.utils.Resource
import edu.fenvefen.mobile.android.R
import edu.fenvefen.mobile.android.adapters.RecipientAdapter
import edu.fenvefen.mobile.android.repository.model.CanvasFindRecipientsBean
import edu.fenvefen.mobile.android.ui.CanvasReplyMessageActivity
import edu.fenvefen.mobile.android.ui.LoadRecipientTokenListener
import edu.fenvefen.mobile.android.utils.DialogUtils
import edu.fenvefen.mobile.android.utils.Status
import edu.fenvefen.mobile.android.utils.Util

class RecipientMessageObserver(val activity: Any?, val type: Int) : Observer<Any> {
    override fun onChanged(resource: Any?) {
        when (this.type) {
            0 -> {
                // The stored object must implement Function1, or this cast throws
                // ClassCastException.
                val getMessagePosition = this.activity as Function1<Any?, Unit>
                getMessagePosition.invoke(resource)
            }
            else -> {
                val replyMessageActivityInstance: CanvasReplyMessageActivity = this.activity as CanvasReplyMessageActivity
                val recipientsListRoot = resource as Resource<*>
                val defaultRecipientAdapter: RecipientAdapter
                // Null data drops only a SUCCESS emission; LOADING and ERROR are handled without data.
                val responseData = recipientsListRoot.data as CanvasFindRecipientsBean?
                if(responseData != null || recipientsListRoot.status != Status.SUCCESS) {

                    when (recipientsListRoot.status) {
                        Status.LOADING -> {
                            replyMessageActivityInstance.showProgress()
                        }
                        Status.SUCCESS -> {


                            replyMessageActivityInstance.hideProgress()


                            // Each SUCCESS emission builds a new adapter over the returned
                            // recipients, with text_view_layout used for each row.
                            defaultRecipientAdapter =
                                RecipientAdapter(
                                    replyMessageActivityInstance,
                                    R.layout.text_view_layout,
                                    responseData!!
                                )

                            replyMessageActivityInstance.dataBindingReplyMessage.recipientCompletionView.setAdapter(
                                defaultRecipientAdapter
                            )

                            // A threshold of 1 starts suggestions after a single typed character.
                            replyMessageActivityInstance.dataBindingReplyMessage.recipientCompletionView.threshold =
                                1
                            // The chosen-recipient list is reset on every SUCCESS, so a repeated
                            // emission discards any recipients picked before it.
                            replyMessageActivityInstance.recipients =
                                ArrayList();

                            replyMessageActivityInstance.dataBindingReplyMessage.recipientCompletionView.setTokenListener(
                                LoadRecipientTokenListener(replyMessageActivityInstance)
                            )



                            // Prefills the field with the name being replied to. The text is replaced in
                            // place: setText would swap in a new Editable without the token view's span
                            // watcher, and a recipient picked later would never reach the token listener.
                            val recipientText = replyMessageActivityInstance.dataBindingReplyMessage.recipientCompletionView.text
                            recipientText.replace(0, recipientText.length, replyMessageActivityInstance.replyName)

                            // Logging is wrapped so that a failure while turning the response into
                            // text is traced instead of escaping the observer.
                            try {
                                Log.d("Create message Response:", responseData.toString())
                            } catch (e: Throwable) {
                                Util.trace("Serious error : $e")
                            }
                        }
                        Status.ERROR -> {

                            // On ERROR the progress indicator is hidden before the generic error
                            // dialog appears; the field and adapter are left as they were.
                            replyMessageActivityInstance.hideProgress()



                            DialogUtils.showGenericErrorDialog(replyMessageActivityInstance)

                        }
                    }
                }
            }
        }
    }
}
