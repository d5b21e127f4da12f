/*
 * Lists the three placements a selection indicator can take.
 */
package com.jallenex.mobile.uicomponent.lumiSelection

enum class IndicatorPosition {
    Leading, Trailing, Box
}
