/*
 * A Runnable that, when run, hides the activity's progress indicator and then inserts an image
 * into its rich editor. It uses the thumbnail URL from the JSON object and the uploaded file name.
 * A missing key throws JSONException, and a null richEditor throws NullPointerException.
 */
package app.listeners

import edu.fenvefen.mobile.android.ui.CanvasCreatePostFacultyActivity
import edu.fenvefen.mobile.android.utils.Constants

import org.json.JSONObject

class ImageInsertTask(
    private val activity: CanvasCreatePostFacultyActivity,
    private val jsonObject: JSONObject,
    private val uploadedFileName: String
) : Runnable {

    override fun run() {
        activity.hideProgress()
        activity.richEditor!!
            .insertImage(
                jsonObject.getString(Constants.THUMB_NAIL_IMAGE_URL),
                uploadedFileName, 250
            )
    }
}
