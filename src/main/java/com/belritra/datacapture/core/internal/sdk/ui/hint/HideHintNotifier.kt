/*
 * Reports to the holder's hide listener, when one is set, that key's hint was hidden.
 */
package com.belritra.datacapture.core.internal.sdk.ui.hint

class HideHintNotifier(
    val holder: HintHolderV2Impl,
    val key: HintTarget
) : () -> Unit {

    override fun invoke() {
        holder.hideHintListener?.onHintHidden(key)
    }
}
