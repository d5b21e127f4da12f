/*
 * Converts everyday-benefit data models into UI state. The EverydayBenefits extension maps both
 * rate lists item by item through toBenefitItem, and createBenefitsSection wraps that result with
 * its section title and headers.
 */
package rewards.voucher

import com.jallenex.cxmobile.cxServiceProfile.dataModel.membershipBenefit.EverydayBenefitItem
import com.jallenex.cxmobile.cxServiceProfile.dataModel.membershipBenefit.EverydayBenefits

/**
 * Maps each list separately and keeps item order, so an empty source list gives an empty list.
 */
fun EverydayBenefits.toEverydayBenefitsContent(): EverydayBenefitsData =
    EverydayBenefitsData(
        specialRates = specialRates.map(EverydayBenefitItem::toBenefitItem),
        specialRatesMPC = specialRatesMPC.map(EverydayBenefitItem::toBenefitItem)
    )

fun createBenefitsSection(
    everydayBenefits: EverydayBenefitsData,
    sectionTitle: String,
    specialRatesHeader: String,
    specialRatesMpcHeader: String
): EverydayBenefitsSectionUiState =
    EverydayBenefitsSectionUiState(
        everydayBenefits = everydayBenefits,
        sectionTitle = sectionTitle,
        specialRatesHeader = specialRatesHeader,
        specialRatesMpcHeader = specialRatesMpcHeader
    )

fun EverydayBenefitItem.toBenefitItem() =
    EverydayBenefitItemState(
        icon = icon,
        label = label,
        value = value
    )
