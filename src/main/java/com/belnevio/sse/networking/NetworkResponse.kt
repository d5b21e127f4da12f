/*
 * Holds a network reply's integer code alongside its raw body bytes.
 */
package com.belnevio.sse.networking

data class NetworkResponse(val code: Int, val data: ByteArray)
