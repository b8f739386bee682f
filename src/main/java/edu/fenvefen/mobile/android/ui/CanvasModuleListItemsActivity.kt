/*
 * Shows the items of one Canvas module. It reads the title, course id, token and item list from
 * the launch Intent, drops Assignment items and shows only the top-level ones. Clicking an item
 * whose title contains Constants.INSTRUCTIONS fetches a self group through the view model and
 * hands the result to ModuleItemsObserver. Any other item with a URL opens
 * CanvasCommonInAppBrowserActivity. A connectivity receiver is registered in onResume and
 * unregistered in onPause, and the two calls have to stay paired.
 */
package edu.fenvefen.mobile.android.ui

import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.LinearLayout

import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView

import app.listeners.ModuleItemsObserver

import edu.fenvefen.mobile.android.R
import edu.fenvefen.mobile.android.adapters.ModuleListItemsAdapter
import edu.fenvefen.mobile.android.api.RetrofitClientCanvasLMS
import edu.fenvefen.mobile.android.databinding.ActivityModuleListItemsBinding
import edu.fenvefen.mobile.android.layout_manager.NonScrollableLayoutManager
import edu.fenvefen.mobile.android.repository.model.CanvasModuleListResponseBean
import edu.fenvefen.mobile.android.utils.CapellaKeyStore
import edu.fenvefen.mobile.android.utils.ConnectivityReceiver
import edu.fenvefen.mobile.android.utils.Constants
import edu.fenvefen.mobile.android.utils.OmnitureTrack
import edu.fenvefen.mobile.android.viewmodel.MessageslistViewModelCanvasLMS
import edu.fenvefen.mobile.android.viewmodel.ViewModelFactory
import edu.fenvefen.mobile.android.widgets.CPTextView

class CanvasModuleListItemsActivity : MenuActivity(), ConnectivityReceiver.ConnectivityReceiverListener {

    var TAG = "CanvasModuleListItemsActivity"
    lateinit var dataBindingModuleItem: ActivityModuleListItemsBinding
    lateinit var messagesListViewModel: MessageslistViewModelCanvasLMS

    private var itemTitle: String? = null
    var moduleListItemsAdapter: ModuleListItemsAdapter? = null
    var courseTitle: String = ""
    var courseId = ""
    /**
     * Starts as the token from the Intent and is replaced by the key store token once an
     * instructions item is clicked; openInAppBrowser forwards whichever value is current at that
     * moment.
     */
    private var canvasAuthToken: String? = null
    private var moduleItems: ArrayList<CanvasModuleListResponseBean.CanvasModuleListResponseBeanItem.Item>? =
        null
    private var connectivityReceiver: ConnectivityReceiver? = null

    /**
     * Set to true before any non-instructions item opens the browser and never reset, so every
     * later browser launch from this screen passes true as SESSION_LESS_URL.
     */
    private var sessionLess: Boolean? = false

    /**
     * Gives read and write access to the full list from the Intent, still including assignments
     * and nested items, not the filtered list the adapter shows.
     */
    var list: ArrayList<CanvasModuleListResponseBean.CanvasModuleListResponseBeanItem.Item>?
        get() {
            return moduleItems
        }
        set(value) {
            this.moduleItems = value
        }

    @Suppress("DEPRECATION")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        dataBindingModuleItem = putContentView(R.layout.activity_module_list_items, true)
        itemTitle = intent.extras?.getString(Constants.ITEM_TITLE)
        // The !! throws if the Intent carries no COURSE_ID. CanvasModuleEventListener passes
        // CanvasModulesActivity.courseId, which that activity's onCreate always sets to a non-null
        // value.
        courseId = intent.extras?.getString(Constants.COURSE_ID)!!
        Log.d(TAG, "CourseID:" + courseId)
        courseTitle = intent.extras?.getString("CourseTitle") ?: ""

        (findViewById<View>(R.id.backButtonLayout) as LinearLayout).contentDescription =
            "${this.getString(R.string.ada_back_button)}, ${this.getString((R.string.back))}"
        canvasAuthToken = intent.extras?.getString(Constants.CANVAS_AUTH_TOKEN)

        // Null when the extra is missing; both filters below then yield null, and the !! passed to
        // the adapter throws.
        moduleItems = this.intent.getParcelableArrayListExtra(Constants.CANVAS_COURSE_MODULE_LIST)
        // Example: [Page indent 0, Assignment indent 0, Page indent 1] becomes [Page 0, Page 1]
        // here, and the indent filter below leaves [Page 0]. ModuleItemsObserver receives the
        // assignment-free list with nested items, while the adapter gets only indent 0.
        val moduleItemsWithOutAssignments = moduleItems?.filterTo(ArrayList()) {
            it.type != "Assignment"
        }

