/*
 * Returns large when isFitCriteria is true, otherwise returns normal.
 */
package app.seatlayout

object SeatSizePicker {
    fun <T> chooseBySize(isFitCriteria: Boolean, normal: T, large: T): T {
        return if (isFitCriteria) large else normal
    }
}
