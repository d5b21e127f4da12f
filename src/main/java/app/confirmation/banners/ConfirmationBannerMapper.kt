/*
 * Turns a retrieved order model and a voucher list into the state objects for the confirmation
 * page: a promotion block, an upsell section and a cross-sell section. A null order is treated as
 * having no promotion and no options, so the sections come back with empty item lists. Each upsell
 * banner is built from four lookups keyed by page code (icon, title key, subtitle key, click
 * callback), and the banner builders call those lookups directly. Cross-sell cards are sorted by
 * sequence and then filled from the localized entries found under each option's content path.
 */
package app.confirmation.banners

import com.jallenex.cxmobile.tsp_aos.ui.pages.confirmation.layer.ui.ConfirmationPage
import com.jallenex.cxmobile.tsp_aos.ui.pages.confirmation.layer.ui.CrossSellBannerState
import com.jallenex.cxmobile.tsp_aos.ui.pages.confirmation.layer.ui.CrossSellSectionState
import com.jallenex.cxmobile.tsp_aos.ui.pages.confirmation.layer.ui.PromotionState
import com.jallenex.cxmobile.tsp_aos.ui.pages.confirmation.layer.ui.UpsellBannerState
import com.jallenex.cxmobile.tsp_aos.ui.pages.confirmation.layer.ui.UpsellSectionState
import com.jallenex.cxmobile.tsp_aos.ui.pages.searchResultPage.view.screens.searchResult.layer.ui.SearchResultUiMapper
import com.jallenex.cxmobile.tsp_aos.utils.PromotionKeyProvider
import com.jallenex.cxmobile.tsp_aos.utils.tealium.BookingConfirmationTracker
import com.jallenex.tsp.R
import app.tsp.voucher.VoucherState
import app.tsp.voucher.VoucherDetailsContentState
import app.pricing.PromotionDetailVoucher
import localization.LocalizedStrings
import tsp.model.TspCrossSellOption
import tsp.model.TspRetrieveOrderResponseModel
import tsp.model.TspUpsellOption

object ConfirmationBannerMapper {

    /**
     * Sorts by ascending sequence; if sequence is nullable, compareValues puts null before any
     * value.
     */
    class OptionComparator : Comparator<TspCrossSellOption> {
        override fun compare(a: TspCrossSellOption, b: TspCrossSellOption): Int =
            compareValues(a.sequence, b.sequence)
    }

    /**
     * The promotion banner appears only when the promotion asks to be shown on this page, while
     * the voucher banner and voucher details are always computed.
     */
    fun buildPromotionBlock(
        orderDetail: TspRetrieveOrderResponseModel?,
        voucherList: List<PromotionDetailVoucher>?,
    ): PromotionState {
        // Comparing with true handles a nullable flag, so a null or false flag leaves promoBanner
        // null.
        val promoBanner = orderDetail?.promotion?.takeIf {
            true == it.isDisplayedInConfPage
        }?.let { promo ->
            SearchResultUiMapper.createPromotionBanner(promo, true)
        }

        // The promotion is passed here whether or not it is flagged for this page, possibly null,
        // and with false instead of the true used above.
        val voucherBannerState = SearchResultUiMapper.createVoucherBanner(orderDetail?.promotion, false)
        val mapPromotionToUi = buildVoucherSection(voucherList)

        return PromotionState(
            promotionBannerState = promoBanner,
            voucherBannerState = voucherBannerState,
            voucherDetailsContentState = mapPromotionToUi,
        )
    }

    /**
     * Produces one VoucherState per code. A sold-out voucher instead gives a single state with an
     * empty code and no CTA. For example, a sold-out voucher plus one holding codes A and B gives
     * three states.
     */
    fun buildVoucherSection(voucherList: List<PromotionDetailVoucher>?): VoucherDetailsContentState? {
        val codeItems = mutableListOf<VoucherState>()
        voucherList?.forEach { promotion ->
            val voucherTitle = PromotionKeyProvider.getTitle(promotion.displayCode, true)
            val isVoucherSoldOut = PromotionKeyProvider.isStatusSoldOut(promotion.status)
            val voucherItems = if (isVoucherSoldOut) {
                listOf(
                    VoucherState(
                        voucherStatus = promotion.status,
                        showSupportingText = true,
                        showCtaButton = false,
                        title = voucherTitle,
                        code = "",
                        id = promotion.status.orEmpty(),
                    ),
                )
            } else {
                val voucherLink = PromotionKeyProvider.getBookNowText(promotion.displayCode, true)
                // The CTA button is shown only when the book-now text is non-empty.
                val showLink = voucherLink.length > 0
                // A null code list adds nothing for this voucher rather than an item without a
                // code.
                promotion.voucherCode?.map { code ->
                    VoucherState(
                        voucherStatus = promotion.status,
                        showSupportingText = true,
                        showCtaButton = showLink,
                        title = voucherTitle,
                        code = code,
                        id = promotion.status.orEmpty(),
                        bookNow = voucherLink,
                    )
                } ?: emptyList()
            }
            codeItems.addAll(voucherItems)
        }
        // A null or empty list, or vouchers with no codes, yields null and never an empty content
        // state.
        return if (codeItems.isNotEmpty()) {
            VoucherDetailsContentState(codeItems)
        } else {
            null
        }
    }

