/*
 * Shows one news item from the launching intent. It puts the title and formatted date in text
 * views and renders the HTML description in a WebView. CampusWebViewClient handles every link
 * tapped in the WebView. Links that Util.isHttpUrl accepts open through ACTION_VIEW, and any other
 * link goes to CommonWebViewActivity through openInAppBrowser. The toolbar back button finishes
 * the activity.
 */
package edu.fenvefen.mobile.android.ui

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import edu.fenvefen.mobile.android.R
import edu.fenvefen.mobile.android.databinding.ActivityCampusDetailBinding
import edu.fenvefen.mobile.android.utils.Constants
import edu.fenvefen.mobile.android.utils.OmnitureTrack
import edu.fenvefen.mobile.android.utils.Util

class CampusDetailActivity : MenuActivity() {

    lateinit var dataBindingCampusDetail: ActivityCampusDetailBinding

    companion object {
        const val defaultCode = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The cast throws ClassCastException if putContentView returns a binding of another type.
        dataBindingCampusDetail = putContentView(R.layout.activity_campus_detail, true) as ActivityCampusDetailBinding

        dataBindingCampusDetail.toolbar.headerTxt.text = getString(R.string.news)
        dataBindingCampusDetail.toolbar.backButtonLl.setOnClickListener {
          finish()
        }

        dataBindingCampusDetail.toolbar.backButtonLl.contentDescription =  getString(R.string.ada_back_button) + ", " + getString(R.string.news)
        val intent: Intent? = intent
        var description: String? = intent?.extras?.getString(Constants.ITEM_DESCRIPTION)
        val title: String? = intent?.extras?.getString(Constants.ITEM_TITLE)
        val date: String? = intent?.extras?.getString(Constants.DATE)

        dataBindingCampusDetail.titleTxtView.text = title
        // The DATE extra must be a whole-number string. A missing extra throws
        // NullPointerException, and non-numeric text throws NumberFormatException.
        dataBindingCampusDetail.dateTxtView.text = Util.getDate(date!!.toLong(), Constants.DATE_FORMAT)

        dataBindingCampusDetail.campusDetailWebView.webViewClient = CampusWebViewClient()
        dataBindingCampusDetail.campusDetailWebView.settings.domStorageEnabled = true
        dataBindingCampusDetail.campusDetailWebView.settings.cacheMode = WebSettings.LOAD_NO_CACHE
        dataBindingCampusDetail.campusDetailWebView.settings.databaseEnabled = true
        dataBindingCampusDetail.campusDetailWebView.isVerticalScrollBarEnabled = false
        // The match is case-sensitive, so only a literal lowercase "<img" adds the centering
        // style. For example, "<p>a</p><img src=x>" becomes the style block followed by that same
        // HTML.
        if (description != null && description.contains("<img")) {
            description = "<style>img {display: block; margin-left: auto; margin-right: auto;  } </style>$description"
        }
        dataBindingCampusDetail.campusDetailWebView.loadDataWithBaseURL(null, description ?: "", "text/html", "utf-8", null)

        OmnitureTrack.trackAction("news:details")

    }

    private fun openInAppBrowser(context: Context, url: String?, title: String?) {
        val i = Intent(context, CommonWebViewActivity::class.java)
        i.putExtra(Constants.URL_FOR_IN_APP, url)
        i.putExtra(Constants.IN_APP_TITLE, title)
        startActivity(i)
        overridePendingTransition(R.anim.slide_in_up, R.anim.no_anim)
    }

    inner class CampusWebViewClient : WebViewClient() {
        /**
         * Returning true stops the WebView from loading any URL itself. A null url throws at the
         * !! before any branch runs.
         */
        override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
            Util.trace("open_url", url)
            if (Util.isHttpUrl(url!!)) {
                Util.trace("http url...opening in external browser", url)
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                startActivity(intent)
            } else {
                openInAppBrowser(this@CampusDetailActivity, url, "Campus News")
            }
            return true
        }
    }
}
