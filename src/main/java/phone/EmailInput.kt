/*
 * Holds an email address and where it came from, under the Gson keys address and inputSource. Two
 * instances are equal only when both strings match. The source defaults to the MANUAL value.
 */
package phone

import com.google.gson.annotations.SerializedName

class EmailInput(
    @SerializedName("address") val address: String = "",
    @SerializedName("inputSource") private val inputSource: String = InputSource.MANUAL.value
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is EmailInput) return false

        if (address != other.address) return false
        if (inputSource != other.inputSource) return false

        return true
    }

    override fun hashCode(): Int {
        var result = address.hashCode()
        result = 31 * result + inputSource.hashCode()
        return result
    }

    override fun toString(): String {
        return "TspEmailV2(address=$address, inputSource=$inputSource)"
    }
}
