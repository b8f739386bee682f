/*
 * Shows the push-notification preference switches, or hides them and shows a status panel when the
 * app's notifications are turned off at system level, and when the screen is destroyed turns the
 * switch states into Airship contact tag changes in the "user_pref" group. onCreate wires the
 * switches and loads the named user's state through the menu view model. Each onResume registers a
 * connectivity receiver and re-checks whether notifications are enabled, and onPause unregisters
 * it. Connectivity callbacks and onRestart can trigger a reload. Because onDestroy reads the
 * switches directly, the tags sent are whatever the switches show at that moment.
 */
package edu.fenvefen.mobile.android.ui

import android.content.IntentFilter
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.Switch
import androidx.core.app.NotificationManagerCompat
import androidx.lifecycle.ViewModelProvider
import app.canvas.actions.NextWeekAndEditorClickListener
import app.listeners.ActivityResourceObserver5
import app.listeners.CheckedChangeListener
import app.listeners.PushToggleAllListener
import app.listeners.PushToggleCheckedListener
import app.listeners.SwitchCheckedListener
import app.listeners.SwitchCheckedListener2
import com.urbanairship.UAirship
import edu.fenvefen.mobile.android.R
import edu.fenvefen.mobile.android.api.RetrofitClientAirship
import edu.fenvefen.mobile.android.network.NetworkHandler
import edu.fenvefen.mobile.android.utils.ConnectivityReceiver
import edu.fenvefen.mobile.android.utils.OmnitureTrack
import edu.fenvefen.mobile.android.utils.PreferenceKeys
import edu.fenvefen.mobile.android.utils.Preferences
import edu.fenvefen.mobile.android.viewmodel.MenuViewModel
import edu.fenvefen.mobile.android.viewmodel.ViewModelFactory
import edu.fenvefen.mobile.android.widgets.CPTextView

class PushNotificationsSettingsActivity : MenuActivity(), ConnectivityReceiver.ConnectivityReceiverListener{
    /**
     * Replaced with a new receiver on every onResume and unregistered in onPause; it stays null
     * until the first resume, which is why onPause checks it.
     */
    var connectivityReceiver : ConnectivityReceiver?= null
    /**
     * Re-read on every onResume so that returning from the system settings updates which section
     * is shown.
     */
    var isAuthorized = false
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentChildView(R.layout.activity_push_notification_settings,true)

        loadNamedUserState()
        showAppVersion()

        // The course-updates switch gets its own listener; the four below get one built from this
        // activity and 1, and attempts one that keeps course updates in step as theirs do.
        findViewById<Switch>(R.id.toggleCourseUpdates).setOnCheckedChangeListener(PushToggleAllListener(this))
        findViewById<Switch>(R.id.toggleAnnouncements).setOnCheckedChangeListener( SwitchCheckedListener2(this,1))
        findViewById<Switch>(R.id.toggleGrades).setOnCheckedChangeListener(CheckedChangeListener(this,1))
        findViewById<Switch>(R.id.toggleMessages).setOnCheckedChangeListener (SwitchCheckedListener(this,1))
        findViewById<Switch>(R.id.toggleReply).setOnCheckedChangeListener (PushToggleCheckedListener(this,1))
        // Course updates ends up checked only when attempts and all four other switches are on.
        // For example, attempts on with grades off leaves course updates off. Setting isChecked on
        // course updates runs its own listener whenever the state actually changes.
        findViewById<Switch>(R.id.toggleAttempt).setOnCheckedChangeListener { _, isChecked ->
            findViewById<Switch>(R.id.toggleCourseUpdates).isChecked = isChecked && listOf(R.id.toggleAnnouncements,
                R.id.toggleGrades, R.id.toggleMessages, R.id.toggleReply).all { findViewById<Switch>(it).isChecked }
        }
        // Sends the analytics page state "settings:Push" once per creation.
        OmnitureTrack.trackState("settings:Push")


