package edu.fenvefen.mobile.android.utils

import android.content.Context
import android.net.Uri
import android.provider.OpenableColumns
import android.util.Log
import java.io.File
import java.io.FileOutputStream
import java.io.InputStream
import kotlin.math.min

class URIPathHelper {

    /**
     * Copies the content behind uri into filesDir under its display name and returns the copy's
     * path.
     */
    fun getPath(context: Context, uri: Uri): String? {
        val returnCursor = context.contentResolver.query(uri, null, null, null, null)
            /*
             * Get the column indexes of the data in the Cursor,
             *     * move to the first row in the Cursor and get the data.
             * */
      val  nameIndex =  returnCursor!!.getColumnIndex(OpenableColumns.DISPLAY_NAME)
       val sizeIndex =  returnCursor.getColumnIndex(OpenableColumns.SIZE)
        returnCursor.moveToFirst()
        val fileName = returnCursor.getString(nameIndex)
        val fileSize = returnCursor.getLong(sizeIndex).toString()
        returnCursor.close()
        // File(fileName).name keeps only the last path segment, so the copy stays inside filesDir.
        val file = File(context.filesDir, File(fileName).name)
        var inputStream: InputStream? = null
        var outputStream: FileOutputStream? = null
        try {
            inputStream = context.contentResolver.openInputStream(uri)
            outputStream = FileOutputStream(file)
            var read = 0
            val maxBufferSize = 3 * 1024 * 1024
            val bytesAvailable: Int = inputStream?.available() ?: 0
            // available() sizes the buffer, capped at 3 * 1024 * 1024 = 3,145,728 bytes; a default size is used when it reports 0.
            val bufferSize = if (bytesAvailable > 0) min(bytesAvailable, maxBufferSize) else DEFAULT_BUFFER_SIZE
            val buffers = ByteArray(bufferSize)
            while (inputStream?.read(buffers).also { if (it != null) read = it } != -1) {
                outputStream.write(buffers, 0, read)
            }
            Log.e("File Size", "Size " + file.length())
            inputStream?.close()
            outputStream.close()
            Log.e("File Path", "Path " + file.path)
        } catch (e: java.lang.Exception) {
            Log.e("Exception", e.message, e)
            return null
        } finally {
            inputStream?.close()
            outputStream?.close()
        }
        // The path is returned only when copying succeeded.
        return file.path
    }
}
