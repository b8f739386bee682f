/*
 * Lists a course's Canvas modules. onCreate reads the token and course id, builds the Bearer
 * header, sets up the toolbar and swipe-to-refresh, and loads modules if the device is online,
 * otherwise it shows the offline layout. loadModules asks CanvasViewModel for modules with "items"
 * and "content_details" and hands the result to ScreenResourceObserver. onResume registers a
 * connectivity receiver and loads again, and onPause unregisters it. canvasAuthToken and courseId
 * are read by CanvasModuleEventListener when a module is clicked.
 */
package edu.fenvefen.mobile.android.ui

import android.content.IntentFilter
import android.net.ConnectivityManager
import android.os.Bundle
import android.view.View

import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager

import app.listeners.DispatchingClickListener
import app.listeners.ScreenResourceObserver

import edu.fenvefen.mobile.android.R
import edu.fenvefen.mobile.android.adapters.ModuleListAdapter
import edu.fenvefen.mobile.android.api.RetrofitClientCanvasLMS
import edu.fenvefen.mobile.android.databinding.ActivityModulesCanvasBinding
import edu.fenvefen.mobile.android.utils.ConnectivityReceiver
import edu.fenvefen.mobile.android.utils.Constants
import edu.fenvefen.mobile.android.utils.Util
import edu.fenvefen.mobile.android.viewmodel.CanvasViewModel
import edu.fenvefen.mobile.android.viewmodel.ViewModelFactory

class CanvasModulesActivity : MenuActivity(), ConnectivityReceiver.ConnectivityReceiverListener {
    lateinit var dataBindingModules: ActivityModulesCanvasBinding
    var adapter: ModuleListAdapter? = null
    /**
     * Exposed as a plain field; CanvasModuleEventListener reads it to forward the token.
     */
    @JvmField
    var canvasAuthToken: String? = null
    var bearerAuthToken: String? = null
    var courseId: String? = null
    private lateinit var connectivityReceiver: ConnectivityReceiver

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        dataBindingModules = putContentView(R.layout.activity_modules_canvas, true)
        canvasAuthToken = intent.extras?.getString(Constants.CANVAS_AUTH_TOKEN)
        // A Kotlin template of a null token yields the text "Bearer null" rather than failing.
        bearerAuthToken = "Bearer $canvasAuthToken"
        // Defaulting to "" keeps the courseId!! in loadModules from throwing after onCreate.
        courseId = intent.getStringExtra(Constants.COURSE_ID) ?: ""
        dataBindingModules.modulesToolbar.genericTitleTxt.text = getString(R.string.modules)
        dataBindingModules.modulesToolbar.backHeaderTxt.text = this.getString(R.string.course_menu)
        dataBindingModules.modulesToolbar.backButtonLayout.contentDescription =
            "${this.getString(R.string.ada_back_button)}${
                this.getString(
                    R.string.back
                )
            }"
        dataBindingModules.modulesToolbar.backButtonLayout.setOnClickListener(
            DispatchingClickListener(
                this,
                8
            )
        )
        // onResume runs after onCreate and also calls loadModules, so when offline this branch
        // only decides which banner shows; the request is still made from onResume.
        if (Util.isDeviceOnline(this)) {
            loadModules()
        } else {
            dataBindingModules.networkLayoutOnScreen.root.visibility = View.VISIBLE
            dataBindingModules.networkLayout.root.visibility = View.GONE
        }
        val color = ContextCompat.getColor(this, R.color.checkBoxColor)
        dataBindingModules.modulesListSwipeToRefresh.setColorSchemeColors(color)
        dataBindingModules.modulesListSwipeToRefresh.setOnRefreshListener {
            loadModules()
        }
    }

    public override fun onResume() {
        super.onResume()
        ConnectivityReceiver.connectivityReceiverListener = this
        // The receiver gets the in-layout network banner, unlike the onScreen banner shown by
        // onCreate.
        connectivityReceiver = ConnectivityReceiver(dataBindingModules.networkLayout.root)
        val intentFilter = IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION)
        registerReceiver(connectivityReceiver, intentFilter)
        loadModules()
    }

    private fun loadModules() {
        // A new LinearLayoutManager replaces the old one on every load, including each swipe
        // refresh and reconnect.
        dataBindingModules.modulesListView.layoutManager = LinearLayoutManager(this)
        // The same CanvasViewModel instance is returned across calls within this activity; each
        // call observes the returned data with a new ScreenResourceObserver bound to this
        // activity's lifecycle.
        ViewModelProvider(
            this,
            ViewModelFactory(RetrofitClientCanvasLMS.getAPIService(), application)
        )[CanvasViewModel::class.java].getModuleListCanvasAPI(
            bearerAuthToken!!,
            courseId!!,
            "items",
            "content_details"
        ).observe(this, ScreenResourceObserver(this, 3))
    }

    override fun onBackPressed() {
        finish()
    }

    override fun onNetworkConnectionChanged(isConnected: Boolean) {
        // Reloads only when connected and a failure was flagged; any other event sets the flag.
        // Example: connected with flag null sets the flag to true without reloading; the next
        // connected event then clears it and reloads.
        if (isConnected && isNetworkFailedDueToConnectivity() != null && isNetworkFailedDueToConnectivity() == true) {
            setNetworkFailedDueToConnectivity(null)
            loadModules()
        } else setNetworkFailedDueToConnectivity(true)
    }

    public override fun onPause() {
        super.onPause()
        // The isInitialized check avoids touching the lateinit receiver if pause comes before the
        // first onResume.
        if (this::connectivityReceiver.isInitialized) {
            unregisterReceiver(connectivityReceiver)
            ConnectivityReceiver.connectivityReceiverListener = null
        }
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
