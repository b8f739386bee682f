package edu.fenvefen.mobile.android.ui

import android.os.Bundle
import app.listeners.ActivityClickListener3
import app.listeners.ToolbarClickListener3
import edu.fenvefen.mobile.android.base.BaseActivity
import edu.fenvefen.mobile.android.databinding.UpdateYourAppLayoutBinding

/**
 * Tells that this app version is no longer supported: "Get update" opens the store and closes the
 * screen (ToolbarClickListener3), "Close" closes it (ActivityClickListener3).
 */
class UpdateVersionActivity : BaseActivity() {

    lateinit var binding: UpdateYourAppLayoutBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = UpdateYourAppLayoutBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.updateTxt.setOnClickListener(ToolbarClickListener3(this, 10))
        binding.backButton.setOnClickListener(ActivityClickListener3(this, 10))
    }
}
