/*
 * Shows the password-update success screen; the view model's call-to-action and the back key both
 * run closeScreen, which finishes the activity.
 */
package com.jallenex.cxmobile.lrp.activity

import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import com.jallenex.cxmobile.lrp.viewmodel.PasswordResetSuccessViewModel

class PasswordUpdateScActivity : LRPBaseContentActivity<PasswordResetSuccessViewModel>() {
    override val viewModel: PasswordResetSuccessViewModel by viewModels()

    @Suppress("UNUSED_PARAMETER")
    fun onCloseClicked(view: View) {
        closeScreen()
    }

    private fun closeScreen() {
        finish()
    }

    override fun handleBackPressed() {
        closeScreen()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Passes onCloseClicked as a function reference, so the CTA ends the screen the same way
        // back does.
        viewModel.setCtaClickListener(::onCloseClicked)
    }
}
