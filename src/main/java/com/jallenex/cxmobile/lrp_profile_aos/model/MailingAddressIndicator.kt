/*
 * Mutable mailing indicators: both strings default to empty, and both consent flags default to
 * null.
 */
package com.jallenex.cxmobile.lrp_profile_aos.model

data class MailingAddressIndicator(
        var defaultMailingAddressInd: String = "",
        var  preferredLanguageMailingInd: String = "",
        var  cnCountryConsent: Boolean? = null,
        var krCountryConsent: Boolean? = null
)
