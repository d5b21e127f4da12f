/*
 * Supplies the request details content as composable lambdas. requestDetailsContentLambda draws
 * the same two localized lines as the page item header, with the same padding and sizes, but
 * colors them with the bottom-sheet text resources. requestUpgradeTitleLambda wraps
 * renderRequestUpgradeTitle so it can be placed in a row slot.
 */
package com.jallenex.mobile.olss.mmb.digitalVoucher.compose.views

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.jallenex.mobile.uicomponent.R
import localization.LocalizedStrings

object DigitalVoucherRequestDetailsComposables {

    val requestDetailsContentLambda =@Composable {  renderRequestDetailsContent() }


    @Composable
    private fun renderRequestDetailsContent() {
        Column(modifier = Modifier
            .padding(start = 16.dp, top = 16.dp, end = 16.dp, bottom = 12.dp)) {
            Text(
                text = LocalizedStrings.getLocalizedString("mmb.digitalVoucher.page.itemTitle"),
                color = colorResource(com.jallenex.mobile.olss.R.color.dv_request_bottom_sheet_text_primary),
                fontSize = 18.sp,
                fontFamily = FontFamily(Font(R.font.gt_walsheim_regular)),
                lineHeight = 26.sp,
            )
            Text(
                text = LocalizedStrings.getLocalizedString("mmb.frmMmbManageFlight.belnelorOnRequest"),
                color = colorResource(com.jallenex.mobile.olss.R.color.dv_request_bottom_sheet_text_secondary),
                fontSize = 12.sp,
                fontFamily = FontFamily(Font(R.font.cathay_sans_regular)),
                lineHeight = 18.sp,
            )
        }
    }

    /**
     * The RowScope arrives as the lambda's argument rather than as a receiver, and it is passed
     * through unchanged.
     */
    private val requestUpgradeTitleLambda: @Composable (RowScope) -> Unit = { renderRequestUpgradeTitle(it) }
    @Composable
    fun renderRequestUpgradeTitle(it: RowScope) {
        // This title is a literal string that does not go through LocalizedStrings, so it shows
        // the same text in every locale.
        Text(
            text = "Request Upgrade",
        )

    }

}
