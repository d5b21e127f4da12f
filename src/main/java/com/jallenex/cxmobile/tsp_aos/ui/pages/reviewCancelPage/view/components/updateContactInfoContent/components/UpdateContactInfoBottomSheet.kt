/*
 * Turns an integer sheet type into bottom-sheet content and a matching localized drop-down title.
 * Type 0 shows the contact person picker over the passenger list. Type 1 shows the region code
 * picker. Both methods must agree on these codes, so a new type needs a branch in each.
 */
package com.jallenex.cxmobile.tsp_aos.ui.pages.reviewCancelPage.view.components.updateContactInfoContent.components

import androidx.compose.runtime.Composable
import app.passenger.InputPassengerInfo
import com.jallenex.cxmobile.tsp_aos.ui.pages.tripSummaryPage.screens.contact.ContactPersonContent
import com.jallenex.cxmobile.tsp_aos.ui.pages.tripSummaryPage.screens.contact.ContactRegionCodeContent
import localization.LocalizedStrings

object UpdateContactInfoBottomSheet {
    // type 0: contact profile selection, type 1: country code selection
    @Composable
    fun Content(
        type: Int,
        persons: List<InputPassengerInfo>,
        selectedIndex: Int,
        regionCode: String,
        regionIndex: Int,
        onPersonSelected: (Int) -> Unit,
        onRegionSelected: (String, String) -> Unit
    ) {
        // Any type other than 0 or 1 matches no branch and renders nothing.
        when(type) {
            0 -> ContactPersonContent(
                persons,
                selectedIndex,
                onPersonSelected
            )
            // The current code and index are forwarded under the picker's own names, selectValue
            // and pinMode. The picker reports its choice as two strings.
            1 -> ContactRegionCodeContent(
                selectValue = regionCode,
                pinMode = regionIndex,
                onSelected = onRegionSelected
            )
        }
    }

    /**
     * Uses the same codes as Content. Any other type returns an empty string, so a caller would
     * show a blank title.
     */
    fun getDropDownTitle(type: Int): String {
        when(type) {
            0 -> return LocalizedStrings.getLocalizedString("tsp.mobile.tripSummary.contactInfo.profileDropDownTitle")
            1 -> return LocalizedStrings.getLocalizedString("tsp.mobile.tripSummary.contactInfo.countryCodeDropDownTitle")
            else -> return ""
        }
    }
}
