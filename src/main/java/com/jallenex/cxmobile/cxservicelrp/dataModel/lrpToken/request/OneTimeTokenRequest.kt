/*
 * Request body pairing a client id with an id token, written under the JSON keys client_id and
 * id_token.
 */
package com.jallenex.cxmobile.cxservicelrp.dataModel.lrpToken.request

import com.google.gson.annotations.SerializedName

data class OneTimeTokenRequest(
    @SerializedName("client_id")
    var clientId: String,
    @SerializedName("id_token")
    var idToken: String
)
