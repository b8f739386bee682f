/*
 * Hosts the profile screen inside the drawer. The profile layout is appended to the drawer's
 * content area and bound from its last child, and the drawer toolbar stays visible with its title
 * set. A two-page pager is linked both ways with the tab bar. loadProfile requests the learner
 * profile through LoginViewModel and hands the result to ActivityResourceObserver2; it runs once
 * on creation and again on each pull to refresh.
 */
package edu.fenvefen.mobile.android.ui

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import androidx.lifecycle.ViewModelProvider
import app.listeners.ActivityResourceObserver2
import com.google.android.material.tabs.TabLayout
import edu.fenvefen.mobile.android.R
import edu.fenvefen.mobile.android.api.RetrofitClient
import edu.fenvefen.mobile.android.databinding.ActivityProfileBinding
import edu.fenvefen.mobile.android.network.NetworkConstants
import edu.fenvefen.mobile.android.ui.tabs.IdCardTab
import edu.fenvefen.mobile.android.ui.tabs.ProfileTab
import edu.fenvefen.mobile.android.utils.CapellaKeyStore
import edu.fenvefen.mobile.android.utils.OmnitureTrack
import edu.fenvefen.mobile.android.viewmodel.LoginViewModel
import edu.fenvefen.mobile.android.viewmodel.ViewModelFactory

/**
 * The learner's profile in two tabs: the profile itself and the student ID card. Both are filled
 * from the mobile-feed learner profile; pull to refresh loads it again.
 */
class ProfileActivity : MenuActivity() {

    lateinit var dataBindingProfile: ActivityProfileBinding
    /**
     * Both tabs are created with the activity, and the pager adapter returns these same instances:
     * position 0 is the profile tab, 1 the ID card.
     */
    var profileSummary = ProfileTab()
    var profileDetails = IdCardTab()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentChildView(R.layout.activity_profile)
        // The layout just appended is mainContainer's last child, which is why the binding is
        // taken from that index.
        dataBindingProfile = ActivityProfileBinding.bind(dataBinding.mainContainer.getChildAt(dataBinding.mainContainer.childCount - 1))
        dataBinding.toolbarDrawer.toolbarTitle.text = getString(R.string.menu_profile)
        OmnitureTrack.trackState("user-profile:home")

        dataBindingProfile.pagerForContainer.adapter = ProfilePagerAdapter()
        // Pager swipes move the selected tab and tab taps move the pager; with only one of the two
        // listeners, they would drift apart.
        dataBindingProfile.pagerForContainer.addOnPageChangeListener(TabLayout.TabLayoutOnPageChangeListener(dataBindingProfile.profileHostTab))
        dataBindingProfile.profileHostTab.addOnTabSelectedListener(TabLayout.ViewPagerOnTabSelectedListener(dataBindingProfile.pagerForContainer))
        dataBindingProfile.profileSwipeToRefresh.setOnRefreshListener {
            loadProfile()
            // The refresh spinner is turned off at once, not when the response arrives.
            dataBindingProfile.profileSwipeToRefresh.isRefreshing = false
        }
        loadProfile()
    }

    fun loadProfile() {
        val loginViewModel = ViewModelProvider(this, ViewModelFactory(RetrofitClient.getAPIService(), application))[LoginViewModel::class.java]
        loginViewModel.getLearnerProfileAPI(CapellaKeyStore.getAuthToken() ?: "", CapellaKeyStore.getUserId() ?: "", NetworkConstants.PING_SSO ?: "")
            .observe(this, ActivityResourceObserver2(this, 2))
    }

    /** Pull to refresh only works while the profile tab is scrolled to its top. */
    fun enablePullToRefresh(enable: Boolean) {
        dataBindingProfile.profileSwipeToRefresh.isEnabled = enable
    }

    /**
     * Only the visible tab is resumed; the other stays at most started.
     */
    inner class ProfilePagerAdapter : FragmentPagerAdapter(supportFragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
        override fun getCount(): Int = 2

        override fun getItem(position: Int): Fragment = if (position == 0) profileSummary else profileDetails
    }
}
