package com.jallenex.cxmobile.tsp_aos.ui.modules.searchPanel.view.components.odSelection

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import app.textfield.CxTspTextField
import com.jallenex.mobile.uicomponent.designSystem.DesignSystem
import modifiers.clickableWithoutEffect

/**
 * Origin or destination picker: a search field over a list of airports. Typed text goes to
 * onTextInput; the list shows the search results of the state, or its recent searches while there
 * are no results. A tap on a row hands that airport to onSelectorSelected.
 */
@Composable
fun ODSelectionContent(
    bookingSelection: State<ODSelectionState>,
    onTextInput: (String) -> Unit,
    onExpandMapLoadState: () -> Unit,
    onSelectorSelected: (Airport) -> Unit,
) {
    val textFieldState = remember(bookingSelection) { derivedStateOf { bookingSelection.value.textFieldState } }
    val state = bookingSelection.value
    val airports = state.recentSearchList.ifEmpty { state.searchResultList }
    Column(modifier = Modifier.fillMaxWidth()) {
        CxTspTextField(
            state = textFieldState,
            onValueChange = onTextInput,
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = DesignSystem.spacings.space16, vertical = DesignSystem.spacings.space8),
        )
        LazyColumn(modifier = Modifier.fillMaxWidth()) {
            items(airports) { airport ->
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .clickableWithoutEffect { onSelectorSelected(airport) }
                        .padding(horizontal = DesignSystem.spacings.space16, vertical = DesignSystem.spacings.space12),
                ) {
                    Text(
                        text = "${airport.cityName} (${airport.normalizedAirportCode})",
                        style = DesignSystem.typography.subtitle1.copy(color = DesignSystem.colors.contentNeutralPrimary),
                    )
                    Text(
                        text = "${airport.shortName}, ${airport.country}",
                        style = DesignSystem.typography.body2.copy(color = DesignSystem.colors.contentNeutralSecondaryDarkgray),
                    )
                }
                HorizontalDivider(color = DesignSystem.colors.dividerSecondary)
            }
        }
    }
}
