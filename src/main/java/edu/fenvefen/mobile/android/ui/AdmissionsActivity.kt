package edu.fenvefen.mobile.android.ui

import android.content.Intent
import android.os.Bundle
import edu.fenvefen.mobile.android.R
import edu.fenvefen.mobile.android.utils.ConnectivityReceiver
import edu.fenvefen.mobile.android.utils.Constants
import edu.fenvefen.mobile.android.utils.OmnitureTrack
import kotlinx.android.synthetic.main.activity_admissions.*
import app.listeners.ActionClickListener2
import app.listeners.DispatchingClickListener
import listeners.GuidedPathClickListener
import app.listeners.MultiClickListener
import app.listeners.ViewClickDispatcher2
import app.listeners.ActivityActionClickListener

class AdmissionsActivity : MenuActivity(), ConnectivityReceiver.ConnectivityReceiverListener {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The layout is set before the toolbar title and the click tiles are looked up, since they
        // come from it.
        setContentChildView(R.layout.activity_admissions)
        toolbarTitle.text = getString(R.string.admissions)
        OmnitureTrack.trackState("Admissions:home")

        // Each tile gets its own listener built with this activity; only this one is given 1, all
        // others 0.
        with(admissionParentMainLayout){
            setOnClickListener(
                ActivityActionClickListener(this@AdmissionsActivity, 1)
            )
        }

        with(documentParentMainLayout) {
            setOnClickListener(
                DispatchingClickListener(this@AdmissionsActivity, 0)
            )
        }

        with(financeParentMainLayout){
            setOnClickListener(
                ViewClickDispatcher2(this@AdmissionsActivity, 0)
            )
        }

        with(newToCapellaParentMainLayout){
            setOnClickListener(
                MultiClickListener(this@AdmissionsActivity, 0)
            )
        }

        with(btnGuidedPath){
            setOnClickListener(
                GuidedPathClickListener(this@AdmissionsActivity, 0)
            )
        }

        // Action listener for Flex Path click and handles the intent accordingly
        with(btnFlexPath){
            setOnClickListener(
                ActionClickListener2(this@AdmissionsActivity, 0)
            )
        }

    }

    /**
     * Null url or title is passed on unchanged as an extra. The new screen slides up while this
     * one stays in place.
     */
    fun openInAppBrowser(url: String?, title: String?) {
        val intent = Intent(this, CommonWebViewActivity::class.java)
        intent.putExtra(Constants.URL_FOR_IN_APP, url)
        intent.putExtra(Constants.IN_APP_TITLE, title)
        startActivity(intent)
        overridePendingTransition(R.anim.slide_in_up, R.anim.no_anim)
    }
    
    /**
     * Connectivity changes are ignored on this screen.
     */
    override fun onNetworkConnectionChanged(isConnected: Boolean) {
    }

    companion object {
        const val defaultCode = 0

    }
    override fun onRestart() {
        super.onRestart()

    }

}
