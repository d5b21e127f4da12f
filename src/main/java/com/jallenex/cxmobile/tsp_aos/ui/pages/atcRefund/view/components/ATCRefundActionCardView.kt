/*
 * Draws a full-width tappable card with a leading icon, a title over a subtitle, and a trailing
 * arrow. The whole row is one click target with no ripple, and accessibility services announce it
 * as a button. Colours, radii, borders and spacing all come from DesignSystem tokens.
 */
package com.jallenex.cxmobile.tsp_aos.ui.pages.atcRefund.view.components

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
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import com.jallenex.mobile.uicomponent.designSystem.DesignSystem
import com.jallenex.tsp.R
import modifiers.clickableNoRipple

@Composable
fun ATCRefundActionCard(
    title: String,
    subtitle: String,
    icon: Int,
    onClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    // Modifier order matters here: the caller's modifier comes first, and background and border
    // are drawn before padding, so they cover the full card. The padding sits after clickable, so
    // the padded margin is tappable as well.
    Row(
        modifier = modifier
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
            .semantics { role = Role.Button }
            .clickableNoRipple(onClick = onClick)
            .padding(
                horizontal = DesignSystem.spacings.space16,
                vertical = DesignSystem.spacings.space12
            ),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(DesignSystem.spacings.space8),
    ) {
        // A null description leaves the icon out of accessibility output, so the title and
        // subtitle carry the text; Color.Unspecified keeps the drawable's own colours with no
        // tint.
        Icon(
            painter = painterResource(id = icon),
            contentDescription = null,
            Modifier.size(DesignSystem.spacings.space40),
            tint = Color.Unspecified
        )
        // weight(1f) gives the text column all leftover width, which keeps the trailing arrow at
        // the right edge even when the title is short.
        Column(modifier = Modifier.weight(1f)) {
            // Copies the title2 style and overrides only the colour and a bold weight.
            Text(
                text = title,
                style = DesignSystem.typography.title2.copy(
                    color = DesignSystem.colors.contentNeutralPrimary,
                    fontWeight = FontWeight.Bold
                )
            )
            // Colour is passed as its own argument, which takes precedence over any colour in
            // body2.
            Text(
                text = subtitle,
                color = DesignSystem.colors.contentNeutralPrimary,
                style = DesignSystem.typography.body2,
            )
        }
        // A fixed arrow from app resources at 24 spacing units; it has no description, so it is
        // decorative only.
        Icon(
            painter = painterResource(id = R.drawable.ic_right_arrow), null,
            Modifier.size(DesignSystem.spacings.space24),
            tint = Color.Unspecified
        )
    }
}
