package com.belnevio.sse.models

import java.io.Serializable

/**
 * The confirmation a customer message carries (CustomerMessageData.data): the id the server
 * gives the confirmation, as InAuthenticateMessage names it. Serializable, as CustomerMessageData is.
 */
data class ConfirmationData(
    val confirmationID: String
) : Serializable
