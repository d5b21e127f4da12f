/*
 * Holds one custom log event for Gson serialization: a name that defaults to "CustomEvent", an
 * occurrence timestamp string written as occurred_at, and a map of string variables.
 */
package com.belnevio.sse.models.appobjectdata

import com.google.gson.annotations.SerializedName

data class CustomLogAppObjData(
    val name: String = "CustomEvent",
    @SerializedName("occurred_at")
    val occurredAt: String,
    val vars: Map<String, String>
) {
    /**
     * Equal only when name, occurredAt and vars all match; vars compares by map contents, so entry
     * order does not matter.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CustomLogAppObjData) return false

        if (name != other.name) return false
        if (occurredAt != other.occurredAt) return false
        if (vars != other.vars) return false

        return true
    }

    /**
     * Mixes the three field hashes with multiplier 31, in the same fields as equals, so equal
     * events hash alike.
     */
    override fun hashCode(): Int {
        var result = name.hashCode()
        result = 31 * result + occurredAt.hashCode()
        result = 31 * result + vars.hashCode()
        return result
    }

    override fun toString(): String {
        return "CustomLogAppObjData(name=$name, occurredAt=$occurredAt, vars=$vars)"
    }
}
