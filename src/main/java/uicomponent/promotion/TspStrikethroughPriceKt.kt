package uicomponent.promotion

import androidx.compose.foundation.layout.Row
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.sp
import app.theme.TravelUIComponentTheme

/**
 * A composable that displays a price with a strikethrough original price.
 *
 * @param price The current discounted price to display, must be a non-nullable String.
 * @param originalPrice The original price to display with a strikethrough effect, must be a non-nullable String.
 *
 */
@Composable
fun TspStrikethroughPrice(
    modifier: Modifier = Modifier,
    price: String,
    originalPrice: String
) {
    Row(
        modifier = modifier,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Both prices share one color; only the strikethrough marks the original price.
        val color = colorResource(TravelUIComponentTheme.colors.textPrimary)
        Text(
            text = price,
            style = TravelUIComponentTheme.textStyles.caption.copy(color = color, fontWeight = FontWeight.Normal, lineHeight = 16.sp),
        )
        Text(
            text = originalPrice,
            style = TravelUIComponentTheme.textStyles.caption.copy(
                color = color,
                fontWeight = FontWeight.Normal,
                lineHeight = 16.sp,
                textDecoration = TextDecoration.LineThrough
            ),
        )

    }
}
