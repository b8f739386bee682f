/*
 * Builds the admissions home screen: it adds its layout to the menu container, sets the toolbar
 * title and records a tracking state. It then gives each of six sections and buttons its own click
 * listener, built from this activity and an integer code. openInAppBrowser opens a URL and title
 * in CommonWebViewActivity with a slide-up transition.
 */
package edu.fenvefen.mobile.android.ui

import android.content.Intent
import android.os.Bundle
import edu.fenvefen.mobile.android.R
import edu.fenvefen.mobile.android.utils.ConnectivityReceiver
import edu.fenvefen.mobile.android.utils.Constants
import edu.fenvefen.mobile.android.utils.OmnitureTrack
import edu.fenvefen.mobile.android.databinding.ActivityAdmissionsBinding
import edu.fenvefen.mobile.android.widgets.CPTextView
import app.listeners.ActionClickListener2
import app.listeners.DispatchingClickListener
import listeners.GuidedPathClickListener
import app.listeners.MultiClickListener
import app.listeners.ViewClickDispatcher2
import listeners.ScreenActionClickListener

class AdmissionsActivity : MenuActivity(), ConnectivityReceiver.ConnectivityReceiverListener {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentChildView(R.layout.activity_admissions)
        // Binds to the last child of mainContainer, so it must run after setContentChildView. It
        // works only while that last child is the activity_admissions root.
        val views = ActivityAdmissionsBinding.bind(dataBinding.mainContainer.getChildAt(dataBinding.mainContainer.childCount - 1))
        findViewById<CPTextView>(R.id.toolbarTitle).text = getString(R.string.admissions)
        OmnitureTrack.trackState("Admissions:home")

        with(views.admissionParentMainLayout){
            setOnClickListener(
                ScreenActionClickListener(this@AdmissionsActivity, 1)
            )
        }

        with(views.documentParentMainLayout) {
            setOnClickListener(
                DispatchingClickListener(this@AdmissionsActivity, 0)
            )
        }

        with(views.financeParentMainLayout){
            setOnClickListener(
                ViewClickDispatcher2(this@AdmissionsActivity, 0)
            )
        }

        with(views.newToCapellaParentMainLayout){
            setOnClickListener(
                MultiClickListener(this@AdmissionsActivity, 0)
            )
        }

        with(views.btnGuidedPath){
            setOnClickListener(
                GuidedPathClickListener(this@AdmissionsActivity, 0)
            )
        }

        // Action listener for Flex Path click and handles the intent accordingly
        with(views.btnFlexPath){
            setOnClickListener(
                ActionClickListener2(this@AdmissionsActivity, 0)
            )
        }

    }

    /**
     * Both values go into the intent extras as given, including null. The new screen slides up
     * while this one stays still.
     */
    fun openInAppBrowser(url: String?, title: String?) {
        val intent = Intent(this, CommonWebViewActivity::class.java)
        intent.putExtra(Constants.URL_FOR_IN_APP, url)
        intent.putExtra(Constants.IN_APP_TITLE, title)
        startActivity(intent)
        overridePendingTransition(R.anim.slide_in_up, R.anim.no_anim)
    }
    
    override fun onNetworkConnectionChanged(isConnected: Boolean) {
    }

    companion object {
        const val defaultCode = 0

    }
    override fun onRestart() {
        super.onRestart()

    }

}
