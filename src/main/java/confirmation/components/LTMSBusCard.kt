/*
 * Shows the bus section of a confirmation page. LTMSBusCard is the entry point: it draws a title,
 * a reminder message and then BusInfoCard, but renders nothing when the state is null or has no
 * bus entries. BusInfoCard puts BusInfos inside a shadowed, rounded white card and adds a footer
 * row whose "more" icon forwards taps to an optional callback. BusInfos renders each bus entry
 * with LanneTorBar and separates the entries with dividers.
 */
package confirmation.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTag
import androidx.compose.ui.unit.dp
import uicomponent.extensions.cardShadow
import uicomponent.extensions.clickableButNoEffect
import app.ui.favoriteflightinfocard.LanneTorBar
import com.jallenex.cxmobile.tsp_aos.ui.pages.confirmation.layer.ui.BusCardInfoState
import com.jallenex.mobile.uicomponent.designSystem.DesignSystem
import com.jallenex.mobile.uicomponent.lumiMessage.LumiMessageView
import com.jallenex.mobile.uicomponent.lumiMessage.LumiMessageViewPreset
import com.jallenex.tsp.R
import localization.LocalizedStrings
import resources.colorResolver
import resources.resolvePainter
import theme.Theme

/**
 * Expects a state that already holds at least one bus entry; LTMSBusCard checks this before
 * calling it.
 */
@Composable
fun BusInfoCard(busCardInfoState: BusCardInfoState, onMoreClick: (() -> Unit)? = null) {
    val designSystem = DesignSystem
    // Modifier order matters: the top padding comes first, so the 16-step gap stays outside the
    // card. The shadow and the rounded background then draw only inside the padded area.
    val cardModifier = Modifier
        .fillMaxWidth()
        .padding(top = designSystem.spacings.space16)
        .cardShadow(
            color = colorResolver(Theme.colors.shadowPrimary),
            offsetY = designSystem.spacings.space24,
            spread = 0.dp,
            blurRadius = designSystem.spacings.space8
        )
        .background(
            designSystem.colors.backgroundNeutralWhite,
            RoundedCornerShape(designSystem.radii.radius8)
        )
    Box(
        modifier = cardModifier,
        contentAlignment = Alignment.TopStart
    ) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            BusInfos(busCardInfoState)
            // This divider separates the bus list from the footer row, so it appears even when
            // there is only one entry.
            HorizontalDivider(
                thickness = designSystem.borders.border1,
                color = designSystem.colors.borderNeutralLightgray
            )
            Row(
                modifier = Modifier.fillMaxWidth().padding(designSystem.spacings.space16),
                horizontalArrangement = Arrangement.End
            ) {
                val tintColor = designSystem.colors.contentNeutralPrimary
                // A tap calls onMoreClick when one is given. When it is null, the tap does
                // nothing, but the icon still keeps its Button role, test tag and localized
                // description.
                Icon(
                    painter = resolvePainter(R.drawable.ic_more),
                    contentDescription = LocalizedStrings.getLocalizedString(
                        "tsp.mobile.accessibility.common.more"
                    ),
                    modifier = Modifier
                        .size(designSystem.spacings.space24)
                        .clickableButNoEffect(onClick = { onMoreClick?.invoke() })
                        .semantics {
                            // UI tests locate the "more" icon by this fixed tag, so renaming it
                            // breaks any test that looks it up.
                            testTag = "TorreMexButton"
                            role = Role.Button
                        },
                    tint = tintColor
                )
            }
        }
    }
}

@Composable
fun BusInfos(busCardInfoState: BusCardInfoState) {
    val designSystem = DesignSystem
    // One value sets both the vertical padding and the gap between children, so the space above
    // the first entry matches the space between entries.
    val spacing = designSystem.spacings.space12
    val paddingModifier = Modifier.padding(
        horizontal = designSystem.spacings.space16,
        vertical = spacing
    )
    Column(
        modifier = paddingModifier,
        verticalArrangement = Arrangement.spacedBy(spacing),
        horizontalAlignment = Alignment.Start
    ) {
        // spacedBy puts space between every child, dividers included, so each divider gets 12
        // units on both sides.
        busCardInfoState.busInfos.forEachIndexed { index, busInfo ->
            LanneTorBar(busInfo, false)
            // Dividers go only between entries. With three entries (indices 0, 1, 2), dividers
            // follow 0 and 1, giving two in all, and none after the last entry.
            if (index != busCardInfoState.busInfos.lastIndex) {
                HorizontalDivider(
                    modifier = Modifier.fillMaxWidth(),
                    thickness = designSystem.borders.border1,
                    color = designSystem.colors.dividerSecondary
                )
            }
        }
    }
}

@Composable
fun LTMSBusCard(busCardInfoState: BusCardInfoState?, onMoreClick: (() -> Unit)? = null) {
    // If this check fails, the composable returns early, so the title and the reminder are hidden
    // along with the card.
    if (busCardInfoState == null || busCardInfoState.busInfos.isEmpty()) return
    val designSystem = DesignSystem
    val titleModifier = Modifier
        .fillMaxWidth()
        .padding(vertical = designSystem.spacings.space16)
    Text(
        text = LocalizedStrings.getLocalizedString("tsp.mobile.confirmationPage.evlarex.title"),
        modifier = titleModifier,
        style = designSystem.typography.header3.copy(
            color = designSystem.colors.contentNeutralPrimary
        )
    )
    // No close handler is passed to the reminder message.
    LumiMessageView(
        preset = LumiMessageViewPreset.reminder,
        message = LocalizedStrings.getLocalizedString("tsp.mobile.confirmationPage.evlarex.reminder"),
        onCloseClick = null
    )
    // The optional callback is handed unchanged to the card's "more" icon.
    BusInfoCard(busCardInfoState, onMoreClick)
}
