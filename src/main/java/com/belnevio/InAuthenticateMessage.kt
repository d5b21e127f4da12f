package com.belnevio

import java.io.Serializable

/**
 * A pending message from the server that the user answers (see getPendingMessagesFromServer and
 * sendCustomerResponse). The response is tied to the message by [confirmationID].
 */
data class InAuthenticateMessage(
    val confirmationID: String,
    val priority: String? = null
) : Serializable
