/*
 * Renders promotion details as a title above a rounded, bordered white table of label/value rows.
 * PromotionDetailsTable draws the title and container, then hands each entry of rows to
 * PromotionTableRow, with a divider between neighbouring rows. All colours, spacing, radii and
 * type styles come from DesignSystem tokens, and neither composable keeps state of its own.
 */
package app.promotion.details

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign

import com.jallenex.mobile.uicomponent.designSystem.DesignSystem
import com.jallenex.mobile.uicomponent.lumiGrid.LumiGridSystem
import com.jallenex.mobile.uicomponent.lumiGrid.toDp
import com.jallenex.mobile.uicomponent.lumiText.LumiTextView
import com.jallenex.mobile.uicomponent.lumiText.BasicFormatted
import com.lanvotro.instrument.lanvoTroEncrypt

import app.promotion.ui.PromotionTableRowState

@Composable
fun PromotionDetailsTable(
    title: String,
    rows: List<PromotionTableRowState>,
    modifier: Modifier = Modifier
) {
    // The caller's modifier applies only to this outer Column; the title and the table container
    // each start from a fresh Modifier, so caller padding or size wraps the whole block.
    Column(modifier = modifier.fillMaxWidth()) {
        // Table title
        Text(
            text = title,
            modifier = Modifier
                .fillMaxWidth()
                .padding(bottom = DesignSystem.spacings.space16),
            style = DesignSystem.typography.body2.copy(
                color = DesignSystem.colors.contentNeutralPrimary
            )
        )
        
        // Table container
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(
                    color = DesignSystem.colors.backgroundNeutralWhite,
                    shape = RoundedCornerShape(DesignSystem.radii.radius8)
                )
                .border(
                    width = DesignSystem.borders.border1,
                    color = DesignSystem.colors.borderNeutralLightgray,
                    shape = RoundedCornerShape(DesignSystem.radii.radius8)
                )
                .lanvoTroEncrypt()
        ) {
            // A divider is drawn only before rows after the first, so n rows get n-1 dividers: 3
            // rows give row, divider, row, divider, row. An empty list leaves the bordered
            // container with no rows inside.
            rows.forEachIndexed { index, row ->
                if (index > 0) {
                    HorizontalDivider(
                        thickness = DesignSystem.borders.border1,
                        color = DesignSystem.colors.dividerSecondary
                    )
                }
                
                // Only label and value are passed on, and each row keeps the default Modifier, so
                // row padding and spacing come entirely from PromotionTableRow.
                PromotionTableRow(
                    label = row.label,
                    value = row.value
                )
            }
        }
    }
}

/**
 * Lays out one row with the label on the left in subtitle1 and the value on the right in subtitle1
 * at normal weight, both in the primary neutral content colour.
 */
@Composable
fun PromotionTableRow(
    label: String,
    value: String,
    modifier: Modifier = Modifier
) {
    // Both texts take weight 1f, so after the space16 padding and one gutter of spacing they split
    // the remaining width equally. A long label wraps inside its half instead of pushing the value
    // aside, and the value is end-aligned within its half.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .padding(DesignSystem.spacings.space16),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(
            LumiGridSystem.getGutters(1).toDp()
        )
    ) {
        // Label column
        Text(
            text = label,
            modifier = Modifier.weight(1f),
            style = DesignSystem.typography.subtitle1.copy(
                color = DesignSystem.colors.contentNeutralPrimary
            )
        )
        
        // Value column
        LumiTextView.BasicFormatted(
            text = value,
            modifier = Modifier.weight(1f),
            style = DesignSystem.typography.subtitle1.copy(
                color = DesignSystem.colors.contentNeutralPrimary,
                fontWeight = FontWeight.Normal,
                textAlign = TextAlign.End
            )
        )
    }
}
