/*
 * Runs until its pointer-input coroutine is cancelled, for instance when the owning modifier
 * leaves composition, since the loop itself has no exit.
 */
package com.jallenex.cxmobile.tsp_aos.ui.pages.seatSelection

import androidx.compose.ui.input.pointer.AwaitPointerEventScope

/**
 * 无限循环等待指针事件，并对每个指针变更调用 consume()，
 * 防止后续处理器处理这些事件（用于拦截交互）。
 */
internal suspend fun AwaitPointerEventScope.PointerAwaitLoop() {
    while (true) {
        val event = awaitPointerEvent()
        event.changes.forEach { it.consume() }
    }
}
