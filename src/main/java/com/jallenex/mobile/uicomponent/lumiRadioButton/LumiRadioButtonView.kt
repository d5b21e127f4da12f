/*
 * Groups a three-value DotPosition enum under a single namespace object.
 */
package com.jallenex.mobile.uicomponent.lumiRadioButton

object LumiRadioButtonView {

    enum class DotPosition {
        Leading,
        Trailing,
        Box,
    }

}
