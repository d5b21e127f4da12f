/*
 * A data holder with one string property that defaults to "False".
 */
package com.jallenex.mobile.dataModel.tealiumTrack.custom_data

data class APP(
    var new_exp: String = "False"
)
