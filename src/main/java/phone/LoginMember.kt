/*
 * Identifies a member by id and tier under the Gson keys of the same names. Two instances are
 * equal only when both strings match, and the hash is 31 times the id hash plus the tier hash.
 */
package phone

import com.google.gson.annotations.SerializedName

class LoginMember(
    @SerializedName("id") private val id: String,
    @SerializedName("tier") private val tier: String
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is LoginMember) return false

        if (id != other.id) return false
        if (tier != other.tier) return false

        return true
    }

    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + tier.hashCode()
        return result
    }

    override fun toString(): String {
        return "TspLoginMember(id=$id, tier=$tier)"
    }
}
