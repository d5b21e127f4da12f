/*
 * Draws a 1 dp vertical divider in the theme's border colour, stretched to the full height its
 * parent allows.
 */
package app.ui.border

import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.material3.VerticalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import colors.resolve
import theme.Theme

@Composable
fun VerticalBorder() {
    VerticalDivider(
        modifier = Modifier.fillMaxHeight(), // Full height
        thickness = 1.dp,
        color = Theme.colors.borderColor.resolve()
    )
}
