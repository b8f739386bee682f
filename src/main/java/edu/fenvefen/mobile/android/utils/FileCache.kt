/*
 * Maps URLs to files inside a subfolder of the app's cache directory. init selects a Data
 * subfolder and initPrivate a Private one, each creating any missing level, and getFile then names
 * a file after the URL's hash code. clear needs one of the init methods to have run first, because
 * it dereferences cacheDirectory.
 */
package edu.fenvefen.mobile.android.utils

import android.content.Context
import java.io.File

class FileCache {

    var cacheDirectory: File? = null
        private set

    fun init(context: Context) {
        cacheDirectory = context.cacheDir
        if (!cacheDirectory!!.exists()) {
            cacheDirectory!!.mkdirs()
        }

        val discussionCacheDir = File(cacheDirectory, "Data")
        if (!discussionCacheDir.exists()) {
            discussionCacheDir.mkdir()
        }
        cacheDirectory = discussionCacheDir
    }

    fun initPrivate(context: Context) {
        cacheDirectory = context.cacheDir
        if (!cacheDirectory!!.exists()) {
            cacheDirectory!!.mkdirs()
        }

        val discussionCacheDir = File(cacheDirectory, "Private")
        if (!discussionCacheDir.exists()) {
            discussionCacheDir.mkdir()
        }
        cacheDirectory = discussionCacheDir
    }

    fun getFile(url: String): File? {
        // URLs with equal hash codes map to the same file, and a negative hash gives a name such
        // as -12345.
        val filename = url.hashCode().toString()
        return File(cacheDirectory, filename)
    }

    fun clear() {
        // Returns quietly when the directory cannot be listed. Only direct children are deleted,
        // and File.delete leaves non-empty subfolders in place.
        val files = cacheDirectory!!.listFiles() ?: return
        for (f in files) {
            f.delete()
        }
    }
}
