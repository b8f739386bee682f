/*
 * Builds the contact screen inside MenuActivity's container. onCreate adds the child layout, binds
 * it, sets the toolbar title and a version line, and gives each of the six buttons its own
 * listener. openLink starts CommonWebViewActivity with a URL and title and plays a slide-up
 * animation that pairs with that screen's finish.
 */
package edu.fenvefen.mobile.android.ui

import android.content.Intent
import android.os.Bundle
import app.listeners.ActionClickListener8
import app.listeners.ActionClickListener9
import app.listeners.MultiActionClickListener
import app.listeners.ViewClickDispatcher3
import app.ui.clicks.ActivityClickHandler
import edu.fenvefen.mobile.android.R
import edu.fenvefen.mobile.android.databinding.ActivityContactUsBinding
import edu.fenvefen.mobile.android.utils.Constants
import edu.fenvefen.mobile.android.utils.OmnitureTrack
import ui.click.ActivityClickListener

/**
 * Contact information: the three phone numbers dial out, and academic advising, technical support
 * and the campus site open in the in-app browser.
 */
class ContactUsActivity : MenuActivity() {

    lateinit var dataBindingContactUs: ActivityContactUsBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentChildView(R.layout.activity_contact_us)
        // setContentChildView adds the layout to mainContainer, so its newest child is this
        // screen's root; binding must happen right after it, before anything else is added.
        dataBindingContactUs = ActivityContactUsBinding.bind(dataBinding.mainContainer.getChildAt(dataBinding.mainContainer.childCount - 1))
        dataBinding.toolbarDrawer.toolbarTitle.text = getString(R.string.menu_contact_us)
        OmnitureTrack.trackState("contact:home")

        // Same version text as the settings screen: "<version label> 6.8.4 (630)".
        val appVersion = "6.8.4".split("\\s".toRegex())[0]
        // Shows, for example, "<version label> 6.8.4 (630)".
        dataBindingContactUs.capellaVersion.text = getString(R.string.capella_mobile_version) + " " + appVersion + " (630)"

        dataBindingContactUs.tollFreeNoCapella.setOnClickListener(MultiActionClickListener(this, 4))
        dataBindingContactUs.internationalNo.setOnClickListener(ActionClickListener8(this, 8))
        dataBindingContactUs.tollFreeNoSecond.setOnClickListener(ActionClickListener9(this, 6))
        dataBindingContactUs.academicAdvisingButton.setOnClickListener(ActivityClickListener(this, 6))
        dataBindingContactUs.technicalSupportButton.setOnClickListener(ViewClickDispatcher3(this, 8))
        dataBindingContactUs.capellaCampusButton.setOnClickListener(ActivityClickHandler(this, 9))
    }

    /** Opens [url] in the in-app browser under [title]. */
    fun openLink(activity: MenuActivity, url: String?, title: String?) {
        val intent = Intent(activity, CommonWebViewActivity::class.java)
        intent.putExtra(Constants.URL_FOR_IN_APP, url)
        intent.putExtra(Constants.IN_APP_TITLE, title)
        activity.startActivity(intent)
        // slide_in_up pairs with the slide_out_up that CommonWebViewActivity.finish plays on
        // close.
        activity.overridePendingTransition(R.anim.slide_in_up, R.anim.no_anim)
    }
}
