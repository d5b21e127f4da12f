/*
 * Tells the holder's hide listener, when one is set, that the given toast hint was hidden.
 */
package com.belritra.datacapture.core.internal.sdk.ui.hint

class ToastHideNotifier(val holder: HintHolderV2Impl, val toastHint: ToastHintWrapper) : () -> Unit {

    override fun invoke() {
        holder.hideHintListener?.onToastHintHidden(toastHint)
    }
}
