/*
 * Renders the promotion area of a search panel in Compose. When the selection state holds a
 * non-blank promotion code, only an applied-state banner is shown, with that code put into a
 * localized title. Otherwise it shows an apply button and, if the promotion state has any tags, up
 * to three of them in a horizontally scrolling row. UpsellTagRow keeps its own scroll state and
 * draws the end-edge overlay from it. Each callback is nullable, and a null one is skipped when
 * its element is tapped.
 */
package com.jallenex.cxmobile.tsp_aos.ui.pages.searchPanelPage.view.components.searchPanel

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

import app.search.SearchPanelSelectionBoxState

import com.jallenex.cxmobile.tsp_aos.ui.pages.searchPanelPage.view.screens.book.layer.data.PromotionSectionState
import com.jallenex.cxmobile.tsp_aos.ui.pages.searchPanelPage.view.screens.book.layer.data.PromotionTag
import com.jallenex.cxmobile.tsp_aos.utils.PromotionKeyProvider
import com.jallenex.cxmobile.tsp_aos.utils.renderMustache
import com.jallenex.mobile.uicomponent.background.Background
import com.jallenex.mobile.uicomponent.designSystem.DesignSystem
import com.jallenex.mobile.uicomponent.graphic.Graphic
import com.jallenex.mobile.uicomponent.lumiTag.LumiTagView
import com.jallenex.tsp.R

import localization.LocalizedStrings

import modifiers.clickableWithoutEffect

@Composable
internal fun PromotionSection(
    selectionState: State<SearchPanelSelectionBoxState>,
    promotionSectionState: State<PromotionSectionState>,
    onApplyClick: (() -> Unit)?,
    onBannerClick: (() -> Unit)?,
    onUpsellTagClicked: ((PromotionTag) -> Unit)?
) {
    // Reading the State values here ties this composable's recomposition to changes in either
    // state, even in the banner branch where promotions go unused.
    val promotionState = promotionSectionState.value
    // The code is trimmed, so a code of only spaces, such as "  ", counts as empty and falls
    // through to the apply button.
    val promotionCode = selectionState.value.promotionCode.trim()
    if (promotionCode.isNotEmpty()) {
        // The placeholder is passed as the map key with its braces included, "{{promotionCode}}".
        val title =
            LocalizedStrings.getLocalizedString("tsp.mobile.searchPanel.promotion.banner.title")
                .renderMustache(mapOf("{{promotionCode}}" to promotionCode))
        ApplyPromotionView(text = title, isApplied = true, onClick = {
            onBannerClick?.invoke()
        })
    } else {

        Column(
            modifier = Modifier.padding(top = DesignSystem.spacings.space12),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            val title =
                LocalizedStrings.getLocalizedString("tsp.mobile.searchPanel.promotion.applyPromotion.button.title")
            ApplyPromotionView(text = title, isApplied = false, onClick = {
                onApplyClick?.invoke()
            })

            // The spacer sits inside this check, so no gap is left below the button when there are
            // no tags.
            if (promotionState.promotions.isNotEmpty()) {
                Spacer(modifier = Modifier.height(DesignSystem.spacings.space16))
                // Only the first three tags are passed on: a list of five shows tags one to three,
                // and a list of two shows both.
                UpsellTagRow(promotionState.promotions.take(3), onUpsellTagClicked)
            }
        }
    }
}

@Composable
internal fun UpsellTagRow(tags: List<PromotionTag>,     onUpsellTagClicked: ((PromotionTag) -> Unit)?,) {
    // The list state is remembered here, so the scroll position and the fade check belong to this
    // row.
    val state = rememberLazyListState()
    // Wrapping canScrollForward in derivedStateOf means a recomposition happens only when the flag
    // changes, not on every scroll offset change.
    val canScroll by remember { derivedStateOf { state.canScrollForward } }

    Box(modifier = Modifier.padding(horizontal = DesignSystem.spacings.space24), contentAlignment = Alignment.TopStart) {
        LazyRow(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(DesignSystem.spacings.space8),
            state = state
        ) {
            items(
                items = tags
            ) { tag ->
                LumiTagView(
                    modifier = Modifier
                        .widthIn(max = 240.dp)
                        .clickableWithoutEffect { onUpsellTagClicked?.invoke(tag) },
                    text = PromotionKeyProvider.getTitle(tag.displayCode, isVoucher = false),
                    trailingIcon = Graphic.Local.WithResourceId(R.drawable.ic_right_arrow, null),
                    trailingIconColor = DesignSystem.colors.pillarDiningDark,
                    background = Background.Solid(DesignSystem.colors.pillarPromotionLight),
                    textColor = DesignSystem.colors.pillarDiningDark
                )
            }
        }
        // Fade at the end edge while more tags can be scrolled into view
        if (canScroll) {
            // The modifier order matters: matchParentSize sizes the overlay to the Box around the
            // row, wrapContentWidth(End) pushes the content to the end edge, and width then
            // narrows it to a space24 strip that fades from transparent to white.
            Box(
                modifier = Modifier
                    .matchParentSize()
                    .wrapContentWidth(Alignment.End)
                    .width(DesignSystem.spacings.space24)
                    .align(Alignment.CenterEnd)
                    .background(Brush.horizontalGradient(listOf(Color.Transparent, Color.White)))
            )
        }
    }
}
