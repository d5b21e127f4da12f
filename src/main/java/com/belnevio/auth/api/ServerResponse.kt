/*
 * Models a server reply as a status string plus its error details.
 */
package com.belnevio.auth.api

import kotlinx.serialization.Serializable

/**
 * Neither field has a default, so decoding fails if either is missing.
 */
@Serializable
data class ServerResponse(val serverErrors: ServerErrorsResponse,
                          val status: String)
