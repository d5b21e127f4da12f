/*
 * Draws one leg of a multi-city flight search as a card, with a header holding the flight label
 * and an optional remove action, a tappable origin, swap and destination row, a tappable departure
 * date row, and warning labels when the state carries errors. SearchPanelMultiCitySelectionBox
 * lays out the card and passes the state and callbacks down to MultiCityOdSection and
 * MultiCityDateSection. MultiCityOdSection uses MultiCityOdContent for each end of the route. All
 * shown data is read from SearchPanelMultiCitySelectionBoxState, and taps are reported only
 * through the nullable callbacks, so a null callback leaves its area tappable but doing nothing.
 */
package app.search

import androidx.compose.foundation.Image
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
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import uicomponent.extensions.clickableButNoEffect
import app.search.dateselection.DateEmptyContent
import com.jallenex.cxmobile.tsp_aos.ui.components.TspTextViewContent
import com.jallenex.cxmobile.tsp_aos.ui.components.WarningLabel
import com.jallenex.mobile.uicomponent.designSystem.DesignSystem
import com.jallenex.tsp.R
import localization.LocalizedStrings
import theme.Theme

/**
 * Fixed height for the route row, so the origin and destination columns, each filled to this
 * height, keep the same size whether they show a code and city or only the placeholder label.
 */
private val MULTI_CITY_OD_CONTENT_HEIGHT = 58.dp

/**
 * Each tap area calls its own callback with `?.invoke()`, so passing null is allowed. The remove
 * action is shown only when showRemoveFlight is true; supplying onRemoveFlight alone does not show
 * it.
 */
@Composable
fun SearchPanelMultiCitySelectionBox(
    modifier: Modifier = Modifier,
    state: SearchPanelMultiCitySelectionBoxState,
    onOriginClick: (() -> Unit)? = null,
    onDestinationClick: (() -> Unit)? = null,
    onSwap: (() -> Unit)? = null,
    onDateClick: (() -> Unit)? = null,
    onRemoveFlight: (() -> Unit)? = null,
    showRemoveFlight: Boolean = false,
) {
    Card(
        modifier = modifier.fillMaxWidth(),
        shape = RoundedCornerShape(DesignSystem.spacings.space12),
        colors = CardDefaults.cardColors(containerColor = DesignSystem.colors.backgroundNeutralOrange),
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(DesignSystem.spacings.space16),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // SpaceBetween keeps the flight label at the start and pushes the remove action to the
            // far end of the header.
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Text(
                    text = state.flightLabel,
                    style = DesignSystem.typography.subtitle1.copy(
                        color = DesignSystem.colors.contentNeutralPrimary,
                    ),
                )
                if (showRemoveFlight) {
                    // The trash icon and its text share one click area, so tapping either one
                    // invokes onRemoveFlight.
                    Row(
                        modifier = Modifier.clickableButNoEffect(onClick = { onRemoveFlight?.invoke() }),
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        Image(
                            painter = painterResource(R.drawable.ic_delete_trash),
                            contentDescription = null,
                            modifier = Modifier.size(20.dp),
                        )
                        Spacer(modifier = Modifier.width(DesignSystem.spacings.space4))
                        Text(
                            text = LocalizedStrings.getLocalizedString("tsp.mobile.searchPanel.complexItinerary.removeFlight"),
                            style = DesignSystem.typography.subtitle1.copy(
                                color = DesignSystem.colors.contentBrandJadeDefault,
                            ),
                        )
                    }
                }
            }

            Spacer(modifier = Modifier.height(DesignSystem.spacings.space16))

            // The state is passed whole, and each tap inside the route row goes back to the caller
            // through these callbacks.
            MultiCityOdSection(
                state = state,
                onOriginClick = onOriginClick,
                onDestinationClick = onDestinationClick,
                onSwap = onSwap,
            )
            // An odErrorType of -1 means no origin/destination error; any other value is passed to
            // WarningLabel, which shows the matching warning below the route row.
            if (state.odErrorType != -1) {
                Spacer(modifier = Modifier.height(DesignSystem.spacings.space8))
                WarningLabel(
                    errorCode = state.odErrorType,
                )
            }

            Spacer(modifier = Modifier.height(DesignSystem.spacings.space16))

            MultiCityDivider()

            Spacer(modifier = Modifier.height(DesignSystem.spacings.space16))

            MultiCityDateSection(
                state = state,
                onDateClick = onDateClick,
            )
            // A non-empty date error key takes priority over dateErrorType, and only one date
            // warning is ever shown. For example, a set key with type 3 shows only the key's
            // message, an empty key with type 3 shows WarningLabel(errorCode = 3), and an empty
            // key with type -1 shows nothing.
            if (state.dateErrorI18nKey.isNotEmpty()) {
                Spacer(modifier = Modifier.height(DesignSystem.spacings.space8))
                WarningLabel(warningMessageKey = state.dateErrorI18nKey)
            } else {
                if (state.dateErrorType != -1) {
                    Spacer(modifier = Modifier.height(DesignSystem.spacings.space8))
                    WarningLabel(errorCode = state.dateErrorType)
                }
            }

            // The trailing spacer and divider close the card under the date row, the same way the
            // route row is closed above it.
            Spacer(modifier = Modifier.height(DesignSystem.spacings.space16))

            MultiCityDivider()
        }
    }
}

