/*
 * Picks which Chinese consent applies to a booking from its passenger list. resolveConsentState
 * first checks three gates: the "TRUE" toggle, a Chinese locale and an empty contact phone. If any
 * gate fails, it returns false with "CN_NONE". Otherwise the three passenger predicates choose a
 * ConsentType in a fixed order, and its name is returned with true.
 */
package com.jallenex.cxmobile.tsp_aos.ui.pages.tripSummaryPage.screens.summary.layer.domain

import android.content.Context
import com.jallenex.cxmobile.tsp_aos.constants.LocaleHelper
import com.jallenex.cxmobile.tsp_aos.utils.ApiCaller
import app.consent.ConsentType
import localization.LocalizedStrings
import app.fare.model.PaxType
import phone.TspOrderCreateRequestPaxV2
import java.time.LocalDate
import java.util.Calendar
import java.util.GregorianCalendar

internal class CnConsentChecker {

    fun hasChildUnder14(paxList: List<TspOrderCreateRequestPaxV2>): Boolean {
        val today = LocalDate.now()
        return paxList.any { pax ->
            val bDate = pax.birthDate
            if (bDate.isNullOrEmpty()) return@any false
            val birthDate = LocalDate.parse(bDate)
            // The age is counted in whole years, so a passenger one day short of their 14th
            // birthday still counts. LocalDate.parse throws if a non-empty birthDate is not an ISO
            // date.
            birthDate.until(today).years < 14
        }
    }

    fun hasSpecialDocumentPax(paxList: List<TspOrderCreateRequestPaxV2>): Boolean {
        val specialTypes = setOf(PaxType.children.type, PaxType.infant.type)
        return paxList.any { it.paxType in specialTypes }
    }

    // A passenger without a readable birth year counts as age 0.
    fun hasInfantPassenger(paxList: List<TspOrderCreateRequestPaxV2>): Boolean {
        return paxList.any { pax ->
            val age = pax.birthDate?.split("-")?.firstOrNull()?.toIntOrNull()
                ?.let { GregorianCalendar().get(Calendar.YEAR) - it } ?: 0
            // Only the year is compared. A birth year equal to the current year gives 0 and counts
            // as an infant.
            age <= 0
        }
    }

    fun resolveCnConsentState(
        context: Context,
        paxList: List<TspOrderCreateRequestPaxV2>
    ): Pair<Boolean, String> {
        val isCnConsentBookingToggleOn =
            LocalizedStrings.getLocalizedString("toggle.CNConsentBooking") == "TRUE"

        if (isCnConsentBookingToggleOn && LocaleHelper.isChineseLocale(context) &&
            ApiCaller.bookingContext.tripBooking.contactPhone.isEmpty()
        ) {
            // The order matters here. hasSpecialDocumentPax already matches the infant pax type,
            // so infant-typed passengers give CN_MINOR. CN_UNKNOWN is reached, for example, by an
            // adult-typed passenger with an empty birthDate, whom the infant check treats as age
            // 0.
            val consentType: ConsentType = when {
                hasSpecialDocumentPax(paxList) ||
                    hasChildUnder14(paxList) -> ConsentType.CN_MINOR
                hasInfantPassenger(paxList) -> ConsentType.CN_UNKNOWN
                else -> ConsentType.CN_ADULT
            }
            return true to consentType.name
        }

        return false to "CN_NONE"
    }
}
