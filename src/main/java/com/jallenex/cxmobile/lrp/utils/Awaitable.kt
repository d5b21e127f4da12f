/*
 * A value that a coroutine can suspend on until it is ready.
 */
package com.jallenex.cxmobile.lrp.utils

interface Awaitable<R> {
    suspend fun await(): R
}
