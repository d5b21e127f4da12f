/*
 * Builds the content of a native page inside a ConstraintLayout scope: a Scaffold whose bottom bar
 * is the page button and whose body is the scrollable page body. The view model, button state
 * holders, bottom content, sizes, campaign text and activity passed to the constructor are handed
 * on unchanged to those two composables. Each call resets the scope's helpers and afterwards calls
 * onHelpersChanged if their hash code differs from the one seen before the reset.
 */
package com.jallenex.mobile.uicomponent.cxNativePage

import android.app.Activity
import androidx.compose.foundation.layout.f
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.b2_2
import androidx.compose.runtime.c2_2
import androidx.compose.runtime.e2_2
import androidx.compose.ui.Modifier
import androidx.constraintlayout.compose.ConstraintLayoutScope

internal class CxNativePageConstraintLayoutContent(
    private val scope: ConstraintLayoutScope,
    private val onHelpersChanged: () -> Unit,
    private val nativeContentViewModel: CxNativeContentViewModel,
    private val buttonTitle: e2_2<String>,
    private val isButtonEnabled: e2_2<Boolean>,
    private val isButtonLoading: e2_2<Boolean>,
    private val bottomContent: @Composable () -> Unit,
    private val bgPhotoHeight: c2_2,
    private val campaignInfoText: e2_2<String>,
    private val statusBarHeight: b2_2,
    private val activity: Activity
) {
    @Composable
    operator fun invoke() {
        // The hash is read before reset so that helpers declared again during this composition can
        // be compared with the previous set afterwards.
        val refs = scope.helpersHashCode
        // Clearing the scope first means the helpers this composition declares start from an empty
        // set rather than piling up across recompositions.
        scope.reset()
        // Remembered so the body keeps its scroll position across recompositions.
        val scrollState = rememberScrollState()
        Scaffold(
            modifier = Modifier.f(),
            bottomBar = {
                CxNativePageButton(
                    nativeContentViewModel,
                    buttonTitle,
                    isButtonEnabled,
                    isButtonLoading
                )
            }
        ) {
            CxNativePageBody(
                scrollState,
                nativeContentViewModel,
                bottomContent,
                bgPhotoHeight,
                campaignInfoText,
                statusBarHeight,
                activity
            )
        }
        // notify the layout when the helper declarations changed during composition
        if (scope.helpersHashCode != refs) {
            onHelpersChanged()
        }
    }
}
