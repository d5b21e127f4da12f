/*
 * Gson-mapped application object whose type defaults to customer_messages_get and whose data, null
 * unless set, wraps a unique ID.
 */
package com.belnevio.sse.models.appobjectdata

import com.google.gson.annotations.SerializedName
import com.belnevio.sse.models.IApplicationObject

data class InAuthenticatePendingMessageAppObjData(
    @SerializedName("type")
    override var type: String = "customer_messages_get",
    var data: InAuthenticateUniqueID? = null,
) : IApplicationObject
