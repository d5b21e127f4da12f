/*
 * Renders one flight search result as a two-panel card. The left panel shows times, route, stops,
 * flight numbers and optional remarks and other-carrier notes; a thin divider follows, then a
 * fixed-width right panel with the price and a "more" icon. The whole card sits in a lazy-loading
 * box that shows a block placeholder while isLoading is true. Every child builds its test tag by
 * prefixing tagPrefix, so several cards on one screen keep distinct tags.
 */
package com.jallenex.cxmobile.tsp_aos.ui.pages.searchResultPage.view.components.flightCard

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTag
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.jallenex.cxmobile.tsp_aos.ui.components.TextWithHTMLTags
import com.jallenex.mobile.uicomponent.CxLazyLoading
import com.jallenex.mobile.uicomponent.CxLazyLoadingBox
import com.jallenex.tsp.R
import app.flightcard.FlightRouteLayout
import app.flightcard.LeftRemarksRow
import app.flightcard.RightRemarksRow
import app.flightcard.PriceBox
import app.flightcard.TimeDurationLayout
import androidx.compose.ui.res.painterResource
import colors.resolve
import localization.localized
import theme.AppTheme
import theme.Theme
import theme.defaultFontFamily
import modifiers.cardShadow
import modifiers.clickableWithoutEffect

@Composable
fun FlightCard(
    state: FlightCardState,
    modifier: Modifier = Modifier,
    isLoading: Boolean = false,
    onViewDetailClick: (() -> Unit)? = null,
    tagPrefix: String
) {
    // The clip applies only while loading, so the placeholder block gets rounded corners; once
    // loaded, each panel draws its own rounded background instead.
    CxLazyLoadingBox(
        modifier = modifier
            .fillMaxWidth()
            .then(if (isLoading) Modifier.clip(RoundedCornerShape(8.dp)) else Modifier)
            .semantics {
                testTag = tagPrefix + "FlightCard"
            },
        config = CxLazyLoading.createConfig(CxLazyLoading.Style.BLOCK),
        isLoading = isLoading
    ) {
        // IntrinsicSize.Min gives the row the height of its tallest child, so the fillMaxHeight
        // panels and divider all stretch to match whichever panel has more content.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(IntrinsicSize.Min)
                .cardShadow(),
            horizontalArrangement = Arrangement.SpaceBetween
        ) {
            // Left segment: flight info
            Box(
                modifier = Modifier
                    .fillMaxHeight()
                    .weight(1.72f)
                    .background(Color.White, RoundedCornerShape(8.dp))
            ) {
                Column(
                    modifier = Modifier.padding(12.dp).fillMaxWidth(),
                    horizontalAlignment = Alignment.Start
                ) {
                    // This checks the same flag as RightSegment, so a remarks row is added to both
                    // panels together or to neither.
                    if (state.isHighlightOrFlown) {
                        LeftRemarksRow(flightCard = state, label = tagPrefix)
                    }
                    TimeDurationLayout(
                        flightCard = state,
                        label = tagPrefix
                    )
                    FlightRouteLayout(state, testTag = tagPrefix)
                    // StopText emits nothing when the state has no stop text, so direct flights
                    // take no space here.
                    StopText(state, tagPrefix)
                    FlightNumberText(state, tagPrefix)
                    if (state.isOtherCarrier) {
                        OtherCarrierText(state = state, tagPrefix = tagPrefix)
                    }
                }
            }
            // The right panel is a fixed 120dp and the divider 1dp, so the weighted left panel
            // takes what remains; on a 360dp-wide card that is 239dp.
            VerticalLineSpacer()
            // Right segment: price and view detail
            RightSegment(state, onViewDetailClick, tagPrefix)
        }
    }
}

@Composable
fun FlightNumberText(
    state: FlightCardState,
    tagPrefix: String?
) {
    // Visible overflow lets a long flight-number list draw past its bounds instead of being cut
    // with an ellipsis.
    Text(
        text = state.flightNumberListText,
        modifier = Modifier
            .padding(top = 8.dp)
            .semantics { testTag = tagPrefix + "flightNumberListText" },
        style = AppTheme.textStyles.body
            .copy(
                color = Theme.colors.textPrimary.resolve(),
                lineHeight = 18.sp
            ),
        overflow = TextOverflow.Visible
    )
}

