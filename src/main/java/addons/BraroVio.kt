/*
 * Draws a full-width, rounded add-ons card. The card has a localized title and subtitle, an
 * overview of the chosen extras when there are any, and a trailing arrow icon. The Row spreads the
 * text column and the arrow to opposite ends. Taps on the card pass through clickableWithoutEffect
 * to the optional onClick. The content depends only on state.extras.
 */
package addons

import braroVio.components.AddOnsExtrasOverview
import braroVio.components.AddOnsTitle
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.jallenex.mobile.uicomponent.designSystem.DesignSystem
import com.jallenex.tsp.R
import localization.LocalizedStrings
import modifiers.clickableWithoutEffect

/**
 * Runs the block only when it is non-null, so when no onClick is given a tap on the card does
 * nothing.
 */
private fun invokeIfNotNull(block: (() -> Unit)?) {
    block?.invoke()
}

@Composable
fun BraroVio(
    state: BraroVioState,
    modifier: Modifier = Modifier,
    onClick: (() -> Unit)? = null
) {
    // The border and background share one rounded shape so the fill stays inside the outline, and
    // the click modifier comes before the padding so the whole padded area responds to taps.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .border(
                DesignSystem.borders.border1,
                DesignSystem.colors.borderNeutralLightgray,
                RoundedCornerShape(DesignSystem.radii.radius8)
            )
            .background(
                DesignSystem.colors.backgroundNeutralWhite,
                RoundedCornerShape(DesignSystem.radii.radius8)
            )
            .clickableWithoutEffect { invokeIfNotNull(onClick) }
            .padding(DesignSystem.spacings.space16),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // weight(1f) gives this column all the width left over after the 24dp arrow. The end
        // padding keeps wrapped text from touching the icon.
        Column(
            modifier = Modifier.weight(1f)
                .padding(end= DesignSystem.spacings.space8),
            verticalArrangement = Arrangement.spacedBy(DesignSystem.spacings.space16),
        ) {
            AddOnsTitle(
                title = LocalizedStrings.getString("tsp.mobile.reviewCancel.addOnItem.title"),
                subtitle = LocalizedStrings.getString("tsp.mobile.reviewCancel.addOnItem.message")
            )
            // With an empty list the column holds only the title, so spacedBy adds no gap below
            // it.
            if (state.extras.isNotEmpty())
                AddOnsExtrasOverview(state.extras)
        }
        // Color.Unspecified keeps the drawable's own colours instead of tinting it with the
        // current content colour.
        Icon(
            painter = painterResource(R.drawable.ic_right_arrow),
            contentDescription = null,
            modifier = Modifier.size(24.dp),
            tint = Color.Unspecified
        )
    }
}
