/*
 * Shows an SSO consent dialog before a URL is opened through SsoUrlLauncher. Callers start it with
 * launch, which passes the target URL as an intent extra, and onCreate finishes at once when that
 * URL is null or blank. The first onPostResume posts the dialog to the decor view, and the
 * dialog's completion callback finishes the activity. Entry and exit both suppress transition
 * animations.
 */
package com.jallenex.cxmobile.lrp_profile_aos.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.jallenex.cxmobile.lrp.sso.SsoUrlLauncher
import com.jallenex.cxmobile.lrp.sso.SsoViewModel
import localization.getLocalizedString

class ExternalBrowserConsentActivity : Activity() {

    /**
     * Set on the first eligible onPostResume so later resumes of this instance never show the
     * dialog a second time.
     */
    private var consentDialogShown = false

    companion object {
        private const val EXTRA_TARGET_URL = "extra_target_url"

        fun launch(activity: Activity, targetUrl: String) {
            val intent = Intent(activity, ExternalBrowserConsentActivity::class.java).apply {
                putExtra(EXTRA_TARGET_URL, targetUrl)
                @Suppress("DEPRECATION")
                addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)
            }
            activity.startActivity(intent)
            // Clears the caller's pending transition, pairing with NO_ANIMATION on the intent so
            // the switch has no animation.
            @Suppress("DEPRECATION")
            activity.overridePendingTransition(0, 0)
        }
    }

    fun getTargetUrl(): String? {
        return intent.getStringExtra(EXTRA_TARGET_URL)
    }

    fun showConsentDialog(url: String) {
        val ssoViewModel = SsoViewModel(this.application)
        ssoViewModel.alertTitle = getLocalizedString("lrp.externalBrowserPopUpSSO.member.title")
        ssoViewModel.alertMessage = getLocalizedString("lrp.externalBrowserPopUpSSO.member.content")
        ssoViewModel.primaryButtonTitle = getLocalizedString(
            "lrp.externalBrowserPopUpSSO.member.CTA"
        )
        ssoViewModel.secondaryButtonTitle = getLocalizedString(
            "lrp.externalBrowserPopUpSSO.member.cancel"
        )
        ssoViewModel.targetUrl = url
        SsoUrlLauncher.openWithDialog(
            this, ssoViewModel, true,
            object : SsoUrlLauncher.SsoDialogCallback {
                override fun onComplete() {
                    finish()
                }
            }
        )
    }

    override fun onPostResume() {
        super.onPostResume()
        if (!consentDialogShown && !isFinishing) {
            consentDialogShown = true
            // Posting runs the dialog on a later turn of the main message queue, so the state is
            // rechecked because the activity may have finished or been destroyed in between.
            window.decorView.post {
                if (!isFinishing && !isDestroyed) {
                    showConsentDialog(requireNotNull(getTargetUrl()))
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val url = getTargetUrl()
        if (url.isNullOrBlank()) {
            finish()
            return
        }
    }

    /**
     * Every exit passes through here, so the closing transition is removed as well.
     */
    @Suppress("DEPRECATION")
    override fun finish() {
        super.finish()
        overridePendingTransition(0, 0)
    }


}
