/*
 * Renders the search panel's cabin and passenger selector as a tappable row: a localized header
 * sits above the current cabin and passenger summary, with a down-arrow icon beside them. A
 * warning label follows the row whenever the passenger server error message is non-empty. The
 * summary text is read through a derived state over the incoming SearchPanelSelectionBoxState, and
 * taps go to an optional callback that may be null.
 */
package app.search.dateselection

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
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
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.search.SearchPanelSelectionBoxState
import com.jallenex.cxmobile.tsp_aos.ui.components.WarningLabel
import com.jallenex.tsp.R
import localization.LocalizedStrings
import modifiers.clickableWithoutEffect
import theme.Theme

private fun paxSummaryText(state: State<SearchPanelSelectionBoxState>): String = state.value.cabinPaxText
private fun stateStringValue(state: State<String>): String = state.value
/**
 * Null-safe call, so a null callback leaves the row tappable but with no action.
 */
private fun invokeIfNotNull(onClick: (() -> Unit)?) {
    onClick?.invoke()
}
/**
 * Gives the element the button role for accessibility services without merging its children's
 * semantics into it.
 */
private fun Modifier.applyClickableSemantics(): Modifier =
    this.semantics(mergeDescendants = false) { role = Role.Button }

@Composable
fun CabinPaxSelection(
    cabinPaxSummary: State<SearchPanelSelectionBoxState>,
    onCabinPaxSelected: (() -> Unit)?,
) {
    // remember has no key, so this derived state keeps reading the State object passed on first
    // composition. It recomputes whenever that object's value changes and exposes only its
    // cabinPaxText.
    val cabinPaxSummaryText = remember { derivedStateOf { paxSummaryText(cabinPaxSummary) } }
    Column(
        modifier = Modifier
            .padding(horizontal = 24.dp, vertical = 16.dp)
            .fillMaxWidth(),
    ) {
        // The whole full-width row, texts and icon alike, handles the tap. The button semantics
        // are attached to the same row.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .clickableWithoutEffect {
                    invokeIfNotNull(onCabinPaxSelected)
                }
                .applyClickableSemantics(),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Column() {
                Text(
                    text = LocalizedStrings.getLocalizedString("tsp.mobile.searchPanel.cainTypeHeader"),
                    style = Theme.textStyles.labelStyle.copy(
                        color = colorResource(Theme.colors.textSecondary),
                        lineHeight = 16.sp,
                    )
                )
                Text(
                    text = stateStringValue(cabinPaxSummaryText),
                    style = Theme.textStyles.headline.copy(
                        color = colorResource(Theme.colors.textPrimary),
                        lineHeight = 24.sp,
                    )
                )
            }

            // The icon has no content description, so only the two texts describe the row.
            Image(
                painter = painterResource(id = R.drawable.ic_down_array),
                contentDescription = null,
                modifier = Modifier.size(24.dp)
            )
        }

        // The label appears or disappears on recomposition as this value changes, and an empty
        // message hides it.
        if (cabinPaxSummary.value.passengerServerErrorMessage.length > 0) {
            WarningLabel(
                modifier = Modifier.padding(top = 4.dp),
                errorMessage = cabinPaxSummary.value.passengerServerErrorMessage
            )
        }
    }
}
