/*
 * Shows the learner's profile details and links out to edit the profile and e-mail.
 * updateProfileInfo stores each bean, but fills the views only while a binding exists;
 * onViewCreated replays the stored bean. A scroll listener is added to the scroller's view tree
 * observer in onCreateView. It is removed in onDestroyView before the binding is dropped, since
 * the binding is the only way back to the scroller.
 */
package edu.fenvefen.mobile.android.ui.tabs

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.listeners.MultiClickListener
import app.listeners.ViewClickDispatcher2
import app.listeners2.ProfileScrollListener
import edu.fenvefen.mobile.android.R
import edu.fenvefen.mobile.android.databinding.FragmentProfileTabBinding
import edu.fenvefen.mobile.android.repository.model.LearnerInformationBean
import edu.fenvefen.mobile.android.ui.CommonWebViewActivity
import edu.fenvefen.mobile.android.utils.Constants
import edu.fenvefen.mobile.android.utils.Util

/**
 * The profile tab: name, id, learner e-mail, city and state, and "about me"; links to edit the
 * profile (in-app browser) and the e-mail address (external browser) on the campus site.
 */
class ProfileTab : Fragment() {

    /**
     * Set in onAttach, so reading it before the fragment is attached throws.
     */
    lateinit var activityContext: Context
    private var binding: FragmentProfileTabBinding? = null
    private var profile: LearnerInformationBean? = null
    private var scrollListener: ProfileScrollListener? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        activityContext = context
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val tabBinding = FragmentProfileTabBinding.inflate(inflater, container, false)
        binding = tabBinding
        tabBinding.viewEditProfileTxt.setOnClickListener(MultiClickListener(this, 10))
        tabBinding.editProfileEmailTxt.setOnClickListener(ViewClickDispatcher2(this, 8))
        // Kept in a field so onDestroyView can remove this same instance from the observer.
        val listener = ProfileScrollListener(this)
        scrollListener = listener
        tabBinding.profileTabScroller.viewTreeObserver.addOnScrollChangedListener(listener)
        return tabBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        profile?.let { updateProfileInfo(it) }
    }

    override fun onDestroyView() {
        // The removal goes only through an observer that is still alive. It must run before
        // binding is set to null, or the scroller can no longer be reached.
        scrollListener?.let { listener ->
            binding?.profileTabScroller?.viewTreeObserver?.takeIf { it.isAlive }
                ?.removeOnScrollChangedListener(listener)
        }
        scrollListener = null
        super.onDestroyView()
        binding = null
    }

    /** Fills the tab; a bean that arrives before the view exists is shown once it is created. */
    fun updateProfileInfo(bean: LearnerInformationBean) {
        profile = bean
        val tabBinding = binding ?: return
        // Unlike the ID card tab, a bean without a learner profile leaves the views as they were.
        val learner = bean.profileLearnerData?.profile ?: return
        tabBinding.profileNameTxt.text = listOfNotNull(learner.firstName, learner.lastName).joinToString(" ")
        tabBinding.profileIdTxt.text = bean.authData?.employeeId?.value ?: learner.employeeId
        val learnerEmail = bean.profileLearnerData?.demographicInfo?.demographicInfo?.emailAddress
            ?.firstOrNull { it?.type.equals(Constants.LEARNER, ignoreCase = true) }?.address
        tabBinding.profileEmailTxt.text = learnerEmail ?: learner.emailAddress
        // City and state are joined with ", " from their non-null parts. "Austin" with a null
        // state gives "Austin".
        tabBinding.profileAddressTxt.text = listOfNotNull(learner.city, learner.state).joinToString(", ")
        // The about section is shown only for a non-empty aboutMe; null or "" hides it.
        if (learner.aboutMe.isNullOrEmpty()) {
            tabBinding.profileTabAboutLayout.visibility = View.GONE
        } else {
            tabBinding.profileTabAboutLayout.visibility = View.VISIBLE
            // The HTML is reduced to plain text and trimmed of surrounding whitespace.
            tabBinding.profileAboutText.text =
                Html.fromHtml(Util.str(learner.aboutMe.toString()), Html.FROM_HTML_MODE_LEGACY).toString().trim()
        }
    }

    /**
     * Opens CommonWebViewActivity with the url and title as extras. The activity slides in from
     * below over a "no_anim" exit.
     */
    fun openInAppBrowserWithTitle(context: Context, url: String?, title: String?) {
        val intent = Intent(context, CommonWebViewActivity::class.java)
        intent.putExtra(Constants.URL_FOR_IN_APP, url)
        intent.putExtra(Constants.IN_APP_TITLE, title)
        startActivity(intent)
        activity?.overridePendingTransition(R.anim.slide_in_up, R.anim.no_anim)
    }

    /** Opens [url] outside the app; [title] names the link for the screen reader. */
    fun openLinkOut(context: Context, url: String?, title: String?) {
        // The external view is started from the given context, not through the fragment.
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
        intent.putExtra(Intent.EXTRA_TITLE, title)
        context.startActivity(intent)
    }
}
