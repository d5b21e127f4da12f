/*
 * Gson-mapped, Java-serializable holder for one error entry: its code, its type and the field name
 * it refers to. Every property is nullable and defaults to null.
 */
package com.jallenex.mobile.olss.bookingService.dataModel

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class SingleTokenError(
    @Expose
    @SerializedName("errorCode")
    var errorCode: String? = null,
    @Expose
    @SerializedName("type")
    var type: String? = null,
    @Expose
    @SerializedName("fieldName")
    var fieldName: String? = null
): Serializable {
    companion object {
        private const val serialVersionUID = -8155668597972920011L
    }
}
