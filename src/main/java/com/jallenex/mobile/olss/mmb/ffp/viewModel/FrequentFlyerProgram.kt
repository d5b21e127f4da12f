/*
 * Models one passenger's frequent flyer entry for one segment, with a validation state for the
 * airline and one for the membership number. Getters turn those states into booleans and localized
 * error text, and build a display summary and an identity key from the stored fields.
 */
package com.jallenex.mobile.olss.mmb.ffp.viewModel

import com.jallenex.mobile.olss.mmb.ffp.viewModel.FfpInputState.FfpInputError
import com.jallenex.mobile.olss.mmb.ffp.viewModel.FfpInputState.FfpInputError.Blank
import com.jallenex.mobile.olss.mmb.ffp.viewModel.FfpInputState.FfpInputError.InvalidFormat
import com.jallenex.mobile.olss.mmb.ffp.views.FfpAirlineType
import localization.LocalizedStrings

data class FrequentFlyerProgram(
    val segmentId: String = "",
    val paxId: String = "",
    val airline: String = "",
    val membershipNumber: String = "",
    val displayMembershipNumber: String = "",
    val companyId: String = "",
    val memberTier: String = "",
    val isSelected: Boolean = false,
    val selectionCardType: FfpAirlineType = FfpAirlineType.CX,
    val membershipNumberValidationState: FfpInputState = FfpInputState.Valid,
    val airlineValidationState: FfpInputState = FfpInputState.Valid
) {
    /**
     * Uses displayMembershipNumber, not membershipNumber.
     */
    val summary: String get() = formatSummary(airline, displayMembershipNumber)
    val key: String get() = formatKey(paxId, segmentId, selectionCardType)

    /**
     * With no else branch, a new FfpInputState subtype stops this compiling until it is handled
     * here.
     */
    fun isAirlineValid() = when (airlineValidationState) {
        is FfpInputState.Valid -> true
        is FfpInputError -> false
    }

    /**
     * Only Blank gets a message; any other airline error yields an empty string.
     */
    val airlineErrorMessage: String get() = when (airlineValidationState) {
        is Blank -> LocalizedStrings.getLocalizedString("mmb.frmmmbaddffp.clientSideErrors.selectProgramName")
        else -> ""
    }

    fun isMembershipNumberValid() = when (membershipNumberValidationState) {
        is FfpInputState.Valid -> true
        is FfpInputError -> false
    }

    /**
     * Format and blank errors share one message.
     */
    val membershipNumberErrorMessage: String get() = when (membershipNumberValidationState) {
        is InvalidFormat, Blank -> LocalizedStrings.getLocalizedString("mmb.frmmmbaddffp.clientSideErrors.programNumberMissing")
        else -> ""
    }

    companion object {
        /**
         * Trims each part and drops blank ones, so (" CX ", "") gives "CX" and ("CX", "123") gives
         * "CX | 123".
         */
        fun formatSummary(airline: String, membershipNumber: String): String =
            listOf(airline, membershipNumber).map { it.trim() }.filter { it.isNotBlank() }.joinToString(" | ")

        /**
         * For example, ("P1", "S2", CX) gives "P1-S2-CX".
         */
        fun formatKey(paxId: String, segmentId: String, type: FfpAirlineType): String =
            "$paxId-$segmentId-${type.name}"
    }
}
