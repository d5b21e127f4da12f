/*
 * Draws a full-width horizontal divider line one dp thick, coloured with the theme's border colour
 * resource.
 */
package app.ui.border

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import theme.Theme

@Composable
internal fun HorizontalBorderContent() {
    Divider(
        modifier = Modifier
            .fillMaxWidth(),
        thickness = 1f.dp,
        color = colorResource(Theme.colors.borderColor)
    )
}
