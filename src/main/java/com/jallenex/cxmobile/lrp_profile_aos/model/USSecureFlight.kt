/*
 * Holds a redress number and a traveler number, each defaulting to "-" rather than empty.
 */
package com.jallenex.cxmobile.lrp_profile_aos.model

data class USSecureFlight (
    var redressNumber: String = "-",
    var travelerNumber: String = "-"
)
