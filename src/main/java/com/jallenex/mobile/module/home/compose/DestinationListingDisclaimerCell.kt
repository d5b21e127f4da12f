/*
 * Shows a localized disclaimer as full-width text in a padded, transparent box by embedding a
 * custom Android text view through AndroidView. The message is fetched by key during composition,
 * and the view is styled in the update block rather than in the factory.
 */
package com.jallenex.mobile.module.home.compose

import android.text.TextUtils
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import cn.ixtafen.cxmobile.R
import com.jallenex.mobile.handlers.MessageHandler
import com.jallenex.mobile.uicomponent.CustomTextView

@Composable
fun DestinationListingDisclaimerCell(
    modifier: Modifier = Modifier
) {
    val text = MessageHandler.getMessage("tripplanning.listingNative.disclaimer")

    Box(
        modifier = modifier
            .fillMaxWidth()
            .background(Color.Transparent)
            .padding(horizontal = 24.dp, vertical = 16.dp)
    ) {
        AndroidView(
            factory = { CustomTextView(it) },
            modifier = Modifier.fillMaxWidth(),
            update = { view -> configureDisclaimerText(text = text, view = view) }
        )
    }
}

private fun configureDisclaimerText(
    text: String,
    view: CustomTextView
) {
    view.setText(text)
    view.setTextColor(android.graphics.Color.BLACK)
    view.setTextSize(10f)
    // The extra spacing of 6 is in pixels, not dp, and the multiplier of 1 leaves the normal line
    // height unchanged.
    view.setLineSpacing(6f, 1f)
    view.setTypeface(view.context.getString(R.string.font_cathay_sans_regular))
    view.ellipsize = TextUtils.TruncateAt.END
}
