/*
 * Pairs a list of passkeys with a transitFlag boolean.
 */
package com.jallenex.cxmobile.lrp_profile_aos.model

data class PasskeyData(
    val passkeyList: List<Passkey>,
    val transitFlag: Boolean
)
