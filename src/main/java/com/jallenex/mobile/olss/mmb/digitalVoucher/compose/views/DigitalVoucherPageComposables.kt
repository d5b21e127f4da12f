/*
 * Groups the composable content for the digital voucher page. Each piece is exposed as a lambda,
 * so callers can pass it as slot content while the render functions stay private.
 * pageContentLambda only draws CustomDragHandle. itemHeaderLambda draws a padded column with a
 * localized 18sp title above a localized 12sp subtitle, using the page's primary and secondary
 * color resources.
 */
package com.jallenex.mobile.olss.mmb.digitalVoucher.compose.views

import androidx.compose.foundation.layout.Column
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

object DigitalVoucherPageComposables {
    val pageContentLambda =@Composable {  renderPageContent() }
    val itemHeaderLambda =@Composable {  renderItemHeader() }
    @Composable
    private fun renderPageContent() {
        CustomDragHandle()
    }


    /**
     * The private modifier still applies even though it comes before the annotation.
     */
    private @Composable
    fun renderItemHeader() {
        Column(modifier = Modifier
            .padding(start = 16.dp, top = 16.dp, end = 16.dp, bottom = 12.dp)) {
            Text(
                text = LocalizedStrings.getLocalizedString("mmb.digitalVoucher.page.itemTitle"),
                color = colorResource(com.jallenex.mobile.olss.R.color.digital_voucher_page_primary_color),
                fontSize = 18.sp,
                fontFamily = FontFamily(Font(R.font.gt_walsheim_regular)),
                lineHeight = 26.sp,
            )
            Text(
                text = LocalizedStrings.getLocalizedString("mmb.frmMmbManageFlight.belnelorOnRequest"),
                color = colorResource(com.jallenex.mobile.olss.R.color.digital_voucher_page_secondary_color),
                fontSize = 12.sp,
                fontFamily = FontFamily(Font(R.font.cathay_sans_regular)),
                lineHeight = 18.sp,
            )
        }
    }
}
