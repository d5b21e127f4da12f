/*
 * Detaches a hint's view from the holder, then drops its key from hintViews so later refreshes
 * skip it.
 */
package com.belritra.datacapture.core.internal.sdk.ui.hint

import com.belritra.datacapture.core.internal.module.ui.hint.HintView

class HintRemovalAction(
    val holder: HintHolderV2Impl,
    val view: HintView,
    val key: HintTarget
) : () -> Unit {
    override fun invoke() {
        holder.removeView(view)
        holder.hintViews.remove(key)
    }
}
