/*
 * Applies the response to a finished upload inside the post editor, after first hiding the
 * progress bar. Each pending flag inserts one media element using the same JSON object and is then
 * cleared. If more than one flag is set, the inserts happen in the order image, audio, then video.
 * getString throws JSONException when a required key is missing.
 */
package app.listeners

import edu.fenvefen.mobile.android.ui.CanvasCreatePostActivity
import edu.fenvefen.mobile.android.utils.Constants
import org.json.JSONObject

class ImageInsertRunnable(@JvmField val activity: CanvasCreatePostActivity, @JvmField val jsonObject: JSONObject, @JvmField val uploadedFileName: String
) : Runnable {
    override fun run() {
        activity.let {
            it.hideProgressBar()
            if (it.imageInsertPending) {
                // The thumbnail URL is used unless it reads as the text "null", in which case the
                // plain "url" field is inserted instead.
                if ("null" != jsonObject.getString(Constants.THUMB_NAIL_IMAGE_URL)) {
                    it.richEditor!!.insertImage(jsonObject.getString(Constants.THUMB_NAIL_IMAGE_URL), "$uploadedFileName", 250)
                } else {
                    it.richEditor!!.insertImage(jsonObject.getString("url"), "$uploadedFileName", 250)
                }
                it.imageInsertPending = false
            }
            if (it.audioInsertPending) {
                it.richEditor!!.insertAudio(jsonObject.getString(Constants.VIDEO_URL))
                it.audioInsertPending = false
            }
            if (it.videoInsertPending) {
                it.richEditor!!.insertVideo(jsonObject.getString(Constants.VIDEO_URL), 360)
                it.videoInsertPending = false
            }
        }
    }
}
