/*
 * Shows the success screen after a membership-number request. On creation it copies an email extra
 * into the view model, binds the CTA and retrieve-account link events, then records a page view
 * built from that email. The CTA opens sign-in and finishes this screen, link events open a web
 * view, and back only hides the keyboard.
 */
package com.jallenex.cxmobile.lrp.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.Observer
import com.jallenex.centricloginauth.handler.CredentialManagerImpl
import com.jallenex.cxmobile.lrp.viewmodel.ForgotMembershipNumberSuccessViewModel
import com.jallenex.mobile.uicomponent.CxWebViewActivity
import app.pages.TealiumUtils

class RequestSuccessActivity : LRPBaseContentActivity<ForgotMembershipNumberSuccessViewModel>() {
    override val viewModel: ForgotMembershipNumberSuccessViewModel by viewModels()

    @Suppress("UNUSED_PARAMETER")
    fun onSignInClicked(view: View) {
        val intent = SignInActivity.newIntent(this)
        startActivity(intent)
        finish()
    }

    fun openWebLink(url: String) {
        // An empty URL from the view model opens nothing.
        if (url.isNotEmpty()) {
            startActivity(
                CxWebViewActivity.newIntent(
                    context = this,
                    url = url,
                    credentialManagerHandlerClass = CredentialManagerImpl::class.java
                )
            )
        }
    }

    private fun prefillEmail(intent: Intent?) {
        intent?.let {
            it.getStringExtra("KEY_EMAIL_ADDRESS")?.let { emailAddress ->
                if (emailAddress.isEmpty()) {
                    // Returns only from the inner lambda, so an empty extra leaves emailAddress
                    // unchanged while the message below still shows.
                    return@let
                }
                viewModel.emailAddress.value = emailAddress.lowercase()
            }
        }
        viewModel.showRetrieveAccountMessage()
    }

    private fun bindViewModel() {
        viewModel.setCtaClickListener(::onSignInClicked)
        viewModel.onRetrieveAccountLinkClick.observe(this, Observer {
            openWebLink(it)
        })
    }

    override fun handleBackPressed() {
        if (isSoftInputVisible()) {
            hideSoftInput()
        }
    }

    fun trackSignupSuccess() {
        val emailAddress = viewModel.emailAddress.value
        // A null result from isYahooEmail counts as false and falls to the OTHER category.
        val emailCategory = if (TealiumUtils.instance.isYahooEmail(emailAddress) == true) {
            "YAHOO/THANK_YOU"
        } else "OTHER/THANK_YOU"
        val lrpId = TealiumUtils.instance.appId

        // For example, appId "abc" with a non-matching email gives
        // "abc/MEMBER/SIGNUP/OTHER/THANK_YOU".
        val url = String.format(
            "%s/MEMBER/SIGNUP/%s",
            lrpId,
            emailCategory
        )
        TealiumUtils.instance.trackPageView(this, url, "MEMBER")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        prefillEmail(intent)
        bindViewModel()
        // Runs after prefillEmail so the tracked category uses the extra's lowercased email.
        trackSignupSuccess()
    }
}
