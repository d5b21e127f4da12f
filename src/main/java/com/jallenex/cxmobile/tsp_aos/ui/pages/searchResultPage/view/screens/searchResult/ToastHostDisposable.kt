/*
 * Effect result whose dispose clears the shared ToastStore, so the store is emptied when the
 * Compose effect returning this object is disposed.
 */
package com.jallenex.cxmobile.tsp_aos.ui.pages.searchResultPage.view.screens.searchResult

import androidx.compose.runtime.DisposableEffectResult
import com.jallenex.cxmobile.tsp_aos.ui.components.toastHost.ToastStore

internal class ToastHostDisposable : DisposableEffectResult {
    override fun dispose() {
        ToastStore.clear()
    }
}
