/*
 * Renders an add-on row in Compose: an optional top divider, then a left column with icon, title
 * and label chips, and a price on the right. `renderOtherAddOnItem` reads an `OtherAddOnItemState`
 * and passes its `labelList` to `renderAddOnLabel` and its `price` to `renderPriceSubtitle`. All
 * three helpers are stateless and draw only from the values they are given and `DesignSystem`
 * tokens.
 */
package talmetia.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

import com.jallenex.mobile.uicomponent.designSystem.DesignSystem
import com.jallenex.tsp.R

import app.addon.IconType
import app.addon.OtherAddOnItemState
import app.addon.PriceState

@Composable
fun renderAddOnLabel(list: List<String>, modifier: Modifier = Modifier) {
    Row(
        modifier = modifier.fillMaxWidth()
    ) {
        // Each string becomes its own rounded orange chip, placed in list order; an empty list
        // yields an empty full-width row.
        list.forEachIndexed { index,it ->
            Box(modifier = modifier.background(
                color = DesignSystem.colors.backgroundNeutralOrange,
                RoundedCornerShape(DesignSystem.radii.radius8)
            )
                .padding(
                    horizontal = DesignSystem.spacings.space8,
                    vertical = DesignSystem.spacings.space4
                ), contentAlignment = Alignment.TopStart) {
                Text(
                    text = it, style = DesignSystem.typography.body3.copy(
                        color = DesignSystem.colors.contentNeutralPrimary
                    )
                )
            }
            // A gap is placed only between chips, never after the last: three labels give two
            // spacers.
            if(index < list.size - 1){
                Spacer(modifier = Modifier.width(DesignSystem.spacings.space4))
            }
        }

    }
}

@Composable
fun renderOtherAddOnItem(item:OtherAddOnItemState,modifier: Modifier = Modifier,showDivider:Boolean=true) {
    Column(
        modifier = modifier.fillMaxWidth()
    ) {
        // When `showDivider` is true, the divider sits above the content row, so it separates this
        // item from whatever is drawn before it.
        if(showDivider){
            HorizontalDivider(thickness = DesignSystem.borders.border1, color = DesignSystem.colors.dividerSecondary)
        }
        Row (
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = DesignSystem.spacings.space12)
        ){
            // Weight 1f lets this column take whatever width remains once the spacer and price are
            // measured, so a long title wraps here instead of pushing the price off the row.
            Column(modifier = Modifier.weight(1f)){
                Row {
                    // The `when` is used as a value with no `else`, so it must cover every
                    // `IconType` value; adding a new one without a drawable branch here stops
                    // compilation.
                    Icon(painter = painterResource(id = when(item.iconType){
                        IconType.INSURANCE -> R.drawable.ic_insurance_travel
                    }), contentDescription = null, modifier = modifier.size(20.dp), tint = Color.Unspecified)
                    Spacer(modifier = Modifier.width(DesignSystem.spacings.space4))
                    // The title's own weight keeps it beside the icon and lets it wrap within the
                    // column's width.
                    Text(text = item.title, style = DesignSystem.typography.subtitle1.copy(
                        color = DesignSystem.colors.contentNeutralPrimary
                    ), modifier = Modifier.weight(1f))
                }
                Spacer(modifier = Modifier.height(DesignSystem.spacings.space4))
                renderAddOnLabel(item.labelList)
            }
            Spacer(modifier = Modifier.width(DesignSystem.spacings.space8))
            renderPriceSubtitle(item.price)
        }

    }
}



@Composable
fun renderPriceSubtitle(price: PriceState,modifier: Modifier = Modifier){
    Row(modifier = modifier,
        verticalAlignment = Alignment.CenterVertically){
        // Currency and amount are drawn back to back with no spacer between them; only the amount
        // is bold, and both are centred vertically in the row.
        Text(text = price.currency, style = DesignSystem.typography.subtitle1.copy(
            color = DesignSystem.colors.contentNeutralPrimary
        ))
        Text(text = price.amount, style = DesignSystem.typography.subtitle1.copy(
            color = DesignSystem.colors.contentNeutralPrimary, fontWeight = FontWeight.Bold
        ))
    }
}
