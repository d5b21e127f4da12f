package com.belnevio.auth.api

import kotlinx.serialization.Serializable

/**
 * A request to the FIDO server; each kind is written with its serial name as the type
 * discriminator.
 */
@Serializable
sealed interface AFARequest

/**
 * A response of the FIDO server; its serial name tells which kind it is.
 */
@Serializable
sealed interface AFAResponse
