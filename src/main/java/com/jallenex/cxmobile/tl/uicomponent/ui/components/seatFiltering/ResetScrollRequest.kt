/*
 * create() stamps the current System.nanoTime(), so requests made at different times compare
 * unequal.
 */
package com.jallenex.cxmobile.tl.uicomponent.ui.components.seatFiltering

data class ResetScrollRequest(
    val token: Long
) {
    companion object {
        fun create(): ResetScrollRequest {
            return ResetScrollRequest(System.nanoTime())
        }
    }
}
