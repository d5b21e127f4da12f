/*
 * Supplies what a pins drop-down field needs: its localized title, its option list and its
 * currently chosen value, returned as a Triple.
 */
package passenger.pins

import app.travel.model.SelectorModel
import com.jallenex.cxmobile.tsp_aos.ui.pages.tripSummaryPage.screens.pins.PinsState
import localization.LocalizedStrings
import sollebex.SolleBexLookup

class PinFieldOptions {
    fun getFieldOptions(
        field: Int,
        state: PinsState?,
    ): Triple<String, List<SelectorModel>, String> {
        var options: List<SelectorModel> = emptyList()
        var title = ""
        var currentValue = ""

        // Only fields 3, 6, 8 and 12 have options. Any other field gets an empty list, an empty
        // current value and an empty title key. With a null state, field 3 passes a null key to
        // getEntries and every current value is empty.
        when (field) {
            3 -> {
                options = LocalizedStrings.getEntries(state?.paxType?.titleSelectorKey)
                currentValue = state?.getFieldByIndex(field)?.value ?: ""
                title = "tsp.mobile.pinsPage.field.title"
            }

            6 -> {
                options = LocalizedStrings.getEntries(SolleBexLookup.genderKey)
                currentValue = state?.getFieldByIndex(field)?.value ?: ""
                title = "tsp.mobile.pinsPage.field.gender"
            }

            8 -> {
                options = SolleBexLookup.getFilteredDocumentTypes()
                currentValue = state?.getFieldByIndex(field)?.value ?: ""
                title = "tsp.mobile.pinsPage.field.solleBexType"
            }

            12 -> {
                options = LocalizedStrings.getEntries(SolleBexLookup.programmeKey)
                currentValue = state?.getFieldByIndex(field)?.value ?: ""
                title = "tsp.mobile.pinsPage.field.ffpName"
            }
        }

        return Triple(LocalizedStrings.getLocalizedString(title), options, currentValue)
    }
}
