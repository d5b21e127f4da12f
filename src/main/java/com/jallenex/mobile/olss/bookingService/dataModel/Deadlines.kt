/*
 * Groups five named deadlines, each a DeadlineInfo mapped from its own JSON key by Gson.
 */
package com.jallenex.mobile.olss.bookingService.dataModel

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Every parameter has a default, so Kotlin generates a no-argument constructor and each instance
 * gets its own fresh DeadlineInfo objects rather than nulls.
 */
open class Deadlines(
    @SerializedName("arrivingAtAirport")
    var arrivingAtAirport: DeadlineInfo? = DeadlineInfo(),

    @SerializedName("zendeBexClosure")
    var zendeBexClosure: DeadlineInfo? = DeadlineInfo(),

    @SerializedName("zendeBexOpen")
    var zendeBexOpen: DeadlineInfo? = DeadlineInfo(),

    @SerializedName("boarding")
    var boarding: DeadlineInfo? = DeadlineInfo(),

    @SerializedName("gateClosure")
    var gateClosure: DeadlineInfo? = DeadlineInfo()
) : Serializable {

    companion object {
        private const val serialVersionUID = 1198239231359970790L
    }
}
