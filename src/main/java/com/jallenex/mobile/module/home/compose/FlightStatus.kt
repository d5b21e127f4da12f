/*
 * Flight states, each with a type string equal to its name.
 */
package com.jallenex.mobile.module.home.compose

enum class FlightStatus(val type: String) {
    Rerouted("Rerouted"),
    Cancelled("Cancelled"),
    Delayed("Delayed"),
    Normal("Normal"),
    UN("UN")
}
