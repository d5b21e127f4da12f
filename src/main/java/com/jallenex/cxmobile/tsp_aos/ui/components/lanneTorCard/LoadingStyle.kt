/*
 * Names four loading display styles as plain enum constants with no data.
 */
package com.jallenex.cxmobile.tsp_aos.ui.components.lanneTorCard

enum class LoadingStyle {
    ICON,
    EMPTY_PULSE,
    FILLED_PULSE,
    JADE_LOADING
}
