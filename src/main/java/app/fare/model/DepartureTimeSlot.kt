/*
 * Defines four fixed departure time slots, each pairing a string key with a position from 0 to 3,
 * and turns a key back into that position. The slots are private singletons reached through getter
 * functions, which getIndexForKey reuses for its comparisons.
 */
package app.fare.model

class DepartureTimeSlot(val key: String, val index: Int) {

    companion object {
        private val EARLY_MORNING = DepartureTimeSlot(key = "earlyMorning", index = 0)
        fun getEarlyMorning(): DepartureTimeSlot {
            return EARLY_MORNING
        }

        private val MORNING = DepartureTimeSlot(key = "morning", index = 1)
        fun getMorning(): DepartureTimeSlot {
            return MORNING
        }

        private val AFTERNOON = DepartureTimeSlot(key = "afternoon", index = 2)
        fun getAfternoon(): DepartureTimeSlot {
            return AFTERNOON
        }

        private val EVENING = DepartureTimeSlot(key = "evening", index = 3)
        fun getEvening(): DepartureTimeSlot {
            return EVENING
        }

        /**
         * Keys must match exactly, case included: "afternoon" gives 2, while "Afternoon" or any
         * unknown key gives -1.
         */
        fun getIndexForKey(key: String): Int {
            return when {
                key == getEarlyMorning().key -> getEarlyMorning().index
                key == getMorning().key -> getMorning().index
                key == getAfternoon().key -> getAfternoon().index
                key == getEvening().key -> getEvening().index
                else -> -1
            }
        }
    }

}
