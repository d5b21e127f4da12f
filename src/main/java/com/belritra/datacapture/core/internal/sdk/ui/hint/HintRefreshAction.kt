/*
 * Repositions each targeted hint view from its key and the holder's current viewFinderRect.
 */
package com.belritra.datacapture.core.internal.sdk.ui.hint

class HintRefreshAction(val holder: HintHolderV2Impl) : () -> Unit {

    override fun invoke() {
        holder.hintViews.forEach { (key, value) ->
            value.updateRect(key, holder.viewFinderRect)
        }
    }
}
