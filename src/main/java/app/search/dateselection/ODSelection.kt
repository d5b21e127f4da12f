/*
 * Renders an origin and destination picker: two tappable boxes, one for each end of the trip, on
 * either side of a swap icon, with at most one warning line below. Both boxes and the warning read
 * the same SearchPanelSelectionBoxState holder through derivedStateOf, so each part recomposes
 * only when the value it extracts changes. Taps go straight to the caller's callbacks, and nothing
 * here changes the selection. ODSelectionBox serves both ends; its Boolean flag picks which
 * location it reads, its placeholder text and its alignment.
 */
package app.search.dateselection

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.search.SearchPanelSelectionBoxState
import app.search.hasOdInlineError
import com.jallenex.cxmobile.tsp_aos.ui.components.TspTextViewContent
import com.jallenex.cxmobile.tsp_aos.ui.components.WarningLabel
import com.jallenex.tsp.R
import localization.LocalizedStrings
import modifiers.clickableWithoutEffect
import theme.Theme

@Composable
fun ODSelection(
    searchPanelSelectionBoxState: State<SearchPanelSelectionBoxState>,
    onOriginClick: () -> Unit,
    onDestinationClick: () -> Unit,
    onSwapOrigDest: (() -> Unit)?
) {
    // Holds the result of hasOdInlineError(), so true means the inline warning should show. It is
    // remembered without keys, so it keeps reading the State instance passed on first composition,
    // and callers must keep passing that same instance.
    val hasValidODSelection = remember { derivedStateOf { searchPanelSelectionBoxState.value.hasOdInlineError() } }

    Column(
        modifier = Modifier
            .padding(start = 24.dp, top = 16.dp, end = 24.dp, bottom = 16.dp)
            .fillMaxWidth()
            .height(IntrinsicSize.Min),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The 60dp swap column is fixed, and the two weight(1f) boxes split the rest equally: with
        // 300dp of content width, each box gets 120dp. The fixed 58dp height is what the boxes'
        // fillMaxHeight fills.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(58.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Box(modifier = Modifier.weight(1f), contentAlignment = Alignment.TopStart) {
                ODSelectionBox(searchPanelSelectionBoxState, true, onOriginClick)
            }

            Box(modifier = Modifier.width(60.dp), contentAlignment = Alignment.Center) {
                // When onSwapOrigDest is null, the icon still shows and keeps its Button role, but
                // a tap does nothing.
                Image(
                    painter = painterResource(R.drawable.ic_swap_white),
                    LocalizedStrings.getLocalizedString("tsp.mobile.accessibility.bookTrip.swap"),
                    modifier = Modifier.size(36.dp).clickableWithoutEffect { onSwapOrigDest?.let { it() } }.semantics { role = Role.Button }
                )
            }

            Box(modifier = Modifier.weight(1f), contentAlignment = Alignment.TopStart) {
                ODSelectionBox(searchPanelSelectionBoxState, false, onDestinationClick)
            }
        }

        // A server error message takes priority over the inline error, so at most one WarningLabel
        // appears.
        if (searchPanelSelectionBoxState.value.locationServerErrorMessage.isNotEmpty()) {
            WarningLabel(Modifier.padding(top = 4.dp), errorMessage = searchPanelSelectionBoxState.value.locationServerErrorMessage)
        } else if (hasValidODSelection.value) {
            WarningLabel(Modifier.padding(top = 4.dp), searchPanelSelectionBoxState.value.odInlineError)
        }
    }
}

@Composable
fun ODSelectionBox(searchPanelSelectionBoxState: State<SearchPanelSelectionBoxState>, isOrigin: Boolean, onOdClick: (() -> Unit)?) {
    // Empty when the chosen location is null or has no display code; an empty value switches the
    // box to its placeholder.
    val displayCode = remember { derivedStateOf { if (isOrigin) searchPanelSelectionBoxState.value.origin?.displayAirportCode ?: "" else searchPanelSelectionBoxState.value.destination?.displayAirportCode ?: "" } }
    // Holds the chosen location's city name, or an empty string when that location is null.
    val code = remember { derivedStateOf { if (isOrigin) searchPanelSelectionBoxState.value.origin?.cityName ?: "" else searchPanelSelectionBoxState.value.destination?.cityName ?: "" } }

    // With no code, the placeholder is centred vertically; otherwise SpaceBetween puts the code at
    // the top and the city at the bottom. Origin aligns to the start and destination to the end,
    // so the two mirror around the swap icon.
    Column(
        modifier = Modifier
            .fillMaxHeight()
            .clickableWithoutEffect {
                // A null callback makes the tap a no-op.
                onOdClick?.invoke()
            }
            .semantics {
                role = Role.Button
            },
        verticalArrangement = if (displayCode.value.isEmpty()) Arrangement.Center else Arrangement.SpaceBetween,
        horizontalAlignment = if (isOrigin) Alignment.Start else Alignment.End
    ) {
        // The placeholder shows whenever the display code is empty, even if a city name is
        // present.
        if (displayCode.value.isEmpty()) {
            Text(
                LocalizedStrings.getLocalizedString(if (isOrigin) "tsp.mobile.searchPanel.leavingFromMsg" else "tsp.mobile.searchPanel.goingToMsg"),
                style = Theme.textStyles.body.copy(color = colorResource(Theme.colors.textSecondary), lineHeight = 24.sp)
            )
        } else {
            TspTextViewContent(displayCode.value, textStyle = Theme.textStyles.gt32.copy(color = colorResource(Theme.colors.textPrimary), fontWeight = FontWeight.Normal, lineHeight = 40.sp))
            // The city name is cut with an ellipsis when it is wider than the box.
            Text(
                code.value,
                overflow = TextOverflow.Ellipsis,
                style = Theme.textStyles.rb12.copy(
                    color = colorResource(Theme.colors.textSecondary),
                    lineHeight = 18.sp
                )
            )
        }
    }
}
