/*
 * Renders a fare upsell screen as a column holding an optional error-styled message, the fare
 * comparison table, a divider and two full-width buttons. The first two entries of productIdList
 * are read on each composition. The primary button hands the second entry to onClick, and the
 * secondary button hands the first entry to the same callback. The top-level helpers
 * onUpgradeClick and onContinueClick do the null checks, so a shorter list makes the matching
 * button do nothing. The message gets its test tag through setUpgradeTestTag.
 */
package app.fares

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTag
import androidx.compose.ui.unit.dp
import app.ui.border.FareComparisonTable
import com.jallenex.cxmobile.tsp_aos.utils.UiUtils
import com.jallenex.mobile.uicomponent.jetpackCompose.cxCtaButton.PrimaryCtaButton
import com.jallenex.mobile.uicomponent.jetpackCompose.cxCtaButton.SecondaryCtaButton
import com.jallenex.mobile.uicomponent.lumiMessage.LumiMessageView
import com.jallenex.mobile.uicomponent.lumiMessage.LumiMessageViewPreset
import localization.LocalizedStrings
import resources.ColorResolver
import theme.Theme

/**
 * Calls onClick only when the id is non-null, so with a one-entry list this path still fires while
 * the upgrade path does not.
 */
fun onContinueClick(essentialFares: String?, onClick: (String) -> Unit) {
    essentialFares?.let {
        onClick(it)
    }
}

/**
 * Called from inside a semantics block, where receiver is that block's this.
 */
fun setUpgradeTestTag(receiver: SemanticsPropertyReceiver) {
    receiver.testTag = "UpgradeToEssential"
}

/**
 * Same null guard as onContinueClick, applied to the second product id. An empty or one-entry list
 * makes the click a no-op.
 */
fun onUpgradeClick(premiumFares: String?, onClick: (String) -> Unit) {
    premiumFares?.let {
        onClick(it)
    }
}

@Composable
fun UpsellToEssentialContent(
    fareComparisonState: FareComparisonState,
    productIdList: List<String>,
    upsellInfo: String = "",
    onClick: (String) -> Unit
) {
    // firstOrNull returns null for an empty list instead of throwing, and then neither button does
    // anything.
    val essentialFares = productIdList.firstOrNull()
    // Null unless the list has at least two entries. For example, listOf("A") gives null here.
    val premiumFares = productIdList.getOrNull(1)

    Column(Modifier.fillMaxWidth(), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
        Spacer(modifier = Modifier.height(8.dp))

        // The default is an empty string, so the message shows only when the caller passes text.
        if (upsellInfo.isNotEmpty()) {
            LumiMessageView(
                modifier = Modifier
                    .padding(start = 24.dp, top = 16.dp, end = 24.dp)
                    .semantics(mergeDescendants = false) { setUpgradeTestTag(this) },
                preset = LumiMessageViewPreset.Error,
                message = upsellInfo
            )
        }

        // With fill = false the table may take up to the space left by the unweighted children but
        // is not stretched to fill it, so the buttons below stay visible.
        FareComparisonTable(
            state = fareComparisonState,
            modifier = Modifier
                .weight(1f, fill = false)
                .padding(horizontal = 24.dp)
        )

        HorizontalDivider(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 24.dp),
            thickness = 1.dp,
            color = ColorResolver.resolve(Theme.colors.linePrimary)
        )

        // Forwards premiumFares, the second product id.
        PrimaryCtaButton(
            Modifier
                .fillMaxWidth()
                .padding(horizontal = 24.dp, vertical = 16.dp)
                .height(52.dp),
            text = LocalizedStrings.getLocalizedString("tsp.mobile.melmeLioPage.upgradeToEssential.upgradeButtonText"),
            onClick = { onUpgradeClick(premiumFares, onClick) }
        )

        // Forwards essentialFares, the first product id.
        SecondaryCtaButton(
            Modifier
                .fillMaxWidth()
                .padding(horizontal = 24.dp)
                .height(52.dp),
            text = LocalizedStrings.getLocalizedString("tsp.mobile.melmeLioPage.upgradeToEssential.continueButtonText"),
            onClick = { onContinueClick(essentialFares, onClick) }
        )

        // Bottom space comes from UiUtils.getAdaptiveBottomPadding instead of a fixed dp value.
        Spacer(modifier = Modifier.height(UiUtils.getAdaptiveBottomPadding()))
    }
}
