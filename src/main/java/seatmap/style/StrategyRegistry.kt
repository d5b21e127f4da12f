/*
 * Maps each seat-map item class to one shared strategy instance that renders it. Lookup is by
 * exact class, so an unlisted SeatItem class gets null.
 */
package seatmap.style

import app.seatmap2.SeatItem
import org.jmrtd.e_2
import kotlin.reflect.KClass

object StrategyRegistry {
    private val strategies =
        mapOf<KClass<out SeatItem>, SeatStyleStrategy>(
            SeatItem.Seat::class to SeatStrategy(),
            SeatItem.Facility::class to CabinElementStrategy(),
        )

    fun getStrategy(elementType: KClass<out SeatItem>): SeatStyleStrategy? {
        val strategy = strategies[elementType]
        if (strategy == null) {
            // Passes a message and the class to e_2.a, then returns null instead of throwing.
            e_2.a(
                "No strategy found for ",
                elementType,
            )
            return null
        }

        return strategy
    }
}
