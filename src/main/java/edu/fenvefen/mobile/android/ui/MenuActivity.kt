/*
 * Builds the navigation drawer shared by the screens that extend this activity, and hosts each
 * screen's layout inside it. onCreate inflates the drawer layout, creates the menu adapter before
 * filling menuList, hides the badge, coach overlay and progress views, and starts the
 * notification-count request. Subclasses then add their own layout through putContentView or
 * setContentChildView, which also set toolbar visibility and drawer lock. A drawer tap stores the
 * entry id in navigateTo, and ContentManager turns an id into a started screen, an e-mail link-out
 * or the logout dialog. Badge counts are kept in fields here and reach the adapter only through
 * updateEmailBadge and onNotificationCountUpdated.
 */
package edu.fenvefen.mobile.android.ui

import android.app.Dialog
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.Window
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.drawerlayout.widget.DrawerLayout
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.click.MultiActionClickListener
import app.listeners.ActionClickListener4
import app.listeners.LogoutClickListener
import app.listeners.ObserverDispatcher
import app.listeners.ResourceObserver5
import edu.fenvefen.mobile.android.R
import edu.fenvefen.mobile.android.adapters.MenuAdapter
import edu.fenvefen.mobile.android.api.RetrofitClientMule
import edu.fenvefen.mobile.android.base.BaseActivity
import edu.fenvefen.mobile.android.databinding.ActivityDrawerBinding
import edu.fenvefen.mobile.android.databinding.DialogLogoutLayoutBinding
import edu.fenvefen.mobile.android.utils.CapellaKeyStore
import edu.fenvefen.mobile.android.utils.Constants
import edu.fenvefen.mobile.android.utils.OmnitureTrack
import edu.fenvefen.mobile.android.viewmodel.LogoutViewModel
import edu.fenvefen.mobile.android.viewmodel.MenuViewModel
import edu.fenvefen.mobile.android.viewmodel.NoificationsListViewModel
import edu.fenvefen.mobile.android.viewmodel.ViewModelFactory

/**
 * Base of the screens reached from the drawer. It holds the drawer layout (toolbar with the
 * hamburger and the notification badge, the menu list, the push coach overlay) and puts each
 * screen's own layout into mainContainer through [putContentView] or [setContentChildView].
 */
open class MenuActivity : BaseActivity(), MenuAdapter.OnItemClickListener {

    /**
     * Set in onCreate before anything else, and every other method here reads it, so none of them
     * may run before super.onCreate in a subclass.
     */
    lateinit var dataBinding: ActivityDrawerBinding
    lateinit var logoutViewModel: LogoutViewModel
    /**
     * Assigned only by refreshLearnerMenu; because it is lateinit, reading it before that call
     * throws.
     */
    lateinit var menuViewModel: MenuViewModel
    var authPingToken: String? = null
    var pingSso: String? = null

    /**
     * Copied into the adapter by onNotificationCountUpdated; changing this field alone leaves the
     * badge unchanged.
     */
    var unreadNotificationCount = 0
    /**
     * Copied into the adapter by updateEmailBadge, so set it before calling that method.
     */
    var unreadEmailCount = 0
    /**
     * Target of the e-mail entry; while it stays empty, choosing that entry only sends the
     * tracking action and opens nothing.
     */
    var emailLoginUrl = ""

    /**
     * The adapter receives this same list object at construction and again in updateMenuList;
     * showLearnerMenu clears and refills it in place.
     */
    var menuList = ArrayList<MenuAdapter.DrawerItem>()
    /**
     * Null until onCreate builds it, so list and badge updates called before that do nothing.
     */
    private var menuAdapter: MenuAdapter? = null

    /** The drawer entry chosen last; read when the drawer has closed (0 = stay on this screen). */
    var navigateTo = 0
    /**
     * Created in onCreate and null before that.
     */
    var contentManager: ContentManager? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        dataBinding = DataBindingUtil.setContentView(this, R.layout.activity_drawer)
        contentManager = ContentManager()

