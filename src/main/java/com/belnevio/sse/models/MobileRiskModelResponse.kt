/*
 * Pairs a type string with a Models payload in one immutable response.
 */
package com.belnevio.sse.models

data class MobileRiskModelResponse(val type: String, val data: Models)
