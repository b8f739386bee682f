/*
 * Checks whether the device looks rooted and whether permissions are granted. Root detection first
 * checks the build tags for test-keys, then runs a which lookup for su through ExecShell, treating
 * any output line as a hit and a failed start as a miss.
 */
package edu.fenvefen.mobile.android.utils

import android.content.Context
import android.content.pm.PackageManager
import android.os.Build

import androidx.core.content.ContextCompat

import java.io.BufferedReader
import java.io.BufferedWriter
import java.io.InputStreamReader
import java.io.OutputStreamWriter

object DeviceUtils {
    enum class SHELL_CMD constructor(var command: Array<String>){
        check_su_binary(arrayOf("/system/xbin/which", "su"));
    }

    class ExecShell {
        /**
         * Returns null if the process cannot start, otherwise the lines of its standard output; a
         * read error is printed and the lines read so far are returned, and the streams and
         * process are released in every case.
         */
        fun executeCommand(shellCmd: SHELL_CMD): ArrayList<String>? {
            var line: String? = null
            val fullResponse: ArrayList<String> = ArrayList()
            var localProcess: Process? = null
            try {
                localProcess = Runtime.getRuntime().exec(shellCmd.command)
            } catch (e: Exception) {
                return null
            }
            val localWriter = BufferedWriter(OutputStreamWriter(localProcess?.outputStream))
            val localReader = BufferedReader(InputStreamReader(localProcess?.inputStream))
            try {
                while ({ line = localReader.readLine(); line}() != null) {
                    fullResponse.add(line!!)
                }

            } catch (ex: Exception) {
                ex.printStackTrace()
            } finally {
                try { localWriter.close() } catch (e: Exception) {}
                try { localReader.close() } catch (e: Exception) {}
                localProcess?.destroy()
            }

            return fullResponse
        }
    }

    fun isDeviceRooted(context: Context?): Boolean {
        val buildTags: String? = Build.TAGS;
        if (buildTags != null && buildTags.contains("test-keys")) {
            return true;
        }

        val shell = ExecShell()
        return shell?.executeCommand(SHELL_CMD.check_su_binary)?.isNotEmpty() == true;
    }

    fun hasPermission(ctx: Context?, vararg permissions: String?): Boolean {
        // An empty permission list returns true, and a null context or permission name throws.
        return permissions.none { PackageManager.PERMISSION_GRANTED != ContextCompat.checkSelfPermission(ctx!!, it!!) }
    }
}
