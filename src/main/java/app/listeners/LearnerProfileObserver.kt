/*
 * Observes LiveData values in two modes. Mode 0 forwards each value to a function held in target.
 * Any other mode handles the learner profile result for the login screen. On success it ends the
 * profile request, hides the progress bar, and saves the profile text, the first name and a user
 * type in encrypted storage. On error it ends the request and shows a generic error dialog.
 */
package app.listeners

import androidx.lifecycle.Observer

import com.mindorks.framework.mvvm.utils.Resource

import edu.fenvefen.mobile.android.R
import edu.fenvefen.mobile.android.network.ProgressBarHandler
import edu.fenvefen.mobile.android.repository.model.LearnerInformationBean
import edu.fenvefen.mobile.android.ui.LoginActivity
import edu.fenvefen.mobile.android.utils.CapellaKeyStore
import edu.fenvefen.mobile.android.utils.DialogUtils
import edu.fenvefen.mobile.android.utils.PreferenceKeys
import edu.fenvefen.mobile.android.utils.Status
import edu.fenvefen.mobile.android.utils.Util

class LearnerProfileObserver(@JvmField val target: Any, @JvmField val mode: Int) : Observer<Any?> {

    override fun onChanged(o: Any?) {
        when (mode) {
            // target must be a one-argument function; the observed value is passed on unchanged.
            0 -> run () { (target as ((Any?) -> Unit)).invoke(o) }
            else -> {
                with ((target as LoginActivity)) {
                    val resource = o as Resource<*>
                    val learnerInfoBean = resource.data as LearnerInformationBean?
                    when (resource.status) {
                        // LOADING only logs a trace, and any status other than the three named
                        // ones is ignored.
                        Status.LOADING -> Util.trace("Learner profile API loading...")
                        Status.SUCCESS -> {
                            onProfileRequestFinished()
                            ProgressBarHandler.hideProgressBar()
                            // The bean's toString text is what gets stored as the profile.
                            CapellaKeyStore.saveEncryptedData(learnerInfoBean.toString(),PreferenceKeys.LEARNER_PROFILE)
                            val profile = learnerInfoBean?.profileLearnerData?.profile
                            if (profile != null) {
                                // If the profile is present but its first name is null, this line
                                // throws.
                                CapellaKeyStore.saveEncryptedData(profile.firstName!!,PreferenceKeys.USER_FIRST_NAME)
                            }
                            val demographicInfo =
                                learnerInfoBean?.profileLearnerData?.demographicInfo?.demographicInfo
                            if (demographicInfo != null) {
                                // the user is a learner when any of the e-mail addresses has the learner type
                                var userType = ""
                                // emailAddress must be non-null whenever demographic info exists.
                                // The first address whose type equals the learner string resource
                                // ends the search. For example, the address types [other, learner]
                                // give "Learner". If nothing matches, userType stays empty and
                                // that empty value is still saved.
                                for (address in demographicInfo.emailAddress!!) {
                                    if (address?.type == getString(R.string.learner)) {
                                        userType = "Learner"
                                        break
                                    }
                                }
                                CapellaKeyStore.saveEncryptedData(
                                    userType,
                                    PreferenceKeys.USER_TYPE
                                )
                            }
                        }
                        Status.ERROR -> {
                            onProfileRequestFinished()
                            ProgressBarHandler.hideProgressBar()
                            DialogUtils.showGenericErrorDialog(this)
                        }
                        else -> {
                        }
                    }
                }

            }
        }
    }
}
