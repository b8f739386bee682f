/*
 * Shows an instructor's profile screen. onCreate reads the instructor name and image from the
 * launching intent, sets up the toolbar and pull-to-refresh, and shows the detail layout with the
 * trouble message hidden. While the screen is in the foreground, onResume registers a connectivity
 * receiver that points at the network layout and sets this activity as its static listener.
 * onPause undoes both, so the two must stay paired. onNetworkConnectionChanged keeps the inherited
 * isNetworkFailedDueToConnectivity flag in step with the connection, and showDialog and
 * dismissDialog toggle the centre progress bar while disabling or re-enabling the refresh layout.
 */
package edu.fenvefen.mobile.android.ui

import android.content.IntentFilter
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import edu.fenvefen.mobile.android.R
import edu.fenvefen.mobile.android.databinding.ActivityClassmateDetailBinding
import edu.fenvefen.mobile.android.utils.ConnectivityReceiver
import edu.fenvefen.mobile.android.utils.Constants
import edu.fenvefen.mobile.android.utils.OmnitureTrack
import edu.fenvefen.mobile.android.utils.Util
import edu.fenvefen.mobile.android.viewmodel.LoginViewModel
import app.click.ActionClickListener2
import app.listeners.CanvasClickListener
import app.listeners3.RefreshCallback

class  CanvasProfileDetailActivity : MenuActivity(), ConnectivityReceiver.ConnectivityReceiverListener {
    companion object {
        const val defaultResultCode = 0
    }
    var isLoadSuccess = false
    private var connectivityReceiver: ConnectivityReceiver? = null
    lateinit var dataBindingClassMatesDetails: ActivityClassmateDetailBinding
    lateinit var loginViewModel: LoginViewModel
    var empId= ""
    var courseId = ""
    var instructorName = ""
    var instructorProfileImage= ""

    override fun onPause() {
        super.onPause()
        // Unregister the receiver if it was registered
        val receiver = connectivityReceiver
        // Only unregisters when onResume has created a receiver, because calling
        // unregisterReceiver on a receiver that was never registered throws
        // IllegalArgumentException.
        if (receiver != null) {
            unregisterReceiver(receiver)
            // Clears the static listener so broadcasts that arrive after the pause do not call
            // back into this activity.
            ConnectivityReceiver.connectivityReceiverListener = null
        }
    }

    /**
     * Registers a receiver to watch the connection status
     */
    override fun onResume() {
        super.onResume()
        ConnectivityReceiver.connectivityReceiverListener = this
        // The binding is set in onCreate, which always runs before onResume, so the lateinit field
        // is ready here; a fresh receiver is built on every resume.
        val netLayout = dataBindingClassMatesDetails.networkLayout.root
        connectivityReceiver = ConnectivityReceiver(netLayout)
        val intentFilter = IntentFilter("android.net.conn.CONNECTIVITY_CHANGE")
        registerReceiver(connectivityReceiver, intentFilter)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        dataBindingClassMatesDetails = putContentView(R.layout.activity_classmate_detail, true) as ActivityClassmateDetailBinding
        // Both extras are required: the !! operators throw if the intent has no extras or either
        // key is missing, so the activity fails during creation.
        instructorProfileImage = intent.extras!!.getString("InstructorProfileImage")!!
        instructorName = intent.extras!!.getString("InstructorName")!!
        dataBindingClassMatesDetails.classMateToolbar.genericTitleTxt.text = intent.getStringExtra(Constants.TITLE)
        dataBindingClassMatesDetails.classMateToolbar.backHeaderTxt.setOnClickListener(CanvasClickListener(this, 8))
        dataBindingClassMatesDetails.classMateToolbar.genericTitleTxt.visibility = View.VISIBLE
        dataBindingClassMatesDetails.classMateToolbar.backHeaderTxt.text = getString(R.string.back)
        dataBindingClassMatesDetails.classMateToolbar.backButtonLayout.contentDescription = getString(R.string.ada_back_button) + getString(R.string.back)
        OmnitureTrack.trackState("course:instructor-profile")
        dataBindingClassMatesDetails.classMateToolbar.backButtonLayout.setOnClickListener(ActionClickListener2(this, 6))
        dataBindingClassMatesDetails.mateTroubleTxt.visibility = View.GONE
        dataBindingClassMatesDetails.matesDetailParentLayout.visibility = View.VISIBLE

        // Set instructor name
        dataBindingClassMatesDetails.classmateName.text = instructorName

        // Pull to refresh color
        dataBindingClassMatesDetails.mateDetailSwipeToRefresh.setColorSchemeColors(getColor(R.color.checkBoxColor))
        // Pull to refresh listener
        dataBindingClassMatesDetails.mateDetailSwipeToRefresh.setOnRefreshListener(RefreshCallback(this))
    }


    /**
     * Method to show progress dialog
     */
    override fun showDialog() {
        dataBindingClassMatesDetails.centerProgressBarClassmatesDeatils.root.visibility = View.VISIBLE
        // stop detecting click events on empty area
        val parent: ViewGroup = dataBindingClassMatesDetails.mateDetailSwipeToRefresh
        // Disables every view under the swipe layout so taps are ignored while loading;
        // dismissDialog must be called to enable them again.
        Util.setAllEnabled(parent, false)
    }

    /**
     * Method to dismiss progress dialog
     */
    override fun dismissDialog() {
        dataBindingClassMatesDetails.centerProgressBarClassmatesDeatils.root.visibility = View.GONE
        // enable click events again
        val parent: ViewGroup = dataBindingClassMatesDetails.mateDetailSwipeToRefresh
        Util.setAllEnabled(parent, true)
    }

    override fun onNetworkConnectionChanged(isConnected: Boolean) {
        // Check whether swipe to refresh failed and whether the connectivity status needs to change
        if (isConnected && isNetworkFailedDueToConnectivity != null && isNetworkFailedDueToConnectivity == true) {
            isNetworkFailedDueToConnectivity = null
        } else if (!isConnected) {
            isNetworkFailedDueToConnectivity = true
        }
    }
}
