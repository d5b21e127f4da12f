package com.belnevio.sse.models

import com.google.gson.annotations.SerializedName

/**
 * [HeaderDataCrypto] class represents the json structure of the crypto header
 * for secure communication: the keys, IV, digests and algorithm names used for the payload.
 */
data class HeaderDataCrypto(
    @SerializedName("peerEncPubkey") val peerEncPubkey: Array<String>,
    @SerializedName("signingPubkey") val signingPubkey: String,
    @SerializedName("wrappedSymEnckey") val wrappedSymEnckey: String? = null,
    @SerializedName("iv") val iv: String,
    @SerializedName("body-md") val bodyMd: String,
    @SerializedName("antiTamper-md") val antiTamperMd: String = "N/A",
    @SerializedName("antiTamperMode") val antiTamperMode: String = "N/A",
    @SerializedName("asym") val asym: String = "RSAES-OAEP",
    @SerializedName("sym") val sym: String = "AES-256-GCM",
    @SerializedName("encode") val encode: String = "BASE64",
    @SerializedName("wrappedSymIntegKey") val wrappedSymIntegKey: String = "N/A",
    val broadcastMessage: Boolean = false,
    val broadcastKey: String? = null,
)
