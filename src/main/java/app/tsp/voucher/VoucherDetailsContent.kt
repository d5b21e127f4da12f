/*
 * Composable screen body that shows a localized description followed by one Voucher entry per
 * VoucherState, in list order, inside a vertically scrolling column. The three callbacks are not
 * used here and are handed unchanged to every voucher entry.
 */
package app.tsp.voucher

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.jallenex.cxmobile.tsp_aos.utils.UiUtils
import com.jallenex.mobile.uicomponent.designSystem.DesignSystem
import com.jallenex.mobile.uicomponent.lumiText.BasicFormatted
import com.jallenex.mobile.uicomponent.lumiText.LumiTextView
import localization.getLocalizedString
import voucher.Voucher

@Composable
fun VoucherDetailsContent(
    state: VoucherDetailsContentState,
    onLinkClick: (String) -> Unit,
    onCopyCode: (String) -> Unit,
    onVoucherClick: (String) -> Unit
) {
    // Remembered so the scroll position survives recomposition.
    val scrollState = rememberScrollState()
    // Padding comes before verticalScroll, so it stays outside the scrolling area; bottom padding
    // comes from UiUtils.
    Column(
        modifier = Modifier
            .padding(
                start = DesignSystem.spacings.space16,
                top = DesignSystem.spacings.space12,
                end = DesignSystem.spacings.space16,
                bottom = UiUtils.getAdaptiveBottomPadding(),
            )
            .verticalScroll(scrollState),
        verticalArrangement = Arrangement.spacedBy(DesignSystem.spacings.space24),
    ) {
        // The description is always first, so an empty voucher list shows only this text.
        LumiTextView.BasicFormatted(
            text = getLocalizedString("tsp.mobile.confirmationPage.promotion.voucherDetails.desc"),
            style = DesignSystem.typography.body2.copy(
                color = DesignSystem.colors.contentNeutralPrimary
            ),
        )
        // Each voucher gets the same callbacks, and spacedBy puts 24 spacing units between
        // entries.
        state.vouchers.forEach { voucher->
            Voucher(voucher, onLinkClick, onCopyCode, onVoucherClick)
        }

    }
}
