/*
 * Shows two promotion bottom sheets from a Compose screen: a card sheet that lists promotions, and
 * a full-height details sheet for the selected tag. Two MutableState<Boolean> flags drive
 * visibility. Effects call show on the FragmentManager when a flag turns true, and each sheet's
 * cancel listener sets its flag back to false. The built controllers are kept in remembered refs
 * so that content callbacks can dismiss either sheet. The details content comes from
 * buildPromotionState, which turns the tag's regular code and voucher codes into offer states
 * using text from PromotionKeyProvider.
 */
package com.jallenex.cxmobile.tsp_aos.ui.pages.searchPanelPage.view.components.searchPanel

import android.view.ViewGroup
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.fragment.app.FragmentManager
import app.promotion.ui.PromotionDetailsContent
import app.promotion.ui.PromotionDetailsContentState
import app.promotion.ui.PromotionOfferState
import app.promotion.ui.PromotionTableRowState
import com.jallenex.cxmobile.tl.uicomponent.ui.bottomsheet.BottomSheetBuilderWrapper
import com.jallenex.cxmobile.tl.uicomponent.ui.bottomsheet.BottomSheetConfiguration
import com.jallenex.cxmobile.tl.uicomponent.ui.bottomsheet.UiConfiguration
import com.jallenex.cxmobile.tsp_aos.ui.pages.searchPanelPage.view.screens.book.layer.data.PromotionSectionState
import com.jallenex.cxmobile.tsp_aos.ui.pages.searchPanelPage.view.screens.book.layer.data.PromotionTag
import com.jallenex.cxmobile.tsp_aos.ui.pages.searchPanelPage.view.screens.book.layer.ui.SearchPanelIntent
import com.jallenex.cxmobile.tsp_aos.utils.PromotionKeyProvider
import localization.LocalizedStrings
import ui.sheet.BottomSheetBuilder
import ui.sheet.BottomSheetController

/**
 * Used by toHtmlBreaks on table values, so "A - B" becomes "A -<br>B".
 */
private const val TABLE_ROW_SEPARATOR_HTML = " -<br>"

@Composable
fun PromotionBottomSheet(
    state: State<PromotionSectionState>,
    isCardSheetVisible: MutableState<Boolean>,
    isDetailsSheetVisible: MutableState<Boolean>,
    onSelectPromotion: (String, SearchPanelIntent.FlightInputMode) -> Unit,
    onPromotionClick: (PromotionTag) -> Unit,
    manager: FragmentManager
) {
    // These refs are null on the first composition and are filled by the LaunchedEffects below, so
    // a dismiss through them before then does nothing.
    val cardSheetRef = remember { mutableStateOf<BottomSheetController?>(null) }
    val detailsSheetRef = remember { mutableStateOf<BottomSheetController?>(null) }

    // Card sheet — created once; its content reads the current state
    val cardBottomSheet = remember {
        // The sheet is built once, with no remember keys. Its body reads state.value each time it
        // renders, so the list follows the current promotions. Applying a code both forwards it
        // and dismisses this sheet.
        BottomSheetBuilderWrapper().setUiConfiguration(
            UiConfiguration.BottomSheetContentConfig(
                title = LocalizedStrings.getLocalizedString("tsp.mobile.searchPanel.promotion.bottomSheet.navBar.title"),
                body = { _ ->
                    val promotions = state.value.promotions
                    PromotionCardBottomSheetContent(
                        promotions = promotions,
                        onApplyPromoCode = { code, mode ->
                            onSelectPromotion(code, mode)
                            cardSheetRef.value?.dismiss()
                        },
                        onPromotionSelected = onPromotionClick
                    )
                }
            )
        ).setListener(
            object : BottomSheetBuilder.BottomSheetListener {
                // Only cancel clears the flag. The show effect is keyed on the flag's value, so
                // the flag must go back to false before a later true can open the sheet again.
                override fun onConfirm() {}
                override fun onCancel() {
                    isCardSheetVisible.value = false
                }
            }
        ).build()
    }

    LaunchedEffect(cardBottomSheet) {
        cardSheetRef.value = cardBottomSheet
    }

    // Details sheet — recreated when selected promotion or card sheet visibility changes
    val selectedTag = state.value.selectedTag
    // Keyed on selectedTag, so choosing a different tag rebuilds the offers and resets
    // selectedOfferIndex to 0. Otherwise the chosen offer survives recomposition.
    val contentState = remember(selectedTag) {
        mutableStateOf(buildPromotionState(selectedTag))
    }
    val isCardSheetShown = isCardSheetVisible.value
    // A new sheet instance is built when the tag or the card sheet's visibility changes, so the
    // back icon appears only while the card sheet is open. Picking an offer copies contentState
    // with the new index, which re-renders the body. The CTA applies the tag code in RECOMMENDED
    // mode and then dismisses both sheets.
    val detailsBottomSheet = remember(selectedTag, isCardSheetShown) {
        BottomSheetBuilderWrapper().setUiConfiguration(
            UiConfiguration.BottomSheetContentConfig(
                title = LocalizedStrings.getLocalizedString("tsp.mobile.promotion.promotionDetails.bottomSheetTitle"),
                useBackIcon = isCardSheetShown,
                body = { _ ->
                    val sheetState = contentState.value
                    PromotionDetailsContent(
                        state = sheetState,
                        onOfferSelected = { index ->
                            contentState.value = contentState.value.copy(selectedOfferIndex = index)
                        },
                        onCtaClick = {
                            selectedTag?.let { tag ->
                                onSelectPromotion(tag.code, SearchPanelIntent.FlightInputMode.RECOMMENDED)
                            }
                            detailsSheetRef.value?.dismiss()
                            cardSheetRef.value?.dismiss()
                        }
                    )
                }
            )
        ).setConfiguration(
            BottomSheetConfiguration(heightLayoutParams = ViewGroup.LayoutParams.MATCH_PARENT)
        ).setListener(
            object : BottomSheetBuilder.BottomSheetListener {
                override fun onConfirm() {}
                override fun onCancel() {
                    isDetailsSheetVisible.value = false
                }
            }
        ).build()
    }

    // Keeps detailsSheetRef pointing at the newest instance, so the CTA dismisses the sheet that
    // is actually built.
    LaunchedEffect(detailsBottomSheet) {
        detailsSheetRef.value = detailsBottomSheet
    }

    // Runs again only when the flag's value changes. Setting it to true while it is already true
    // does not show the sheet a second time.
    LaunchedEffect(isCardSheetVisible.value) {
        if (isCardSheetVisible.value) cardBottomSheet.show(manager)
    }
    LaunchedEffect(isDetailsSheetVisible.value) {
        // Shows whichever details instance is current at the moment the flag flips to true.
        if (isDetailsSheetVisible.value) detailsBottomSheet.show(manager)
    }
}

