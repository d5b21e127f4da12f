/*
 * Shows the localized redeem title as a centred, full-width tappable label in active body-text
 * colour. Taps go to an optional callback, and the label carries a link-style accessibility
 * description.
 */
package com.jallenex.cxmobile.tsp_aos.ui.pages.searchPanelPage.view.components.searchPanel

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import com.jallenex.cxmobile.tsp_aos.utils.renderMustache
import com.jallenex.mobile.uicomponent.designSystem.DesignSystem
import localization.LocalizedStrings
import modifiers.clickableWithoutEffect
import theme.Theme

@Composable
fun RedeemFlightBtn(onClick: (() -> Unit)?) {
    // The title is read once and used for both the visible text and the accessibility description,
    // so the two always match.
    val redeemFlight = LocalizedStrings.getLocalizedString("tsp.mobile.searchPanel.redeemTitle")

    Box(
        modifier =
            Modifier
                .fillMaxWidth()
                .padding(top = 20.dp, end = DesignSystem.spacings.space24, bottom = DesignSystem.spacings.space8),
        contentAlignment = Alignment.Center,
    ) {
        Text(
            text = redeemFlight,
            modifier =
                Modifier
                    .clickableWithoutEffect {
                        // With a null onClick the label still takes taps, but they do nothing.
                        onClick?.invoke()
                    }.semantics {
                        // The shared link template has its "description" placeholder filled with
                        // the title, so screen readers hear the title in the common link wording.
                        contentDescription =
                            LocalizedStrings
                                .getLocalizedString("tsp.mobile.accessibility.common.link")
                                .renderMustache(mapOf("description" to redeemFlight))
                    },
            style =
                DesignSystem.typography.body2.copy(
                    color = colorResource(Theme.colors.textActive),
                ),
        )
    }
}
