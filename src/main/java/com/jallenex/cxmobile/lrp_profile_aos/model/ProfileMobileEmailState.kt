/*
 * Holds email and mobile status flags; each defaults to false, so a no-argument instance has every
 * flag off.
 */
package com.jallenex.cxmobile.lrp_profile_aos.model

data class ProfileMobileEmailState(
    val isEmailInvalid: Boolean = false,
    val isMobileVerified: Boolean = false,
    val isMobileInvalid: Boolean = false,
    val isMobilePendingVerification: Boolean = false,
    val isEmailPendingVerification: Boolean = false,
)
