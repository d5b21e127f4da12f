/*
 * Draws the page's top bar as a white, flat TopAppBar whose height covers the status bar plus a
 * fixed band, with CxNativeHeaderContent filling it. The status bar height is read from a State,
 * so a change to it recomposes the bar at the new height.
 */
package com.jallenex.mobile.uicomponent.cxNativePage

import android.app.Activity
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import com.jallenex.mobile.uicomponent.R

class CxNativeBackgroundContent(private val statusBarHeight: State<Float>, private val nativeContentViewModel: CxNativeContentViewModel, private val activity: Activity) {
    @Composable
    operator fun invoke(scope: AnimatedVisibilityScope) {
        scope.apply {
            // Height is the status bar height plus 54 dp, so a 24 dp status bar gives 24 + 54 = 78
            // dp. Zero elevation leaves the bar without a shadow.
            TopAppBar(
                modifier = Modifier
                    .height((statusBarHeight.value + 54).dp)
                    .fillMaxWidth(),
                backgroundColor = colorResource(R.color.cx_white),
                elevation = 0.dp,
                content = { CxNativeHeaderContent(statusBarHeight, nativeContentViewModel, activity)(this) }
            )
        }
    }
}