@Composable
fun MultiCityOdSection(
    state: SearchPanelMultiCitySelectionBoxState,
    onOriginClick: (() -> Unit)?,
    onDestinationClick: (() -> Unit)?,
    onSwap: (() -> Unit)?,
) {
    // The outer row's height is the minimum intrinsic height of its content, and the inner row
    // below sets that height to MULTI_CITY_OD_CONTENT_HEIGHT.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(IntrinsicSize.Min),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The origin and destination boxes each take weight 1f, so they split the width left over
        // after the 60.dp swap column equally, and the swap icon stays centred however long the
        // city names are.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(MULTI_CITY_OD_CONTENT_HEIGHT),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The whole origin half, not just its text, is the tap target for onOriginClick.
            Box(
                modifier = Modifier
                    .weight(1f)
                    .clickableButNoEffect(onClick = { onOriginClick?.invoke() }),
                contentAlignment = Alignment.TopStart,
            ) {
                // isEnd = false aligns the origin text to the start edge.
                MultiCityOdContent(
                    modifier = Modifier.fillMaxHeight(),
                    airportCode = state.originAirportCode,
                    cityName = state.originCityName,
                    label = LocalizedStrings.getLocalizedString("tsp.mobile.searchPanel.leavingFromMsg"),
                    isEnd = false,
                )
            }

            // Only the icon inside this 60.dp column responds to taps, so touches on the column's
            // empty margins do not trigger onSwap.
            Box(
                modifier = Modifier.width(60.dp),
                contentAlignment = Alignment.Center,
            ) {
                Image(
                    painter = painterResource(R.drawable.ic_swap_white),
                    contentDescription = null,
                    modifier = Modifier
                        .size(DesignSystem.spacings.space36)
                        .clickableButNoEffect(onClick = { onSwap?.invoke() }),
                )
            }

            // This mirrors the origin box, with the same weight and the tap routed to
            // onDestinationClick.
            Box(
                modifier = Modifier
                    .weight(1f)
                    .clickableButNoEffect(onClick = { onDestinationClick?.invoke() }),
                contentAlignment = Alignment.TopStart,
            ) {
                // isEnd = true aligns the destination text to the end edge, so the two airports
                // mirror each other around the swap icon.
                MultiCityOdContent(
                    modifier = Modifier.fillMaxHeight(),
                    airportCode = state.destinationAirportCode,
                    cityName = state.destinationCityName,
                    label = LocalizedStrings.getLocalizedString("tsp.mobile.searchPanel.goingToMsg"),
                    isEnd = true,
                )
            }
        }
    }
}

