/*
 * Describes one passkey with read-only fields: its id, creation and last-use instants,
 * authenticator platform, device name and an outdated flag.
 */
package com.jallenex.cxmobile.lrp_profile_aos.model

import com.jallenex.cxmobile.cxservicelrp.dataModel.passkey.response.PasskeyAuthenticatorType
import java.time.Instant

data class Passkey(
    val id: String,
    val createTime: Instant,
    val lastUsedTime: Instant,
    val platform: PasskeyAuthenticatorType,
    val deviceName: String,
    val isOutdated: Boolean,
)
