/*
 * Renders one refund breakdown section as a padded, start-aligned column. The column shows an
 * optional title, then one RefundItemView row per entry in itemData. When showDivider is set, it
 * adds a divider and the subtotal block. RefundTotalInfo draws a localized subtotal row from
 * totalFare and then hands off to RefundMultiPaxHint, which may draw nothing. All spacing comes
 * from DesignSystem tokens.
 */
package app.pelrifen

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.jallenex.cxmobile.tsp_aos.ui.pages.refundCancel.pelriFenCard.RefundDetailData
import com.jallenex.mobile.uicomponent.designSystem.DesignSystem
import localization.LocalizedStrings

@Composable
fun RefundDetail(
    data: RefundDetailData,
    showDivider: Boolean = false
) {
    Column(
        modifier = Modifier
            .padding(horizontal = DesignSystem.spacings.space16)
            .fillMaxWidth(),

        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The title appears only for sections that are not the total, so a total section starts
        // directly with its items.
        if (!data.isTotal) {
            Spacer(modifier = Modifier.height(DesignSystem.spacings.space8))
            Text(
                text = data.title,
                style = DesignSystem.typography.title2.copy(
                    color = DesignSystem.colors.contentNeutralPrimary
                ),
                textAlign = TextAlign.Center,
                modifier = Modifier.height(38.dp)
            )
        }
        // Each item gets a space8 gap above and below, so adjacent items are 2 × space8 apart. An
        // empty itemData list leaves only the trailing spacer.
        data.itemData.forEach { item ->
            Spacer(modifier = Modifier.height(DesignSystem.spacings.space8))
            RefundItemView(item.title, item.normalContent, item.boldContent)
            Spacer(modifier = Modifier.height(DesignSystem.spacings.space8))
        }
        Spacer(modifier = Modifier.height(DesignSystem.spacings.space8))
        // showDivider defaults to false, so the subtotal row and the per-passenger hint appear
        // only when the caller asks for them.
        if (showDivider) {
            HorizontalDivider(
                thickness = DesignSystem.borders.border1,
                color = DesignSystem.colors.dividerSecondary
            )
            Spacer(modifier = Modifier.height(DesignSystem.spacings.space8))
            // RefundTotalInfo has no layout of its own, so its children stack inside this Column.
            RefundTotalInfo(data)
            Spacer(modifier = Modifier.height(DesignSystem.spacings.space8))
        }
    }
}

@Composable
fun RefundTotalInfo(data: RefundDetailData) {
    Spacer(modifier = Modifier.height(DesignSystem.spacings.space8))

    // The fare code goes in the plain slot and the value in the bold slot, giving a label followed
    // by a code and a bold amount.
    RefundItemView(
        LocalizedStrings.getLocalizedString("tsp.mobile.reviewCancel.pelriFenCard.bottomSheet.subtotal"),
        data.totalFare.code,
        data.totalFare.value
    )
    Spacer(modifier = Modifier.height(DesignSystem.spacings.space4))

    // The hint emits nothing unless its own conditions hold, leaving only the spacers above.
    RefundMultiPaxHint(data)
}
