/*
 * Models a server reply in which the result string alone decides success.
 */
package com.belnevio.auth.api

import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

@Serializable
data class ServerErrorsResponse(
    val result: String,
    val code: String,
    val description: String?,
    val errorId: String,
) {
    /**
     * Not serialized; set at construction and true only for an exact, case-sensitive "SUCCESS".
     */
    @Transient
    val isSuccess = result == "SUCCESS"
}
