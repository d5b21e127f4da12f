/*
 * Describes one registered passkey device from the passkey list. The underscore keys _id and _rev
 * map to id and rev, and the other keys keep their property names.
 */
package com.jallenex.cxmobile.cxservicelrp.dataModel.passkey.response

import com.google.gson.annotations.SerializedName

data class PasskeyDevice (
    @SerializedName("_id")
    val id: String,
    @SerializedName("_rev")
    val rev: String,
    @SerializedName("createdDate")
    val createdDate: Long,
    @SerializedName("lastAccessDate")
    val lastAccessDate: Long,
    @SerializedName("credentialId")
    val credentialId: String,
    @SerializedName("deviceName")
    val deviceName: String,
    @SerializedName("uuid")
    val uuid: String,
    @SerializedName("authenticator")
    val authenticator: PasskeyAuthenticatorType?,
    @SerializedName("deviceManagementStatus")
    val deviceManagementStatus: Boolean,
    @SerializedName("isOutdated")
    val isOutdated: Boolean
)
