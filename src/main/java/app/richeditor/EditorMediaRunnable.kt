/*
 * Runnable with two jobs chosen by kind: finishing an image load into a view, or inserting
 * uploaded media into a CanvasEditReplyPostActivity's rich editor. The untyped fields target,
 * payload and extra are cast according to kind, so the caller must pair them with the matching
 * kind or the casts throw.
 */
package app.richeditor

import android.graphics.drawable.Drawable
import android.widget.ImageView
import edu.fenvefen.mobile.android.ui.CanvasEditReplyPostActivity
import edu.fenvefen.mobile.android.utils.Constants
import jp.wasabeef.richeditor.RichEditor
import org.json.JSONObject

class EditorMediaRunnable(val target: Any, val payload: Any?, val extra: Any?, val kind: Int) :
    Runnable {

    override fun run() {
        // kind 0 hands a loaded drawable to its view; any other kind inserts uploaded media into the editor
        when (kind) {
            0 -> {
                val load = target as ImageLoadTask
                val bitmap = payload as Drawable?
                val imageView = extra as ImageView?
                var success = false
                if (!load.asyncTask.isCancelled) {
                    val target = load.viewRef.get()
                    // Cancellation is checked again just before drawing; the drawable goes to the
                    // load's handler as an ImageDrawRunnable.
                    if (bitmap != null && target != null && !load.asyncTask.isCancelled) {
                        load.handler.post(ImageDrawRunnable(load, bitmap, target))
                        success = true
                    }
                    // finishLoad runs with success false when the drawable or view is missing, but
                    // is skipped entirely if the load was already cancelled.
                    load.finishLoad(imageView, success)
                }
            }
            else -> {
                val activity = target as CanvasEditReplyPostActivity
                val json = payload as JSONObject
                val localValue = extra as String
                activity.hideProgress()
                // Each upload flag is checked separately and cleared after its insert, so
                // rerunning this inserts nothing again.
                if (activity.uploadImage) {
                    activity.richEditor!!.insertImage(json.getString(Constants.THUMB_NAIL_IMAGE_URL), localValue, 200)
                    activity.uploadImage = false
                }
                if (activity.uploadAudio) {
                    activity.richEditor!!.insertAudio(json.getString(Constants.THUMB_NAIL_IMAGE_URL))
                    activity.uploadAudio = false
                }
                if (activity.uploadVideo) {
                    activity.richEditor!!.insertVideo(json.getString(Constants.THUMB_NAIL_IMAGE_URL), 360)
                    activity.uploadVideo = false
                }
            }
        }
    }
}
