/*
 * Holds a token and a state, both non-null strings.
 */
package com.jallenex.centricloginauth.service.dataModel

data class SecretKeyResponse(
    val token: String,
    val state: String
)
