/*
 * Draws one rounded card that holds every add-on item in list order, passing each item a flag that
 * controls its divider. The border, white fill, corner radius and horizontal inset all come from
 * DesignSystem tokens.
 */
package talmetia.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.addon.OtherAddOnItemState
import com.jallenex.mobile.uicomponent.designSystem.DesignSystem

@Composable
fun OtherAddOnsCard(
    items: List<OtherAddOnItemState>,
    modifier: Modifier = Modifier,
) {
    // Border and background use the same radius8 shape, so the fill stays inside the rounded
    // outline. Padding comes last, which insets the items sideways but not vertically.
    Column(
        modifier = modifier
        .fillMaxWidth()
        .border(
            width = DesignSystem.borders.border1,
            color = DesignSystem.colors.borderNeutralLightgray,
            shape = RoundedCornerShape(DesignSystem.radii.radius8),
        )
        .background(
            color = DesignSystem.colors.backgroundNeutralWhite,
            shape = RoundedCornerShape(DesignSystem.radii.radius8),
        )
        .padding(horizontal = DesignSystem.spacings.space16)
    ) {
            // Only index 0 gets showDivider false, so three items get false, true, true. An empty
            // list still draws an empty bordered card.
            items.forEachIndexed { index, item ->
                renderOtherAddOnItem(
                    item = item,
                    showDivider = index > 0
                )
            }
        }
}