        // The adapter must exist before showLearnerMenu runs, because its updateMenuList call
        // reaches the adapter through null-safe calls and would otherwise be skipped.
        menuAdapter = MenuAdapter(this, menuList, this)
        dataBinding.drawerRecylerView.layoutManager = LinearLayoutManager(this)
        dataBinding.drawerRecylerView.adapter = menuAdapter
        // Only a user type equal to Constants.LEARNER gets the learner entries; any other value
        // builds the shorter list.
        showLearnerMenu(CapellaKeyStore.userType.equals(Constants.LEARNER))

        // The toolbar count, coach overlay and both progress views start hidden; later calls such
        // as showDialog make them visible.
        dataBinding.toolbarDrawer.hmenuCountToolbar.visibility = View.GONE
        dataBinding.toolbarDrawer.drawerImageView.setOnClickListener(ActionClickListener4(this, 10))
        dataBinding.coachPushView.root.visibility = View.GONE
        dataBinding.progressBar1.visibility = View.GONE
        dataBinding.centerProgressBarCourseMenu.root.visibility = View.GONE

        // Every drawer screen starts its notification request when it is created, so the badge can
        // fill in without a tap.
        callInappNotificationCountApi()
    }

    /**
     * Inflates [layoutId] with data binding into the drawer's content area and returns its binding.
     * A screen with its own toolbar passes true for [hasOwnToolbar]: the drawer toolbar is hidden
     * and the drawer locked.
     */
    fun <T : ViewDataBinding> putContentView(layoutId: Int, hasOwnToolbar: Boolean): T {
        // attachToRoot is true, so the layout is added to mainContainer; calling this twice stacks
        // two layouts instead of replacing the first.
        val binding: T = DataBindingUtil.inflate(layoutInflater, layoutId, dataBinding.mainContainer, true)
        applyToolbarMode(hasOwnToolbar)
        return binding
    }

    /** Same as [putContentView] for a layout that is used through findViewById. */
    fun setContentChildView(layoutId: Int, hasOwnToolbar: Boolean = false) {
        // With attachToRoot true, inflate returns mainContainer and not the new layout, so a
        // caller finds its view as the container's last child, as ProfileActivity does.
        layoutInflater.inflate(layoutId, dataBinding.mainContainer, true)
        applyToolbarMode(hasOwnToolbar)
    }

    /**
     * A hidden drawer toolbar goes with a drawer locked closed, so neither a swipe nor the toolbar
     * can open it; otherwise the toolbar is shown and the drawer unlocked.
     */
    private fun applyToolbarMode(hasOwnToolbar: Boolean) {
        if (hasOwnToolbar) {
            dataBinding.menuToolbarLayout.visibility = View.GONE
            dataBinding.drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED)
        } else {
            dataBinding.menuToolbarLayout.visibility = View.VISIBLE
            dataBinding.drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED)
        }
    }

    /**
     * Builds the drawer entries; learners also get their profile, admissions and e-mail entries.
     */
    fun showLearnerMenu(isLearner: Boolean) {
        // Clearing first lets repeated calls rebuild the list without duplicating entries. A
        // learner gets 10 entries; anyone else gets 7: Home, Courses, Notifications, Settings,
        // Contact us, Error logs and Logout.
        menuList.clear()
        menuList.add(MenuAdapter.DrawerItem(MENU_HOME, getString(R.string.menu_home), android.R.drawable.ic_menu_compass))
        menuList.add(MenuAdapter.DrawerItem(MENU_COURSES, getString(R.string.menu_courses), android.R.drawable.ic_menu_agenda))
        menuList.add(MenuAdapter.DrawerItem(MENU_NOTIFICATIONS, getString(R.string.menu_notifications), android.R.drawable.ic_popup_reminder))
        if (isLearner) {
            menuList.add(MenuAdapter.DrawerItem(MENU_PROFILE, getString(R.string.menu_profile), android.R.drawable.ic_menu_myplaces))
            menuList.add(MenuAdapter.DrawerItem(MENU_EMAIL, getString(R.string.menu_email), android.R.drawable.ic_dialog_email))
            menuList.add(MenuAdapter.DrawerItem(MENU_ADMISSIONS, getString(R.string.admissions), android.R.drawable.ic_menu_info_details))
        }
        menuList.add(MenuAdapter.DrawerItem(MENU_SETTINGS, getString(R.string.settings), android.R.drawable.ic_menu_preferences))
        menuList.add(MenuAdapter.DrawerItem(MENU_CONTACT_US, getString(R.string.menu_contact_us), android.R.drawable.ic_menu_call))
        menuList.add(MenuAdapter.DrawerItem(MENU_ERROR_LOGS, getString(R.string.error_logs), android.R.drawable.ic_menu_report_image))
        menuList.add(MenuAdapter.DrawerItem(MENU_LOGOUT, getString(R.string.menu_logout), android.R.drawable.ic_lock_power_off))
        updateMenuList(menuList)
    }

    /** Fetches the in-app notification count and the unread e-mail count for the badges. */
    fun refreshLearnerMenu() {
        callInappNotificationCountApi()
        // The factory wraps the Mule API service. ViewModelProvider uses it only when no
        // MenuViewModel is yet stored under MULE_KEY; otherwise it returns the stored instance.
        val mule = ViewModelProvider(this, ViewModelFactory(RetrofitClientMule.getAPIService(), application))
        menuViewModel = mule.get(MULE_KEY, MenuViewModel::class.java)
        // The auth token is sent as a Bearer header; a missing token or user id is sent as empty
        // text, and the request still goes out.
        menuViewModel.getUnreadEmailCountAPI("Bearer " + (CapellaKeyStore.getAuthToken() ?: ""), CapellaKeyStore.getUserId() ?: "")
            .observe(this, ResourceObserver5(this, 2))
    }

    /** Loads the first page of in-app notifications; the badge counts the unread ones. */
    fun callInappNotificationCountApi() {
        // This uses the default factory, so within this activity each call gets the same view
        // model and observes its notificationsList again.
        ViewModelProvider(this)[NoificationsListViewModel::class.java].notificationsList
            .observe(this, ObserverDispatcher(this, 3))
    }

    /**
     * Swaps in the entry list and redraws every row; the two badge methods below use the same full
     * redraw.
     */
    fun updateMenuList(list: ArrayList<MenuAdapter.DrawerItem>) {
        menuAdapter?.drawerIcons = list
        menuAdapter?.notifyDataSetChanged()
    }

    fun updateEmailBadge() {
        menuAdapter?.emailCount = unreadEmailCount
        menuAdapter?.notifyDataSetChanged()
    }

    fun onNotificationCountUpdated() {
        menuAdapter?.notificationCount = unreadNotificationCount
        menuAdapter?.notifyDataSetChanged()
    }

    /** Shows the user's name and id (with the role, learner or faculty) in the drawer header. */
    fun updateMenuUserTitle(userName: String?, userId: String?, userRole: String) {
        // The lookup covers the whole drawer tree, header included; if either text view is absent,
        // its update is skipped.
        dataBinding.drawerLayout.findViewById<TextView>(R.id.userNameTxt)?.text = userName
        // With role "Learner" and id "123", the line reads "Learner 123". An empty role shows only
        // the id. A null id shows nothing with an empty role, but prints as "null" after a role.
        dataBinding.drawerLayout.findViewById<TextView>(R.id.userIdTxt)?.text =
            if (userRole.isEmpty()) userId else "$userRole $userId"
    }

    /** Shows the centre progress indicator over the screen. */
    open fun showDialog() {
        dataBinding.centerProgressBarCourseMenu.root.visibility = View.VISIBLE
    }

    /**
     * Hides the progress view that showDialog shows; a subclass overriding one of the pair should
     * override both.
     */
    open fun dismissDialog() {
        dataBinding.centerProgressBarCourseMenu.root.visibility = View.GONE
    }

    override fun onItemClicked(item: MenuAdapter.DrawerItem) {
        // The chosen id is stored before the listener runs, so code reacting to the drawer closing
        // finds it in navigateTo.
        navigateTo = item.id
        MultiActionClickListener(this, 8).onClick(dataBinding.drawerRecylerView)
    }

    fun showLogoutDialog() {
        // A new Dialog is built on each call; the tracking action is sent when the dialog opens,
        // before the user confirms or cancels.
        val dialog = Dialog(this)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        val dialogBinding = DialogLogoutLayoutBinding.inflate(layoutInflater)
        dialog.setContentView(dialogBinding.root)
        dialogBinding.confirmBtnTxt.setOnClickListener(LogoutClickListener(dialog, this))
        dialogBinding.cancelBtnTxt.setOnClickListener(MultiActionClickListener(dialog, 1))
        dialog.show()
        OmnitureTrack.trackAction("menu:logout")
    }

    /** Opens the screen of a drawer entry once the drawer has closed. */
    inner class ContentManager {
        /**
         * Resets navigateTo first so a later drawer close does not repeat this navigation. Eight
         * ids map to screens; MENU_EMAIL and MENU_LOGOUT have none, and any other id, such as 0,
         * does nothing.
         */
        fun displayHomeContentScreen(screen: Int) {
            navigateTo = 0
            val target: Class<*>? = when (screen) {
                MENU_HOME -> CampusActivity::class.java
                MENU_COURSES -> CoursesActivity::class.java
                MENU_NOTIFICATIONS -> InappNotificationsListActivity::class.java
                MENU_PROFILE -> ProfileActivity::class.java
                MENU_SETTINGS -> SettingActivity::class.java
                MENU_ADMISSIONS -> AdmissionsActivity::class.java
                MENU_CONTACT_US -> ContactUsActivity::class.java
                MENU_ERROR_LOGS -> ErrorLogsActivity::class.java
                else -> null
            }
            if (target != null) {
                // The home screen is reused when it is already in the back stack.
                if (target != this@MenuActivity.javaClass) {
                    val intent = Intent(this@MenuActivity, target)
                    // Only Home gets CLEAR_TOP and SINGLE_TOP, which close the screens above an
                    // existing home instance; every other entry starts a new screen on top of the
                    // current one.
                    if (screen == MENU_HOME) intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
                    startActivity(intent)
                }
            } else if (screen == MENU_EMAIL) {
                OmnitureTrack.trackAction("menu:email-linkout")
                // The link opens in whichever app handles ACTION_VIEW for that URL.
                if (emailLoginUrl.isNotEmpty()) startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(emailLoginUrl)))
            } else if (screen == MENU_LOGOUT) {
                showLogoutDialog()
            }
        }
    }

    companion object {
        /**
         * These ids are shared by the DrawerItems, navigateTo and ContentManager. They must stay
         * distinct and nonzero, since 0 in navigateTo means stay on this screen.
         */
        const val MENU_HOME = 1
        const val MENU_COURSES = 2
        const val MENU_NOTIFICATIONS = 3
        const val MENU_PROFILE = 4
        const val MENU_SETTINGS = 5
        const val MENU_ADMISSIONS = 6
        const val MENU_CONTACT_US = 7
        const val MENU_ERROR_LOGS = 8
        const val MENU_EMAIL = 9
        const val MENU_LOGOUT = 10
        /**
         * Key under which refreshLearnerMenu stores its MenuViewModel, kept apart from any
         * instance fetched under the default key.
         */
        private const val MULE_KEY = "mule"
    }
}
