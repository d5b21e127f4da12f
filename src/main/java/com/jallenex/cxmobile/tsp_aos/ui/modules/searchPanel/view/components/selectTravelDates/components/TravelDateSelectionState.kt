/*
 * Defines a closed set of seven singleton selection states, each overriding equals, hashCode and
 * toString so comparison goes by type, hashing uses a fixed constant and printing gives an
 * uppercase label.
 */
package com.jallenex.cxmobile.tsp_aos.ui.modules.searchPanel.view.components.selectTravelDates.components

/**
 * Because the class is sealed, a when expression over these states can be exhaustive without an
 * else branch, and adding an object makes such expressions fail to compile until they handle it.
 */
sealed class TravelDateSelectionState {

    object DefaultState : TravelDateSelectionState() {

        /**
         * Any instance of this type compares equal, not only the same reference.
         */
        override fun equals(other: Any?): Boolean = this === other || other is DefaultState

        /**
         * A fixed constant gives every instance the same hash, matching the type-based equality.
         */
        override fun hashCode(): Int = -1534685762

        override fun toString() = "DEFAULT"
    }

    object DisableState : TravelDateSelectionState() {

        override fun equals(other: Any?): Boolean = this === other || other is DisableState

        override fun hashCode(): Int = -1408181659

        override fun toString() = "DISABLE"
    }

    object BetweenState : TravelDateSelectionState() {

        override fun equals(other: Any?): Boolean = this === other || other is BetweenState

        override fun hashCode(): Int = 998843269

        override fun toString() = "BETWEEN"
    }

    object LeftSelectedState : TravelDateSelectionState() {

        override fun equals(other: Any?): Boolean = this === other || other is LeftSelectedState

        override fun hashCode(): Int = 1560794544

        override fun toString() = "LEFT_SELECTED"
    }

    object RightSelectedState : TravelDateSelectionState() {

        override fun equals(other: Any?): Boolean = this === other || other is RightSelectedState

        override fun hashCode(): Int = 306429761

        override fun toString() = "RIGHT_SELECTED"
    }

    object SelectedState : TravelDateSelectionState() {

        override fun equals(other: Any?): Boolean = this === other || other is SelectedState

        override fun hashCode(): Int = 216672926

        override fun toString() = "SELECTED"
    }

    object RoundSelectedState : TravelDateSelectionState() {

        override fun equals(other: Any?): Boolean = this === other || other is RoundSelectedState

        override fun hashCode(): Int = 1305612303

        /**
         * Each label is distinct, so printed states can be told apart.
         */
        override fun toString() = "ROUND_SELECTED"
    }
}
