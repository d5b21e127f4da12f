/*
 * Pointer-input handler that opens one awaitPointerEventScope and runs PointerAwaitLoop in it, so
 * the modifier using it swallows every pointer event.
 */
package com.jallenex.cxmobile.tsp_aos.ui.pages.seatSelection

import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope

/**
 * 在 awaitPointerEventScope 中执行 PointerAwaitLoop，持续拦截指针事件。
 */
object PointerAwaitHandler : PointerInputEventHandler {
    override suspend fun PointerInputScope.invoke() {
        awaitPointerEventScope {
            PointerAwaitLoop()
        }
    }
}
