/*
 * Opens a Canvas session link outside the app. The activity reads an auth token and a target URL
 * from its launch extras and asks CanvasViewModel for a login session for that URL. On success it
 * shows a confirmation popup, then hands the returned session URL to an external browser through
 * an ACTION_VIEW intent. The screen closes itself when the user confirms or cancels, or when the
 * session response can't be read. Without the URL extra, no request is made and the activity stays
 * open.
 */
package edu.fenvefen.mobile.android.ui

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Log

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider

import edu.fenvefen.mobile.android.R
import edu.fenvefen.mobile.android.interfaces.EventListener
import edu.fenvefen.mobile.android.repository.model.CanvasSessionTokenBean
import edu.fenvefen.mobile.android.api.RetrofitClientCanvasLMS
import edu.fenvefen.mobile.android.utils.Constants
import edu.fenvefen.mobile.android.utils.Status
import edu.fenvefen.mobile.android.utils.Util
import edu.fenvefen.mobile.android.viewmodel.CanvasViewModel
import edu.fenvefen.mobile.android.viewmodel.ViewModelFactory

class CanvasExternalBrowserPerformerActivity : AppCompatActivity() {
    var context: Context? = null
    private var authToken: String? = null
    var bearerAuthToken: String? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_canvas_external_browser)
        authToken = intent.extras?.getString(Constants.CANVAS_AUTH_TOKEN)
        // If the token extra is missing, authToken is null and the header becomes "Bearer null",
        // so the !! on the request below never throws.
        bearerAuthToken = "Bearer $authToken"
        // Passing 0 for both enter and exit animations disables the transition into this screen.
        overridePendingTransition(NO_ANIMATION, NO_ANIMATION)
        context = this@CanvasExternalBrowserPerformerActivity
        if (intent.extras !== null){
            val urlFromPushNotification = intent.extras!!.getString(Constants.URL_FOR_IN_APP)
            if (urlFromPushNotification != null)
            {
                val factory = ViewModelFactory(RetrofitClientCanvasLMS.getAPIService(),application)
                val viewModel = ViewModelProvider(this,factory).get(CanvasViewModel::class.java)
                // The returned LiveData is observed with this activity as lifecycle owner, so
                // updates stop once it is destroyed.
                val myResponse = viewModel.getLoginSessionAPI(bearerAuthToken!!,urlFromPushNotification)
                myResponse.observe(this, Observer { resource ->
                    resource?.let {
                        // Only SUCCESS is handled. Any other status is ignored and leaves the
                        // screen open.
                        when (it.status) {
                            Status.SUCCESS -> {
                                // Handle success
                                try {
                                    // The !! throws when the response has no data or no session
                                    // URL. The catch below then closes this screen, since no
                                    // browser can be opened.
                                    val sessionTokenUrl = (resource.data as CanvasSessionTokenBean?)?.sessionUrl!!
                                    openInExternalBrowser(sessionTokenUrl)
                                    Log.d("LMS Response:SessionTokenUrl:", "session url received")
                                } catch (e: Throwable) {
                                    e.printStackTrace()
                                    finish()
                                }
                            }
                            else -> {
                            }
                        }
                    }
                })
            }

        }

    }

    /**
     * Only confirm and cancel close the activity. The update and cancleUpdate overrides just call
     * the interface defaults.
     */
    private fun openInExternalBrowser(url: String) {
        Util.openBrowserWithConfirmationPopupNew(
            this,
            object : EventListener {
                override fun confirm() {
                    super.confirm()
                    val intent = Intent(Intent.ACTION_VIEW)
                    intent.data = Uri.parse(url)
                    // The browser is started before finish(), so the launch comes from an activity
                    // that is still running.
                    this@CanvasExternalBrowserPerformerActivity.startActivity(intent)
                    this@CanvasExternalBrowserPerformerActivity.finish()
                }

                override fun update() {
                    super.update()
                }

                override fun cancel() {
                    super.cancel()
                    this@CanvasExternalBrowserPerformerActivity.finish()
                }

                override fun cancleUpdate() {
                    super.cancleUpdate()
                }
            })
    }

    companion object {
        private const val NO_ANIMATION = 0
    }
}
