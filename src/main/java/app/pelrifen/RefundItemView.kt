/*
 * Lays out one label/value row used for both item lines and the subtotal. The title fills the free
 * width on the left, and two content texts sit after it on the right, the second in bold. All
 * three share the body2 style and the primary content color, so rows look the same wherever they
 * are used.
 */
package app.pelrifen

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import com.jallenex.mobile.uicomponent.designSystem.DesignSystem

@Composable
fun RefundItemView(
    title: String,
    normalContent: String,
    boldContent: String
) {
    // The color is read once and reused in all three text styles.
    val contentNeutralPrimary = DesignSystem.colors.contentNeutralPrimary
    Row(
        modifier = Modifier.fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {
        // weight(1f) gives the title whatever width is left after the unweighted content texts are
        // measured, pushing them to the row's end. A long title therefore wraps instead of
        // squeezing the values.
        Text(
            text = title,
            style = DesignSystem.typography.body2.copy(
                color = contentNeutralPrimary
            ),
            modifier = Modifier.weight(1f)
        )
        // No spacer separates the plain and bold texts, so any gap between them must come from the
        // strings themselves.
        Text(
            text = normalContent,
            style = DesignSystem.typography.body2.copy(
                color = contentNeutralPrimary
            )
        )
        Text(
            text = boldContent,
            style = DesignSystem.typography.body2.copy(
                color = contentNeutralPrimary,
                fontWeight = FontWeight.Bold
            ),
        )
    }
}
