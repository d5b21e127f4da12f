/*
 * Holds three required, mutable strings and gives them value equality, a matching hash and a
 * readable text form, plus Java serialization under a fixed version id.
 */
package unnamed

import java.io.Serializable

class RetrieveMembershipRequestBody(
        var familyName: String,
        var dob: String,
        var emailAddress: String
) : Serializable {
    companion object {
        private const val serialVersionUID = -8561842626014333856L
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is RetrieveMembershipRequestBody) {
            return false
        }
        if (familyName != other.familyName) {
            return false
        }
        if (dob != other.dob) {
            return false
        }
        if (emailAddress != other.emailAddress) {
            return false
        }
        return true
    }

    /**
     * All three properties are non-null, so there is no null handling; hashes a, b and c combine
     * as 961a + 31b + c, wrapping on Int overflow.
     */
    override fun hashCode(): Int {
        var result = familyName.hashCode()
        result = 31 * result + dob.hashCode()
        result = 31 * result + emailAddress.hashCode()
        return result
    }

    override fun toString(): String {
        return "RetrieveMembershipRequestBody(familyName=$familyName, dob=$dob, emailAddress=$emailAddress)"
    }

}
