/*
 * Maps each FareClass value to the CabinType of the same name, with an object wrapping the
 * extension as a plain call.
 */
package app.seatmap.mapping

import app.cabin.CabinType
import app.fare.model.FareClass

fun FareClass.toCabinClass(): CabinType {
    // The when has no else branch, so it must list every FareClass value to compile.
    return when (this) {
        FareClass.ECONOMY -> CabinType.ECONOMY
        FareClass.PREMIUM_ECONOMY -> CabinType.PREMIUM_ECONOMY
        FareClass.BUSINESS -> CabinType.BUSINESS
        FareClass.FIRST -> CabinType.FIRST
    }
}

/**
 * Call form used by the mappers: CabinClassMapper.toCabinClass(fareClass).
 */
object CabinClassMapper {
    fun toCabinClass(fareClass: FareClass): CabinType = fareClass.toCabinClass()
}
