/*
 * Runs once an upload finishes: it hides the progress view and inserts the URL from the JSON into
 * the rich editor. The URL goes in as an image, audio or video according to the activity's pending
 * flags, and each flag it handles is cleared.
 */
package app.listeners

import edu.fenvefen.mobile.android.ui.CanvasCreatePostActivityGroupDiscussion
import edu.fenvefen.mobile.android.utils.Constants
import org.json.JSONObject

class InsertMediaRunnable(private val activity: CanvasCreatePostActivityGroupDiscussion, private val jsonObject: JSONObject, private val uploadedFileName: String) : Runnable {
    override fun run() {
        activity.hideProgress()
        if (activity.uploadImage) {
            // getString throws if the JSON lacks THUMB_NAIL_IMAGE_URL, leaving the flag set.
            activity.richEditor!!.insertImage(jsonObject.getString(Constants.THUMB_NAIL_IMAGE_URL), uploadedFileName, 200)
            activity.uploadImage = false
        }
        if (activity.uploadAudio) {
            activity.richEditor!!.insertAudio(jsonObject.getString(Constants.THUMB_NAIL_IMAGE_URL))
            activity.uploadAudio = false
        }
        if (activity.uploadVideo) {
            activity.richEditor!!.insertVideo(jsonObject.getString(Constants.THUMB_NAIL_IMAGE_URL), 360)
            activity.uploadVideo = false
        }
    }
}
