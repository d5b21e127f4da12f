/*
 * One self-rescheduling tick of the promotion loop: each run bumps the shared counter before
 * showing the item for it, then posts itself again with the current delay.
 */
package com.jallenex.cxmobile.tsp_aos.ui.pages.searchPanelPage.view.screens.loading.compoents

import android.os.Handler
import androidx.compose.runtime.MutableLongState
import kotlin.jvm.internal.Ref

class LoopRunnable(val loopTime: Ref.IntRef, val showItem: () -> Unit, val handler: Handler, val loopDurationMs: MutableLongState) :
    Runnable {
    override fun run() {
        loopTime.element++
        showItem()
        handler.postDelayed(this, loopDurationMs.longValue)
    }
}
