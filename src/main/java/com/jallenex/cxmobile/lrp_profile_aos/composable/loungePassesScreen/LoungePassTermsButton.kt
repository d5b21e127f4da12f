/*
 * Draws a full-width, 50dp-tall tappable row whose centered label is a classic Android text view
 * embedded in Compose. The Box passes taps to the caller's onClick. The AndroidView update block
 * calls bindTermsTitle, which sets the label's style, white color and text.
 */
package com.jallenex.cxmobile.lrp_profile_aos.composable.loungePassesScreen

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.core.content.ContextCompat
import com.jallenex.cxmobile.lrp.utils.LrpDataSource
import com.jallenex.cxmobile.lrp_profile_aos.R
import com.jallenex.mobile.uicomponent.CustomTextView

internal fun bindTermsTitle(lrpDataSource: LrpDataSource, customTextView: CustomTextView) {
    customTextView.setCustomStyle(CustomTextView.CustomStyle.Body_12)
    customTextView.setTextColor(ContextCompat.getColor(customTextView.context, R.color.white))
    // The label's text is fetched by key from lrpDataSource.
    customTextView.text =
        lrpDataSource.getString("newLoungePass.shareSheet.terms.title")
}

@Composable
internal fun LoungePassTermsButton(lrpDataSource: LrpDataSource, onClick: () -> Unit) {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(50.dp)
            .clickable(onClick = onClick)
    ) {
        AndroidView(
            modifier = Modifier.align(Alignment.Center),
            factory = ::CustomTextView,
            update = {
                bindTermsTitle(lrpDataSource, it)
            }
        )
    }
}
