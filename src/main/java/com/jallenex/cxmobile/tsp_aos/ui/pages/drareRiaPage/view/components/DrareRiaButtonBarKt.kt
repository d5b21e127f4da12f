/*
 * Builds the bottom bar for this page: a price area on the leading side and one action button
 * whose label follows the current button state. The price area has a secondary text button above a
 * one-line total price, and each is wrapped in LoadingBox so both show a skeleton while the price
 * loads. Everything reads the single DrareRiaState passed in as a State, so any change to it
 * recomposes the bar. LoadingBox adapts CxLazyLoadingBox with a rounded block skeleton.
 */
package com.jallenex.cxmobile.tsp_aos.ui.pages.drareRiaPage.view.components

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTag
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.jallenex.cxmobile.tl.uicomponent.ui.components.autoSizingText.AutoFitText
import com.jallenex.cxmobile.tsp_aos.constants.TextConstants
import com.jallenex.cxmobile.tsp_aos.ui.components.TspTextButton
import com.jallenex.cxmobile.tsp_aos.ui.components.BottomBarButton
import com.jallenex.cxmobile.tsp_aos.ui.components.ButtonTextBottomBar
import com.jallenex.cxmobile.tsp_aos.ui.components.TspTotalPriceRowContainer
import com.jallenex.cxmobile.tsp_aos.ui.pages.drareRiaPage.view.DrareRiaState
import com.jallenex.mobile.uicomponent.CxLazyLoading
import com.jallenex.mobile.uicomponent.CxLazyLoadingBox
import com.jallenex.mobile.uicomponent.LazyLoadingScope
import localization.LocalizedStrings
import theme.AppTheme
import theme.Theme

/**
 * Both callbacks are optional and default to null. onSecondaryClick is called through a safe call,
 * so passing null makes the text button do nothing; onClick goes to BottomBarButton unchanged.
 */
@Composable
internal fun DrareRiaButtonBar(
    state: State<DrareRiaState>,
    onSecondaryClick: (() -> Unit)? = null,
    onClick: (() -> Unit)? = null,
) {
    // Button
    val localizedText = when (state.value.buttonState) {
        // Only BUTTON_NEXT and BUTTON_UPDATE get their own label; every other buttonState value
        // falls to the else branch and shows the done text.
        DrareRiaState.BUTTON_NEXT -> LocalizedStrings.getLocalizedString("tsp.mobile.drareRiaPage.actionButton.nextFlight")
        DrareRiaState.BUTTON_UPDATE -> LocalizedStrings.getLocalizedString("tsp.mobile.drareRiaPage.actionButton.updateTitle")
        else -> LocalizedStrings.getLocalizedString("tsp.mobile.drareRiaPage.actionButton.done")
    }

    // The price is treated as loading while its state is 4.
    val isPriceLoading = remember { derivedStateOf { state.value.priceState == DrareRiaState.PRICE_LOADING } }

    // Button Bar
    ButtonTextBottomBar(
        modifier = Modifier.fillMaxWidth(),
        leadingContent = {
            TspTotalPriceRowContainer(
                topContent = {
                    // Wrap the button in a LoadingBox to show a loading skeleton when isPriceLoading is true.
                    LoadingBox(isPriceLoading.value) {
                        // The click lambda is always set, even when onSecondaryClick is null, so
                        // the button stays clickable but has no effect.
                        TspTextButton(
                            onClick = { onSecondaryClick?.invoke() },
                            modifier = Modifier.semantics {
                                // Test tag that UI tests use to find the price breakdown button.
                                testTag = "BaggageBreakdownButtonText"
                            }
                        ) {
                            Text("")
                        }
                    }
                },
                bottomContent = {
                    LoadingBox(isPriceLoading.value) {
                        // Centers the auto-fitting total text vertically inside the row.
                        Row(
                            modifier = Modifier.semantics {
                                testTag = "BaggageTotalAmountLabel"
                            },
                            verticalAlignment = Alignment.CenterVertically,
                        ) {
                            // These sizes are used only as line heights: 22.sp for the prefix span
                            // and 26.sp for the price spans. Font sizes come from the theme styles
                            // and AutoFitText.
                            val fontBaggageTitle = 22.sp
                            val fontBaggagePrice = 26.sp

                            // Build the total text
                            val finalText = buildAnnotatedString {
                                // The total is built from four styled spans in a fixed order:
                                // prefix, currency prefix, priceCurrency, then priceText. For
                                // example, with priceCurrency "HKD" and priceText "350", it ends
                                // in "HKD350", and only "350" is bold.
                                withStyle(
                                    AppTheme.textStyles.body.copy(
                                        color = colorResource(Theme.colors.textSecondary),
                                        lineHeight = fontBaggageTitle,
                                    ).toSpanStyle()
                                ) {
                                    // The trailing space separates the prefix from the currency
                                    // text. No space is added between the later spans.
                                    append("${LocalizedStrings.getLocalizedString("tsp.mobile.drareRiaPage.baggageTotalPrice.prefix")} ")
                                }
                                withStyle(
                                    AppTheme.textStyles.title.copy(
                                        color = colorResource(Theme.colors.textPrimary),
                                        fontWeight = FontWeight.Normal,
                                        lineHeight = fontBaggagePrice,
                                    ).toSpanStyle()
                                ) {
                                    // This span's text comes from a localization key under
                                    // selectSeatPage, not drareRiaPage.
                                    append(LocalizedStrings.getLocalizedString("tsp.mobile.selectSeatPage.currencyPrefix"))
                                }
                                withStyle(
                                    AppTheme.textStyles.title.copy(
                                        color = colorResource(Theme.colors.textPrimary),
                                        fontWeight = FontWeight.Normal,
                                        lineHeight = fontBaggagePrice,
                                    ).toSpanStyle()
                                ) {
                                    // The same title style as the previous span, at normal weight,
                                    // so the currency reads as one run with the currency prefix.
                                    append(state.value.priceCurrency)
                                }
                                withStyle(
                                    AppTheme.textStyles.title.copy(
                                        color = colorResource(Theme.colors.textPrimary),
                                        fontWeight = FontWeight.Bold,
                                        lineHeight = fontBaggagePrice,
                                    ).toSpanStyle()
                                ) {
                                    // The amount is the only bold span, which makes the number
                                    // stand out from the currency text before it.
                                    append(state.value.priceText)
                                }
                            }

                            // Shrinks the whole annotated string in steps of 0.1 until it fits on
                            // one line, but not below TextConstants.MIN_FONT_SIZE.
                            AutoFitText(
                                text = finalText,
                                modifier = Modifier.semantics {
                                    testTag = "BaggageTotalAmountLabel"
                                },
                                maxLines = 1,
                                minFontSize = TextConstants.MIN_FONT_SIZE,
                                fontSizePrecision = 0.1f,
                            )
                        }
                    }
                }
            )
        },
        secondaryButton = BottomBarButton(text = localizedText, onClick = onClick),
    )
}

/**
 * Shows a skeleton in place of the content while isLoading is true and the real content otherwise.
 */
@Composable
fun LoadingBox(
    isLoading: Boolean,
    content: @Composable LazyLoadingScope.() -> Unit
) {
    // The 16.dp rounded clip is applied only while loading, which rounds the skeleton block.
    // Loaded content is left unclipped so it is not cut off at the corners.
    CxLazyLoadingBox(
        modifier = if (isLoading) Modifier.clip(RoundedCornerShape(16.dp)) else Modifier,
        isLoading = isLoading,
        config = CxLazyLoading.createConfig(CxLazyLoading.Style.BLOCK),
        content = content,
    )
}