/**
 * Shows either a placeholder or the chosen departure date, and the whole area calls onDateClick
 * when tapped.
 */
@Composable
fun MultiCityDateSection(
    state: SearchPanelMultiCitySelectionBoxState,
    onDateClick: (() -> Unit)?,
) {
    // The hint is looked up on each composition, so the comparison below uses whatever text the
    // current locale returns.
    val dateHintText = LocalizedStrings.getLocalizedString("tsp.mobile.searchPanel.complexItinerary.date.hint")
    // A value equal to the hint text means no date has been picked yet
    val isDateEmpty = state.departingValue.isBlank() || state.departingValue == dateHintText
    Box(modifier = Modifier.fillMaxWidth(), contentAlignment = Alignment.TopStart) {
        // The click modifier is on the column that wraps both branches, so the empty and the
        // filled states are equally tappable.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .clickableButNoEffect(onClick = { onDateClick?.invoke() }),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.Start,
        ) {
            // For example, a departingValue of "" or "  ", or one equal to the hint text, goes to
            // DateEmptyContent, and any other value shows departingLabel above the value.
            if (isDateEmpty) {
                DateEmptyContent(isDeparture = true)
            } else {
                Text(
                    text = state.departingLabel,
                    style = DesignSystem.typography.subtitle3.copy(
                        color = DesignSystem.colors.contentNeutralSecondaryDarkgray,
                    ),
                )
                // The date value is held to a single line and cut with an ellipsis, so the card's
                // height does not change with long date strings.
                Text(
                    text = state.departingValue,
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis,
                    style = DesignSystem.typography.subtitle1.copy(
                        color = DesignSystem.colors.contentNeutralPrimary,
                    ),
                )
            }
        }
    }
}

/**
 * A 1.dp full-width line in the divider colour, used to close both the route row and the date row.
 */
@Composable
fun MultiCityDivider() {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(1.dp)
            .background(DesignSystem.colors.dividerSecondary),
    )
}

/**
 * Shows one end of the route. A non-blank airport code shows the code over the city name, and a
 * blank code shows only the placeholder label. cityName is shown even when it is blank, as long as
 * a code is present.
 */
@Composable
fun MultiCityOdContent(
    modifier: Modifier,
    airportCode: String,
    cityName: String,
    label: String,
    isEnd: Boolean,
) {
    // The arrangement uses the same blank check as the branch below. With a code, SpaceBetween
    // places the code at the top and the city at the bottom of the filled height. Without one, the
    // single label is centred vertically.
    Column(
        modifier = modifier,
        verticalArrangement = if (airportCode.isNotBlank()) Arrangement.SpaceBetween else Arrangement.Center,
        horizontalAlignment = if (isEnd) Alignment.End else Alignment.Start,
    ) {
        if (airportCode.isNotBlank()) {
            // The airport code uses a bold brand-coloured headline with a 36.sp line height,
            // which, together with the 18.sp city line, has to fit within
            // MULTI_CITY_OD_CONTENT_HEIGHT.
            TspTextViewContent(
                text = airportCode,
                textStyle = Theme.textStyles.headline.copy(
                    color = DesignSystem.colors.contentBrandJadeDefault,
                    fontWeight = FontWeight.Bold,
                    lineHeight = 36.sp,
                ),
            )
            Text(
                text = cityName,
                style = Theme.textStyles.body.copy(
                    color = DesignSystem.colors.contentNeutralPrimary,
                    lineHeight = 18.sp,
                ),
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
            )
        } else {
            // The placeholder label uses secondary grey, which sets it apart from the
            // primary-coloured city name shown once a code is chosen.
            Text(
                text = label,
                style = Theme.textStyles.body.copy(
                    color = DesignSystem.colors.contentNeutralSecondaryDarkgray,
                    lineHeight = 24.sp,
                ),
            )
        }
    }
}
