/*
 * Shows the selected baggage panel from the page state inside a padded full-width box, and shows
 * nothing when no panel is selected. BaggagePanel's two-index change and tab click events go to
 * the optional handlers, and an event is dropped when its handler is null.
 */
package com.jallenex.cxmobile.tsp_aos.ui.pages.drareRiaPage.view.components

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTag
import androidx.compose.ui.unit.dp
import baggage.BaggagePanel
import com.jallenex.cxmobile.tsp_aos.ui.pages.drareRiaPage.view.DrareRiaState

@Composable
fun DrareRiaPanel(
    state: State<DrareRiaState>,
    onTwoIndexClick: ((Int, Int) -> Unit)? = null,
    onIndexChange: ((tabIndex: Int) -> Unit)? = null
){
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = 8.dp))
    {
        // Reading state.value here makes this composable recompose when the state changes. A null
        // selectedPanel leaves the box empty.
        state.value.selectedPanel?.let {
            // A restriction message marks the panel as not selectable, so its cards are shown
            // disabled.
            val contentColor = it.messageState != null
            BaggagePanel(
                panelState = it,
                isOpened = !contentColor,
                onChange = { first, second -> onTwoIndexClick?.invoke(first, second) },
                onClick = { tabIndex -> onIndexChange?.invoke(tabIndex) },
                modifier = Modifier.semantics { testTag = "BaggageCheckInfoIcon" }
            )
        }
    }
}
