/*
 * Configures the result screen inherited from PasswordResultViewModel as a welcome after a booking
 * is retrieved, setting its image, title, message and button text once at construction. Tapping
 * the button runs the router's sign-out-failed callback and then EnvironmentConfig.setEntryPoint.
 */
package com.jallenex.cxmobile.lrp.viewmodel

import android.app.Application
import android.view.View
import com.jallenex.cxmobile.lrp.R
import com.jallenex.cxmobile.lrp.utils.EnvironmentConfig
import com.jallenex.cxmobile.router.Router
import com.jallenex.cxmobile.router.SignOutCallback
import localization.LocalizedStrings

class RetrieveBookingWelcomeViewModel(application: Application) : PasswordResultViewModel(application) {
    init {
        imgSrc.value = R.drawable.background_first_enablement_finish
        title.value = LocalizedStrings.getLocalizedString("newSignUp.welcome.retrieveBooking.title")
        // A null ffpBookingCompoundKey swaps the {{PNR}} placeholder for an empty string.
        message.value = LocalizedStrings.getLocalizedString("newSignUp.welcome.retrieveBooking.message").replace("{{PNR}}", EnvironmentConfig.ffpBookingCompoundKey ?: "")
        cta.value = LocalizedStrings.getLocalizedString("newSignUp.welcome.retrieveBooking.CTA")
    }

    /**
     * The sign-out-failed callback runs first, then setEntryPoint.
     */
    override fun onCtaClick(view: View) {
        Router.get(SignOutCallback::class.java).onSignOutFailed(getApplication())
        EnvironmentConfig.setEntryPoint()
    }
}