@Composable
fun OtherCarrierText(state: FlightCardState, tagPrefix: String?) {
    // TextWithHTMLTags is used here and in StopText so markup in the supplied string renders as
    // styling rather than literal tags.
    TextWithHTMLTags(
        text = state.otherCarrierString,
        modifier = Modifier
            .padding(top = 8.dp)
            .semantics { testTag = tagPrefix + "otherCarrierText" },
        color = Theme.colors.textPrimary.resolve(),
        fontSize = 10.sp,
        fontFamily = defaultFontFamily,
        lineHeight = 14.sp
    )
}

@Composable
private fun RightSegment(
    state: FlightCardState,
    onViewDetailClick: (() -> Unit)?,
    tagPrefix: String?,
) {
    // The column inside uses fillMaxHeight, and this box inherits the row's intrinsic height, so
    // the price sits at the top and the button at the bottom.
    Box(
        modifier = Modifier
            .width(120.dp)
            .fillMaxHeight()
            .background(Theme.colors.backgroundSecondary.resolve(), RoundedCornerShape(8.dp))
    ) {
        Column(
            modifier = Modifier.padding(12.dp).fillMaxHeight(),
            horizontalAlignment = Alignment.End
        ) {
            if(state.isHighlightOrFlown) {
                // toString() turns the nullable prefix into the String these components take; a
                // null prefix becomes the text "null" in the tag.
                RightRemarksRow(flightCard = state, label = tagPrefix.toString())
            }
            PriceBox(flightCard = state, testTag = tagPrefix.toString())
            // The weighted spacer absorbs all free height, pushing the "more" button to the bottom
            // edge of the panel.
            Spacer(modifier = Modifier.weight(1f))
            Box(
                modifier = Modifier.align(Alignment.End)
            ) {
                ViewDetailButton(onViewDetailClick, tagPrefix = tagPrefix)
            }
        }
    }
}

@Composable
private fun StopText(state: FlightCardState, tagPrefix: String?) {
    // When stopText is null nothing is composed, not even an empty line.
    if (state.stopText != null) {
        TextWithHTMLTags(
            text = state.stopText,
            modifier = Modifier.fillMaxWidth().semantics { testTag = tagPrefix + "StopText" },
            color = Theme.colors.textPrimary.resolve(),
            fontSize = 12.sp,
            fontFamily = defaultFontFamily,
            lineHeight = 18.sp,
            textAlign = TextAlign.Center
        )
    }
}

@Composable
private fun ViewDetailButton(
    onViewDetailClick: (() -> Unit)? = null,
    tagPrefix: String?,
) {
    // Color.Unspecified leaves the drawable's own colors untinted; with a null onViewDetailClick a
    // tap does nothing.
    Icon(
        painter = painterResource(R.drawable.ic_more),
        contentDescription = "tsp.mobile.accessibility.common.more".localized(),
        tint = Color.Unspecified,
        modifier = Modifier
            .size(25.dp)
            .clickableWithoutEffect { onViewDetailClick?.invoke() }
            .semantics {
                // The Button role makes accessibility services announce the icon as a button, with
                // the localized description as its label.
                role = Role.Button
                testTag = tagPrefix + "MoreOptionsButton"
            })

}

@Composable
private fun VerticalLineSpacer() {
    // Padding precedes background, so the 8dp ends stay transparent and the inner box adds 10dp
    // more. In a 100dp-tall row the outer strip is 84dp of backgroundSecondary and the visible
    // linePrimary line is 64dp, centred.
    Box(
        modifier = Modifier
            .padding(vertical = 8.dp)
            .width(1.dp)
            .fillMaxHeight()
            .background(Theme.colors.backgroundSecondary.resolve())
    ) {
        Box(
            modifier = Modifier
                .padding(vertical = 10.dp)
                .fillMaxWidth()
                .fillMaxHeight()
                .background(Theme.colors.linePrimary.resolve())
        )
    }
}
