/*
 * Serializable AFA result: a server response plus an account id and username, each null when
 * absent from the input.
 */
package com.belnevio.auth.api

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("afa_result_response")
data class AFAResultResponse(
    val data: Data
) : AFAResponse {
    @Serializable
    class Data(
        val serverResponse: ServerResponse,
        @Serializable(with = BytesAsBase64Serializer::class)
        val userAccountId: ByteArray? = null,
        val username: String? = null
    )
}
