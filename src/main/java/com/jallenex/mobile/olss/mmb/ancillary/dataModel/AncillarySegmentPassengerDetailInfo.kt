/*
 * Turns one segment's baggage allowance into display strings and flags for either cabin or
 * check-in baggage, as chosen by isCabinBaggage. Callers construct it and then call applyData,
 * which fills the public fields for a view to read. Economy Basic check-in baggage short-circuits
 * to fixed not-included text. Otherwise the allowance detail is copied, and a no-detail fallback
 * fills empty standard and member rows. Fields keep their state between calls, so reusing an
 * instance can carry values over from an earlier applyData.
 */
package com.jallenex.mobile.olss.mmb.ancillary.dataModel

import app.booking3.AppUtils
import com.jallenex.mobile.olss.R
import com.jallenex.mobile.olss.bookingService.dataModel.storageObject.BookingSegmentBaggageAllowance
import localization.LocalizedStrings

/**
 * Format Passenger Detail setting data
 */
class AncillarySegmentPassengerDetailInfo(
    var isCabinBaggage: Boolean
) {
    /**
     * Set to true by handleNoDetailDisplay when both totals are empty or cabin baggage is
     * unavailable; nothing in this class sets it back to false.
     */
    var noDetailDisplay: Boolean = false
    /**
     * Placeholder text put into empty standard and member rows when noDetailDisplay is true.
     */
    var noDetailDisplayTitle: String = LocalizedStrings.getLocalizedString("mmb.frmBaggageAllowance.noDetailsDisplay")

    var reminderMsg: String = ""
    /**
     * Default information icon, replaced by the gold reminder icon only in the no-detail case.
     */
    var reminderIcon: Int = com.jallenex.mobile.uicomponent.R.drawable.icon_general_information_black

    var totalBaggageDetail: String = ""
    var totalBaggageLimitDetail: String = ""
    var noStandardDetailDisplay: Boolean = false
    var standardTitle: String =
        LocalizedStrings.getLocalizedString("mmb.frmBaggageAllowance.checkInBaggageStandardAllowance")
    var standardDetail: String = ""
    var noMemberDetailDisplay: Boolean = false
    var memberDetail: String = ""
    var purchaseTitle: String =
        LocalizedStrings.getLocalizedString("mmb.frmBaggageAllowance.checkInBaggagePurchasedAllowance")
    var purchaseDetail: String = ""
    var waiverTitle: String = LocalizedStrings.getLocalizedString("mmb.frmBaggageAllowance.checkInBaggageWaivedAllowance")
    var isWavierUnitWrong = false
    var waiverDetail: String = ""
    var totalBaggageDetailDrawableRight: Int = 0

    /**
     * The order matters: the Economy Basic check comes first, then the allowance is copied, then
     * the no-detail check runs on the totals and details set just before it.
     */
    fun applyData(
        baggageAllowance: BookingSegmentBaggageAllowance,
        tierCode: String?,
        isInfant: Boolean,
        isEconomyBasic: Boolean,
    ) {
        // When the Economy Basic check-in case applies, the rest is skipped, so reminderIcon,
        // noDetailDisplay and totalBaggageLimitDetail keep their earlier values.
        if (handleIsEconomAndNoCabinBaggage(isEconomyBasic, tierCode, baggageAllowance)) return
        processBaggageAllowanceDetails(baggageAllowance)
        handleNoDetailDisplay(baggageAllowance, tierCode)
    }

    private fun processBaggageAllowanceDetails(baggageAllowance: BookingSegmentBaggageAllowance) {
        // With no allowance detail, every display field keeps its prior value, and
        // handleNoDetailDisplay then decides based on those values.
        val baggageAllowanceDetail = baggageAllowance.baggageAllowanceDetail ?: return

        totalBaggageDetail =
            if (isCabinBaggage) {
                baggageAllowanceDetail.cabinBaggage?.displayTotalBaggage ?: ""
            } else {
                baggageAllowanceDetail.checkInBaggage?.displayTotalBaggage ?: ""
            }

        totalBaggageLimitDetail =
            if (isCabinBaggage) {
                baggageAllowanceDetail.cabinBaggage?.displayTotalBaggageLimit ?: ""
            } else {
                baggageAllowanceDetail.checkInBaggage?.displayTotalBaggageLimit ?: ""
            }

        val details =
            if (isCabinBaggage) {
                baggageAllowanceDetail.cabinBaggage?.displayDetails
            } else {
                baggageAllowanceDetail.checkInBaggage?.displayDetails
            }

        // Missing details give empty strings, which the no-detail step may later replace with
        // noDetailDisplayTitle.
        standardDetail = details?.displayStandardBaggage ?: ""
        memberDetail = details?.displayMemberBaggage ?: ""
        purchaseDetail = details?.displayPurchasedBaggage ?: ""
        isWavierUnitWrong = baggageAllowance.isWaiverBaggageUnitWrong ?: false
        // The waiver text is always read from the check-in baggage details, even when this
        // instance describes cabin baggage.
        waiverDetail = baggageAllowanceDetail.checkInBaggage?.displayDetails?.displayWaiverBaggage ?: ""
    }

    /**
     * Returns true, after filling the fields, only for Economy Basic check-in baggage. The same
     * not-included text is reused for the total, the standard row and, for silver tier or above,
     * the member row. A null tierCode leaves the member row untouched.
     */
    private fun handleIsEconomAndNoCabinBaggage(
        isEconomyBasic: Boolean,
        tierCode: String?,
        baggageAllowance: BookingSegmentBaggageAllowance,
    ): Boolean {
        if (isEconomyBasic && !isCabinBaggage) {
            reminderMsg = LocalizedStrings.getLocalizedString("mmb.frmBaggageAllowance.economyBasicNoBaggageRemark")
            totalBaggageDetail = LocalizedStrings.getLocalizedString("mmb.frmBaggageAllowance.economyBasicBaggageNotIncluded")
            standardDetail = totalBaggageDetail
            tierCode?.let {
                if (AppUtils.areSilverTierOrAbove(it)) {
                    memberDetail = totalBaggageDetail
                }
            }
            // Purchased baggage is still taken from the allowance and is empty when any part of
            // the chain is null.
            purchaseDetail = baggageAllowance.baggageAllowanceDetail?.checkInBaggage?.displayDetails?.displayPurchasedBaggage ?: ""
            return true
        }
        return false
    }

    private fun handleNoDetailDisplay(baggageAllowance: BookingSegmentBaggageAllowance, tierCode: String?) {
        // && binds tighter than ||, so the fallback triggers when both totals are empty, or for
        // cabin baggage flagged unavailable. For example, cabin baggage with a total of "7kg" and
        // cabinBaggageUnavailable true still sets noDetailDisplay.
        if (totalBaggageDetail.isEmpty() && totalBaggageLimitDetail.isEmpty() ||
            isCabinBaggage && baggageAllowance.baggageAllowanceDetail?.cabinBaggageUnavailable == true
        ) {
            noDetailDisplay = true
        }

        // This tests the flag rather than the condition, so a flag already true from an earlier
        // call also applies the fallback.
        if (noDetailDisplay) {
            reminderIcon = R.drawable.reminder_gold
            reminderMsg = LocalizedStrings.getLocalizedString("mmb.frmBaggageAllowance.cxCabinBaggageRemark")
            if (standardDetail.isEmpty()) {
                standardDetail = noDetailDisplayTitle
                noStandardDetailDisplay = true
            }
            // The member row is filled for check-in baggage regardless of tier, but for cabin
            // baggage only when the tier is silver or above.
            if (memberDetail.isEmpty() &&
                (!isCabinBaggage || AppUtils.areSilverTierOrAbove(tierCode))
            ) {
                memberDetail = noDetailDisplayTitle
                noMemberDetailDisplay = true
            }
        }
    }
}
