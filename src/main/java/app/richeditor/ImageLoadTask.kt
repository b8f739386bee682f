package app.richeditor

import android.graphics.drawable.Drawable
import android.os.AsyncTask
import android.os.Handler
import android.widget.ImageView

import java.lang.ref.WeakReference

/**
 * An image being loaded into a view for the editor: the background task, the view (held weakly,
 * it may be gone when the image arrives) and the handler the drawing is posted to.
 */
@Suppress("DEPRECATION")
class ImageLoadTask(val asyncTask: AsyncTask<*, *, *>, imageView: ImageView, val handler: Handler) {
    val viewRef: WeakReference<ImageView> = WeakReference(imageView)

    /** Ends the load; a view whose image could not be drawn is cleared. */
    fun finishLoad(imageView: ImageView?, success: Boolean) {
        if (!success) {
            imageView?.setImageDrawable(null)
        }
    }
}

/** Draws a loaded image into its view, unless the load was cancelled meanwhile. */
class ImageDrawRunnable(private val load: ImageLoadTask, private val drawable: Drawable, private val imageView: ImageView) : Runnable {
    @Suppress("DEPRECATION")
    override fun run() {
        if (!load.asyncTask.isCancelled) {
            imageView.setImageDrawable(drawable)
        }
    }
}
