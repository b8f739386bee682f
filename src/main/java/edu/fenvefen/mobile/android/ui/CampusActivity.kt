/*
 * Builds the home list from two loads that finish separately: news from the mobile-feed client and
 * alerts from the Mule client, merged by updateCampusList with the alerts first. The screen starts
 * with an empty adapter and fills it only through setNewsData and setAlertData, so whatever stores
 * results in newsList or eventMessages must call one of them afterwards. Taps come back through
 * the CampusItemListener methods, which open the detail screens with title and text extras.
 */
package edu.fenvefen.mobile.android.ui

import android.content.Intent
import android.graphics.BitmapFactory
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.drawerlayout.widget.DrawerLayout
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.listeners.CanvasClickListener
import app.listeners.ActivityResourceObserver
import app.listeners.MultiActionClickListener2
import app.listeners.MultiResourceObserver3
import app.listeners.ResourceObserver9
import app.listeners.SwipeRefreshListener
import app.listeners.TaggedObserver
import edu.fenvefen.mobile.android.R
import edu.fenvefen.mobile.android.adapters.CampusAdapter
import edu.fenvefen.mobile.android.api.RetrofitClient
import edu.fenvefen.mobile.android.api.RetrofitClientAppUpdate
import edu.fenvefen.mobile.android.api.RetrofitClientMule
import edu.fenvefen.mobile.android.databinding.ActivityCampusBinding
import edu.fenvefen.mobile.android.interfaces.EventListener
import edu.fenvefen.mobile.android.network.NetworkConstants
import edu.fenvefen.mobile.android.repository.model.CampusNewsBean
import edu.fenvefen.mobile.android.repository.model.EventMessage
import edu.fenvefen.mobile.android.utils.CapellaKeyStore
import edu.fenvefen.mobile.android.utils.Constants
import edu.fenvefen.mobile.android.utils.OmnitureTrack
import edu.fenvefen.mobile.android.utils.PreferenceKeys
import edu.fenvefen.mobile.android.utils.Preferences
import edu.fenvefen.mobile.android.utils.Util
import edu.fenvefen.mobile.android.viewmodel.AppVersionUpdateViewModel
import edu.fenvefen.mobile.android.viewmodel.CampusNewsViewModel
import edu.fenvefen.mobile.android.viewmodel.LoginViewModel
import edu.fenvefen.mobile.android.viewmodel.MenuViewModel
import edu.fenvefen.mobile.android.viewmodel.ViewModelFactory
import edu.fenvefen.mobile.android.viewmodel.ViewModelFactoryAppVersion
import java.io.File

/**
 * The home screen that sign-in leads to: campus alerts and campus news (pull to refresh), the
 * learner's name in the drawer, the first-run push coach overlay and the app version check. A
 * pending deep link is handed on once the news has loaded.
 */
class CampusActivity : MenuActivity(), CampusAdapter.CampusItemListener {

    /**
     * Binding of this screen's own layout; the toolbar and drawer views are reached through the
     * base class's dataBinding instead.
     */
    lateinit var dataBindingCampus: ActivityCampusBinding
    /**
     * Read only by updateCampusList; nothing in this class fills it.
     */
    var newsList = ArrayList<CampusNewsBean.NewsItem>()
    var eventMessages = ArrayList<EventMessage>()
    /** The alerts shown above the news. */
    var otherItems = ArrayList<Any>()
    var hasNews = false
    /**
     * Must be set before setProfileLogoImage runs; null leaves the drawer picture unchanged.
     */
    var cachedLogoImagePath: String? = null
    private lateinit var campusAdapter: CampusAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        dataBindingCampus = putContentView(R.layout.activity_campus, false)
        dataBinding.toolbarDrawer.toolbarTitle.text = getString(R.string.menu_home)
        OmnitureTrack.trackState("campus:home")

        // Starts empty; passing this as the listener routes taps to onNewsItemClicked and
        // onAlertItemClicked.
        campusAdapter = CampusAdapter(this, ArrayList(), this)
        dataBindingCampus.campusListView.layoutManager = LinearLayoutManager(this)
        dataBindingCampus.campusListView.adapter = campusAdapter
        dataBindingCampus.campusSwipeRefresh.setOnRefreshListener(SwipeRefreshListener(this, 0))

