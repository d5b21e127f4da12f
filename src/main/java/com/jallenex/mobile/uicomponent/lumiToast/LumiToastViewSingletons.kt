/*
 * Builds a preview demo for toasts: a white, full-width column holding a button that counts its
 * clicks and shows a success toast through the toast controller. ToastDemoButton places that
 * column inside LumiOverlayLayout, and overlayLambda wraps the same content the same way behind a
 * PaddingValues parameter.
 */
package com.jallenex.mobile.uicomponent.lumiToast

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import com.jallenex.mobile.uicomponent.jetpackCompose.cxCtaButton.PrimaryCtaButton
import com.jallenex.mobile.uicomponent.lumiOverlay.LumiOverlayLayout

/**
 * demoButtonLambda is read when this lambda runs, not when it is created, so declaring it further
 * down causes no initialization problem.
 */
private val overlayLambda: @Composable (PaddingValues) -> Unit = { scope ->
    LumiOverlayLayout(
        content = demoButtonLambda,
    )
}

private val demoButtonLambda: @Composable () -> Unit = {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(Color.White),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        val controller = LocalToastController.current
        // remember keeps the count across recompositions of the column.
        var count by remember { mutableIntStateOf(0) }
        PrimaryCtaButton(
            text = "Show",
            onClick = {
                count++
                controller.show {
                    // count++ runs before show, so the third click shows a toast titled "Hey! 3".
                    // Its button calls dismiss on the session that is in scope for the content
                    // block.
                    LumiToastView(
                        preset = LumiToastView.Preset.Success,
                        title = "Hey! $count",
                        subtitle = "What",
                        onButtonClick = { session.dismiss() }
                    )
                }
            }
        )
    }
}

/** The toast demo of the preview: the overlay layout around the show-toast button. */
@Composable
internal fun ToastDemoButton() {
    LumiOverlayLayout(
        content = demoButtonLambda,
    )
}
