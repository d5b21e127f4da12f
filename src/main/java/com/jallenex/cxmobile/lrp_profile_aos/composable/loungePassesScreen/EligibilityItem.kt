/*
 * Draws one eligibility line: a fixed 16 by 16 dp icon on the left and, beside it, a
 * CustomTextView hosted through AndroidView that fills the rest of the row's width and cuts long
 * text with an ending ellipsis.
 */
package com.jallenex.cxmobile.lrp_profile_aos.composable.loungePassesScreen

import android.text.TextUtils
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import com.jallenex.mobile.uicomponent.CustomTextView
import app.ui.theme.AppConstants

@Composable
fun EligibilityItem(
    modifier: Modifier,
    iconRes: Int,
    text: String,
    maxLines: Int = 1
) {
    // Top alignment keeps the icon level with the first line of text when the text wraps onto more
    // than one line.
    Row(
        modifier = modifier,
        verticalAlignment = Alignment.Top
    ) {
        Image(
            painter = painterResource(id = iconRes),
            contentDescription = null,
            modifier = Modifier.size(16.dp, 16.dp)
        )
        AndroidView(
            factory = ::CustomTextView,
            modifier = Modifier.fillMaxWidth().padding(start = AppConstants.padding4),
            update = { view ->
                with(view) {
                    setCustomStyle(CustomTextView.CustomStyle.Body_12)
                    setText(text)
                    setMaxLines(maxLines)
                    ellipsize = TextUtils.TruncateAt.END
                }
            }
        )
    }
}
