/*
 * A ResultCallback that ignores both the success and the error outcomes.
 */
package com.jallenex.mobile.module.boardingGuide

import app.api3.ResultCallback

class ErrorCallback : ResultCallback {
    override fun onSuccess() {
    }

    override fun onError(error: Exception) {
    }
}
