/*
 * Hides the progress bar and inserts an uploaded image into the post editor, using the thumbnail
 * URL from the upload response JSON.
 */
package app.listeners

import edu.fenvefen.mobile.android.ui.CanvasGroupDiscussionCreatePostActivity
import edu.fenvefen.mobile.android.utils.Constants
import org.json.JSONObject

class InsertImageRunnable(val activity : CanvasGroupDiscussionCreatePostActivity, val jsonObject: JSONObject, val uploadedFileName: String) :
    Runnable {

     override fun run() {
        val b = activity
        val defaultState = CanvasGroupDiscussionCreatePostActivity.DEFAULT_STATE
        b.hideProgressBar()
            // getString throws JSONException if the thumbnail key is absent, and a null editor
            // throws at the !!.
            b.editor!!.insertImage(
                jsonObject.getString(Constants.THUMB_NAIL_IMAGE_URL),
                uploadedFileName,
                250
            )
    }

}
