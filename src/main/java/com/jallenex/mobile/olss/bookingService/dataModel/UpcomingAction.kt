/*
 * Open, serializable pair of an action string and its description, mapped by Gson to matching
 * keys. Both are non-null and default to empty.
 */
package com.jallenex.mobile.olss.bookingService.dataModel

import com.google.gson.annotations.SerializedName
import java.io.Serializable

open class UpcomingAction(
    @field:SerializedName(value = "action")
    var action:String = "",
    @field:SerializedName(value = "description")
    var description:String = ""
):Serializable{
    companion object{
        private const val serialVersionUID = 8349837086209590236L
    }
}
