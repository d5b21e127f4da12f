/*
 * Immutable ids for one waiting room; layoutName is optional and defaults to null.
 */
package com.jallenex.mobile.module.home.caldatra

data class CaldaTraConfig(
    val customerId: String,
    val waitingRoomId: String,
    val layoutName: String? = null,
)
