/*
 * Carries six mutable, optional string fields, one of which, type, fulfils IAppObjectData.
 * Equality and hashing both use all six fields.
 */
package com.belnevio.sse.models.appobjectdata

import com.belnevio.sse.models.IAppObjectData

data class InAuthenticateAppObjData(
    override var type: String? = null,
    var deviceToken: String? = null,
    var confirmationId: String? = null,
    var response: String? = null,
    var priority: String? = null,
    var eventId: String? = null
) : IAppObjectData {

    /**
     * Returns false at the first field that differs.
     */
    override fun equals(other: Any?): Boolean {
        return when {
            this === other -> true
            other !is InAuthenticateAppObjData -> false
            this.type != other.type -> false
            this.deviceToken != other.deviceToken -> false
            this.confirmationId != other.confirmationId -> false
            this.response != other.response -> false
            this.priority != other.priority -> false
            this.eventId != other.eventId -> false
            else -> true
        }
    }

    override fun hashCode(): Int {
        // Folds in each field with multiplier 31, and a null field counts as 0. For example, a
        // null type and a deviceToken hashing to h give 31*0+h before the later fields are added.
        var result = type?.hashCode() ?: 0
        result = 31 * result + (deviceToken?.hashCode() ?: 0)
        result = 31 * result + (confirmationId?.hashCode() ?: 0)
        result = 31 * result + (response?.hashCode() ?: 0)
        result = 31 * result + (priority?.hashCode() ?: 0)
        // Kotlin's nullable hashCode extension gives 0 for a null eventId, which matches the other
        // fields.
        result = 31 * result + eventId.hashCode()
        return result
    }
}
