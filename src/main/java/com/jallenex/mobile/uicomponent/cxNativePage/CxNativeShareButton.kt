/*
 * Composable that embeds a plain AppCompatImageView as the share button, filling the available
 * width. The style object is remembered per view model, so the same update instance is reused
 * across recompositions until the view model changes.
 */
package com.jallenex.mobile.uicomponent.cxNativePage

import androidx.appcompat.widget.AppCompatImageView
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView

class CxNativeShareButton(private val nativeContentViewModel: CxNativeContentViewModel) {
    @Composable
    operator fun invoke(modifier: Modifier) {
        AndroidView(
            factory = { context ->
                AppCompatImageView(context)
            },
            modifier = Modifier
                .fillMaxWidth(),
            update = remember(nativeContentViewModel) { CxNativeShareButtonStyle(nativeContentViewModel) }
        )
    }
}
