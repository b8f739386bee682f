package listeners

import android.view.View
import edu.fenvefen.mobile.android.ui.AdmissionsActivity
import edu.fenvefen.mobile.android.utils.OmnitureTrack

/**
 * The GuidedPath onboarding tile of the admissions screen (kind 0): opens the onboarding page in
 * the in-app browser. The FlexPath tile goes through ActivityActionClickListener kind 0.
 */
class GuidedPathClickListener(val activity: AdmissionsActivity, val kind: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        activity.openInAppBrowser("https://media.university.example/noncoursemedia/onboardingelement240030/wrapper.asp", GP_STR)
        OmnitureTrack.trackState("Admissions: onboarding-gp : in-app-browser")
    }

    companion object {
        private const val GP_STR = "GuidePath"
    }
}
