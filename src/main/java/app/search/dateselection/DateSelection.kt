/*
 * Renders the search panel's date row: a departure box and a return box side by side, then at most
 * one warning label. Both boxes read one shared State holder. Each box derives its visibility and
 * text through derivedStateOf, so changes to unrelated fields don't recompose it. A visible box
 * shows a placeholder when its date is empty and a header plus the date otherwise, and it forwards
 * taps to onBoxSelected.
 */
package app.search.dateselection

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.fare.model.TripType
import app.search.SearchPanelSelectionBoxState
import app.search.hasDateInlineError
import color.resolve
import com.jallenex.cxmobile.tsp_aos.ui.components.WarningLabel
import localization.LocalizedStrings
import modifiers.clickableWithoutEffect
import theme.Theme

@Composable
fun DateSelection(
    data: State<SearchPanelSelectionBoxState>,
    onBoxSelected: (() -> Unit)?
) {
    // Holds the result of hasDateInlineError() for the current state. remember keeps the derived
    // state across recompositions, and it is recomputed only when a field it reads changes.
    val isRoundTrip by remember {
        derivedStateOf {
            data.value.hasDateInlineError()
        }
    }

    Column(
        horizontalAlignment = Alignment.Start,
        modifier = Modifier
            .padding(horizontal = 24.dp, vertical = 16.dp)
            .fillMaxWidth()
    ) {
        Row(
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
            modifier = Modifier
                .fillMaxWidth()
                .height(38.dp)
        ) {
            // Both boxes get weight 1f around a fixed 16dp spacer, so two visible boxes split the
            // remaining width equally. When the return box emits nothing, the departure box takes
            // all of it.
            DateSelectionBox(data, isDeparture = true, onBoxSelected, modifier = Modifier.weight(1f))
            Spacer(modifier = Modifier.width(16.dp))
            DateSelectionBox(data, isDeparture = false, onBoxSelected, modifier = Modifier.weight(1f))
        }

        // A server error message takes precedence over the inline date error
        if (data.value.dateServerErrorMessage.isNotEmpty()) {
            WarningLabel(
                errorMessage = data.value.dateServerErrorMessage,
                modifier = Modifier.padding(top = 4.dp)
            )
        } else if (isRoundTrip) {
            // Reached only when the server message is empty and isRoundTrip is true. The label
            // gets the error code rather than message text.
            WarningLabel(
                errorCode = data.value.dateInlineError,
                modifier = Modifier.padding(top = 4.dp)
            )
        }
    }
}

@Composable
fun DateSelectionBox(
    data: State<SearchPanelSelectionBoxState>,
    isDeparture: Boolean,
    onBoxSelected: (() -> Unit)?,
    modifier: Modifier = Modifier
) {
    // The departure box is always shown, and the return box only when tripType is not ONE_WAY. For
    // example, a one-way search yields false for the return box, so nothing below is emitted for
    // it.
    val boxSelected by remember {
        derivedStateOf {
            isDeparture || (data.value.tripType == TripType.ONE_WAY).not()
        }
    }
    // Picks the departure or return date string from the shared state. An empty string selects the
    // placeholder branch below.
    val dateText by remember {
        derivedStateOf {
            if (isDeparture) data.value.departDate else data.value.returnDate
        }
    }
    if (boxSelected) {
        Box(
            modifier = modifier
        ) {
            // Start alignment for departure and End for return push the two texts to the row's
            // outer edges.
            Column(
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = if (isDeparture) Alignment.Start else Alignment.End,
                modifier = Modifier
                    .fillMaxSize()
                    .clickableWithoutEffect {
                        // A null callback makes the tap do nothing, while the box is still marked
                        // as a button.
                        onBoxSelected?.invoke()
                    }
                    .semantics {
                        role = Role.Button
                    }
            ) {
                if (dateText.isEmpty()) {
                    DateEmptyContent(isDeparture = isDeparture)
                } else {
                    DateFilledContent(isDeparture = isDeparture, texts = dateText)
                }
            }
        }
    }
}

@Composable
fun DateEmptyContent(isDeparture: Boolean) {
    // The placeholder key depends only on which box this is.
    val text = LocalizedStrings.getLocalizedString(if (isDeparture) "tsp.mobile.searchPanel.departingOn" else "tsp.mobile.searchPanel.returningOn")
    Text(
        text = text,
        style = Theme.textStyles.body.copy(lineHeight = 24.sp, color = Theme.colors.secondaryText.resolve())
    )
}

@Composable
fun DateFilledContent(
    isDeparture: Boolean,
    texts: String
) {
    // Header label above the date, in secondary text colour. The date line below uses primary
    // text.
    Text(
        text = LocalizedStrings.getLocalizedString(if (isDeparture) "tsp.mobile.searchPanel.departingHeader" else "tsp.mobile.searchPanel.returnHeader"),
        style = Theme.textStyles.labelStyle.copy(lineHeight = 16.sp, color = Theme.colors.secondaryText.resolve())
    )
    Text(
        text = texts,
        style = Theme.textStyles.gt16.copy(lineHeight = 22.sp, color = Theme.colors.primaryText.resolve())
    )
}