    // upsell
    fun upsellIconRes(pageCode: ConfirmationPage): Int = when (pageCode) {
        ConfirmationPage.EVLAREX_PAGE -> R.drawable.ic_green_bus
        ConfirmationPage.SEAT_PAGE -> R.drawable.ic_green_seat
        ConfirmationPage.BAGGAGE_PAGE -> R.drawable.ic_green_baggage
        ConfirmationPage.MEAL_PAGE -> R.drawable.ic_green_dine
        ConfirmationPage.OLCI_PAGE -> R.drawable.ic_green_olci
        else -> throw NoWhenBranchMatchedException()
    }

    /**
     * This lookup, upsellIconRes, upsellSubtitleKey and upsellCallback cover the same five pages.
     * Any other ConfirmationPage throws NoWhenBranchMatchedException when its banner is built.
     */
    fun upsellTitleKey(pageCode: ConfirmationPage): String = when (pageCode) {
        ConfirmationPage.EVLAREX_PAGE ->
            "tsp.mobile.confirmationPage.upsellBanner.bus.title"
        ConfirmationPage.SEAT_PAGE ->
            "tsp.mobile.confirmationPage.upsellBanner.seatSelection.title"
        ConfirmationPage.BAGGAGE_PAGE ->
            "tsp.mobile.confirmationPage.upsellBanner.baggageUpgrade.title"
        ConfirmationPage.MEAL_PAGE ->
            "tsp.mobile.confirmationPage.upsellBanner.meal.title"
        ConfirmationPage.OLCI_PAGE ->
            "tsp.mobile.confirmationPage.upsellBanner.olci.title"
        else -> throw NoWhenBranchMatchedException()
    }

    fun upsellSubtitleKey(pageCode: ConfirmationPage): String = when (pageCode) {
        ConfirmationPage.EVLAREX_PAGE ->
            "tsp.mobile.confirmationPage.upsellBanner.bus.subtitle"
        ConfirmationPage.SEAT_PAGE ->
            "tsp.mobile.confirmationPage.upsellBanner.seatSelection.subtitle"
        ConfirmationPage.BAGGAGE_PAGE ->
            "tsp.mobile.confirmationPage.upsellBanner.baggageUpgrade.subtitle"
        ConfirmationPage.MEAL_PAGE ->
            "tsp.mobile.confirmationPage.upsellBanner.meal.subtitle"
        ConfirmationPage.OLCI_PAGE ->
            "tsp.mobile.confirmationPage.upsellBanner.olci.subtitle"
        else -> throw NoWhenBranchMatchedException()
    }

    /**
     * Each branch returns a closure that captures pageCode. When tapped, it reports the index and
     * pageCode.type to trackUpsellTip.
     */
    fun upsellCallback(pageCode: ConfirmationPage): (Int) -> Unit = when (pageCode) {
        ConfirmationPage.EVLAREX_PAGE -> evlarexCallback(pageCode)
        ConfirmationPage.SEAT_PAGE -> seatCallback(pageCode)
        ConfirmationPage.BAGGAGE_PAGE -> baggageCallback(pageCode)
        ConfirmationPage.MEAL_PAGE -> mealCallback(pageCode)
        ConfirmationPage.OLCI_PAGE -> olciCallback(pageCode)
        else -> throw NoWhenBranchMatchedException()
    }

    /**
     * The index comes from the caller of the closure, so the same closure can serve any banner
     * position.
     */
    fun evlarexCallback(pageCode: ConfirmationPage): (Int) -> Unit = { index ->
        BookingConfirmationTracker.trackUpsellTip(index, pageCode.type)
    }

    fun seatCallback(pageCode: ConfirmationPage): (Int) -> Unit = { index ->
        BookingConfirmationTracker.trackUpsellTip(index, pageCode.type)
    }

    fun baggageCallback(pageCode: ConfirmationPage): (Int) -> Unit = { index ->
        BookingConfirmationTracker.trackUpsellTip(index, pageCode.type)
    }

