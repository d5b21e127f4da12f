package com.jallenex.mobile.olss.utils

import app.context.AppContextHolder
import app.mmb.passenger.BookingPassenger
import app.session.PassengerBookingManager
import app.travel.model.SelectorModel
import com.jallenex.mobile.core.utils.AppLocaleUtils
import localization.LocalizedStrings

/**
 * Utility object to build selector options from localized strings.
 */
object SelectorOptionsBuilder {

    /**
     * Country codes used as selector values; HKG is looked up in the option map to pin Hong Kong
     * near the top of country-code pickers.
     */
    const val DOCUMENT_COUNTRY_TYPE_CHN = "CHN"
    const val DOCUMENT_COUNTRY_TYPE_HKG = "HKG"
    const val DOCUMENT_COUNTRY_TYPE_MAC = "MAC"

    /**
     * Builds selector options from localized string key.
     * Returns the ordered display options and the original option values.
     */
    fun getSelectorOptions(
        key: String,
        passengerInfo: BookingPassenger?
    ): Pair<ArrayList<String>, ArrayList<String>> {
        return buildSelectorOptions(key, passengerInfo, false)
    }

    @JvmOverloads
    fun buildSelectorOptions(
        key: String, passengerInfo: BookingPassenger? = null, isFromCountryCode: Boolean = false
    ): Pair<ArrayList<String>, ArrayList<String>> {
        // Get all localization entries
        val allEntries = LocalizedStrings.getEntries(key)

        // Filter to only valid selector models (with both label and value)
        val validModels = allEntries
            .filter { selectorModel ->
                selectorModel.selectedValue.isNotEmpty() && selectorModel.displayLabel.isNotEmpty()
            }

        // Parse the original format of related localization value tag
        val originArrayValues: Collection<String>
        // Country-code mode returns the raw entry values unchanged, while other modes rebuild each
        // entry as "label (value)" from the filtered models only.
        if (isFromCountryCode) {
            originArrayValues = LocalizedStrings.getEntryValueList(key)
        } else {
            originArrayValues = validModels
                .map { selectorModel -> "${selectorModel.displayLabel} (${selectorModel.selectedValue})" }
        }

        // Duplicate selected values keep the last model seen, since associate overwrites earlier
        // keys.
        val pickerDispOptionValMap = validModels.associate { model ->
            if (isFromCountryCode) {
                model.selectedValue to model.displayLabel
            } else {
                model.selectedValue to "${model.displayLabel} (${model.selectedValue})"
            }
        }

        // Find preferred/default items to add at top (must only from above picker dropdown option items)
        val airportNames = PassengerBookingManager.getInstance().getAirportNames()
        // Airport names without a matching option are dropped, so preferred items always come from
        // the dropdown's own options.
        val airportNameDisplayList = airportNames.mapNotNull { pickerDispOptionValMap[it] }
        // Build ordered list
        val orderedOptions = LinkedHashSet<String>()

        // Locale strings like "en_HK" give "HK" here; a locale without an underscore yields null,
        // and the lookup then runs with an empty code.
        val currentCountryCode = AppLocaleUtils.getLocale(AppContextHolder.getContext()!!).split("_").getOrNull(1)
        val currentCountryName: String? = LocationLookup.getCountryName(currentCountryCode ?: "")
        var nationalityOption: String? = null
        val nationalityValue: SelectorModel? =
            validModels.firstOrNull { model ->
                PassengerBookingManager.getInstance().isNationalitySelected(model, passengerInfo) }
        if (nationalityValue != null) {
            nationalityOption = if (isFromCountryCode) {
                nationalityValue.displayLabel
            } else {
                "${nationalityValue.displayLabel} (${nationalityValue.selectedValue})"
            }
        }
        // Only the nationality option is excluded in country-code mode; the LinkedHashSet keeps
        // first insertion order and skips repeats.
        if (!isFromCountryCode) {
            nationalityOption?.let { orderedOptions.add(it) }
        }
        orderedOptions.addAll(airportNameDisplayList)
        // Hong Kong comes before the current locale's country; blank labels are filtered so no
        // empty row is added.
        if (isFromCountryCode) {
            val specialCountryList = listOfNotNull(
                    pickerDispOptionValMap[DOCUMENT_COUNTRY_TYPE_HKG],
                    pickerDispOptionValMap[currentCountryName ?: ""])
                    .filter { it.isNotEmpty() }
            orderedOptions.addAll(specialCountryList)
        }

        // Return as pair
        return Pair(ArrayList<String>(orderedOptions.toList()), ArrayList(originArrayValues))
    }
}
