/*
 * Stacks one BaggageCard per entry of baggageList in a full-width column spaced 10 dp apart, and
 * turns each card's quantity callback into onSelected(index, quantity) so the caller learns which
 * card changed, while enabled and onItemSelected pass through unchanged.
 */
package app.drareria.baggagecard

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import baggage.BaggageCardState

@Composable
fun BaggageCardSection(
    modifier: Modifier = Modifier,
    enabled: Boolean,
    baggageList: List<BaggageCardState>,
    onSelected: (Int, Int) -> Unit, // Called with the item index and the selected quantity
    onItemSelected: (Index: Int) -> Unit
) {
    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(10.dp)
    ) {
        // Each lambda captures its own index, so a quantity picked on the third card reaches
        // onSelected as (2, quantity).
        baggageList.forEachIndexed { index, baggage ->
            BaggageCard(
                baggage = baggage,
                enabled = enabled,
                onCountSelected = { selectedQuantity -> onSelected(index, selectedQuantity) },
                onItemSelected = onItemSelected,
                index = index
            )
        }
    }
}