private fun buildPromotionState(promotion: PromotionTag?): PromotionDetailsContentState {
    // With no tag selected, the details sheet gets a default state.
    if (promotion == null) return PromotionDetailsContentState()
    val offers = buildPromotionList(promotion)
    // The index starts at 0, which is the regular offer when one exists, because
    // buildPromotionList puts it first.
    return PromotionDetailsContentState(
        multipleOffer = promotion.hasVouchers(),
        selectedOfferIndex = 0,
        offers = offers
    )
}

private fun buildPromotionList(promotion: PromotionTag): List<PromotionOfferState> {
    // A regular offer is built only when displayCode is non-null. The false flag asks
    // PromotionKeyProvider for the non-voucher text.
    val regularOffer = promotion.displayCode?.let { code ->
        PromotionOfferState(
            offerName = PromotionKeyProvider.getTitle(code, false),
            description = PromotionKeyProvider.getDescription(code, false),
            detailsTableRow = PromotionKeyProvider.getPromotionInfoList(code, false)
                .map { PromotionTableRowState(it.displayLabel, it.selectedValue.toHtmlBreaks()) },
            termsAndConditions = PromotionKeyProvider.getTermsAndConditions(code, false),
            showSoldOutMessage = false,
            showStickyBottom = true
        )
    }
    // Voucher offers are only listed when the promotion has vouchers
    val voucherOffers = promotion.voucher?.displayCode
        ?.takeIf { promotion.hasVouchers() && it.isNotEmpty() }
        ?.map { code ->
            PromotionOfferState(
                offerName = PromotionKeyProvider.getTitle(code, true),
                description = PromotionKeyProvider.getDescription(code, true),
                detailsTableRow = PromotionKeyProvider.getPromotionInfoList(code, true)
                    .map { PromotionTableRowState(it.displayLabel, it.selectedValue.toHtmlBreaks()) },
                termsAndConditions = PromotionKeyProvider.getTermsAndConditions(code, true),
                showSoldOutMessage = false,
                showStickyBottom = true
            )
        }

    // The regular offer comes first, then the vouchers. For example, a displayCode plus two
    // voucher codes gives three offers, with the regular one at index 0. With neither, the list is
    // empty.
    return listOfNotNull(regularOffer) + (voucherOffers ?: emptyList())
}

/**
 * Replaces every " - " in the string. The space before the dash is kept and the one after it is
 * dropped.
 */
private fun String.toHtmlBreaks(): String =
    replace(" - ", TABLE_ROW_SEPARATOR_HTML)
