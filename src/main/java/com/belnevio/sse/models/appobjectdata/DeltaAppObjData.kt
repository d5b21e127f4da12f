/*
 * Describes a version change as IAppObjectData: a mutable type, a required from_version and an
 * optional to_version, which Gson reads and writes under those snake_case names. The overrides
 * compare, hash and print all three fields.
 */
package com.belnevio.sse.models.appobjectdata

import com.google.gson.annotations.SerializedName
import com.belnevio.sse.models.IAppObjectData

data class DeltaAppObjData(
    override var type: String?,
    @SerializedName("from_version")
    val fromVersion: String,
    @SerializedName("to_version")
    val toVersion: String? = null
) : IAppObjectData {
    /**
     * A null type or toVersion matches only another null in that field.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DeltaAppObjData) return false

        if (type != other.type) return false
        if (fromVersion != other.fromVersion) return false
        if (toVersion != other.toVersion) return false

        return true
    }

    /**
     * Null fields count as 0, so with type and toVersion null the result is 31 *
     * fromVersion.hashCode(). Because type is a var, changing it changes the hash.
     */
    override fun hashCode(): Int {
        var result = type?.hashCode() ?: 0
        result = 31 * result + fromVersion.hashCode()
        result = 31 * result + (toVersion?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "DeltaAppObjData(type=$type, fromVersion=$fromVersion, toVersion=$toVersion)"
    }
}