        val moduleItemsNestedZero = moduleItemsWithOutAssignments?.filterTo(ArrayList()) {
            it.indent == 0
        }
        (findViewById<View>(R.id.genericTitleTxt) as CPTextView).text = itemTitle
        (findViewById<View>(R.id.courseTitleTxt) as CPTextView).text = courseTitle

        moduleListItemsAdapter = ModuleListItemsAdapter(this@CanvasModuleListItemsActivity,
            moduleItemsNestedZero!!,
            object : ModuleListItemsAdapter.ModuleListItemsEventListener {
                override fun onModuleListItemsClick(htmlUrl: String?, title: String?) {
                    // The !! on title throws if the adapter reports a click with a null title.
                    if (title!!.contains(Constants.INSTRUCTIONS)) {
                        // A null key store value becomes an empty string, which makes the header
                        // just "Bearer ".
                        canvasAuthToken = CapellaKeyStore.getAuthCanvasAccessToken() ?: ""
                        val bearerAuthToken = "Bearer $canvasAuthToken"
                        // ViewModelProvider keyed on this activity returns the same view model
                        // instance on every click.
                        messagesListViewModel = ViewModelProvider(
                            this@CanvasModuleListItemsActivity,
                            ViewModelFactory(
                                RetrofitClientCanvasLMS.getAPIService(),
                                application
                            )
                        )[MessageslistViewModelCanvasLMS::class.java]

                        // Each click adds a new ModuleItemsObserver bound to this activity's
                        // lifecycle. It gets the assignment-free list so it can look beyond the
                        // top-level rows shown.
                        messagesListViewModel.getSelfGroupForFPRandomization(bearerAuthToken)
                            .observe(this@CanvasModuleListItemsActivity,
                                ModuleItemsObserver(this@CanvasModuleListItemsActivity,
                                    moduleItemsWithOutAssignments,
                                    title,
                                    htmlUrl))
                    } else if (!htmlUrl.isNullOrEmpty()) {
                        // Only items outside the instructions branch with a non-empty URL reach
                        // here; a click with an empty URL does nothing.
                        sessionLess = true
                        OmnitureTrack.trackAction("canvas:$title-in-app")
                        openInAppBrowser(htmlUrl, title)
                    }
                }
            })

        (findViewById<View>(R.id.module_list_items) as RecyclerView).layoutManager =
            NonScrollableLayoutManager(this)
        (findViewById<View>(R.id.module_list_items) as RecyclerView).adapter = moduleListItemsAdapter
    }

    /**
     * A fresh receiver is built and registered on every resume, and the listener is set on the
     * static field. This works only because onPause unregisters the previous instance.
     */
    override fun onResume() {
        super.onResume()
        ConnectivityReceiver.connectivityReceiverListener = this
        connectivityReceiver =
            ConnectivityReceiver(findViewById<View>(R.id.networkLayout_coursetool))
        val intentFilter =
            IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION)
        registerReceiver(connectivityReceiver, intentFilter)

    }

    override fun onPause() {
        super.onPause()
        // The null check covers a pause that comes before any resume has created a receiver.
        if (connectivityReceiver != null) {
            unregisterReceiver(connectivityReceiver)
            ConnectivityReceiver.setConnectivityReceiverListener(null)
        }
    }

    /**
     * Returns the size of the full unfiltered list, or 0 when it is null (the NullPointerException
     * from !! is caught). Example: 5 items, 2 of them assignments, gives 5.
     */
    fun getCourseToolListSize(): Int {
        return try {
            moduleItems!!.size
        } catch (ex: Throwable) {
            0
        }
    }

    override fun onNetworkConnectionChanged(isConnected: Boolean) {
    }

    /**
     * Uses applicationContext for the Intent and then plays slide_in_up for the new screen while
     * this one uses no_anim.
     */
    fun openInAppBrowser(url: String?, title: String?) {
        val intent =
            Intent(
                applicationContext,
                CanvasCommonInAppBrowserActivity::class.java)
        intent.putExtra(Constants.CANVAS_AUTH_TOKEN, canvasAuthToken)
        intent.putExtra(Constants.CAPELLA_URL, url)
        intent.putExtra(Constants.ITEM_TITLE, title)
        intent.putExtra(Constants.SESSION_LESS_URL, sessionLess)
        startActivity(intent)
        overridePendingTransition(R.anim.slide_in_up, R.anim.no_anim)
    }

    companion object {
        private const val DEFAULT_INDEX = 0
    }
}
