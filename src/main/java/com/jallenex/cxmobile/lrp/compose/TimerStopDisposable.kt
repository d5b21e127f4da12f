/*
 * Serves as the result of the screen's DisposableEffect: when the screen leaves composition it
 * stops the view model's countdown, but only if stopTimerOnDispose was true.
 */
package com.jallenex.cxmobile.lrp.compose

import androidx.compose.runtime.DisposableEffectResult
import com.jallenex.cxmobile.lrp.viewmodel.OtpVerificationViewModel

internal class TimerStopDisposable(
    private val stopTimerOnDispose: Boolean,
    private val viewModel: OtpVerificationViewModel,
) : DisposableEffectResult {
    override fun dispose() {
        if (stopTimerOnDispose) viewModel.stopCountdown()
    }
}
