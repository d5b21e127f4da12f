package sollebex

import com.google.gson.annotations.SerializedName

/**
 * Navigation argument of the passenger details (pins) page: the index of the passenger being
 * edited. Passed as the route's "data" JSON, so the field name is the JSON key.
 */
data class SolleBexArgument(
    @SerializedName("position")
    val position: Int = 0
)

/** The name the pins view model takes the same argument under. */
typealias PinsArgs = SolleBexArgument
