package app.drareria.baggagecard

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTag
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import baggage.BaggageCardState
import theme.Theme
import uicomponent.extensions.clickableButNoEffect

/**
 * One passenger's baggage card: the passenger name, the allowance weight, and one
 * [BaggageSelectButton] per option. Tapping the card reports its index to onItemSelected; while
 * enabled, tapping an option reports its pieces to onCountSelected.
 */
@Composable
fun BaggageCard(
    baggage: BaggageCardState,
    enabled: Boolean,
    onCountSelected: (Int) -> Unit,
    onItemSelected: (Int) -> Unit,
    index: Int
) {
    val shape = RoundedCornerShape(8.dp)
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(colorResource(Theme.colors.cardBackground), shape)
            .border(1.dp, colorResource(Theme.colors.divider), shape)
            .clickableButNoEffect(onClick = { onItemSelected(index) })
            .padding(16.dp)
            .semantics { testTag = "DrareRiaCard$index" },
        verticalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        Text(
            text = baggage.passengerName,
            style = Theme.typography.titleStyle.copy(
                color = colorResource(Theme.colors.primaryText),
                fontWeight = FontWeight.Bold
            )
        )
        // Kilogram and pound limits are shown side by side when the policy gives them.
        val weights = listOf(baggage.baggageWeightInKg, baggage.baggageWeightInPound).filter { it.isNotEmpty() }
        if (weights.isNotEmpty()) {
            Text(
                text = weights.joinToString(" / "),
                style = Theme.typography.labelStyle.copy(color = colorResource(Theme.colors.secondaryText))
            )
        }
        if (baggage.baggageOptions.isNotEmpty()) {
            Row(
                modifier = Modifier.fillMaxWidth().height(56.dp),
                horizontalArrangement = Arrangement.spacedBy(8.dp)
            ) {
                baggage.baggageOptions.forEach { option ->
                    BaggageSelectButton(
                        modifier = Modifier.weight(1f),
                        option = option,
                        onClick = { pieces -> if (enabled) onCountSelected(pieces) },
                        pieces = index
                    )
                }
            }
        }
    }
}
