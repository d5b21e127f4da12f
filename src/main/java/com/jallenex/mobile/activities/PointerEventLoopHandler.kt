/*
 * Pointer input handler that opens an await-pointer-event scope and consumes every event there,
 * swallowing all touches.
 */
package com.jallenex.mobile.activities

import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope

object PointerEventLoopHandler : PointerInputEventHandler {
    override suspend fun PointerInputScope.invoke() {
        awaitPointerEventScope {
            consumePointerEvents()
        }
    }
}
