/*
 * Maps a stop count to one of three filter positions.
 */
package app.fare.model

class StopsFilter(val index: Int) {

    companion object {
        private val DIRECT = StopsFilter(0)

        private val ONE_STOPS = StopsFilter(1)

        private val TWO_PLUS_STOP = StopsFilter(2)

        /**
         * 0 gives 0, 1 gives 1, and any other count, such as 5, gives 2.
         */
        fun getIndexForStops(numOfStops: Int): Int {
            return when (numOfStops) {
                0 -> DIRECT.index
                1 -> ONE_STOPS.index
                2 -> TWO_PLUS_STOP.index
                else -> TWO_PLUS_STOP.index
            }
        }
    }

}
