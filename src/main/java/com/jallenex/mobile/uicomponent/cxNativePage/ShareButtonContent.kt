/*
 * Hosts an AppCompatImageView inside an AnimatedVisibility scope, filling the available height,
 * and lets ShareButtonSetup give it the share icon and the tap handler.
 */
package com.jallenex.mobile.uicomponent.cxNativePage

import androidx.appcompat.widget.AppCompatImageView
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView

class ShareButtonContent(private val nativeContentViewModel: CxNativeContentViewModel) {
    @Composable
    operator fun invoke(scope: AnimatedVisibilityScope) {
        scope.apply {
            // The factory lambda only creates the view, and all styling and listener wiring happen
            // in the update callback.
            AndroidView(
                { AppCompatImageView(it) },
                modifier = Modifier
                    .fillMaxHeight(),
                update = ShareButtonSetup(nativeContentViewModel)
            )
        }
    }
}
