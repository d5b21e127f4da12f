/*
 * Response wrapper for a save outcome. saveResult starts as true, so an instance built without a
 * value reports success.
 */
package com.jallenex.mobile.olss.bookingService.dataModel

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class StoreSolleBexResponse(
    @field:SerializedName(value = "saveResult")
    var saveResult: Boolean = true
):Serializable{
    companion object{
        private const val serialVersionUID = -7121184803324637398L
    }
}
