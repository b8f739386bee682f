/*
 * Shows one person's profile. onCreate reads the employee id, picture URL, fallback name and title
 * from the intent, wires the toolbar, e-mail and swipe-to-refresh listeners, hides the trouble,
 * about, network and progress layouts, and shows the passed name before any request is made. The
 * profile is then requested through LoginViewModel with the stored auth token, and its answer goes
 * to ResourceObserver10 kind 3. showDialog and dismissDialog work as a pair, switching the centre
 * progress bar and the enabled state of everything inside the swipe layout.
 */
package edu.fenvefen.mobile.android.ui

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import app.click.ActionClickListener2
import app.listeners.CanvasClickListener
import app.listeners.MultiClickListener2
import app.listeners.RefreshActionListener
import app.listeners.ResourceObserver10
import edu.fenvefen.mobile.android.R
import edu.fenvefen.mobile.android.api.RetrofitClient
import edu.fenvefen.mobile.android.databinding.ActivityClassmateDetailBinding
import edu.fenvefen.mobile.android.network.NetworkConstants
import edu.fenvefen.mobile.android.utils.CapellaKeyStore
import edu.fenvefen.mobile.android.utils.Constants
import edu.fenvefen.mobile.android.utils.OmnitureTrack
import edu.fenvefen.mobile.android.utils.PictureLoader
import edu.fenvefen.mobile.android.utils.Util
import edu.fenvefen.mobile.android.viewmodel.LoginViewModel
import edu.fenvefen.mobile.android.viewmodel.ViewModelFactory

/**
 * The mobile-feed profile of a classmate or of the course instructor (NetworkConstants.EMP_ID):
 * name, city, e-mail (a tap writes to it), about text and picture (ResourceObserver10 kind 3).
 */
class ClassmateDetailActivity : MenuActivity() {

    companion object {
        /** The name shown when the mobile-feed has no profile for the person. */
        const val CLASSMATE_NAME = "ClassmateName"
    }

    lateinit var dataBindingClassMatesDetails: ActivityClassmateDetailBinding
    lateinit var loginViewModel: LoginViewModel
    lateinit var picLoader: PictureLoader
    var mateId: String? = null
    var profileImageUrl: String? = null
    var classmateFullName: String? = null
    var isDataObtained = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        dataBindingClassMatesDetails = putContentView(R.layout.activity_classmate_detail, true)
        picLoader = PictureLoader(this)
        // The id and picture URL are read under NetworkConstants keys and the name under this
        // class's CLASSMATE_NAME; any of them may be null.
        mateId = intent.getStringExtra(NetworkConstants.EMP_ID)
        profileImageUrl = intent.getStringExtra(NetworkConstants.PROFILE_IMAGE_URL)
        classmateFullName = intent.getStringExtra(CLASSMATE_NAME)

        dataBindingClassMatesDetails.classMateToolbar.genericTitleTxt.text = intent.getStringExtra(Constants.TITLE)
        dataBindingClassMatesDetails.classMateToolbar.genericTitleTxt.visibility = View.VISIBLE
        dataBindingClassMatesDetails.classMateToolbar.backHeaderTxt.text = getString(R.string.back)
        dataBindingClassMatesDetails.classMateToolbar.backHeaderTxt.setOnClickListener(CanvasClickListener(this, 9))
        dataBindingClassMatesDetails.classMateToolbar.backButtonLayout.setOnClickListener(ActionClickListener2(this, 7))
        dataBindingClassMatesDetails.classmateEmailTxt.setOnClickListener(MultiClickListener2(this, 5))
        dataBindingClassMatesDetails.mateDetailSwipeToRefresh.setOnRefreshListener(RefreshActionListener(this, 1))
        dataBindingClassMatesDetails.mateTroubleTxt.visibility = View.GONE
        dataBindingClassMatesDetails.classmateAboutLayout.visibility = View.GONE
        dataBindingClassMatesDetails.networkLayout.root.visibility = View.GONE
        dataBindingClassMatesDetails.centerProgressBarClassmatesDeatils.root.visibility = View.GONE
        dataBindingClassMatesDetails.classmateName.text = classmateFullName
        OmnitureTrack.trackState("course:classmate-profile")

        // When the id is empty and the device is online, neither branch runs: no request is made,
        // no network layout appears, and only the passed name shows. When offline, the network
        // layout shows whatever the id is.
        if (!mateId.isNullOrEmpty() && Util.isInternetOn(this)) {
            loadClassmateDetails()
        } else if (!Util.isInternetOn(this)) {
            dataBindingClassMatesDetails.networkLayout.root.visibility = View.VISIBLE
        }
    }

    fun loadClassmateDetails() {
        // loginViewModel is assigned only here, so it stays uninitialised when onCreate skips the
        // load, and reading it then throws.
        loginViewModel = ViewModelProvider(
            this, ViewModelFactory(RetrofitClient.getAPIService(), application)
        )[LoginViewModel::class.java]
        // A missing auth token, id or PING_SSO is sent as an empty string rather than stopping the
        // call.
        loginViewModel.getLearnerProfileAPI(
            CapellaKeyStore.getAuthToken() ?: "", mateId ?: "", NetworkConstants.PING_SSO ?: ""
        ).observe(this, ResourceObserver10(this, 3))
    }

    /**
     * Every view under the swipe layout is disabled while the progress bar shows. Each showDialog
     * needs a matching dismissDialog to enable them again.
     */
    override fun showDialog() {
        dataBindingClassMatesDetails.centerProgressBarClassmatesDeatils.root.visibility = View.VISIBLE
        val parent: ViewGroup = dataBindingClassMatesDetails.mateDetailSwipeToRefresh
        Util.setAllEnabled(parent, false)
    }

    override fun dismissDialog() {
        dataBindingClassMatesDetails.centerProgressBarClassmatesDeatils.root.visibility = View.GONE
        val parent: ViewGroup = dataBindingClassMatesDetails.mateDetailSwipeToRefresh
        Util.setAllEnabled(parent, true)
    }
}
