/*
 * Shows a right-aligned price line for the search panel, but only when the selection box state has
 * a non-empty display price, and gives that line a spoken label. PriceResult builds one styled
 * annotated string from a localized label, the currency and the price. It uses that same string as
 * the visible text and, through applyAccessibilityLabel, as the content description. Every value
 * is read from the passed State, so the line redraws when that state changes.
 */
package com.jallenex.cxmobile.tsp_aos.ui.pages.searchPanelPage.view.components.searchPanel

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import colors.resolveColor
import com.jallenex.cxmobile.tsp_aos.utils.renderMustache
import com.jallenex.mobile.uicomponent.designSystem.DesignSystem
import localization.LocalizedStrings
import app.search.SearchPanelSelectionBoxState
import theme.Theme

@Composable
fun PriceResult(
    state: State<SearchPanelSelectionBoxState>
) {

    // derivedStateOf re-evaluates on each state change but invalidates this scope only when the
    // empty or non-empty result flips; the state.value reads inside the branch still subscribe it
    // to every change.
    val hasPromoText by remember {
        derivedStateOf { state.value.displayPrice.isNotEmpty() }
    }
    // With an empty display price nothing is emitted, so the line takes no padding or space.
    if (hasPromoText) {

        val primary = resolveColor(Theme.colors.textPrimary)

        val textStyle = DesignSystem
            .typography
            .title1
            .copy(color = primary)

        // Spans are appended in order: the localized label, then a space plus the currency, then
        // the price. For currency EUR and price 120 the text reads as the label followed by "
        // EUR120".
        val displayPriceTextAnnotatedString = buildAnnotatedString {
            val textStyleSecondary = DesignSystem
                .typography
                .body2
                .copy(color = resolveColor(Theme.colors.textPrimary))

            withStyle(style = textStyleSecondary.toSpanStyle()) {
                append(LocalizedStrings.getString("tsp.mobile.searchPanel.pricePerAdultFrom"))
            }
            withStyle(style = textStyle.copy(fontWeight = FontWeight.Normal).toSpanStyle()) {
                append(" " + state.value.currency)
            }
            withStyle(style = textStyle.copy(fontWeight = FontWeight.Bold).toSpanStyle()) {
                append(state.value.displayPrice)
            }
        }

        // End alignment keeps the amount at the right edge, and text that overflows is cut with an
        // ellipsis.
        Text(

            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    start = DesignSystem.spacings.space24,
                    end = DesignSystem.spacings.space24,
                    bottom = 10.dp
                )
                .semantics {
                    applyAccessibilityLabel(state, displayPriceTextAnnotatedString)
                },
            text = displayPriceTextAnnotatedString,
            textAlign = TextAlign.End,
            overflow = TextOverflow.Ellipsis
        )
    }
}

// Wraps the price text in the localized currency template when one exists.
private fun SemanticsPropertyReceiver.applyAccessibilityLabel(
    state: State<SearchPanelSelectionBoxState>,
    annotatedString: AnnotatedString
) {
    val localizationString =
        LocalizedStrings.findValueMatching("tsp.mobile.accessibilityCurrency", state.value.currency)
    contentDescription = (
        if (localizationString.isNotEmpty()) {
            // toString drops the span styles, so the template receives plain text.
            localizationString.renderMustache(mapOf("description" to annotatedString.toString()))
        } else {
            annotatedString.toString()
        }
    )
}
