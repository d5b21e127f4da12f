/*
 * Carries seven mutable string properties in which only applicationName and identifier are
 * required, with pin among the nullable ones. It gives them value equality, hashing and a text
 * form in declaration order, with Java serialization under a fixed version id.
 */
package unnamed

import java.io.Serializable

class VerifyResetPinLrpRequestBody(
        var applicationName: String,
        var emailAddress: String? = null,
        var identifier: String,
        var memberIdOrUsername: String? = null,
        var mobilePhoneCountryCode: String? = null,
        var mobilePhoneNumber: String? = null,
        var pin: String? = null
) : Serializable {
    companion object {
        private const val serialVersionUID = 7141855299072598124L
    }

    /**
     * Compares all seven properties with ==; an instance whose pin is left null equals another
     * only if that one's pin is null too.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is VerifyResetPinLrpRequestBody) {
            return false
        }
        if (applicationName != other.applicationName) {
            return false
        }
        if (emailAddress != other.emailAddress) {
            return false
        }
        if (identifier != other.identifier) {
            return false
        }
        if (memberIdOrUsername != other.memberIdOrUsername) {
            return false
        }
        if (mobilePhoneCountryCode != other.mobilePhoneCountryCode) {
            return false
        }
        if (mobilePhoneNumber != other.mobilePhoneNumber) {
            return false
        }
        if (pin != other.pin) {
            return false
        }
        return true
    }

    /**
     * Folds the same properties that equals compares, so equal instances always hash alike; a null
     * pin adds 0 in the last step, leaving result at 31 times the previous value.
     */
    override fun hashCode(): Int {
        var result = applicationName.hashCode()
        result = 31 * result + (emailAddress?.hashCode() ?: 0)
        result = 31 * result + identifier.hashCode()
        result = 31 * result + (memberIdOrUsername?.hashCode() ?: 0)
        result = 31 * result + (mobilePhoneCountryCode?.hashCode() ?: 0)
        result = 31 * result + (mobilePhoneNumber?.hashCode() ?: 0)
        result = 31 * result + (pin?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "VerifyResetPinLrpRequestBody(applicationName=$applicationName, emailAddress=$emailAddress, identifier=$identifier, memberIdOrUsername=$memberIdOrUsername, mobilePhoneCountryCode=$mobilePhoneCountryCode, mobilePhoneNumber=$mobilePhoneNumber, pin=$pin)"
    }
}
