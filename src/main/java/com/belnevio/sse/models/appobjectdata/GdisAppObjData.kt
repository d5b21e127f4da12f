/*
 * Holds one optional identifier. Equality and hashing use only that value, so two instances with
 * the same identifier count as equal.
 */
package com.belnevio.sse.models.appobjectdata

import com.google.gson.annotations.SerializedName

data class GdisAppObjData(

    @SerializedName("device_id_1")
    val drmId: String? = null
) {

    override fun equals(other: Any?): Boolean {
        return when {
            this === other -> true
            other !is GdisAppObjData -> false
            this.drmId != other.drmId -> false
            else -> true
        }
    }

    override fun hashCode(): Int {
        return drmId?.hashCode() ?: 0
    }
}