    fun mealCallback(pageCode: ConfirmationPage): (Int) -> Unit = { index ->
        BookingConfirmationTracker.trackUpsellTip(index, pageCode.type)
    }

    fun olciCallback(pageCode: ConfirmationPage): (Int) -> Unit = { index ->
        BookingConfirmationTracker.trackUpsellTip(index, pageCode.type)
    }

    fun buildUpsellSection(orderDetail: TspRetrieveOrderResponseModel?): UpsellSectionState {
        val upsellOptions = orderDetail?.upsellOptions
        // Options whose type maps to no known page are skipped
        val upsellItems = upsellOptions
            ?.mapNotNull { option ->
                ConfirmationPage.findByType(option.pageCode)?.let { pageCode -> toUpsellBanner(option, pageCode) }
            }
            ?: emptyList()
        // The section title is resolved even when there are no items, so an empty section still
        // carries a title.
        return UpsellSectionState(
            LocalizedStrings.getLocalizedString(
                "tsp.mobile.confirmationPage.upsellBanner.section.title",
            ),
            upsellItems,
        )
    }

    /**
     * Resolves the keys to localized text at build time. A null url becomes an empty link.
     */
    fun toUpsellBanner(option: TspUpsellOption, pageCode: ConfirmationPage): UpsellBannerState {
        val iconRes = upsellIconRes(pageCode)
        val titleKey = upsellTitleKey(pageCode)
        val subtitleKey = upsellSubtitleKey(pageCode)
        val title = LocalizedStrings.getLocalizedString(titleKey)
        val subtitle = LocalizedStrings.getLocalizedString(subtitleKey)
        val onClick = upsellCallback(pageCode)
        val link = option.url ?: ""
        return UpsellBannerState(pageCode, iconRes, title, subtitle, onClick, link)
    }

    // cross sell
    fun buildCrossSellSection(orderDetail: TspRetrieveOrderResponseModel?): CrossSellSectionState {
        // Options are sorted before cards are built, so dropped options leave the remaining order
        // intact. For example, sequences 3, 1 and 2 where option 1 has no content give cards for 2
        // and then 3.
        val rawOptions = orderDetail?.crossSellOptions
        val crossSellItems = rawOptions
            ?.sortedWith(OptionComparator())
            ?.mapNotNull { option -> toCrossSellItem(option) }
            ?: emptyList()
        return CrossSellSectionState(
            title = LocalizedStrings.getLocalizedString(
                "tsp.mobile.confirmationPage.crossSellBanner.section.title",
            ),
            cards = crossSellItems,
        )
    }

    /**
     * Returns null only when the content path has no entries at all. Otherwise each field takes
     * the displayLabel of the first entry whose selectedValue matches its marker, or an empty
     * string. An entry list that matches no marker still yields a card with four empty fields.
     */
    fun toCrossSellItem(option: TspCrossSellOption): CrossSellBannerState? {
        val contentMetadata = LocalizedStrings.getEntries(option.contentPath)
        return if (contentMetadata.isNotEmpty()) {
            // firstOrNull means a later duplicate marker is ignored, and the first entry wins.
            val bannerAsset = contentMetadata.firstOrNull { entry ->
                IMAGE_VALUE == entry.selectedValue
            }?.displayLabel ?: ""
            val titleText = contentMetadata.firstOrNull { entry ->
                TITLE_VALUE == entry.selectedValue
            }?.displayLabel ?: ""
            val body = contentMetadata.firstOrNull { entry ->
                CONTENT_VALUE == entry.selectedValue
            }?.displayLabel ?: ""
            val link = contentMetadata.firstOrNull {
                LINK_VALUE == it.selectedValue
            }?.displayLabel ?: ""

            CrossSellBannerState(
                imageUrl = bannerAsset,
                title = titleText,
                content = body,
                ctaLink = link,
            )
        } else {
            null
        }
    }

    /**
     * Delegates to LocalizedStrings.findValueMatching, using the "key" marker as the value to
     * match.
     */
    fun extractTaggingLabel(i18nTag: String): String =
        LocalizedStrings.findValueMatching(i18nTag, CROSS_SELL_TAGGING_LABEL_VALUE)

    /**
     * These are the selectedValue markers compared in toCrossSellItem. The "key" marker serves
     * extractTaggingLabel instead.
     */
    private const val CONTENT_VALUE = "content"
    private const val CROSS_SELL_TAGGING_LABEL_VALUE = "key"
    private const val IMAGE_VALUE = "image"
    private const val LINK_VALUE = "link"
    private const val TITLE_VALUE = "title"
}
