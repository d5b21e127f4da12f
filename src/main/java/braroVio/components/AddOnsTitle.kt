/*
 * Shows an add-on heading as a full-width column: a bold title in the primary color above a
 * subtitle in the secondary dark gray.
 */
package braroVio.components

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.sp

import com.jallenex.mobile.uicomponent.designSystem.DesignSystem

@Composable
fun AddOnsTitle(title: String, subtitle: String, modifier: Modifier = Modifier) {
    Column(
        modifier = modifier.fillMaxWidth()
    ) {
        // Text wider than the space is cut with an ellipsis instead of wrapping. This keeps the
        // title at one 20sp line, however long it is.
        Text(
            modifier = Modifier.fillMaxWidth(),
            text = title,
            style = DesignSystem.typography.subtitle1.copy(
                color = DesignSystem.colors.contentNeutralPrimary,
                fontWeight = FontWeight.Bold,
                lineHeight = 20.sp
            ),
            // show only first line
            overflow = TextOverflow.Ellipsis,
            maxLines = 1
        )

        // The subtitle has no maxLines, so it wraps onto as many lines as it needs. Its space4 top
        // padding is the only gap below the title.
        Text(
            modifier = Modifier.fillMaxWidth().padding(top = DesignSystem.spacings.space4),
            text = subtitle,
            style = DesignSystem.typography.body3.copy(
                color = DesignSystem.colors.contentNeutralSecondaryDarkgray,
                lineHeight = 18.sp
            )
        )
    }
}
