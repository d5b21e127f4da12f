package com.jallenex.cxmobile.cxServiceMeta.dataModel

import com.google.gson.annotations.SerializedName

/**
 * Server time returned by the backend
 */
data class ServerTimeResponse(
    @SerializedName("serverTimeNow")
    val serverTimeNow: Long = 0L
)
