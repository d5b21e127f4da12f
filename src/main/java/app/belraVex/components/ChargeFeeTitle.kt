/*
 * Renders one bold section heading from caller-supplied text, using the theme's rb14 style in the
 * primary text colour with a 22sp line height.
 */
package app.belraVex.components

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme.TravelUIComponentTheme

@Composable
fun ChargeFeeTitle(title: String){
    // The padding is on the Text itself, so the heading carries its own spacing wherever a caller
    // places it.
    Text(
        text = title,
        modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp),
        style = TravelUIComponentTheme.textStyles.rb14.copy(
            color = colorResource(TravelUIComponentTheme.colors.textPrimary),
            lineHeight = 22.sp,
            fontWeight = FontWeight.Bold
        ),
    )
}
