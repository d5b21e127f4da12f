/*
 * Wraps one ID field as an immutable triple of an optional value, the quadrilateral where it was
 * found and the document side. Any of the three may be null, and equality and hashing cover all
 * three.
 */
package com.belritra.datacapture.id.internal.module.viz

import com.belritra.datacapture.core.common.geometry.Quadrilateral
import com.belritra.datacapture.id.data.IdSide

class FieldValue<T : Any>(
    private val value: T?,
    private val bounds: Quadrilateral?,
    private val side: IdSide?
) {
    fun getValue(): T? = value

    fun getBounds(): Quadrilateral? = bounds

    fun getSide(): IdSide? = side

    /**
     * Returns the same stored value as getValue, with no conversion applied.
     */
    fun getRawValue(): T? = value

    override fun equals(other: Any?): Boolean {
        return when {
            this === other -> true
            other !is FieldValue<*> -> false
            value != other.value -> false
            bounds != other.bounds -> false
            side != other.side -> false
            else -> true
        }
    }

    override fun hashCode(): Int {
        // Each null part hashes as 0, so a value hash of 1 with no bounds and no side gives
        // 1*31*31 = 961.
        var result = value?.hashCode() ?: 0
        result = (31 * result) + (bounds?.hashCode() ?: 0)
        result = (31 * result) + (side?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String = "Field(value=$value, bounds=$bounds, side=$side)"
}
