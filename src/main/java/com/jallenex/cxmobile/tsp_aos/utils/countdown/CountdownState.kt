/*
 * Holds a countdown snapshot: the remaining seconds, plus running and finished flags.
 */
package com.jallenex.cxmobile.tsp_aos.utils.countdown

data class CountdownState(
    val time: Int = 0,
    val isRunning: Boolean = false,
    val isFinished: Boolean = false
)
