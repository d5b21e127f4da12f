/*
 * Draws one add-on row: an icon loaded from a drawable resource, followed by its text label. The
 * row spans the full width, and both parts are centered vertically.
 */
package braroVio.components

import androidx.annotation.DrawableRes
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.sp

import com.jallenex.mobile.uicomponent.designSystem.DesignSystem

@Composable
fun AddOnExtraItemView(@DrawableRes iconRes: Int, label: String, modifier: Modifier = Modifier) {
    Row(modifier = modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
        // The tint is Color.Unspecified, so the drawable keeps its own colors. The null
        // contentDescription leaves the icon out of accessibility reading, so only the label
        // describes the row.
        Icon(
            painter = painterResource(id = iconRes),
            contentDescription = null,
            modifier = Modifier.size(DesignSystem.spacings.space24),
            tint = Color.Unspecified
        )
        // The space4 start padding is the only gap between icon and label. The 22sp lineHeight
        // replaces the one from body2.
        Text(
            modifier = Modifier.padding(start = DesignSystem.spacings.space4),
            text = label,
            style = DesignSystem.typography.body2.copy(
                color = DesignSystem.colors.contentNeutralPrimary,
                lineHeight = 22.sp
            )
        )
    }
}
