/*
 * Shows one campus alert from the two text extras the home screen puts in, rendering the message
 * as HTML.
 */
package edu.fenvefen.mobile.android.ui

import android.os.Bundle
import app.listeners.ActivityClickListener
import edu.fenvefen.mobile.android.R
import edu.fenvefen.mobile.android.databinding.ActivityAlertDetailBinding
import edu.fenvefen.mobile.android.utils.Constants
import edu.fenvefen.mobile.android.utils.OmnitureTrack

/**
 * One campus alert from the home screen: its title in the header and its message below; the back
 * button closes the screen.
 */
class AlertDetailActivity : MenuActivity() {

    lateinit var dataBindingAlertDetail: ActivityAlertDetailBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentChildView(R.layout.activity_alert_detail, true)
        // Binds the last child of the shared container, so it depends on setContentChildView
        // having run first.
        dataBindingAlertDetail = ActivityAlertDetailBinding.bind(dataBinding.mainContainer.getChildAt(dataBinding.mainContainer.childCount - 1))

        val title = intent?.extras?.getString(Constants.ITEM_TITLE)
        val message = intent?.extras?.getString(Constants.ITEM_DESCRIPTION)
        dataBindingAlertDetail.toolbar.headerTxt.text = title
        dataBindingAlertDetail.toolbar.backButtonLl.contentDescription = getString(R.string.ada_back_button)
        dataBindingAlertDetail.toolbar.backButtonLl.setOnClickListener(ActivityClickListener(this, 0))
        // A missing message becomes an empty page rather than null; with a null base URL, relative
        // links in the HTML have nothing to resolve against.
        dataBindingAlertDetail.alertDetailWebView.loadDataWithBaseURL(null, message ?: "", "text/html", "utf-8", null)
        OmnitureTrack.trackState("campus:alert-details")
    }
}
