/*
 * Lays out the holder's toast hint views (isHintTarget false) and targeted hint views
 * (isHintTarget true) against the stored rect; it uses the stored holder, not the invoke argument
 * p1.
 */
package com.belritra.datacapture.core.internal.sdk.ui.hint

import com.belritra.datacapture.core.common.geometry.Rect

class HintRectUpdater(val holder: HintHolderV2Impl, val rect: Rect) :
        (HintHolderV2Impl) -> Unit {

    override fun invoke(p1: HintHolderV2Impl) {

        holder.toastHintViews.forEach { (key, value) ->
            value.updateLayout(key.hintStyle, rect, isHintTarget = false)
        }

        holder.hintViews.forEach { (key, value) ->
            value.updateLayout(key.hintStyle, rect, isHintTarget = true)
        }
    }
}
