/*
 * Shows the screen that follows a completed account deletion. It logs analytics for the page once
 * on creation, ignores back presses, and uses the CTA to log the cause, sign out and close the
 * activity.
 */
package com.jallenex.cxmobile.lrp.activity

import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import analytics.AnalyticsTracker
import com.jallenex.cxmobile.lrp.utils.SignOutLogger
import com.jallenex.cxmobile.lrp.viewmodel.AccountDeletionSuccessViewModel
import com.jallenex.cxmobile.router.Router
import com.jallenex.cxmobile.router.SignOutCallback

class AccountDeletionScActivity : LRPBaseContentActivity<AccountDeletionSuccessViewModel>() {

    override val viewModel by viewModels<AccountDeletionSuccessViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AnalyticsTracker.getInstance().trackMemberPage(this, "ACCNT_DELETION_SUCCESS")
        AnalyticsTracker.getInstance().trackPage(this, "ACCOUNT_DELETION", "SUCCESS")
        viewModel.setCtaClickListener { onCloseClicked(it) }
    }

    /**
     * Left empty so back cannot skip the sign-out that the CTA performs.
     */
    override fun handleBackPressed() {
        // do nothing
    }

    private fun onCloseClicked(view: View) {
        closeAccountDeletion()
    }

    /**
     * Logs the deletion-confirmation cause before signing out, then finishes this screen.
     */
    fun closeAccountDeletion() {
        SignOutLogger.log(
            application, false,
            SignOutLogger
                .SignOutTriggerCause.ACCOUNT_DELETION_CONFIRMATION
        )
        Router.get(SignOutCallback::class.java)
            .signOut(this@AccountDeletionScActivity, true)
        finish()
    }
}
