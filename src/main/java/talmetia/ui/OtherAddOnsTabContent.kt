/*
 * Lays out the other add-ons tab as an optional card of items followed by an optional notice. Both
 * sit in a full-width column with 16 padding on every side.
 */
package talmetia.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.addon.OtherAddOnsTabContentState
import com.jallenex.mobile.uicomponent.designSystem.DesignSystem
import localization.LocalizedStrings

@Composable
fun OtherAddOnsTabContent(
    content: OtherAddOnsTabContentState,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier.fillMaxWidth().padding(all = DesignSystem.spacings.space16),
    ) {
        // Skipping the card for an empty list avoids drawing a bordered box with no rows.
        if (content.items.isNotEmpty()) {
            OtherAddOnsCard(content.items)
        }
        // A non-empty disclaimer shows the standard localized notice text
        if (content.disclaimer.isNotEmpty()) {
            // The 24 spacer comes before the notice even when the card was skipped. With no items,
            // the text starts 16 plus 24 below the top.
            Spacer(modifier = Modifier.height(DesignSystem.spacings.space24))
            Text(
                text = LocalizedStrings.getLocalizedString("tsp.mobile.reviewCancel.addOnItemBottomSheet.otherAddOnsNoticeMsg"),
                style = DesignSystem.typography.body3.copy(color = DesignSystem.colors.contentNeutralSecondaryDarkgray),
            )
        }
    }
}
