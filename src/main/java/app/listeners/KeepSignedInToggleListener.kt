/*
 * Reacts to the keep-me-signed-in switch on the settings screen. Turning it on opens a separate
 * screen, while turning it off stores false and updates the accessibility text.
 */
package app.listeners

import android.content.Intent
import android.widget.CompoundButton

import edu.fenvefen.mobile.android.R
import edu.fenvefen.mobile.android.ui.KeepMeSignedInActivity
import edu.fenvefen.mobile.android.ui.SettingActivity
import edu.fenvefen.mobile.android.utils.PreferenceKeys
import edu.fenvefen.mobile.android.utils.Preferences
import edu.fenvefen.mobile.android.widgets.CPTextView

class KeepSignedInToggleListener(
    private val activity: SettingActivity
) : CompoundButton.OnCheckedChangeListener {

    override fun onCheckedChanged(toggle: CompoundButton, checked: Boolean) {
        // Turning the switch on stores nothing here, because the early return skips the preference
        // write and the label update below.
        if (checked) {
            activity.startActivity(
                Intent(activity, KeepMeSignedInActivity::class.java)
            )
            activity.overridePendingTransition(
                R.anim.slide_right_to_left, R.anim.no_anim
            )
            return
        }

        Preferences.addBoolean(PreferenceKeys.KEEP_ME_SIGNED_IN, false)

        // Screen readers then hear the setting name, a comma and the off string.
        activity.findViewById<CPTextView>(R.id.keepMeSignedIn)
            .apply {
                this.contentDescription =
                    "${resources.getString(R.string.ada_keep_me_sign_in_setting)}," +
                            resources.getString(R.string.ada_off)
            }
    }
}
