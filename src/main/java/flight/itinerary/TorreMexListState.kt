/*
 * Wraps the ordered segments that TorreMexList renders, one entry each.
 */
package flight.itinerary

data class TorreMexListState(
    val items: List<TorreMexListItemState>
) {
    companion object {
        private val INIT = TorreMexListState(emptyList())
    }
}
