/*
 * Derives passenger totals and per-type counts from a cabin-and-passenger selection and enforces
 * the seat caps for the selected cabin. The init block sums the counts and fixes the cap once, so
 * a new instance is needed whenever the state changes. The add, remove, cabin-switch and summary
 * members all read those cached counts. The cabin checks compare only `classType`, so cabins are
 * grouped as economy/premium economy or business/first, and any other cabin gets a cap of zero.
 */
package com.jallenex.cxmobile.tsp_aos.ui.modules.searchPanel.view.components.selectCabinAndPassenger

import app.fare.model.FareClass
import app.fare.model.PaxType
import localization.LocalizedStrings

class PassengerCounts(
    private val state: SelectCabinAndPassengerState
) {
    /**
     * The cap is nine in economy and premium economy and four in business and first.
     */
    private val economyAndPremiumPassengerCount = 9
    private val businessAndFirstPassengerCount = 4

    /**
     * These are set only in init from the matching passenger entries, and stay 0 for a type that
     * has no entry.
     */
    var adults = 0
        private set
    var youngAdults = 0
        private set
    var children = 0
        private set
    var infants = 0
        private set

    /**
     * Every entry adds to `total`, including types with no per-type field, while `max` stays 0 for
     * a cabin in neither group.
     */
    private var total = 0
    private var max = 0

    init {
        // If one type appears twice, its field keeps the later count, but both counts are added to
        // `total`.
        for (passenger in state.passengers) {
            total += passenger.selectedCount
            when (passenger.passengerType) {
                PaxType.adult -> adults = passenger.selectedCount
                PaxType.youngAdult -> youngAdults = passenger.selectedCount
                PaxType.children -> children = passenger.selectedCount
                PaxType.infant -> infants = passenger.selectedCount
                else -> {
                    /** No-op. */
                }
            }
        }

        max = when {
            isEconomySelected -> economyAndPremiumPassengerCount
            isBusinessSelected -> businessAndFirstPassengerCount
            else -> 0
        }
    }

    /**
     * Adults, young adults and children share the cabin cap, and a child also needs at least one
     * adult. For example, economy with total 9 refuses every type, including infants.
     */
    fun canAddPassengerType(passengerType: PaxType): Boolean {
        val canAddAnyPassenger = {
            when {
                isEconomySelected -> total < max
                // The business cap leaves infants out, so 4 adults and 1 infant still fits, while
                // a fifth seated passenger does not.
                isBusinessSelected -> (adults + youngAdults + children) < max
                else -> false
            }
        }
        return when (passengerType) {
            PaxType.adult, PaxType.youngAdult -> canAddAnyPassenger()
            PaxType.children -> if (adults == 0) false else canAddAnyPassenger()
            PaxType.infant -> {
                when {
                    // Infants are capped at two and at the adult count. Economy with 2 adults, 1
                    // infant and total 3 allows a second infant, because 3 < 9, 1 < 2 and 1 < 2.
                    isEconomySelected -> total < max && infants < 2 && infants < adults
                    isBusinessSelected -> infants < 2 && infants < adults
                    else -> false
                }
            }
            else -> false
        }
    }

    fun canRemovePassengerType(passengerType: PaxType): Boolean =
        when (passengerType) {
            // `&&` binds tighter than `||`. One adult plus one young adult with no children can
            // drop the adult, but one adult with one infant cannot, because adults must stay above
            // infants.
            PaxType.adult -> (youngAdults >= 1 && children == 0 && adults > 0 || adults > 1) && adults > infants
            // A young adult can be removed if an adult remains or if more than one young adult is
            // selected.
            PaxType.youngAdult -> (adults >= 1 && youngAdults > 0 || youngAdults > 1)
            PaxType.children -> children > 0
            PaxType.infant -> infants > 0
            else -> false
        }

    /**
     * The checks run in order. Total 3 gives "<cabin>, 3 <passenger title>". A lone adult gives
     * the adult label. A lone child or infant adds nothing after the cabin text.
     */
    val summaryText: String
        get() {

            val text = buildString {
                append(state.selectedCabin.cabinText)
                when {
                    total > 1 -> {
                        append(", ")
                        append(total)
                        append(" ")
                        append(LocalizedStrings.getLocalizedString("tsp.mobile.searchPanel.selectCabinAndPassenger.passengerTitle"))
                    }
                    adults == 1 -> {
                        append(", ")
                        append(adults)
                        append(" ")
                        append(LocalizedStrings.getLocalizedString("tsp.mobile.common.adult"))
                    }
                    state.isEconomyAndDepartingOnUk() && youngAdults == 1 -> {
                        append(", ")
                        append(youngAdults)
                        append(" ")
                        append(LocalizedStrings.getLocalizedString("tsp.mobile.common.youngAdult"))
                    }
                }
            }
            return text
        }

    private val isBusinessSelected: Boolean
        get() = isBusinessCabin(state.selectedCabin)

    /**
     * True when the selected cabin takes up to nine passengers of any type, infants included
     * (economy and premium economy).
     */
    fun canAddAnyPassenger(): Boolean = isEconomySelected

    /**
     * True when the selected cabin is limited to four passengers (business and first).
     */
    fun isLimitedToFourPassengers(): Boolean = isBusinessSelected

    private fun isBusinessCabin(cabinClass: FareClass): Boolean {
        return cabinClass.classType == FareClass.BUSINESS.classType || cabinClass.classType == FareClass.FIRST.classType
    }

    /**
     * True only when economy or premium economy holds more than four passengers and the target is
     * business or first, which is the move that exceeds the four-seat cap.
     */
    fun canSwitchToCabin(newCabinClass: FareClass): Boolean {
        return if (isEconomySelected && total > businessAndFirstPassengerCount) {
            isBusinessCabin(newCabinClass)
        } else {
            false
        }
    }

    private val isEconomySelected: Boolean
        get() = isEconomyCabin(state.selectedCabin)

    private fun isEconomyCabin(cabinClass: FareClass): Boolean {
        return cabinClass.classType == FareClass.ECONOMY.classType ||
                cabinClass.classType == FareClass.PREMIUM_ECONOMY.classType
    }
}
