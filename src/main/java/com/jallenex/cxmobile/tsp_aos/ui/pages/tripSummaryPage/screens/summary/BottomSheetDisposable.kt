/*
 * A Compose effect result that, on dispose, dismisses the bottom sheet controller held in the
 * shared state. It does nothing when the state holds null and ignores an IllegalStateException
 * thrown by dismiss.
 */
package com.jallenex.cxmobile.tsp_aos.ui.pages.tripSummaryPage.screens.summary

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.MutableState
import ui.sheet.BottomSheetController

class BottomSheetDisposable(
    private val detailsBottomSheetRef: MutableState<BottomSheetController?>
) : DisposableEffectResult {

    override fun dispose() {
        try {
            detailsBottomSheetRef.value?.dismiss()
        } catch (e: IllegalStateException) {
            // Ignored on dispose.
        }
    }
}
