/*
 * Renders an overview screen from a single SeatAndExtrasContentState: an upper scrolling column
 * that hands the whole state to LansaNorSummaryCard, and below it a bottom bar showing the
 * passenger count and the styled total price. Data flows one way, from the state into text and
 * child composables, and nothing is written back. Each state that differs from the previous one
 * resets the scroll position to the top. isComplexItinerary decides whether the scrolling area
 * stretches to fill the height left over by the bottom bar.
 */
package com.jallenex.cxmobile.tsp_aos.ui.pages.overviewPage.view.components.seatAndExtrasContent

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTag
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.sp
import com.jallenex.cxmobile.tl.uicomponent.ui.components.autoSizingText.AutoFitText
import com.jallenex.cxmobile.tsp_aos.constants.TextConstants
import com.jallenex.cxmobile.tsp_aos.ui.components.ButtonTextBottomBar
import com.jallenex.cxmobile.tsp_aos.ui.components.TspTotalPriceRowContainer
import localization.LocalizedStrings
import palette.resolveColor
import app.seat.LansaNorSummaryCard
import theme.AppTheme
import theme.Theme

@Composable
fun SeatAndExtrasContent(
    state: SeatAndExtrasContentState,
) {
    // The scroll position is remembered across recompositions, so without the reset below a new
    // state would open at the previous offset.
    val scrollState = rememberScrollState()
    // Scroll back to the top whenever the state changes
    LaunchedEffect(state) {
        // LaunchedEffect is keyed on the state, which is a data class, so the effect restarts only
        // when the new state is not equal to the old one; scrollTo jumps without animation and
        // needs the coroutine this effect provides.
        scrollState.scrollTo(0)
    }
    val isComplex = state.isComplexItinerary
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .background(resolveColor(Theme.colors.backgroundPrimary)),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // With fill = true the scrolling column takes all the height left after the bottom bar,
        // which keeps the bar at the bottom; with fill = false it takes at most that height and
        // may be shorter, so the bar sits right after the content.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f, fill = isComplex)
                .verticalScroll(scrollState),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            LansaNorSummaryCard(state)
        }
        // The passenger label uses the singular key only when noOfPax is exactly 1; 0 and every
        // other count use the plural key, so 3 gives "3" followed by the plural string.
        ButtonTextBottomBar(
            leadingContent = {
                TspTotalPriceRowContainer(
                    topContent = {
                        Text(
                            text = "${state.noOfPax} ${
                                if (state.noOfPax == 1) {
                                    LocalizedStrings.getLocalizedString("tsp.mobile.overviewPage.summary.passenger")
                                } else {
                                    LocalizedStrings.getLocalizedString("tsp.mobile.overviewPage.summary.passengers")
                                }
                            }",
                            style = AppTheme.textStyles.body.copy(
                                fontWeight = FontWeight.Normal,
                                lineHeight = 22.sp,
                                color = resolveColor(Theme.colors.textPrimary),
                            ),
                            textAlign = TextAlign.Center,
                            modifier = Modifier
                                .wrapContentWidth()
                                .semantics {
                                    // Test tags give UI tests stable handles for the passenger
                                    // count and total price nodes.
                                    testTag = "LansaNorOverviewPaxNumbers"
                                },
                            maxLines = 1,
                        )
                    },
                    bottomContent = {
                        val totalPriceModifier = Modifier.semantics {
                            testTag = "LansaNorOverviewTotalPrice"
                        }
                        val totalPriceText = buildAnnotatedString {
                            // Builds one line from three spans: the total label in secondary
                            // caption style, then the currency with a leading space, then the
                            // amount in bold title style. With priceCurrency "EUR" and totalPrice
                            // "120.00" the text ends in " EUR120.00", because the amount is
                            // appended directly after the currency.
                            withStyle(
                                AppTheme.textStyles.caption.copy(
                                    color = resolveColor(Theme.colors.textSecondary),
                                    fontWeight = FontWeight.Normal,
                                    lineHeight = 22.sp,
                                ).toSpanStyle(),
                            ) { append(LocalizedStrings.getLocalizedString("tsp.mobile.overviewPage.summary.total")) }

                            withStyle(
                                AppTheme.textStyles.title.copy(
                                    color = resolveColor(Theme.colors.textPrimary),
                                    fontWeight = FontWeight.Normal,
                                    lineHeight = 26.sp,
                                ).toSpanStyle(),
                            ) { append(" ${state.priceCurrency}") }

                            withStyle(
                                AppTheme.textStyles.title.copy(
                                    color = resolveColor(Theme.colors.textPrimary),
                                    fontWeight = FontWeight.Bold,
                                    lineHeight = 26.sp,
                                ).toSpanStyle(),
                            ) {
                                // totalPrice is a preformatted string appended unchanged; with the
                                // empty defaults only the label and a single space are shown.
                                append(state.totalPrice)
                            }
                        }
                        AutoFitText(
                            text = totalPriceText,
                            modifier = totalPriceModifier,
                            maxLines = 1,
                            fontSizePrecision = TextConstants.FONT_SIZE_PRECISION,
                        )
                    },
                )
            },
        )
    }
}
