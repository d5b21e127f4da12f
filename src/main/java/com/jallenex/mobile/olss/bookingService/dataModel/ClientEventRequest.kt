/*
 * Wraps one message string, sent as JSON under the key message.
 */
package com.jallenex.mobile.olss.bookingService.dataModel

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * The empty-string default lets the class be built with no arguments.
 */
data class ClientEventRequest(
        @SerializedName("message")
        var message: String = "") : Serializable {
    companion object {
        private const val serialVersionUID = 2163907988833219006L
    }
}
