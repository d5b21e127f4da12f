/*
 * Exposes two composable lambdas that take a String and ignore it. One draws a 20dp bus icon and
 * the other a 4dp horizontal gap. Their `@Composable (String) -> Unit` shape matches Compose's
 * inline text content slot.
 */
package com.jallenex.cxmobile.tsp_aos.ui.pages.ltmsBusResult.view.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.jallenex.tsp.R

internal object BusSelectionSummaryComposables {
    val busIconComposable: @Composable (String) -> Unit = { renderBusIcon(it) }
    val spacerComposable: @Composable (String) -> Unit = { renderSpacer(it) }

    @Composable
    private fun renderBusIcon(text: String) {
        // A null contentDescription marks the icon as decorative, so accessibility services skip
        // it.
        Image(
            painter = painterResource(id = R.drawable.ic_flight_card_bus),
            contentDescription = null,
            modifier = Modifier.size(20.dp),
        )
    }

    @Composable
    private fun renderSpacer(text: String) {
        Spacer(modifier = Modifier.width(4.dp))
    }
}
