/*
 * Builds the bottom bar of the travel-date calendar: a Done button with optional content beside it
 * that depends on the current date selection. CalendarBottomBar reads the state's value and passes
 * it to createContent. createContent returns a prompt drawn by Tips, a price drawn by PriceText,
 * or null for no leading content. The Done button calls onDone when one is given and otherwise
 * does nothing.
 */
package com.jallenex.cxmobile.tsp_aos.ui.modules.searchPanel.view.components.selectTravelDates.components

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.sp
import com.jallenex.cxmobile.tsp_aos.ui.components.BottomBarButton
import com.jallenex.cxmobile.tsp_aos.ui.components.ButtonTextBottomBar
import app.fare.model.TripType
import localization.LocalizedStrings
import theme.AppTheme
import theme.Theme
import travel.dates.SelectTravelDateState

@Composable
fun CalendarBottomBar(
    state: State<SelectTravelDateState>,
    modifier: Modifier = Modifier,
    onDone: (() -> Unit)? = null,
) {
    // state.value is read here, so the bar recomposes when the selection state changes.
    ButtonTextBottomBar(
        modifier = modifier,
        leadingContent = createContent(state.value),
        primaryButton = BottomBarButton(LocalizedStrings.getLocalizedString("tsp.mobile.common.done"), onClick = { onDone?.invoke() })
    )
}

// Content above the Done button: a prompt for the date still to pick, or the price of the selected date.
@Composable
private fun createContent(state: SelectTravelDateState): (@Composable () -> Unit)? {
    val departDate = state.origin.date
    val returnDate = state.destination.date

    // RETURN and STOPOVER need both dates before a price can show, while ONE_WAY and MULTI_CITY
    // need only the departure date.
    when (state.tripType) {
        TripType.RETURN, TripType.STOPOVER -> {
            // Prompts are checked in order, so a missing departure date is reported before a
            // missing return date.
            if (departDate == null) {
                return { Tips(LocalizedStrings.getLocalizedString("tsp.mobile.searchPanel.calendar.selectingTheDepartureDate")) }
            }
            if (returnDate == null) {
                return { Tips(LocalizedStrings.getLocalizedString("tsp.mobile.searchPanel.calendar.selectingTheReturningDate")) }
            }
            // A single price line appears only when isEachDayPrice is false, looked up by
            // returnDate.toString(), so keys in prices must use that same string form.
            if (!state.isEachDayPrice) {
                // A missing entry or a null displayPrice falls through to return null.
                state.prices[returnDate.toString()]?.let { price ->
                    price.displayPrice?.let { priceText ->
                        return { PriceText(price.currency, priceText) }
                    }
                }
            }
        }

        TripType.ONE_WAY, TripType.MULTI_CITY -> {
            if (departDate == null) {
                return { Tips(LocalizedStrings.getLocalizedString("tsp.mobile.searchPanel.calendar.selectingTheDepartureDate")) }
            }
            if (!state.isEachDayPrice) {
                state.prices[departDate.toString()]?.let { price ->
                    price.displayPrice?.let { priceText ->
                        return { PriceText(price.currency, priceText) }
                    }
                }
            }
        }
    }

    // Reached when the needed dates are set but no price line applies.
    return null
}

@Composable
private fun Tips(text: String) {
    // Full width, end-aligned, with a 26.sp line height, the same values PriceText uses.
    Text(
        modifier = Modifier.fillMaxWidth(),
        text = text,
        textAlign = TextAlign.End,
        style = AppTheme.textStyles.caption.copy(
            color = colorResource(Theme.colors.textPrimary),
            lineHeight = 26.sp
        )
    )
}

@Composable
private fun PriceText(currency: String, price: String) {
    // Three spans in order: the localized label, the currency with a leading space, then the price
    // in bold.
    val text = buildAnnotatedString {
        withStyle(Theme.spanStyles.priceLabel.copy(color = colorResource(Theme.colors.textLabelPrimary))) {
            append(
                LocalizedStrings.getLocalizedString("tsp.mobile.searchPanel.calendar.pricePerAdultFrom")
            )
        }
        withStyle(Theme.spanStyles.price.copy(color = colorResource(Theme.colors.textPrimary))) {
            append(" $currency")
        }
        withStyle(
            Theme.spanStyles.price.copy(
                color = colorResource(Theme.colors.textPrimary),
                fontWeight = FontWeight.Bold
            )
        ) {
            append(price)
        }
    }
    Text(
        text = text,
        modifier = Modifier.fillMaxWidth(),
        lineHeight = 26.sp,
        textAlign = TextAlign.End,
        overflow = TextOverflow.Ellipsis
    )
}
