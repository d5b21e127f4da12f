/*
 * Removes a toast hint's view and its toastHintViews entry, then repositions every remaining
 * targeted hint against the viewFinderRect, so they are laid out again after the toast is gone.
 */
package com.belritra.datacapture.core.internal.sdk.ui.hint

import com.belritra.datacapture.core.internal.module.ui.hint.HintView

class ToastHintRemovalAction(
    val holder: HintHolderV2Impl,
    val view: HintView,
    val toastHint: ToastHintWrapper
) : () -> Unit {
    override fun invoke() {
        holder.removeView(view)
        holder.toastHintViews.remove(toastHint)
        holder.hintViews.forEach { (key, value) ->
            value.updateRect(key, holder.viewFinderRect)
        }
    }
}
