/*
 * Wraps an optional login member under the Gson key member. Equality and hashing follow that
 * member alone, and a null member hashes to 0.
 */
package phone

import com.google.gson.annotations.SerializedName

class LoginInfo(
    @SerializedName("member") private val member: LoginMember?,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is LoginInfo) return false

        if (member != other.member) return false

        return true
    }

    override fun hashCode(): Int {
        return member?.hashCode() ?: 0
    }

    override fun toString(): String {
        return "TspLoginInfo(member=$member)"
    }
}
