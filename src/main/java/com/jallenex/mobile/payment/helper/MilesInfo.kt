/*
 * A closed set of miles displays: used and selected amounts, a balance, or nothing, with every
 * amount held as a string.
 */
package com.jallenex.mobile.payment.helper

sealed class MilesInfo {
    data class Used(
        val title: String,
        val usedMiles: String,
        val selectedMiles: String,
    ) : MilesInfo()

    data class Balance(
        val title: String,
        val balance: String,
    ) : MilesInfo()

    data object None : MilesInfo()
}
