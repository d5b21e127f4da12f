/*
 * Renders an itinerary panel from a ValteTixItineraryContentState, from top to bottom: a label for
 * each segment whose cabin differs from the selected cabin, a container for each segment, a
 * sentence naming the fare's cabin and fare type, and a tappable fare-details text. Localized
 * templates are split on their placeholder markers, and the pieces are joined back around
 * separately styled spans, so a translation can place the cabin and flight anywhere in the text.
 * Nothing here holds state, so each recomposition reads the state object again.
 */
package valtetix

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTag
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.jallenex.cxmobile.tsp_aos.utils.UiUtils
import localization.LocalizedStrings
import theme.Theme
import modifiers.customClickable

/**
 * The click callback is optional; when it is null, the fare-details text still takes taps but they
 * do nothing.
 */
@Composable
internal fun ValteTixItineraryContent(
    state: ValteTixItineraryContentState,
    onViewFareDetailsClick: (() -> Unit)? = null,
) {
    val textStyle =
        Theme.typography.rb16.copy(
            color = colorResource(Theme.colors.textLabelPrimary),
            lineHeight = 24.sp,
        )
    // The bottom padding comes from UiUtils rather than a fixed 24.dp, unlike the other three
    // sides.
    Column(
        Modifier.padding(
            start = 24.dp,
            top = 24.dp,
            end = 24.dp,
            bottom = UiUtils.getAdaptiveBottomPadding(),
        ),
    ) {
        // One label for every segment flown in a cabin other than the selected one
        state.valteTixSegmentList
            .filter { it.cabinClass != state.valteTixSelectedType }
            .forEach {
                // This is kept as its own span so it can be styled apart from the surrounding
                // template text.
                val cabinText =
                    buildAnnotatedString {
                        withStyle(SpanStyle(fontWeight = FontWeight.Normal)) {
                            append(it.cabinClass.cabinText)
                        }
                    }

                val flightNumText =
                    buildAnnotatedString {
                        withStyle(SpanStyle(fontWeight = FontWeight.Normal)) {
                            append(it.flightCode)
                        }
                    }

                // Splitting on both markers gives the text before, between and after them, so for
                // "A {{cabin}} B {{flight}} C" the pieces are "A ", " B " and " C", with the cabin
                // and flight spans appended between them. The order is fixed, so the template must
                // name the cabin before the flight, and getOrNull keeps a template with fewer
                // markers from throwing.
                val label =
                    buildAnnotatedString {
                        LocalizedStrings
                            .getLocalizedString("tsp.mobile.valteTixItinerary.valteTixItineraryLabel")
                            .split("{{cabin}}", "{{flight}}")
                            .let {
                                if (it.isNotEmpty()) {
                                    append(it.getOrNull(0))
                                    append(cabinText)
                                    append(it.getOrNull(1))
                                    append(flightNumText)
                                    append(it.getOrNull(2))
                                }
                            }
                    }

                Text(
                    text = label,
                    style = textStyle,
                    modifier =
                        Modifier
                            .semantics {
                                testTag = "CabinAndFlightNumLabel"
                            }.padding(bottom = 16.dp),
                )
            }
        Column {
            // The index is passed as tagPrefix, so each container gets a different prefix: "0",
            // "1" and so on.
            state.valteTixSegmentList.forEachIndexed { index, valteTixItineraryState ->
                ValteTixItineraryContainer(
                    state = valteTixItineraryState,
                    modifier = Modifier,
                    tagPrefix = index.toString())
                // Spacers go only between containers: three segments get two 12.dp gaps, and a
                // single segment gets none.
                if (index != state.valteTixSegmentList.size.minus(1))
                    Spacer(Modifier.height(12.dp))
            }
        }
        // This is the cabin name, a space, then the localized fare type, both colored by the
        // fare's cabin class, with only the cabin name set to normal weight.
        val cabinText =
            buildAnnotatedString {
                withStyle(
                    SpanStyle(
                        fontWeight = FontWeight.Normal,
                        color = colorResource(state.valteTixCabinFare.cabinClass.textColorId),
                    ),
                ) {
                    append(state.valteTixCabinFare.cabinClass.cabinText + " ")
                }
                withStyle(SpanStyle(color = colorResource(state.valteTixCabinFare.cabinClass.textColorId))) {
                    append(LocalizedStrings.getLocalizedString(state.valteTixCabinFare.fareType.textKey))
                }
            }
        // This template has one marker, so the split yields the text before and after it, and the
        // cabin span goes between them.
        val cabinInfoTxt =
            buildAnnotatedString {
                LocalizedStrings
                    .getLocalizedString("tsp.mobile.valteTixItinerary.valteTixItineraryCabinInfo")
                    .split("{{cabin}}")
                    .let {
                        if (it.isNotEmpty()) {
                            append(it.getOrNull(0))
                            append(cabinText)
                            append(it.getOrNull(1))
                        }
                    }
            }
        Text(
            text = cabinInfoTxt,
            style = textStyle,
            modifier =
                Modifier
                    .padding(top = 16.dp, bottom = 8.dp)
                    .fillMaxWidth()
                    .semantics {
                        testTag = "CabinInfoLabel"
                    },
        )

        // This adds to the 8.dp bottom padding above, leaving 11.dp before the fare-details text.
        Spacer(Modifier.height(3.dp))

        val viewFareDetailsText =
            LocalizedStrings.getLocalizedString("tsp.mobile.valteTixItinerary.viewFareDetails")

        val viewFareDetailsStyle =
            Theme.typography.rb14.copy(
                color = colorResource(Theme.colors.textActive),
                lineHeight = 22.sp,
            )

        // The safe call lets a null callback pass without error when the text is tapped.
        Text(
            text = viewFareDetailsText,
            style = viewFareDetailsStyle,
            modifier =
                Modifier
                    .customClickable(
                        onClick = { onViewFareDetailsClick?.invoke() },
                    ).semantics {
                        testTag = "ViewFareDetailsButton"
                    },
        )
    }
}
