package com.jallenex.cxmobile.cxServiceMeta.dataModel

import com.google.gson.annotations.SerializedName

/**
 * Data model for a logger request
 */
class LoggerRequestDataModel(

    @SerializedName("type")
    var type: String = "",
    @SerializedName("content")
    var content: Any = ""
)
