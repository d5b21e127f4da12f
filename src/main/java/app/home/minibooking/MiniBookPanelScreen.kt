/*
 * Draws a full-width card with rounded corners, a slight elevation and the theme background
 * colour, holding an origin/destination selection row. The row shows the origin and destination
 * strings. Its click goes to onOriginClick and its swap action goes to onDestinationClick.
 */
package app.home.minibooking

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import color.toColor
import theme.Theme

@Composable
fun MiniBookPanelScreen(
    modifier: Modifier = Modifier,
    origin: String,
    destination: String,
    onOriginClick: () -> Unit,
    onDestinationClick: () -> Unit
) {
    // When origin is empty, nothing is drawn and the modifier goes unused, even if a destination
    // is set.
    if (origin.isNotEmpty()) {
        Card(
            modifier = modifier.fillMaxWidth(),
            shape = RoundedCornerShape(16.dp),
            colors = CardDefaults.cardColors(containerColor = Theme.colors.background.toColor()),
            elevation = CardDefaults.cardElevation(3.dp)
        ) {
            MiniODSelection(
                from = origin,
                to = destination,
                onClick = onOriginClick,
                onSwap = onDestinationClick
            )
        }
    }
}
