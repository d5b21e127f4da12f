/*
 * Starts a loading session at once and returns a handle whose release stops and closes it.
 */
package com.jallenex.cxmobile.lrp.utils

fun LoadingCounter.beginLoadingSession(): LoadingCounter.LoadingHandle {
    val session = startSession()
    session.startLoading()

    return object : LoadingCounter.LoadingHandle {
        override fun release() {
            session.stopLoading()
            session.close()
        }
    }
}
