/*
 * Holds the title, description and code of a seat error, filled in by Gson, with equality that
 * compares all three fields by value.
 */
package app.seatmap.model

import com.google.gson.annotations.SerializedName

class SeatErrorMessage {
    /**
     * The setters are private, so outside code can only read these properties. Reading one that
     * the JSON left unset throws UninitializedPropertyAccessException, and so would equals,
     * hashCode or toString.
     */
    @SerializedName("description")
    lateinit var description: String
        private set

    @SerializedName("errorCode")
    lateinit var errorCode: String
        private set

    @SerializedName("title")
    lateinit var title: String
        private set

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SeatErrorMessage) return false

        if (title != other.title) return false
        if (description != other.description) return false
        if (errorCode != other.errorCode) return false

        return true
    }

    /**
     * Combines the three hashes with multiplier 31, so messages that are equal under equals also
     * hash alike.
     */
    override fun hashCode(): Int {
        var result = title.hashCode()
        result = 31 * result + description.hashCode()
        result = 31 * result + errorCode.hashCode()
        return result
    }

    override fun toString(): String = "SeatErrorMessage(" +
            "title=$title, description=$description, errorCode=$errorCode)"
}
