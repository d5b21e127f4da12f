/*
 * Push opt-in states. SerializedName maps the JSON codes for Gson, and rawValue gives the same
 * code for requests.
 */
package com.jallenex.cxmobile.cxServiceProfile.dataModel.cpcData.response

import com.google.gson.annotations.SerializedName

enum class MobilePushToggleStatus(val rawValue: String) {

    @SerializedName("Y")
    OPT_IN("Y"),

    @SerializedName("N")
    OPT_OUT("N"),

    @SerializedName("Q")
    PENDING_OPT_IN("Q"),

    @SerializedName("X")
    BLOCKED("X");

}
