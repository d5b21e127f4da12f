/*
 * Holds one card's display state: type, default flag, nationality, expiry date text and
 * ExpiryStatus.
 */
package rewards.voucher

import app.lrp.profile.ExpiryStatus

data class SolleBexCardViewState(
    val type: String,
    val isDefault: Boolean,
    val nationality: String,
    val expireDate: String,
    val validity: ExpiryStatus
)
