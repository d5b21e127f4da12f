/*
 * A contract for wrapping a request action into a new callable and for reacting to dismissal.
 */
package com.jallenex.cxmobile.lrp.utils

interface RequestCallbackHandler {
    fun wrapRequest(onRequest: () -> Unit): () -> Unit
    fun onDismiss()
}
