package edu.fenvefen.mobile.android.ui

import android.os.Bundle
import app.listeners.ActionClickListener
import app.listeners.EditorActionClickListener
import edu.fenvefen.mobile.android.R
import edu.fenvefen.mobile.android.base.BaseActivity
import edu.fenvefen.mobile.android.databinding.KeepMeSignedLayoutBinding
import edu.fenvefen.mobile.android.utils.OmnitureTrack

/**
 * Asks whether to stay signed in: "confirm" stores KEEP_ME_SIGNED_IN true, "cancel" false (see
 * ActionClickListener / EditorActionClickListener); both then close the screen. Opened after a
 * sign-in with "keep me signed in" ticked, and from the settings switch.
 */
class KeepMeSignedInActivity : BaseActivity() {

    lateinit var binding: KeepMeSignedLayoutBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = KeepMeSignedLayoutBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.confirmTV.setOnClickListener(ActionClickListener(this, 5))
        binding.cancelTV.setOnClickListener(EditorActionClickListener(this, 5))
        OmnitureTrack.trackState("login:stay-logged-in")
    }

    /** Closes the question, back to the screen that opened it. */
    fun goBack() {
        finish()
        overridePendingTransition(R.anim.no_anim, R.anim.no_anim)
    }
}
