/*
 * Disposable effect result whose dispose does nothing, for effects that need no cleanup.
 */
package com.jallenex.mobile.olss.olci.mbp

import androidx.compose.runtime.DisposableEffectResult

class NoOpDisposableEffect : DisposableEffectResult {
    override fun dispose() {}
}
