package edu.fenvefen.mobile.android.app

import android.app.Service
import android.content.Intent
import android.os.IBinder

/**
 * Started by the splash after the device root check passed. It holds no work of its own: it is a
 * plain started service that ends itself at once, so a failed or repeated start costs nothing.
 */
class ProtectorService : Service() {

    override fun onBind(intent: Intent?): IBinder? = null

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        stopSelf(startId)
        return START_NOT_STICKY
    }
}
