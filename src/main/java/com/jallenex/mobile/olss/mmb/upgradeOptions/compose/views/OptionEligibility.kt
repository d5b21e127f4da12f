/*
 * An option's enabled flag and URL, defaulting to off and empty.
 */
package com.jallenex.mobile.olss.mmb.upgradeOptions.compose.views

data class OptionEligibility(
    val enabled: Boolean = false,
    val url: String = ""
)