        // The title is centred in the toolbar. The back button's spoken description is the
        // back-button text followed by the back header label.
        val toolbar = findViewById<View>(R.id.push_notifiaction_toolbar)
        toolbar.findViewById<CPTextView>(R.id.genericTitleTxt).text = getString(R.string.settings_push_notifications)
        toolbar.findViewById<CPTextView>(R.id.genericTitleTxt).textAlignment = View.TEXT_ALIGNMENT_CENTER;
        toolbar.findViewById<CPTextView>(R.id.backHeaderTxt).text = getString(R.string.settings)
        findViewById<LinearLayout>(R.id.backButtonLayout).contentDescription = getString(R.string.ada_back_button)+findViewById<CPTextView>(R.id.backHeaderTxt).text
        try {

            // When the portrait_only resource is false, these five switches are drawn at twice
            // their size. The attempt switch keeps its normal size.
            if (!resources.getBoolean(R.bool.portrait_only)) {
                findViewById<Switch>(R.id.toggleCourseUpdates).scaleX = 2f
                findViewById<Switch>(R.id.toggleCourseUpdates).scaleY = 2f

                findViewById<Switch>(R.id.toggleAnnouncements).scaleX = 2f
                findViewById<Switch>(R.id.toggleAnnouncements).scaleY = 2f


                findViewById<Switch>(R.id.toggleGrades).scaleX = 2f
                findViewById<Switch>(R.id.toggleGrades).scaleY = 2f


                findViewById<Switch>(R.id.toggleMessages).scaleX = 2f
                findViewById<Switch>(R.id.toggleMessages).scaleY = 2f

                findViewById<Switch>(R.id.toggleReply).scaleX = 2f
                findViewById<Switch>(R.id.toggleReply).scaleY = 2f
            }


        } catch (t: Throwable) {
            // Any failure, such as a missing resource, is printed, and the rest of onCreate still
            // runs.
            t.printStackTrace()
        }
        findViewById<Button>(R.id.turnOnNotifications).setOnClickListener (NextWeekAndEditorClickListener(this,5))
    }
    /**
     * Selections cause updates to the AirShip "user_pref" tags of the contact. If a toggle
     * is not selected, its AirShip tag is removed.
     **/
    override fun onDestroy() {
        super.onDestroy()
        // Each of the five courseroom tags lands in exactly one of these two lists.
        val onTags : MutableList<String> = mutableListOf<String>()
        val offTags : MutableList<String> = mutableListOf<String>()
        // With course updates on, all five tags are added and none are removed. Otherwise each
        // switch decides its own tag. For example, if only grades is on, onTags holds
        // courseroom_grade and offTags holds the other four.
        if(findViewById<Switch>(R.id.toggleCourseUpdates).isChecked){
            onTags.add("courseroom_announcement")
            onTags.add("courseroom_grade")
            onTags.add("courseroom_attempt")
            onTags.add("courseroom_message")
            onTags.add("courseroom_reply_post")
        } else{
            if(findViewById<Switch>(R.id.toggleAnnouncements).isChecked)
                onTags.add("courseroom_announcement")
            else
                offTags.add("courseroom_announcement")

            if(findViewById<Switch>(R.id.toggleGrades).isChecked)
                onTags.add("courseroom_grade")
            else
                offTags.add("courseroom_grade")

            if(findViewById<Switch>(R.id.toggleAttempt).isChecked)
                onTags.add("courseroom_attempt")
            else
                offTags.add("courseroom_attempt")

            if(findViewById<Switch>(R.id.toggleMessages).isChecked)
                onTags.add("courseroom_message")
            else
                offTags.add("courseroom_message")

            // The test is inverted compared with the others, but the result is the same: checked
            // adds the tag and unchecked removes it.
            if(!findViewById<Switch>(R.id.toggleReply).isChecked)
                offTags.add("courseroom_reply_post")
            else
                onTags.add("courseroom_reply_post")
        }

        // Converting to sets drops duplicates. The branches above never add a tag twice, so the
        // contents do not change.
        var setTags : MutableSet<String> = onTags.toMutableSet()
        var removeTags : MutableSet<String> = offTags.toMutableSet()

        // Both the additions and the removals are queued on one editor and committed together by
        // apply.
        val tagEditor = UAirship.shared().contact.editTagGroups()
        tagEditor.addTags("user_pref", setTags)
        tagEditor.removeTags("user_pref", removeTags)
        tagEditor.apply()
        // Set to true after every destroy, whatever the switches hold.
        Preferences.addBoolean(PreferenceKeys.AIRSHIP_PREFRENCE_STATUS, true)
    }

    override fun onNetworkConnectionChanged(isConnected: Boolean) {

          // A reload happens only when a connection arrives after the flag was set to true, and
          // the flag is then cleared. Every other callback, including a connected event when the
          // flag was not set, sets the flag to true. For example, two connected events in a row
          // cause one reload, on the second.
          if(isConnected && isNetworkFailedDueToConnectivity != null && isNetworkFailedDueToConnectivity == true) {
              isNetworkFailedDueToConnectivity = null
              loadNamedUserState()
              showAppVersion()
          }else {
              isNetworkFailedDueToConnectivity = true
          }
    }

    override fun onResume() {
        super.onResume()
        // Registers this activity to be called back and gives the receiver the networkLayout view.
        // The receiver is registered here and unregistered in onPause, so the two must stay
        // paired.
        ConnectivityReceiver.setConnectivityReceiverListener(this)
        connectivityReceiver = ConnectivityReceiver(findViewById(R.id.networkLayout))
        val intentFilter = IntentFilter("android.net.conn.CONNECTIVITY_CHANGE")
        registerReceiver(connectivityReceiver, intentFilter)
         isAuthorized = NotificationManagerCompat.from(applicationContext).areNotificationsEnabled()
        // Enabled: the status panel is hidden and the header, switches, separators and version are
        // shown. Disabled: the reverse.
        if(isAuthorized){
            findViewById<RelativeLayout>(R.id.pushSettingStatus).visibility = View.GONE
            findViewById<CPTextView>(R.id.pref_header).visibility = View.VISIBLE
            findViewById<RelativeLayout>(R.id.courseUpdateSwitch).visibility = View.VISIBLE
            findViewById<View>(R.id.courseupdate_separate_line1).visibility = View.VISIBLE
            findViewById<RelativeLayout>(R.id.announcementSwitch).visibility = View.VISIBLE
            findViewById<View>(R.id.announcements_separate_line).visibility = View.VISIBLE
            findViewById<RelativeLayout>(R.id.gradesSwitch).visibility = View.VISIBLE
            findViewById<View>(R.id.grades_separate_line).visibility = View.VISIBLE
            findViewById<RelativeLayout>(R.id.messageSwitch).visibility = View.VISIBLE
            findViewById<View>(R.id.messages_separate_line).visibility = View.VISIBLE
            findViewById<RelativeLayout>(R.id.replySwitch).visibility = View.VISIBLE
            findViewById<View>(R.id.reply_post_separate_line).visibility = View.VISIBLE
            findViewById<LinearLayout>(R.id.version_text).visibility = View.VISIBLE

          // On a first launch with notifications enabled, this follows the call already made in
          // onCreate, so the request is made twice.
          loadNamedUserState()
        }else{
            findViewById<RelativeLayout>(R.id.pushSettingStatus).visibility = View.VISIBLE
            findViewById<CPTextView>(R.id.pref_header).visibility = View.GONE
            findViewById<RelativeLayout>(R.id.courseUpdateSwitch).visibility = View.GONE
            findViewById<View>(R.id.courseupdate_separate_line1).visibility = View.GONE
            findViewById<RelativeLayout>(R.id.announcementSwitch).visibility = View.GONE
            findViewById<View>(R.id.announcements_separate_line).visibility = View.GONE
            findViewById<RelativeLayout>(R.id.gradesSwitch).visibility = View.GONE
            findViewById<View>(R.id.grades_separate_line).visibility = View.GONE
            findViewById<RelativeLayout>(R.id.messageSwitch).visibility = View.GONE
            findViewById<View>(R.id.messages_separate_line).visibility = View.GONE
            findViewById<RelativeLayout>(R.id.replySwitch).visibility = View.GONE
            findViewById<View>(R.id.reply_post_separate_line).visibility = View.GONE
            findViewById<LinearLayout>(R.id.version_text).visibility = View.GONE
        }
    }
     fun loadNamedUserState(){
         // Disables the container before loading. This method never re-enables it.
         findViewById<LinearLayout>(R.id.push_notifiaction_view).isEnabled = false
         val airshipUserId = UAirship.shared().contact.namedUserId
         val apiInterface = RetrofitClientAirship.getAPIService()
         // ViewModelProvider returns the same MenuViewModel instance for this activity on later
         // calls, but each call adds another observer to the returned data.
         menuViewModel = ViewModelProvider(this,
             ViewModelFactory(
                 apiInterface,
                 application
             )
         ).get(MenuViewModel::class.java)
         val authorizationKey = NetworkHandler.airshipAuthorizationHeader
         // With no named user id, no request is made.
         if (airshipUserId !=null)
             menuViewModel.getAirshipNamedUser(authorizationKey, airshipUserId)
                 .observe(this, ActivityResourceObserver5(this, 3));

    }

    fun showAppVersion() {
        // The string has no whitespace, so parts[0] is the whole "6.8.4", and the label reads
        // "<version text> 6.8.4 (630)".
        val parts: List<String> = "6.8.4".split("\\s".toRegex())
        val appVersion = parts[0]
        val versionName = findViewById<CPTextView>(R.id.versionTxt)
        versionName.text = getString(R.string.capella_mobile_version) + " " + appVersion + " (630)"
    }


    /**
     * Only delegates to the default back behaviour.
     */
    override fun onBackPressed() {
        super.onBackPressed()
    }

    override fun onPause() {
        super.onPause()
        // Skips unregistering when onResume never created a receiver, and clears the listener
        // together with the receiver.
        if (connectivityReceiver != null) {
            unregisterReceiver(connectivityReceiver)
            ConnectivityReceiver.setConnectivityReceiverListener(null)
        }
    }

    companion object {
        const val initialValue = 0
    }

    /**
     * If BACKGROUND_STATE is false, the named user state is reloaded. The flag is then always
     * reset to false, so a true value skips only a single reload.
     */
    override fun onRestart() {
        super.onRestart()
        if (!Preferences.getBoolean(PreferenceKeys.BACKGROUND_STATE)) {
            loadNamedUserState()
        }
        Preferences.addBoolean(PreferenceKeys.BACKGROUND_STATE, false)
    }


}
