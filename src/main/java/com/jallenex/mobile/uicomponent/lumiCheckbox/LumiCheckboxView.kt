package com.jallenex.mobile.uicomponent.lumiCheckbox

/**
 * Holds the checkbox option types; it has no state of its own.
 */
object LumiCheckboxView {

    /**
     * Checkmark position
     *
     */
    enum class CheckmarkPosition {

        /**
         * Leading edge of the view, before the content.
         */
        Leading,

        /**
         * Trailing edge of the view, after the content.
         */
        Trailing,

        /**
         * Box has no edge placement here and only names a position option.
         */
        Box
    }
}
