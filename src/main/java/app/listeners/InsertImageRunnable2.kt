package app.listeners

import edu.fenvefen.mobile.android.ui.CanvasGroupDiscussionCreatePostFacultyActivity
import edu.fenvefen.mobile.android.utils.Constants
import org.json.JSONObject

class InsertImageRunnable2(val activity: CanvasGroupDiscussionCreatePostFacultyActivity,
                           val jsonObject: JSONObject, val uploadedFileName: String) : Runnable {
    override fun run() {
        activity.hideProgressBar()
        // editor must be set before this runs or the !! throws; 250 is passed to insertImage
        // unchanged.
        activity.editor!!.insertImage(jsonObject.getString(Constants.THUMB_NAIL_IMAGE_URL), uploadedFileName, 250)
    }
}
