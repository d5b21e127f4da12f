/*
 * Holds the tooltip text; withText returns a changed copy and leaves the original unchanged.
 */
package com.jallenex.cxmobile.tsp_aos.ui.pages.drareRiaPage.view

data class DrareRiaTooltipsState(
    val text: String,
) {
    fun withText(text: String) = copy(text = text)

    companion object {
        val init = DrareRiaTooltipsState("")
    }
}