        // First run: the push coach overlay covers the toolbar and locks the drawer until it is
        // dismissed.
        if (!Preferences.getBoolean(PreferenceKeys.FIRST_TIME_PUSH)) {
            dataBinding.coachPushView.root.visibility = View.VISIBLE
            dataBinding.toolbarDrawer.toolBarFrameLayout.visibility = View.GONE
            dataBinding.toolbarDrawer.drawerImageView.isEnabled = false
            dataBinding.drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED)
            dataBinding.coachPushView.coachPushOkTxtView.setOnClickListener(MultiActionClickListener2(this, 0))
            dataBinding.coachPushView.framelayout.setOnClickListener(CanvasClickListener(this, 0))
        }

        refreshCampusContent()
        loadProfileInformation()
        checkAppVersion()
        // Read before setProfileLogoImage, which takes the path only from this field.
        cachedLogoImagePath = Preferences.getValue(PreferenceKeys.CACHED_LOGO_PATH)
        setProfileLogoImage()
    }

    /** Loads the campus news (mobile-feed) and the current campus alerts (Mule). */
    fun refreshCampusContent() {
        // A missing token becomes an empty string, so the calls are still made rather than
        // skipped.
        val authToken = CapellaKeyStore.getAuthToken() ?: ""
        // ViewModelProvider hands back the same CampusNewsViewModel on every refresh of this
        // activity; the factory is used only the first time.
        val newsViewModel = ViewModelProvider(this, ViewModelFactory(RetrofitClient.getAPIService(), application))[CampusNewsViewModel::class.java]
        newsViewModel.getCampusNewsAPI(authToken, "true", NetworkConstants.PING_SSO ?: "")
            .observe(this, TaggedObserver(this, 0))

        // The explicit key keeps this Mule-backed instance apart from any MenuViewModel stored
        // under the default key in the same store, which would otherwise be returned with its own
        // client.
        val alertViewModel = ViewModelProvider(this, ViewModelFactory(RetrofitClientMule.getAPIService(), application))
            .get("mule", MenuViewModel::class.java)
        // The Mule service takes the token with a Bearer prefix, whereas the mobile-feed calls
        // take it bare.
        alertViewModel.getCampusAlertAPI("Bearer $authToken", CapellaKeyStore.getUserId() ?: "")
            .observe(this, MultiResourceObserver3(this, 0))
    }

    /** Loads the learner profile; its first name and id go to the drawer header. */
    fun loadProfileInformation() {
        val loginViewModel = ViewModelProvider(this, ViewModelFactory(RetrofitClient.getAPIService(), application))[LoginViewModel::class.java]
        loginViewModel.getLearnerProfileAPI(CapellaKeyStore.getAuthToken() ?: "", CapellaKeyStore.getUserId() ?: "", NetworkConstants.PING_SSO ?: "")
            .observe(this, ActivityResourceObserver(this, 0))
    }

    private fun checkAppVersion() {
        val appVersionViewModel = ViewModelProvider(this, ViewModelFactoryAppVersion(RetrofitClientAppUpdate.getAPIService(), application))[AppVersionUpdateViewModel::class.java]
        appVersionViewModel.getAppVersionUpdateAPIProd().observe(this, ResourceObserver9(this, 0))
    }

    /** Shows the cached profile picture in the drawer header when the file is there. */
    fun setProfileLogoImage() {
        val path = cachedLogoImagePath
        // decodeFile returns null for a file it cannot decode, so both checks keep the current
        // picture in place.
        if (path != null && File(path).exists()) {
            val bitmap = BitmapFactory.decodeFile(path)
            if (bitmap != null) dataBinding.drawerLayout.findViewById<ImageView>(R.id.userLogoImg)?.setImageBitmap(bitmap)
        }
    }

    fun setNewsData() {
        updateCampusList()
    }

    fun setAlertData() {
        // otherItems is refilled as a copy of eventMessages on each call; the no-info text is
        // hidden once alerts exist and is not shown again here.
        otherItems.clear()
        otherItems.addAll(eventMessages)
        if (otherItems.isNotEmpty()) dataBindingCampus.noInfoTxt.visibility = View.GONE
        updateCampusList()
    }

    private fun updateCampusList() {
        // A fresh list each time, alerts first: two alerts and three news items give positions 0–1
        // for the alerts and 2–4 for the news.
        val items = ArrayList<Any>()
        items.addAll(otherItems)
        items.addAll(newsList)
        campusAdapter.items = items
        campusAdapter.notifyDataSetChanged()
    }

    override fun onNewsItemClicked(newsItem: CampusNewsBean.NewsItem) {
        val intent = Intent(this, CampusDetailActivity::class.java)
        intent.putExtra(Constants.ITEM_TITLE, newsItem.title)
        intent.putExtra(Constants.ITEM_DESCRIPTION, newsItem.description)
        // A missing publish time goes as "0"; otherwise the epoch milliseconds go as text, e.g.
        // 86400000 becomes "86400000".
        intent.putExtra(Constants.DATE, (newsItem.itemPublishDate ?: 0).toString())
        startActivity(intent)
        OmnitureTrack.trackAction("campus:news-item")
    }

    override fun onAlertItemClicked(eventMessage: EventMessage) {
        val intent = Intent(this, AlertDetailActivity::class.java)
        intent.putExtra(Constants.ITEM_TITLE, eventMessage.title)
        // The alert message travels under the description key, which AlertDetailActivity renders
        // as HTML.
        intent.putExtra(Constants.ITEM_DESCRIPTION, eventMessage.message)
        startActivity(intent)
        OmnitureTrack.trackAction("campus:alert-item")
    }

    /** The update dialog's buttons: update opens the store page. */
    inner class ItemEventListener : EventListener {
        override fun update() {
            Util.openPlayStore(this@CampusActivity)
        }
    }
}
