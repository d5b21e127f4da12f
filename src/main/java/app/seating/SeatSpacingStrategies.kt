/*
 * Picks one of three shared spacing strategies from a row's traits.
 */
package app.seating

import app.ui.rowlayout.RowTraits

/**
 * Strategy selector for seat spacing
 */
object SeatSpacingStrategies {
    private val defaultStrategy = DefaultSeatSpacingStrategy()
    private val businessBedStrategy = BusinessSeatSpacingStrategy()
    private val firstClassStrategy = FirstClassSeatSpacingStrategy()

    fun selectStrategy(traits: RowTraits): SeatSpacingStrategy {
        // isFirstRow is checked first, so a first row that is also a business-bed row gets
        // first-class spacing.
        return if (traits.isFirstRow) firstClassStrategy
        else if (traits.isBusinessBedRow) businessBedStrategy
        else defaultStrategy
    }
}
