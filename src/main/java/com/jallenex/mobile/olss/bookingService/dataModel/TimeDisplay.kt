/*
 * Open, serializable time entry holding a time string, an isBlack flag and an optional diff. diff
 * defaults to an empty string but may still be set to null.
 */
package com.jallenex.mobile.olss.bookingService.dataModel

import com.google.gson.annotations.SerializedName
import java.io.Serializable

open class TimeDisplay(
    @field:SerializedName(value = "time")
    var time:String = "",
    @field:SerializedName(value = "isBlack")
    var isBlack:Boolean = false,
    @field:SerializedName(value="diff")
    var diff:String? = ""
):Serializable{
    companion object{
        private const val serialVersionUID = -4912666771140209535L
    }
}
