package edu.fenvefen.mobile.android.ui

import android.content.IntentFilter
import android.net.ConnectivityManager
import android.os.Bundle
import android.view.View

import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.ViewModelProvider

import app.listeners.ActivityActionClickListener
import app.listeners.ActivityDataObserver
import app.listeners.ModuleItemClickListener2
import app.listeners.ModulesGroupExpandListener

import edu.fenvefen.mobile.android.R
import edu.fenvefen.mobile.android.adapters.CanvasModulesExpandableListAdapter
import edu.fenvefen.mobile.android.api.RetrofitClientCanvasLMS
import edu.fenvefen.mobile.android.databinding.ActivityCanvasModulesBinding
import edu.fenvefen.mobile.android.repository.model.CanvasModuleListResponseBean
import edu.fenvefen.mobile.android.utils.CapellaKeyStore
import edu.fenvefen.mobile.android.utils.ConnectivityReceiver
import edu.fenvefen.mobile.android.utils.Constants
import edu.fenvefen.mobile.android.utils.DialogUtils
import edu.fenvefen.mobile.android.utils.Util
import edu.fenvefen.mobile.android.viewmodel.CanvasViewModel
import edu.fenvefen.mobile.android.viewmodel.ViewModelFactory

/**
 * The course's modules as an expandable tree: one group per module, its items as children.
 * The module list comes back through ActivityDataObserver kind 4, which on an HTTP 401 refreshes
 * the Canvas token once (ModulesAccessTokenCallback then calls onAccessTokenRefreshed). Only one group
 * stays open (ModulesGroupExpandListener). A discussion item is fetched through its module JSON
 * and opened in the discussion tree (ModuleItemClickListener2, ResourceDispatchObserver kind 4);
 * other items open in the in-app browser.
 *
 * Extras: Constants.COURSE_ID, "CourseTitle", Constants.CANVAS_AUTH_TOKEN.
 */
class CanvasModulesExpandableListActivity : MenuActivity(), ConnectivityReceiver.ConnectivityReceiverListener {
    lateinit var dataBindingModules: ActivityCanvasModulesBinding
    var courseId: String? = null
    var courseTitle: String? = null
    var canvasAuthToken: String? = null
    /** The Authorization header value, "Bearer <token>". */
    var accessToken: String? = null

    /** The module list as the observer stores it. */
    var moduleList: List<*>? = null
    /** The same modules, as the tree and the item click read them. */
    var canvasModuleList: ArrayList<CanvasModuleListResponseBean.CanvasModuleListResponseBeanItem>? = null
    /** The last discussion module JSON request, logged by its observer. */
    var moduleListResponse: Any? = null
    var expandedGroup = -1

    /** Set once a token refresh was started, so a second 401 does not start another. */
    var tokenRefreshed: Boolean? = false
    private var connectivityReceiver: ConnectivityReceiver? = null

    val discussionLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        dataBindingModules = putContentView(R.layout.activity_canvas_modules, true)
        courseId = intent.getStringExtra(Constants.COURSE_ID) ?: ""
        courseTitle = intent.extras?.getString("CourseTitle") ?: ""
        canvasAuthToken = intent.extras?.getString(Constants.CANVAS_AUTH_TOKEN)
        accessToken = "Bearer $canvasAuthToken"

        dataBindingModules.modulesToolbar.genericTitleTxt.text = getString(R.string.modules)
        dataBindingModules.modulesToolbar.courseTitleTxt.text = courseTitle
        dataBindingModules.modulesToolbar.backHeaderTxt.text = getString(R.string.course_menu)
        dataBindingModules.modulesToolbar.backButtonLayout.setOnClickListener(ActivityActionClickListener(this, BACK))

        if (Util.isDeviceOnline(this)) {
            loadModules()
        } else {
            dataBindingModules.networkLayoutOnScreen.root.visibility = View.VISIBLE
            dataBindingModules.networkLayout.root.visibility = View.GONE
        }
    }

    override fun onResume() {
        super.onResume()
        ConnectivityReceiver.connectivityReceiverListener = this
        connectivityReceiver = ConnectivityReceiver(dataBindingModules.networkLayout.root)
        registerReceiver(connectivityReceiver, IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION))
    }

    override fun onPause() {
        super.onPause()
        connectivityReceiver?.let {
            unregisterReceiver(it)
            ConnectivityReceiver.connectivityReceiverListener = null
        }
    }

    /** Requests the course's modules with their items and content details. */
    fun loadModules() {
        ViewModelProvider(
            this,
            ViewModelFactory(RetrofitClientCanvasLMS.getAPIService(), application)
        )[CanvasViewModel::class.java].getModuleListCanvasAPI(
            accessToken!!,
            courseId!!,
            "items",
            "content_details"
        ).observe(this, ActivityDataObserver(this, 4))
    }

    /** Shows the stored modules in the tree, or the empty layout when there are none. */
    fun showModulesList() {
        @Suppress("UNCHECKED_CAST")
        canvasModuleList = ArrayList(moduleList as List<CanvasModuleListResponseBean.CanvasModuleListResponseBeanItem>)
        val listView = dataBindingModules.expandableList
        if (canvasModuleList!!.isEmpty()) {
            dataBindingModules.noModulesListLayout.visibility = View.VISIBLE
            listView.visibility = View.GONE
            return
        }
        dataBindingModules.noModulesListLayout.visibility = View.GONE
        listView.visibility = View.VISIBLE
        expandedGroup = -1
        listView.setAdapter(CanvasModulesExpandableListAdapter(this, canvasModuleList!!))
        listView.setOnGroupExpandListener(ModulesGroupExpandListener(this, listView))
        listView.setOnChildClickListener(ModuleItemClickListener2(this))
    }

    /** The stored Canvas token was renewed after a 401: the list is requested again with it. */
    fun onAccessTokenRefreshed() {
        canvasAuthToken = CapellaKeyStore.authCanvasAccessToken
        accessToken = "Bearer $canvasAuthToken"
        loadModules()
    }

    /** The automatic token refresh failed; the user is told the list could not be loaded. */
    fun showMessageRefresh(action: String) {
        Util.trace("Modules refresh failed: $action")
        DialogUtils.showGenericErrorDialog(this)
    }

    override fun onNetworkConnectionChanged(isConnected: Boolean) {
        if (isConnected && isNetworkFailedDueToConnectivity() == true) {
            setNetworkFailedDueToConnectivity(null)
            loadModules()
        } else setNetworkFailedDueToConnectivity(true)
    }

    companion object {
        /** ActivityActionClickListener's kind for this screen's back button. */
        private const val BACK = 8
    }
}
