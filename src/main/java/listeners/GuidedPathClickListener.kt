package listeners

import android.view.View
import app.listeners.ActivityActionClickListener
import edu.fenvefen.mobile.android.ui.AdmissionsActivity

/**
 * The GuidedPath onboarding tile of the admissions screen: kind 0 is the GuidedPath onboarding
 * page of ActivityActionClickListener (its second piece, the one an AdmissionsActivity reaches
 * there); the FlexPath tile goes through ActionClickListener2 kind 0 (its first piece).
 */
class GuidedPathClickListener(activity: AdmissionsActivity, kind: Int) : View.OnClickListener {
    private val listener = ActivityActionClickListener(activity, kind)

    override fun onClick(v: View) {
        listener.onClick(v)
    }
}
