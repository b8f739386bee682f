package edu.fenvefen.mobile.android.utils

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Handler
import android.os.Looper
import android.util.LruCache
import android.widget.ImageView
import java.io.File
import java.io.FileOutputStream
import java.net.HttpURLConnection
import java.net.URL
import java.util.Collections
import java.util.WeakHashMap
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/**
 * Loads profile pictures (avatars, instructor logos) from their URLs into image views: from
 * memory, else from the file cache (FileCache "Data" folder), else over the network, decoding on a
 * worker thread and setting the picture on the main thread. A view that was given another URL in
 * the meantime (recycled list rows) keeps its newer picture.
 */
class PictureLoader(context: Context) {

    private val fileCache = FileCache()
    private val memoryCache = LruCache<String, Bitmap>(MEMORY_CACHE_ENTRIES)
    private val requestedUrls: MutableMap<ImageView, String> = Collections.synchronizedMap(WeakHashMap())
    private val mainHandler = Handler(Looper.getMainLooper())

    init {
        fileCache.init(context)
    }

    fun displayImage(url: String?, imageView: ImageView?) {
        if (url.isNullOrBlank() || imageView == null) {
            return
        }
        requestedUrls[imageView] = url
        val cached = memoryCache.get(url)
        if (cached != null) {
            imageView.setImageBitmap(cached)
            return
        }
        executor.execute {
            val bitmap = loadBitmap(url) ?: return@execute
            memoryCache.put(url, bitmap)
            mainHandler.post {
                if (requestedUrls[imageView] == url) {
                    imageView.setImageBitmap(bitmap)
                }
            }
        }
    }

    /** Forgets every picture held in memory and in the file cache. */
    fun clearCache() {
        memoryCache.evictAll()
        fileCache.clear()
    }

    private fun loadBitmap(url: String): Bitmap? {
        val file = fileCache.getFile(url) ?: return null
        decode(file)?.let { return it }
        return try {
            val connection = URL(url).openConnection() as HttpURLConnection
            connection.connectTimeout = TIMEOUT_MILLIS
            connection.readTimeout = TIMEOUT_MILLIS
            connection.instanceFollowRedirects = true
            try {
                connection.inputStream.use { input ->
                    FileOutputStream(file).use { output -> input.copyTo(output) }
                }
            } catch (e: Exception) {
                file.delete()
                throw e
            } finally {
                connection.disconnect()
            }
            decode(file)
        } catch (e: Exception) {
            Util.trace("PictureLoader", "picture not loaded from $url: $e")
            null
        }
    }

    /** The picture in [file], scaled down by powers of two to about [REQUIRED_SIZE] pixels; null if none. */
    private fun decode(file: File): Bitmap? {
        if (!file.exists() || file.length() == 0L) {
            return null
        }
        val bounds = BitmapFactory.Options()
        bounds.inJustDecodeBounds = true
        BitmapFactory.decodeFile(file.path, bounds)
        var scale = 1
        while (bounds.outWidth / scale / 2 >= REQUIRED_SIZE && bounds.outHeight / scale / 2 >= REQUIRED_SIZE) {
            scale *= 2
        }
        val options = BitmapFactory.Options()
        options.inSampleSize = scale
        return BitmapFactory.decodeFile(file.path, options)
    }

    companion object {
        private const val MEMORY_CACHE_ENTRIES = 50
        private const val REQUIRED_SIZE = 140
        private const val TIMEOUT_MILLIS = 30000
        private val executor: ExecutorService = Executors.newFixedThreadPool(3)
    }
}
